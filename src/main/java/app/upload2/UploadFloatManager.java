/*
 * Keeps a single floating upload-progress view on screen while upload tasks are queued, showing
 * the first task's thumbnail, its percentage and the number of tasks. addTask appends a task,
 * creates the view if needed and starts a one-second tick that calls refreshFloatView. That method
 * redraws from uploadTasks.get(0), or, once the list is empty, detaches and drops the view and
 * stops the tick. Activities move the view between content layouts through attachToActivity and
 * detachFromActivity. The app-state listener hides it in the background and shows it in the
 * foreground, and a logout event cancels the queued tasks.
 */
package app.upload2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.activity.My.MyDraftActivity;
import com.zallalix.forum.wedgit.ScreenUtil;
import com.zallalix.forum.wedgit.floatview.FloatingMagnetView;
import com.zallalix.forum.R;
import com.cyrofen.base.entity.event.LoginOutEvent;
import com.cyrofen.base.entity.photo.FileEntity;
import com.cyrofen.base.router.QfRouterClass;
import com.cyrofen.floatviewlib.FloatingViewListener;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.LogUtils;

import app.floatview.FloatViewListener;
import app.floatview.PublishFloatView;

import imageloader.ImageLoader;
import imageloader.ImageOptions;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import router.Router;

public class UploadFloatManager implements FloatingViewListener {


    /**
     * Creates the shared instance lazily with the application context, checking again inside the
     * class lock so that only the first caller to get the lock constructs it.
     */
    public static UploadFloatManager getInstance() {
        if (instance == null) {
            synchronized (UploadFloatManager.class) {
                if (instance == null) {
                    instance = new UploadFloatManager(ActivityStackUtils.getAppContext());
                }
            }
        }
        return instance;
    }

    private Context context;
    private static UploadFloatManager instance;

    /**
     * Registers for foreground and background callbacks and subscribes to the application bus,
     * which delivers LoginOutEvent to onEvent.
     */
    public UploadFloatManager(Context context) {
        this.context = context;
        ActivityStackUtils.registerAppStateListener(this, new ActivityStackUtils.AppStateListener() {
            @Override
            public void onForeground() {
                UploadFloatManager.this.showFloatView();
            }

            @Override
            public void onBackground() {
                UploadFloatManager.this.hideFloatView();
            }
        });
        MyApplication.getBus().register(this);

    }

    /**
     * Built once when the manager is created, so the 10dp left and 160dp top margins use the
     * activities that are current at that moment.
     */
    private ViewGroup.LayoutParams layoutParams = createLayoutParams();


    /**
     * Held weakly so that the singleton does not keep a finished activity's layout alive.
     */
    private WeakReference<FrameLayout> containerRef;
    private PublishFloatView floatView;


    /**
     * Redraws the view for one task: the thumbnail comes from its first file. The view then
     * switches to either the failure layout or the progress layout and gets a matching tap
     * handler.
     */
    private void updateFloatView(UploadTask task) {
        if (task.getFileUploadTasks().size() > 0) {
            FileEntity fileEntity = task.getFileUploadTasks().get(0).getEntity();
            // Attachments show a fixed icon, type 2 files show their cover image, and any other
            // file is loaded from its own path.
            if (fileEntity.isFromAttach()) {
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_f2f2f2);
                builder.errorId = R.color.color_f2f2f2;
                builder.placeholderDrawable = null;
                builder.centerCrop = true;
                ImageLoader.INSTANCE.loadResourceWith(floatView.bgImage, com.zallalix.forum.R.mipmap.fujian_icon, builder.build());
            } else if (fileEntity.getType() == 2) {
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_f2f2f2);
                builder.errorId = R.color.color_f2f2f2;
                builder.placeholderDrawable = null;
                builder.centerCrop = true;
                ImageLoader.INSTANCE.loadUrlWith(floatView.bgImage, fileEntity.getCoverImage(), builder.build());
            } else {
                ImageOptions.Builder builder = ImageOptions.Companion.placeholder(R.color.color_f2f2f2);
                builder.errorId = R.color.color_f2f2f2;
                builder.placeholderDrawable = null;
                builder.centerCrop = true;
                ImageLoader.INSTANCE.loadUrlWith(floatView.bgImage, fileEntity.getPath(), builder.build());
            }
        }
        // 状态 3 为上传失败
        if (task.getTaskState() == 3) {
            // The tick is stopped only when every queued task is in state 3.
            boolean isAll = true;
            for (UploadTask uploadTask : uploadTasks
            ) {
                if (uploadTask.getTaskState() != 3) {
                    isAll = false;
                }
            }
            if (isAll && tickRunnable != null) {
                handler.removeCallbacks(tickRunnable);
                tickRunnable = null;
            }
            // Rotates the head of the list to the tail, relying on task being uploadTasks.get(0)
            // as refreshFloatView passes it. For example, [A failed, B] becomes [B, A], so the
            // next tick shows B.
            uploadTasks.remove(0);
            uploadTasks.add(task);
            floatView.progressView.setVisibility(View.GONE);
            floatView.numberText.setVisibility(View.GONE);
            floatView.failedLayout.setVisibility(View.VISIBLE);
            // Tapping the failed view opens the draft screen on tab 2 unless it is already
            // current. It then drops every failed task from the queue and redraws.
            floatView.setMagnetViewListener(new FloatViewListener() {
                @Override
                public void onAttach(FloatingMagnetView magnetView) {
                    if (!ActivityStackUtils.getCurrentActivity().getClass().equals(Router.resolveClass(QfRouterClass.MyDraftActivity))) {
                        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.MyDraftActivity));
                        intent.putExtra("tabIndex", 2);
                        ActivityStackUtils.getTopActivity().startActivity(intent);
                        // Iterates backwards so that removing by index does not shift entries not
                        // yet visited.
                        for (int i = uploadTasks.size()-1; i >=0; i--) {
                            if (uploadTasks.get(i).getTaskState()==3){
                                uploadTasks.remove(i);
                            }
                        }
                        refreshFloatView();
                    }
                }

                @Override
                public void onDetach(FloatingMagnetView floatingMagnetView) {

                }
            });
        } else {
            floatView.setMagnetViewListener(new FloatViewListener() {
                @Override
                public void onAttach(FloatingMagnetView magnetView) {
                    // Checks by class name string, whereas the failed branch resolves the draft
                    // class through Router; here the draft screen opens on tab 1.
                    if (!ActivityStackUtils.getCurrentActivity().getClass().getName().equals("com.zallalix.forum.activity.My.MyDraftActivity")) {
                        Intent intent = new Intent(context, MyDraftActivity.class);
                        intent.putExtra("tabIndex", 1);
                        ActivityStackUtils.getTopActivity().startActivity(intent);
                    }
                }

                @Override
                public void onDetach(FloatingMagnetView floatingMagnetView) {

                }
            });
            floatView.numberText.setVisibility(View.VISIBLE);
            floatView.progressView.setVisibility(View.VISIBLE);
            floatView.failedLayout.setVisibility(View.GONE);

            // Both progress values pass through strings into floats. For example, current 30 and
            // total 120 give 0.25, which is shown as 25 percent. A total of 0 yields NaN or
            // Infinity.
            float p = Float.valueOf(task.getCurrentProgress() + "") / Float.valueOf(task.getTotalProgress() + "");
            floatView.progressView.setPercent(p * 100.0F);
        }
    }

    /**
     * Display queue: index 0 drives the view and the size is the count shown. The list is public,
     * so callers can change it without going through addTask.
     */
    public List<UploadTask> uploadTasks = new ArrayList<>();

    /**
     * Bound to the Looper of the thread that constructs the manager, so ticks run on that thread.
     */
    Handler handler = new Handler();

    /**
     * The one live tick. A runnable that has been replaced or cleared sees that it is no longer
     * current and stops rescheduling itself.
     */
    private Runnable tickRunnable;

    public void addTask(UploadTask task) {
        uploadTasks.add(task);
        ensureFloatView();
        // The pending tick is cancelled and a fresh one installed on each addTask, so only one
        // tick loop keeps running.
        if (tickRunnable != null) {
            handler.removeCallbacks(tickRunnable);
        }
        tickRunnable = new Runnable() {
            @Override
            public void run() {
                refreshFloatView();
                // Reschedules itself while it is still the current tick.
                if (tickRunnable == this) {
                    handler.postDelayed(this, 1000);
                }
            }
        };
        handler.postDelayed(tickRunnable, 1000);

        // Draws at once instead of waiting one second for the first tick.
        refreshFloatView();
    }

    /**
     * Does nothing while no container is known; attachToLayout adds the view once one is supplied.
     */
    private void addViewToContainer(View view) {
        FrameLayout container = getContainer();
        if (container == null) {
            return;
        }
        container.addView(view);
    }

    public UploadFloatManager attachToActivity(Activity a) {
        FrameLayout container = findContentLayout(a);
        return attachToLayout(container);
    }

    public UploadFloatManager attachToLayout(FrameLayout container) {
        // No float view appears on the draft screen or the upload detail screen, and the container
        // is not recorded for them.
        if (ActivityStackUtils.getCurrentActivity().getClass().getSimpleName().equals(Router.resolveClass(QfRouterClass.MyDraftActivity).getSimpleName())) {
            return this;
        }
        if (ActivityStackUtils.getTopActivity().getClass().getSimpleName().equals(Router.resolveClass(QfRouterClass.UploadFileDetailActivity).getSimpleName())){
            return this;
        }
        // Without a view, only the container is remembered, so that ensureFloatView can add the
        // view to it later; a null container is stored as an empty reference.
        if (container == null || floatView == null) {
            containerRef = new WeakReference<>(container);
        } else {
            ViewParent parent = floatView.getParent();
            // Already in this container, so nothing changes. Otherwise the view leaves its old
            // parent first, because a view can have only one parent.
            if (parent == container) {
                return this;
            }
            if (parent != null) {
                ((ViewGroup) parent).removeView(floatView);
            }

            containerRef = new WeakReference<>(container);
            if (floatView != null) {
                container.addView(floatView);
            }
        }
        return this;
    }

    public UploadFloatManager detachFromActivity(Activity a) {
        return detachFromLayout(findContentLayout(a));
    }

    public UploadFloatManager detachFromLayout(FrameLayout container) {
        // The view is removed only while it is attached to a window, and the stored container is
        // cleared only if it is the one being detached.
        if (floatView != null && container != null) {
            boolean attached = ViewCompat.isAttachedToWindow(floatView);
            if (attached) {
                container.removeView(floatView);
            }
        }
        if (getContainer() == container) {
            containerRef = null;
        }
        return this;
    }

    /**
     * Uses the application context so that the view can move between activities, and the shared
     * layout params for its position.
     */
    private void ensureFloatView() {
        if (floatView != null) return;
        floatView = new PublishFloatView(ActivityStackUtils.getAppContext());
        floatView.setLayoutParams(layoutParams);
        addViewToContainer(floatView);
    }

    /**
     * Returns the activity's content frame, or null for a null activity or for any exception
     * during the lookup.
     */
    private FrameLayout findContentLayout(Activity a) {
        if (a == null) return null;
        try {
            Window window = a.getWindow();
            View decor = window.getDecorView();
            return (FrameLayout) decor.findViewById(android.R.id.content);
        } catch (Exception e) {
            return null;
        }
    }

    private FrameLayout getContainer() {
        return containerRef == null ? null : containerRef.get();
    }

    private FrameLayout.LayoutParams createLayoutParams() {
        LogUtils.d("getParams");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.START;
        ScreenUtil util = ScreenUtil.getInstance(ActivityStackUtils.getCurrentActivity());
        int margin = util.dp2px(10);
        // The left margin uses the current activity's density and the top margin uses the top
        // activity's.
        int topMargin = ScreenUtil.getInstance(ActivityStackUtils.getTopActivity()).dp2px(160);
        params.setMargins(margin, topMargin, params.rightMargin, params.bottomMargin);
        return params;
    }


    /**
     * Has the same effect as detachFromActivity.
     */
    public UploadFloatManager releaseFromActivity(Activity a) {
        return detachFromLayout(findContentLayout(a));
    }


    public void hideFloatView() {
        if (floatView != null)
            floatView.setVisibility(View.GONE);
    }

    /**
     * Removing the last task drops the view but leaves the tick running; the next tick finds the
     * list empty and stops it through refreshFloatView.
     */
    public void removeTask(UploadTask task) {
        uploadTasks.remove(task);
        if (uploadTasks.size() <= 0) {
            //destroy
            detachFromActivity(ActivityStackUtils.getCurrentActivity());
            floatView = null;
        } else {
            refreshFloatView();
        }
    }

    /**
     * Cancels each queued task and then redraws; tasks are not removed from the list here.
     */
    public void onEvent(LoginOutEvent loginOutEvent) {
        if (uploadTasks != null) {
            for (UploadTask uploadTask : uploadTasks
            ) {
                uploadTask.cancel();
            }
        }
        refreshFloatView();
    }

    /**
     * Required by FloatingViewListener; it has no action here.
     */
    @Override
    public void onFinishFloatingView() {

    }

    public void showFloatView() {
        if (floatView != null)
            floatView.setVisibility(View.VISIBLE);
    }

    /**
     * Runs on every tick and after list changes. It needs floatView to exist whenever the list is
     * non-empty, which addTask ensures.
     */
    public void refreshFloatView() {
        if (uploadTasks.size() > 0) {
            updateFloatView(uploadTasks.get(0));
            // The badge shows the queue length, e.g. three queued tasks show "3".
            floatView.numberText.setText(uploadTasks.size() + "");
        } else {
            detachFromActivity(ActivityStackUtils.getCurrentActivity());
            floatView = null;
            if (tickRunnable != null) {
                handler.removeCallbacks(tickRunnable);
                tickRunnable = null;
            }
        }
    }

}
