/*
 * Limits typed text to a decimal with at most maxIntegerDigits before the point and
 * maxDecimalDigits after it (two by default). Android calls filter for each edit. It returns an
 * empty string to reject the insertion, null to accept it, or 0. when a point is typed into an
 * empty field. Only the existing text and the cursor position are checked.
 */
package app.input;

import android.text.InputFilter;
import android.text.Spanned;

public class DecimalInputFilter implements InputFilter {
    public int maxIntegerDigits;
    public int maxDecimalDigits;

    public DecimalInputFilter(int maxIntegerDigits) {
        this(maxIntegerDigits, 2);
    }

    public DecimalInputFilter(int maxIntegerDigits, int maxDecimalDigits) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimalDigits = maxDecimalDigits;
    }
    /**
     * @param source
     *            新输入的字符串
     * @param start
     *            新输入的字符串起始下标
     * @param end
     *            新输入的字符串终点下标
     * @param dest
     *            输入之前文本框内容
     * @param dstart
     *            原内容中被替换部分的起始下标
     * @param dend
     *            原内容中被替换部分的终点下标
     * @return 替换后的输入内容，null 表示不做修改
     **/
    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        if (dest.length() == 0 && source.equals(".")) {
            return "0.";
        }
        String dextString = dest.toString();
        if (dextString.indexOf(".") == -1) {//原内容沒有输入小数点
           // With no point present, a digit is refused once the field already holds
           // maxIntegerDigits characters, but a point is still accepted. With a limit of 3 and 123
           // typed, 4 is refused and . is accepted.
           if(dest.length() >= maxIntegerDigits && !source.equals(".")){
               return "";
           }else{
               return null;
           }
        }else if(dextString.indexOf(".") > -1){//原内容输入过小数点
            // split drops a trailing empty part, so a length of 1 means the point is the last
            // character.
            String dextArray[] = dextString.split("\\.");
            if (dextArray.length > 1) {
                String decimalPart = dextArray[1];
                String intPart = dextArray[0];
                // A cursor just before the point, where dstart equals the integer length, counts
                // as integer input. With limits 3 and 2 and the text 12.34, typing at position 5
                // is refused because there are already two decimals. Typing at position 0 is
                // accepted because 12 has only two digits.
                if (dstart > intPart.length()) {//输入位置在小数部分
                    if (decimalPart.length() == maxDecimalDigits) {
                        return "";
                    } else {
                        return null;
                    }
                } else if (intPart.length() >= maxIntegerDigits) {//输入位置在整数部分
                    return "";
                }
            } else {
                if (dstart > dextArray[0].length()) {//在小数点后面输入
                    return null;
                } else if (dextArray[0].length() >= maxIntegerDigits) {//在小数点前面输入
                    return "";
                }
            }
        }
        return null;
    }
}
