package text;

public class TextJoiner {

    /**
     * Appends the parts in order to builder and returns the whole text.
     */
    public static String join(StringBuilder builder, Object... parts) {
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
