package strings;

public class TextSubstringUtils {

    /**
     * Appends text[start, end) (end cut to the text's length) and then suffix to builder, and
     * returns the builder's whole content.
     */
    public static String appendSubstring(String text, int start, int end, StringBuilder builder, String suffix) {
        builder.append(text, start, Math.min(end, text.length())).append(suffix);
        return builder.toString();
    }
}
