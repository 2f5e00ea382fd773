/*
 * Skin processor that sets a PagerSlidingTabStrip's tab text color from the color string in the
 * skin entry name.
 */
package skin.processors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description PagerSlidingTabStrip 文字颜色
 */
public class PagerSlidingTabStripTextColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "pstsTextColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip mPagerSlidingTabStrip = (PagerSlidingTabStrip) view;
            // Skipping empty values keeps the strip's existing text color instead of passing empty
            // text to Color.parseColor.
            if (!StringUtils.isEmpty(entryName)) {
                // A string such as "#80000000" keeps its own alpha byte, here about half
                // transparent.
                mPagerSlidingTabStrip.setTextColor(Color.parseColor(entryName));
            }
        }
    }
}
