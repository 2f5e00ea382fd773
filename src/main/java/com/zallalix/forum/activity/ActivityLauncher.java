/*
 * Starts the given activity class from a context by building an explicit Intent for it.
 */
package com.zallalix.forum.activity;

import android.content.Context;
import android.content.Intent;

public final class ActivityLauncher {
    public static void start(Context context, Class<?> cls) {
        Intent intent = new Intent(context, cls);
        context.startActivity(intent);
    }
}
