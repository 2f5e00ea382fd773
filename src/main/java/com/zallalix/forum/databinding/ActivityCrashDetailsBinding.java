/*
 * Binds the crash-details screen layout to typed view fields. `inflate` builds the tree from
 * `activity_crash_details`, optionally adds it to a parent, and passes the root to `bind`. `bind`
 * looks up every required child by ID and either returns a binding holding all of them or throws,
 * naming the first ID it could not find. The root must be a `LinearLayout` and is stored twice, as
 * `rootView` and `rootView1`. All fields are final and set once in the constructor, so a binding
 * does not change after `bind` returns.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class ActivityCrashDetailsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final LinearLayout rootView1;
    @NonNull
    public final ImageView ivScreenShot;
    @NonNull
    public final LinearLayout llBack;
    @NonNull
    public final ScrollView scrollViewCrashDetails;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvCopy;
    @NonNull
    public final TextView tvScreenshot;
    @NonNull
    public final TextView tvShare;

    /**
     * Stores the views as given, without checks; `bind` confirms each one is present before
     * calling this.
     */
    public ActivityCrashDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout rootView1,
                                        @NonNull ImageView ivScreenShot, @NonNull LinearLayout llBack,
                                        @NonNull ScrollView scrollViewCrashDetails, @NonNull TextView tvContent,
                                        @NonNull TextView tvCopy, @NonNull TextView tvScreenshot,
                                        @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.rootView1 = rootView1;
        this.ivScreenShot = ivScreenShot;
        this.llBack = llBack;
        this.scrollViewCrashDetails = scrollViewCrashDetails;
        this.tvContent = tvContent;
        this.tvCopy = tvCopy;
        this.tvScreenshot = tvScreenshot;
        this.tvShare = tvShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCrashDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree: with no parent, the inflated root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCrashDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while never attaching lets the parent supply layout params for the
        // root, while the add itself happens below. When `attachToParent` is true, `parent` must
        // be non-null.
        View root = inflater.inflate(R.layout.activity_crash_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCrashDetailsBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: a lookup that returns null breaks out with `id` still holding that
        // lookup's ID, so the code after the block can name it. Lookups run in a fixed order, so
        // when several views are missing only the first is reported, for example `iv_screen_shot`
        // ahead of `ll_back`.
        missingId: {
            // Throws `ClassCastException` if the layout's root view is not a `LinearLayout`.
            LinearLayout rootView1 = (LinearLayout) rootView;
            id = R.id.iv_screen_shot;
            // Searches the views beneath the root, not the root itself.
            ImageView ivScreenShot = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenShot == null) {
                break missingId;
            }

            id = R.id.ll_back;
            LinearLayout llBack = ViewBindings.findChildViewById(rootView, id);
            if (llBack == null) {
                break missingId;
            }

            id = R.id.scrollViewCrashDetails;
            ScrollView scrollViewCrashDetails = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewCrashDetails == null) {
                break missingId;
            }

            id = R.id.tv_content;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_copy;
            TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
            if (tvCopy == null) {
                break missingId;
            }

            id = R.id.tv_screenshot;
            TextView tvScreenshot = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenshot == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = ViewBindings.findChildViewById(rootView, id);
            if (tvShare == null) {
                break missingId;
            }

            return new ActivityCrashDetailsBinding((LinearLayout) rootView, rootView1, ivScreenShot, llBack,
                    scrollViewCrashDetails, tvContent, tvCopy, tvScreenshot, tvShare);
        }
        // Reached only through a break. Turns the numeric ID into its resource name, so a missing
        // `tv_share` yields a message ending in a name of the form `package:id/tv_share`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
