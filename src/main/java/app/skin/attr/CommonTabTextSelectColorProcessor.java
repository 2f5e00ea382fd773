/*
 * Skin processor for tl_textSelectColor. It parses entryName directly as a color and makes it the
 * selected-tab text color of a CommonTabLayout; any other view is left alone.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.zallalix.forum.wedgit.CommonTabLayout;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.miterix.utilslibrary.StringUtils;

public class CommonTabTextSelectColorProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof CommonTabLayout) {
            CommonTabLayout tabLayout = (CommonTabLayout)view;
            // An empty value skips the update, because Color.parseColor would throw
            // IllegalArgumentException on it.
            if (!StringUtils.isEmpty(entryName)) {
                tabLayout.setTextSelectColor(Color.parseColor(entryName));
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "tl_textSelectColor";
    }
}
