/*
 * Skin processor for the unselected background of a CircleIndicator; it resolves a drawable
 * resource from resType and entryName and applies it only when the view is a CircleIndicator and
 * the lookup returns non-null.
 */
package skin.processors;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.cyrofen.base.wedgit.CircleIndicator;
import com.cyrofen.skinlibrary.BaseAttributeProcessor;
import com.cyrofen.skinlibrary.ConfigProvider;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;

/**
 * @Description banner指示器未选中背景换肤
 */
public class CircleIndicatorUnselectedDrawableProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "ci_drawable_unselected";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof CircleIndicator) {
            CircleIndicator mIndicator = (CircleIndicator) view;
            Drawable bgDrawable = ResourcesHelper.getDrawableByResEntry(context, resType, entryName);
            if (null != bgDrawable) {
                // Only the unselected background changes; the ci_drawable processor handles the
                // other one.
                mIndicator.setIndicatorUnselectedBackgroundDrawable(bgDrawable);
            }
        }
    }
}
