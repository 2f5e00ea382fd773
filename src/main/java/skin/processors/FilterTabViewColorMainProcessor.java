/*
 * Skin processor for FilterTabView's main color: when the view is a FilterTabView and the skin
 * value is non-empty, the value is parsed as a color and passed to setColorMain.
 */
package skin.processors;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.samluys.filtertab.FilterTabView;
import com.miterix.utilslibrary.StringUtils;

/**
 * @Description FilterTabView 主色换肤
 */
public class FilterTabViewColorMainProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "color_main";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof FilterTabView) {
            FilterTabView filterTabView = (FilterTabView) view;
            if (!StringUtils.isEmpty(entryName)) {
                // For example "#3F51B5" is applied as 0xFF3F51B5, with alpha defaulting to opaque.
                filterTabView.setColorMain(Color.parseColor(entryName));
            }
        }
    }
}
