/*
 * Binds Weather15DayActivity's single forecast view by id, looking it up in the decor view unless
 * a root is passed. unbind clears the field and the target, and a second call throws
 * IllegalStateException.
 */
package com.zallalix.forum.activity.weather;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.WeatherView.Weather15DayView;

public class Weather15DayActivity_ViewBinding implements Unbinder {
    public Weather15DayActivity target;

    @UiThread
    public Weather15DayActivity_ViewBinding(Weather15DayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Weather15DayActivity_ViewBinding(Weather15DayActivity target, View source) {
        this.target = target;

        target.weather15DayView = Utils.findRequiredViewAsType(source, R.id.weather15DayView, "field 'weather15DayView'", Weather15DayView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Weather15DayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.weather15DayView = null;
    }
}
