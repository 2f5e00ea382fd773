/*
 * Filled LabelDrawable variants that take colors as hex strings without the leading "#". An empty
 * string falls back to a fixed default. The string-based constructors always pass filled as true;
 * the first constructor lets the caller choose.
 */
package label;

import android.content.Context;
import android.graphics.Color;

import com.miterix.utilslibrary.StringUtils;

/**
 * 一个标签
 * 填充背景色，文字默认白色
 */
public class BorderedLabelDrawable extends LabelDrawable {

    /**
     * @param text 标签文字
     * @param textColor 文字颜色
     * @param bgColor 背景颜色
     * @param filled 是否填充整个背景
     */
    public BorderedLabelDrawable(Context context, String text, int textColor, int bgColor, boolean filled) {
        super(context, text, textColor, bgColor, filled);
    }

    /**
     * Text is always white. An empty bgColor gives black; otherwise "#" is prepended, so "FF0000"
     * becomes red. Color.parseColor throws IllegalArgumentException for text it cannot parse.
     */
    public BorderedLabelDrawable(Context context, String text, String bgColor) {
        super(context,
                text,
                Color.WHITE,
                StringUtils.isEmpty(bgColor) ? Color.BLACK : Color.parseColor("#" + bgColor),
                true
                );
    }

    /**
     * Here an empty titleColor gives black text, unlike setLabelWithTwoColors below.
     */
    public BorderedLabelDrawable(Context context, String text, String titleColor, String bgColor) {
        super(context,
                text,
                StringUtils.isEmpty(titleColor) ? Color.BLACK : Color.parseColor("#" + titleColor),
                !StringUtils.isEmpty(bgColor) ? Color.parseColor("#" + bgColor) : Color.BLACK,
                true
                );
    }

    /**
     * 改变颜色和文字
     */
    public void setLabelWithHexColor(String text, String bgColor) {
        setLabel(text, StringUtils.isEmpty(bgColor)? Color.BLACK : Color.parseColor("#" + bgColor));
    }

    /**
     * An empty titleColor gives white text and an empty bgColor a black background. setLabelColors
     * takes the background color before the text color.
     */
    public void setLabelWithTwoColors(String text, String titleColor, String bgColor) {
        setLabelColors(text, StringUtils.isEmpty(bgColor) ? Color.BLACK : Color.parseColor("#" + bgColor),
                StringUtils.isEmpty(titleColor) ? Color.WHITE : Color.parseColor("#" + titleColor));
    }
}
