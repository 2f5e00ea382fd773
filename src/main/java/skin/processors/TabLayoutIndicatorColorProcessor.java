/*
 * Skin processor that sets the color of a Material TabLayout's selected-tab indicator line from
 * the color string given as the entry name.
 */
package skin.processors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description TabLayout 选中指示器划线
 */
public class TabLayoutIndicatorColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "tabIndicatorColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout mTabLayout = (TabLayout) view;
            if (!StringUtils.isEmpty(entryName)) {
                // Color.parseColor takes forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException on an unknown color.
                mTabLayout.setSelectedTabIndicatorColor(Color.parseColor(entryName));
            }
        }
    }
}
