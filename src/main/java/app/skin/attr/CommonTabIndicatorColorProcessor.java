/*
 * Skin processor for tl_indicator_color. It reads entryName as a literal color string, not a
 * resource name, and applies it as a CommonTabLayout's indicator color; other views and empty
 * names are skipped.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTabIndicatorColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout tabLayout = (CommonTabLayout)view;
            if (!StringUtils.isEmpty(entryName)) {
                // Color.parseColor turns "#FF0000" into 0xFFFF0000 and throws
                // IllegalArgumentException on text it cannot parse.
                tabLayout.setIndicatorColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_indicator_color";
    }
}
