/*
 * Skin processor for pstsIndicatorColor. It treats entryName as a color string and sets it as the
 * indicator color of a PagerSlidingTabStrip; other view types and empty values are ignored.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip pstsTabStrip = (PagerSlidingTabStrip)view;
            if (!StringUtils.isEmpty(entryName)) {
                // parseColor accepts "#RRGGBB" or "#AARRGGBB" forms, so "#80FF0000" yields a
                // half-transparent red.
                pstsTabStrip.setIndicatorColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsIndicatorColor";
    }
}
