/*
 * Skin processor for color_main. It applies entryName, parsed as a color string, as the main color
 * of a FilterTabView, and does nothing for other views or an empty value.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;
import com.miterix.utilslibrary.StringUtils;

public class FilterTabMainColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof FilterTabView) {
            FilterTabView tabLayout = (FilterTabView)view;
            if (!StringUtils.isEmpty(entryName)) {
                // A value like "#FF0000" parses to 0xFFFF0000; text that does not parse makes
                // parseColor throw IllegalArgumentException.
                tabLayout.setColorMain(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "color_main";
    }
}
