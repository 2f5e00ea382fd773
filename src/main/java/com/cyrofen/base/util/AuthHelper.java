package com.cyrofen.base.util;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * Context helpers for dialogs.
 */
public class AuthHelper {

    /** The context a dialog is built on, wrapping the caller's. */
    public static class WrapperContext extends ContextWrapper {
        public WrapperContext(Context base) {
            super(base);
        }
    }
}
