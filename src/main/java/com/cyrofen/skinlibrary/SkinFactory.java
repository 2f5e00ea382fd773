/*
 * Installed as an activity's Factory2, it turns each inflated tag into a view and then passes the
 * tag's attributes to skin processors, looked up by attribute name. Creation first tries the
 * AppCompat delegate, so AppCompat versions of widgets are used, and then falls back to reflection
 * through a cloned inflater. A null result leaves creation to the inflater itself, and such views
 * get no skin here. For each attribute that has a processor, applySkin turns resource references
 * into type and entry names and calls the processor with the shared ConfigProvider.
 */
package com.cyrofen.skinlibrary;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.skin.attr.CiDrawableAttributeProcessor;
import app.skin.attr.CiUnselectedDrawableAttributeProcessor;
import app.skin.attr.CommonTabIndicatorColorProcessor;
import app.skin.attr.CommonTabTextSelectColorProcessor;
import app.skin.attr.FilterTabMainColorProcessor;
import app.skin.attr.PstsIndicatorColorProcessor;
import app.skin.attr.PstsTextColorProcessor;
import app.skin.attr.TabIndicatorColorProcessor;
import app.skin.attr.TabSelectedTextColorProcessor;
import app.skin.attr.VariableStateButtonBgColorProcessor;

import java.util.HashMap;
import java.util.Map;

/**
 * Layout inflater factory of an activity: creates each view (through AppCompat when the activity
 * is an AppCompatActivity) and then applies the skin attributes its layout sets, one
 * {@link BaseAttributeProcessor} an attribute name.
 */
public class SkinFactory implements LayoutInflater.Factory2 {

    /**
     * Packages tried in order for tag names without a package, such as "TextView".
     */
    private static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    private final Activity activity;
    private final Map<String, BaseAttributeProcessor> processors = new HashMap<>();

    public SkinFactory(Activity activity) {
        this.activity = activity;
        for (BaseAttributeProcessor processor : new BaseAttributeProcessor[]{
                new CiDrawableAttributeProcessor(), new CiUnselectedDrawableAttributeProcessor(),
                new CommonTabIndicatorColorProcessor(), new CommonTabTextSelectColorProcessor(),
                new FilterTabMainColorProcessor(), new PstsIndicatorColorProcessor(), new PstsTextColorProcessor(),
                new TabIndicatorColorProcessor(), new TabSelectedTextColorProcessor(),
                new VariableStateButtonBgColorProcessor()}) {
            // Keyed by attribute name, so a later processor with the same name would replace an
            // earlier one.
            processors.put(processor.getAttributeName(), processor);
        }
    }

    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        View view = null;
        if (activity instanceof AppCompatActivity) {
            // The delegate may return null for a tag it does not handle, which falls through to
            // createView.
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        if (view == null) {
            view = createView(name, context, attrs);
        }
        if (view != null) {
            applySkin(context, view, attrs);
        }
        return view;
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    private View createView(String name, Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context).cloneInContext(context);
        try {
            if (name.indexOf('.') >= 0) {
                // A name containing a dot is already a full class name, such as a custom view, so
                // no prefix is added.
                return inflater.createView(name, null, attrs);
            }
            for (String prefix : PREFIXES) {
                try {
                    // The first prefix whose class exists wins; "View" is not found under
                    // android.widget, so it resolves to android.view.View.
                    return inflater.createView(name, prefix, attrs);
                } catch (ClassNotFoundException ignored) {
                    // try the next package
                }
            }
        } catch (ClassNotFoundException | InflateException e) {
            // Returning null hands creation back to the LayoutInflater.
            return null;
        }
        return null;
    }

    void applySkin(Context context, View view, AttributeSet attrs) {
        ConfigProvider configProvider = ConfigProvider.getInstance(context);
        // Attributes without a processor are skipped; one view may pass through several
        // processors.
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            BaseAttributeProcessor processor = processors.get(attrs.getAttributeName(i));
            if (processor == null) {
                continue;
            }
            String value = attrs.getAttributeValue(i);
            String typeName = "";
            String entryName = value;
            // Only values starting with @ are resolved; "@color/main" would give type "color" and
            // entry "main". An id of 0 leaves the type empty and the raw text as the entry.
            if (value != null && value.startsWith("@")) {
                int id = attrs.getAttributeResourceValue(i, 0);
                if (id != 0) {
                    typeName = context.getResources().getResourceTypeName(id);
                    entryName = context.getResources().getResourceEntryName(id);
                }
            }
            processor.applySkin(context, view, configProvider, typeName, entryName);
        }
    }
}
