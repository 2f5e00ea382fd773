/*
 * Skin processor that recolors the indicator of a PagerSlidingTabStrip, reading the color straight
 * from the entry name instead of looking up a resource.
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
 * @Description PagerSlidingTabStrip 指示器颜色换肤
 */
public class PagerSlidingTabStripIndicatorColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "pstsIndicatorColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        // Views of any other type are left as they are.
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip mPagerSlidingTabStrip = (PagerSlidingTabStrip) view;
            if (!StringUtils.isEmpty(entryName)) {
                // resType is not used; the color comes from entryName alone.
                mPagerSlidingTabStrip.setIndicatorColor(Color.parseColor(entryName));
            }
        }
    }
}
