/*
 * Keeps one app-wide floating badge and moves it between activity content frames. show() creates
 * the view lazily and adds it to whichever container was last recorded, and attachTo and
 * detachFrom move it later. The container is held weakly, so a finished activity's layout is not
 * kept alive. If attachTo runs before the view exists, it only records the container, and the
 * later show() adds the view there. Removal is posted to the main thread and clears the view, so
 * the next show() builds a fresh one.
 */
package app.floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.lang.ref.WeakReference;

public class FloatViewManager {

    /**
     * volatile so that the double-checked lock in getInstance never hands out a partly built
     * instance.
     */
    public static volatile FloatViewManager instance;
    public FloatingMagnetView floatView;
    /**
     * Weak reference: get() returns null once the frame is collected, and every caller goes
     * through getContainer to handle that.
     */
    public WeakReference<FrameLayout> containerRef;
    /**
     * Applied to each newly created float view; it starts as the bottom-start defaults from
     * createDefaultLayoutParams.
     */
    public ViewGroup.LayoutParams layoutParams;

    public FloatViewManager() {
        layoutParams = createDefaultLayoutParams();
    }

    public static FloatViewManager getInstance() {
        if (instance == null) {
            synchronized (FloatViewManager.class) {
                if (instance == null) {
                    instance = new FloatViewManager();
                }
            }
        }

        return instance;
    }

    public FloatViewManager setLayoutParams(ViewGroup.LayoutParams layoutParams) {
        return null;
    }

    public FloatViewManager show() {
        ensureFloatView();
        return this;
    }

    /**
     * Posts to the main looper so the view is removed on the UI thread even when this is called
     * from another thread. The method returns before the removal has happened.
     */
    public FloatViewManager removeFloatViewLater() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (floatView == null) {
                    return;
                }
                // Only a view attached to a window is taken out of its container; a detached one
                // is simply dropped.
                if (ViewCompat.isAttachedToWindow(floatView)) {
                    if (getContainer() != null) {
                        getContainer().removeView(floatView);
                    }
                }
                // The field is cleared even when removal was skipped, so the next show() builds a
                // new view.
                floatView = null;

            }
        });
        return this;

    }

    public final void addViewToContainer(View view) {
        if (getContainer() == null) {
            return;
        }
        getContainer().addView(view);
    }

    public FloatViewManager attachToActivity(Activity activity) {
        attachTo(getContentLayout(activity));
        return this;
    }

    public FloatViewManager attachTo(FrameLayout container) {
        // With no view yet, only the container is remembered, and ensureFloatView adds the view
        // there later. A null container also lands here and leaves getContainer() returning null.
        if (container == null || floatView == null) {
            containerRef = new WeakReference<>(container);
            return this;
        }
        // The view is already in this container, so there is nothing to move. Adding it again
        // would throw, because a view can have only one parent.
        if (floatView.getParent() == container) {
            return this;
        }

        // The view is detached from its old parent before being added here, since addView rejects
        // a child that already has a parent.
        if (floatView.getParent() != null) {
            ((ViewGroup) floatView.getParent()).removeView(floatView);
        }

        containerRef = new WeakReference<>(container);

        container.addView(floatView);
        return this;
    }

    public FloatViewManager detachFromActivity(Activity activity) {
        detachFrom(getContentLayout(activity));
        return this;
    }


    /**
     * Removes the view only while it is attached. The stored container is forgotten only if it is
     * the one passed in, so detaching from an older activity keeps the link to the current one.
     */
    public FloatViewManager detachFrom(FrameLayout container) {
        if (floatView != null && container != null) {
            if (ViewCompat.isAttachedToWindow(floatView)) {
                container.removeView(floatView);
            }
        }
        if (getContainer() == container) {
            containerRef = null;
        }
        return this;

    }

    /**
     * Locks on the manager so concurrent show() calls cannot each create a view. The view gets the
     * context ActivityStackUtils returns and is added to the current container if that container
     * is still alive.
     */
    public final void ensureFloatView() {
        synchronized (this) {
            if (floatView == null) {
                floatView = new PublishFloatView(ActivityStackUtils.getContext());
                floatView.setLayoutParams(layoutParams);
                addViewToContainer(floatView);
            }
        }
    }

    /**
     * Returns the activity's android.R.id.content frame. It returns null for a null activity or
     * when the lookup throws.
     */
    public final FrameLayout getContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }
        FrameLayout content = null;
        try {
            content = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
        }
        return content;
    }


    public final FrameLayout getContainer() {
        if (containerRef == null) {
            return null;
        }
        return containerRef.get();
    }

    public FloatingMagnetView getFloatView() {
        return floatView;
    }

    /**
     * Margins are raw pixels: 13 on the left and 500 at the bottom, so the badge sits 500 px above
     * the bottom-start corner. Top and right keep the default of 0.
     */
    public final FrameLayout.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.setMargins(13, params.topMargin, params.rightMargin, 500);
        return params;
    }

}
