/*
 * Skin processor that sets the selected-tab text color of a CommonTabLayout, parsing the skin
 * entry name directly as a color.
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
 * @Description CommonTabLayout 选择后文字颜色
 */
public class CommonTabLayoutTextSelectColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "tl_textSelectColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout mCommonTabLayout = (CommonTabLayout) view;
            // An empty entry name keeps the current color and never reaches Color.parseColor,
            // which can't parse empty text.
            if (!StringUtils.isEmpty(entryName)) {
                // "#RRGGBB" gets full alpha; "#AARRGGBB" keeps its own.
                mCommonTabLayout.setTextSelectColor(Color.parseColor(entryName));
            }
        }
    }
}
