/*
 * Skin processor that changes only the selected-tab text color of a Material TabLayout, keeping
 * whatever unselected color the layout already has.
 */
package skin.processors;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description TabLayout 选中文字颜色
 */
public class TabLayoutSelectedTextColorProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "tabSelectedTextColor";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof TabLayout) {
            TabLayout mTabLayout = (TabLayout) view;
            if (!StringUtils.isEmpty(entryName)) {
                // setTabTextColors needs both colors, so the current list supplies the normal one.
                ColorStateList mColorStateList = mTabLayout.getTabTextColors();
                // With no text colors set there is no normal color to keep, and the skin value is
                // dropped.
                if (mColorStateList != null) {
                    // E.g. gray normal text plus "#E91E63" gives gray unselected tabs and a pink
                    // selected tab.
                    mTabLayout.setTabTextColors(mColorStateList.getDefaultColor(), Color.parseColor(entryName));
                }

            }
        }
    }
}
