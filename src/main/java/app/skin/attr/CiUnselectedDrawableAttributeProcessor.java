/*
 * Skin processor for ci_drawable_unselected. It looks up the drawable given by typeName and
 * entryName and applies it as a CircleIndicator's unselected indicator background; any other view
 * type is skipped.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CiUnselectedDrawableAttributeProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator)view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, typeName, entryName);
            // When the lookup returns null, the existing unselected background stays in place.
            if (drawable != null) {
                circleIndicator.setIndicatorUnselectedBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }
}
