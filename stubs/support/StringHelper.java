// Stand-in for the SDK's string helper.
package support;

public final class StringHelper {

    public static String appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
