package com.cyrofen.skinlibrary;

import android.content.Context;
import android.view.View;

/**
 * Applies one skin attribute of a layout to the view it is set on. {@link SkinFactory} calls the
 * processor whose attribute name a view's layout uses, with the attribute's value: for a resource
 * reference its type and entry name, for a plain value ("#FF0000") an empty type and the value.
 */
public abstract class BaseAttributeProcessor {

    public abstract String getAttributeName();

    public abstract void applySkin(Context context, View view, ConfigProvider configProvider, String typeName, String entryName);
}
