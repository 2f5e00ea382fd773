/*
 * Skin processor that sets a VariableStateButton's background color from the skin's color string;
 * other views and empty values get no change.
 */
package skin.processors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description VariableStateButton 背景动态变化换肤支持
 */
public class VariableStateButtonBackgroundProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "color_background";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof VariableStateButton) {
            VariableStateButton mVariableStateButton = (VariableStateButton) view;
            if (!StringUtils.isEmpty(entryName)) {
                // The entry name is parsed as a color rather than resolved as a resource, so
                // "#FFC107" becomes 0xFFFFC107 and resType plays no part.
                mVariableStateButton.setBgColor(Color.parseColor(entryName));
            }
        }
    }
}
