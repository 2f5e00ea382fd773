/*
 * Skin processor for the ci_drawable attribute. When the target view is a CircleIndicator, it
 * resolves the drawable named by typeName and entryName and sets it as the indicator background;
 * any other view is ignored.
 */
package app.skin.attr;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

public class CiDrawableAttributeProcessor extends BaseAttributeProcessor {
    @Override
    public void applySkin(Context context, View view, ConfigProvider resConfigProvider, String typeName, String entryName) {
        if (view instanceof CircleIndicator) {
            CircleIndicator circleIndicator = (CircleIndicator)view;
            Drawable drawable = ResourcesHelper.getDrawableByResEntry(context, typeName, entryName);
            // A resource that cannot be resolved leaves the current background as it was.
            if (drawable != null) {
                circleIndicator.setIndicatorBackgroundDrawable(drawable);
            }
        }
    }

    @Override
    public String getAttributeName() {
        return "ci_drawable";
    }
}
