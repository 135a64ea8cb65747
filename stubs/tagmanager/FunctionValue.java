// Stand-in for the runtime's function value: holds the function it stands for.
package tagmanager;

public final class FunctionValue implements Value<NativeFunction> {
    public final NativeFunction function;

    public FunctionValue(NativeFunction function) {
        this.function = function;
    }
}
