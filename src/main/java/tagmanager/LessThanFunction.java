/*
 * A numeric comparison that is true only when the first operand is strictly below the second.
 */
package tagmanager;

public final class LessThanFunction extends BinaryComparisonFunction {
    @Override // tagmanager.BinaryComparisonFunction
    public final boolean compare(double d, double d2) {
        return d < d2;
    }
}
