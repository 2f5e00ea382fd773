/*
 * Keeps one process-wide floating view and the FrameLayout that hosts it. Attaching to an activity
 * stores that activity's content frame through a weak reference and moves an existing view into
 * it. show() creates the view once, applies the shared layout params and adds it to the stored
 * frame. If no frame is stored yet, the view is created but stays unattached until a later attach
 * call. detach removes the view and forgets the frame if it is the current one. dismiss removes
 * and drops the view on the main thread, so the next show() builds a new one.
 */
package floatview;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.floatview.PublishFloatView;
import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;
import com.miterix.utilslibrary.ActivityStackUtils;

import java.lang.ref.WeakReference;

public class FloatManager {
    /**
     * volatile makes the double-checked locking in getInstance work: no thread can see a partially
     * constructed instance.
     */
    public volatile static FloatManager instance;
    public ViewGroup.LayoutParams layoutParams;

    /**
     * Lazy singleton. The unsynchronised first check avoids locking once the instance exists, and
     * the second check inside the lock stops two threads from each creating one.
     */
    public static FloatManager getInstance() {
        if (instance == null) {
            synchronized (FloatManager.class) {
                if (instance == null) {
                    instance = new FloatManager();
                }
            }
        }
        return instance;
    }

    {
        // The instance initializer runs before any constructor body, so layoutParams is set before
        // any view is created.
        layoutParams = createLayoutParams();
    }

    public FloatingMagnetView floatView;

    /**
     * A weak reference keeps this long-lived singleton from holding a finished activity's view
     * tree in memory.
     */
    public WeakReference<FrameLayout> parentRef;

    public FloatManager dismiss() {
        // Removal is posted to the main looper so it happens on the UI thread. The method returns
        // at once, and the fields are read when the runnable runs, not when dismiss is called.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (floatView == null) {
                    return;
                }

                // The view is removed only when it is attached, but floatView is cleared in every
                // case that reaches here.
                if (ViewCompat.isAttachedToWindow(floatView))
                    if (getContainer() != null) {
                        getContainer().removeView(floatView);
                    }

                floatView = null;
            }
        });
        return this;
    }

    public FloatManager show() {
        createFloatView();

        return this;
    }

    /**
     * When there is no container, the view is left without a parent until attachToLayout adds it.
     */
    public final void addToContainer(View floatView) {
        if (getContainer() == null) {
            return;
        }

        getContainer().addView(floatView);
    }

    public FloatManager attachTo(Activity activity) {
        FrameLayout contentLayout = findContentLayout(activity);

        attachToLayout(contentLayout);

        return this;
    }

    public FloatManager attachToLayout(FrameLayout contentLayout) {
        if (contentLayout != null && floatView != null) {
            // The view is already in this layout, so nothing changes.
            if (floatView.getParent() == contentLayout) {
                return this;
            }

            // A view can have only one parent, and addView throws if it still has one, so the view
            // is removed from its old parent first.
            if (floatView.getParent() != null) {
                ((ViewGroup) floatView.getParent()).removeView(floatView);
            }

            parentRef = new WeakReference<>(contentLayout);

            contentLayout.addView(floatView);

            return this;
        }

        // With no view yet, or a null layout, only the container is recorded. For example,
        // attachTo followed by show lets createFloatView add the new view there. A null layout
        // makes getContainer return null.
        parentRef = new WeakReference<>(contentLayout);

        return this;
    }

    public FloatManager detachFrom(Activity activity) {
        FrameLayout contentLayout = findContentLayout(activity);

        detachFromLayout(contentLayout);

        return this;
    }

    public FloatManager detachFromLayout(FrameLayout contentLayout) {
        if (floatView != null && contentLayout != null) {
            // The view is removed only while it is attached to a window.
            if (ViewCompat.isAttachedToWindow(floatView))
                contentLayout.removeView(floatView);
        }

        // The reference is cleared only when this layout is the current container. Detaching an
        // older activity after attaching a newer one keeps the newer container.
        if (getContainer() == contentLayout) {
            parentRef = null;
        }

        return this;
    }

    public final void createFloatView() {
        // Locking on this makes concurrent show calls create the view at most once.
        synchronized (this) {
            if (floatView == null) {
                FloatingMagnetView floatView =
                        new PublishFloatView(ActivityStackUtils.getContext());
                this.floatView = floatView;
                floatView.setLayoutParams(layoutParams);
                addToContainer(floatView);
            }
        }
    }

    public FloatingMagnetView getFloatView() {
        return floatView;
    }

    /**
     * Returns the window's content frame, or null when the activity is null or the lookup or cast
     * throws.
     */
    public final FrameLayout findContentLayout(Activity activity) {
        if (activity == null) {
            return null;
        }

        try {
            // android.R.id.content is the frame that holds the activity's own content view.
            return (FrameLayout) activity.getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public final FrameLayout getContainer() {
        if (parentRef == null) {
            return null;
        }

        return parentRef.get();
    }

    public FloatManager setLayoutParams(ViewGroup.LayoutParams params) {
        return null;
    }

    /**
     * Wrap-content params placed at the bottom-start corner. setMargins takes pixels, so the view
     * sits 13 px from the start edge and 500 px above the bottom.
     */
    public final FrameLayout.LayoutParams createLayoutParams() {
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.START | Gravity.BOTTOM;
        // The top and right margins keep their current values, which are 0 on freshly built
        // params.
        layoutParams.setMargins(13, layoutParams.topMargin, layoutParams.rightMargin, 500);
        return layoutParams;
    }
}
