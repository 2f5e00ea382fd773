/*
 * Forwards black-box retrieval and initialization to whichever provider TDProviderHolder returns
 * at call time. It also holds a byte-level string decoder, which fills the two token constants
 * when the class loads.
 */
package antifraud;

import android.content.Context;

/**
 * Description 黑盒相关
 */
public class BlackBoxHelper {
    public static final String primaryToken = decodeString("", 82);
    public static final String secondaryToken = decodeString("", 56);

    /**
     * With no provider set, the default provider answers, which returns an empty string.
     */
    public static String getBlackBox(Context context){
        return TDProviderHolder.getProvider().getBlacBox(context);
    }

    public static void initialize(Context context, String primaryKey){
        TDProviderHolder.getProvider().initTD(context, primaryKey);
    }

    /**
     * Reads the input two characters at a time, turning each pair into one byte. It then undoes a
     * chained XOR over those bytes. Any exception makes the method return null instead of
     * throwing.
     */
    public static String decodeString(String input, int key) {
        try {
            int length = input.length() / 2;
            char[] charArray = input.toCharArray();
            byte[] byteArray = new byte[length];
            for (int i = 0; i < length; i++) {
                byteArray[i] = (byte)("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[i * 2 + 1]));
            }
            byte a = (byte)(key ^ 0x79);
            byte t = (byte)(26 ^ byteArray[0]);
            byteArray[0] = t;
            // 每个字节与前一个原始字节及密钥异或
            for (int i = 1; i < length; i++) {
                // t keeps the previous raw byte, not the decoded one, so each output byte depends
                // on its undecoded predecessor and on a.
                byte p = t;
                t = byteArray[i];
                byteArray[i] = (byte)(p ^ t ^ a);
            }
            return new String(byteArray, "");
        } catch (Exception e) {
            return null;
        }
    }


}
