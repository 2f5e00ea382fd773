/*
 * Skin processor for color_background. It parses entryName as a color string and applies it
 * through setBgColor on a VariableStateButton; other views and empty values are left unchanged.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class VariableStateButtonBgColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof VariableStateButton) {
            VariableStateButton button = (VariableStateButton)view;
            if (!StringUtils.isEmpty(entryName)) {
                // A malformed value makes Color.parseColor throw IllegalArgumentException, so only
                // valid color strings should reach this processor.
                button.setBgColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_background";
    }
}
