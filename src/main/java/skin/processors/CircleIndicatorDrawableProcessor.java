/*
 * Skin processor that swaps a CircleIndicator's indicator background: applySkin resolves a
 * drawable from the resource type and entry name and hands it to the indicator, leaving other
 * views untouched.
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
 * @Description banner指示器背景换肤
 */
public class CircleIndicatorDrawableProcessor extends BaseAttributeProcessor {

    @Override
    public String getAttributeName() {
        return "ci_drawable";
    }

    @Override
    public void applySkin(Context context, View view, ConfigProvider configProvider, String resType, String entryName) {
        if (view instanceof CircleIndicator) {
            CircleIndicator mIndicator = (CircleIndicator) view;
            // Here the entry name names a drawable resource, unlike the color processors, which
            // parse it as a color string.
            Drawable bgDrawable = ResourcesHelper.getDrawableByResEntry(context, resType, entryName);
            // A failed lookup keeps the current background.
            if (null != bgDrawable) {
                mIndicator.setIndicatorBackgroundDrawable(bgDrawable);
            }
        }
    }
}
