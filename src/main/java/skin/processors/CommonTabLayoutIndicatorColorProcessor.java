/*
 * Skin processor that recolors a CommonTabLayout's indicator from the skin's color string; other
 * views and an empty value are ignored.
 */
package skin.processors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description CommonTabLayout 指示器颜色换肤
 */
public class CommonTabLayoutIndicatorColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout mCommonTabLayout = (CommonTabLayout) view;
            if (!StringUtils.isEmpty(entryName)) {
                // entryName is the color text itself, so "#FF5722" becomes 0xFFFF5722;
                // Color.parseColor throws IllegalArgumentException for text it can't parse.
                mCommonTabLayout.setIndicatorColor(Color.parseColor(entryName));
            }
        }
    }
}
