/*
 * Outlined LabelDrawable variants whose text and border share one color. The string-based
 * constructors parse that color from a hex string without "#" and always pass filled as false, so
 * the border is a 1px stroke that takes its width from the padding.
 */
package label;

import android.content.Context;
import android.graphics.Color;

import com.miterix.utilslibrary.ColorUtils;
import com.miterix.utilslibrary.StringUtils;

/**
 * 一个标签
 * 带边框，文字和边框颜色一样
 */
public class PlainLabelDrawable extends LabelDrawable {

    /**
     * @param text 标签文字
     * @param textColor 文字颜色
     * @param bgColor 背景颜色
     * @param filled 是否填充整个背景
     */
    public PlainLabelDrawable(Context context, String text, int textColor, int bgColor, boolean filled) {
        super(context, text, textColor, bgColor, filled);
    }

    /**
     * @param text 标签文字
     * @param textColor 文字颜色
     * @param bgColor 背景颜色
     * @param filled 是否填充整个背景
     */
    public PlainLabelDrawable(Context context, int arrowMode, String text, int textColor, int bgColor, boolean filled) {
        super(context, arrowMode, text, textColor, bgColor, filled);
    }

    /**
     * bgColor sets both the text and border colors. "3399FF" is parsed as "#3399FF"; an empty
     * string gives black for both.
     */
    public PlainLabelDrawable(Context context, String text, String bgColor) {
        super(context,
                text,
                StringUtils.isEmpty(bgColor) ? Color.BLACK : Color.parseColor("#" + bgColor),
                !StringUtils.isEmpty(bgColor) ? Color.parseColor("#" + bgColor) : Color.BLACK,
                false
                );
    }

    /**
     * Same as the constructor above, plus a caller-chosen arrowMode.
     */
    public PlainLabelDrawable(Context context, int arrowMode, String text, String bgColor) {
        super(context,
                arrowMode,
                text,
                StringUtils.isEmpty(bgColor) ? Color.BLACK : Color.parseColor("#" + bgColor),
                !StringUtils.isEmpty(bgColor) ? Color.parseColor("#" + bgColor) : Color.BLACK,
                false
                );
    }

    /**
     * 改变颜色和文字
     */
    public void setLabelWithHexColor(String text, String bgColor) {
        setLabel(text, StringUtils.isEmpty(bgColor)? Color.BLACK : Color.parseColor("#" + bgColor));
    }

    /**
     * titleColor colors both the stroke and the text, and an empty titleColor gives black for
     * both. Color.parseColor gets the formatColor result rather than "#" + titleColor.
     */
    public void setLabelWithTwoColors(String text, String titleColor, String bgColor) {
        String textColor = ColorUtils.INSTANCE.formatColor(titleColor);
        int color  = StringUtils.isEmpty(titleColor) ? Color.BLACK : Color.parseColor(textColor);
        setLabelColors(text, color, color);
    }
}
