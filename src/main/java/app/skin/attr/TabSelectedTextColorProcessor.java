/*
 * Skin processor for tabSelectedTextColor on a material TabLayout. It replaces only the
 * selected-tab text color with the color parsed from entryName, while the unselected color stays
 * as it was.
 */
package app.skin.attr;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabSelectedTextColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout)view;
            if (!StringUtils.isEmpty(entryName)) {
                //获取tabTextColors
                ColorStateList colorStateList = tabLayout.getTabTextColors();
                // With no existing color list there is no default color to keep, so nothing is
                // changed.
                if(colorStateList != null){
                    // The default color of the current list becomes the normal color. For example,
                    // gray tabs with entryName "#FF0000" stay gray and turn red when selected.
                    tabLayout.setTabTextColors(colorStateList.getDefaultColor(), Color.parseColor(entryName));
                }
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }
}
