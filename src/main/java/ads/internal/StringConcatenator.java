/*
 * Joins five strings in order into a new StringBuilder; a null part appends "null".
 */
package ads.internal;

public final class StringConcatenator {
	public static StringBuilder concatenate(String part1, String part2, String part3, String part4,
									  String part5) {
		return new StringBuilder().append(part1).append(part2).append(part3).append(part4).append(part5);
	}
}
