/*
 * Skin processor for tabIndicatorColor. It parses entryName as a color and sets it as a material
 * TabLayout's selected-tab indicator color; other views and empty values are skipped.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class TabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout tabLayout = (TabLayout)view;
            if (!StringUtils.isEmpty(entryName)) {
                // For example, "#00FF00" becomes 0xFF00FF00 before it reaches the indicator.
                tabLayout.setSelectedTabIndicatorColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }
}
