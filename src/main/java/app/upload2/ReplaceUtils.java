/*
 * Appends text to the caller's builder, which keeps it, then replaces every occurrence of target
 * in text with the builder's whole content.
 */
package app.upload2;

public final class ReplaceUtils {

    // 追加到builder后，用其内容替换text中的target
    public static String appendAndReplace(StringBuilder temp, String appended, String text, String target) {
        StringBuilder sb = temp.append(appended);
        text = text.replace(target, sb.toString());
        return text;
    }

}
