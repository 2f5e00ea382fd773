/*
 * Skin processor for pstsTextColor. It parses entryName as a color and sets it as the tab text
 * color of a PagerSlidingTabStrip; views of other types, or an empty value, get no change.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.PagerSlidingTabStrip;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class PstsTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof PagerSlidingTabStrip) {
            PagerSlidingTabStrip pstsTabStrip = (PagerSlidingTabStrip)view;
            if (!StringUtils.isEmpty(entryName)) {
                // parseColor throws IllegalArgumentException on an unparseable value, so that
                // value must be a valid color string.
                pstsTabStrip.setTextColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "pstsTextColor";
    }
}
