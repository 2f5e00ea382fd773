/*
 * Binds the views of the activity_start layout to typed final fields. Either inflate overload
 * inflates the layout and passes its root to bind, and bind can also be called on a tree that is
 * already inflated. bind looks up twelve children by id in a fixed order and throws
 * NullPointerException naming the first id it cannot find, so any instance it returns has every
 * field set. The root RelativeLayout is reachable three ways: getRoot, getRootLayout and the
 * rlRoot field.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.LightningConstraintLayout;
import com.cyrofen.base.wedgit.playvideo.ExoRenderView;

public final class ActivityStartBinding implements ViewBinding {
    /**
     * Returned by getRoot and getRootLayout. bind fills it by casting the root view, so the
     * inflated root must be a RelativeLayout or the cast throws ClassCastException.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final ImageView imgStart;

    @NonNull
    public final Button btnPass;

    @NonNull
    public final TextView tvWatchAd;

    @NonNull
    public final CheckBox cbVoice;

    @NonNull
    public final LightningConstraintLayout rlWatchAd;

    @NonNull
    public final ImageView ivArrow;

    @NonNull
    public final RelativeLayout rlLogo;

    @NonNull
    public final ImageView imgLogo;

    /**
     * Not a separate child: bind casts the root view itself for this field, so it holds the same
     * reference as rootLayout.
     */
    @NonNull
    public final RelativeLayout rlRoot;

    @NonNull
    public final ImageView sdvCloudAd;

    @NonNull
    public final TextView tvAdTag;

    @NonNull
    public final ExoRenderView videoView;

    @NonNull
    public final FrameLayout flLayout;

    /**
     * After the root, the parameters follow the lookup order in bind, not the field declaration
     * order above. Four are ImageView and two are TextView, so swapping two arguments of the same
     * type still compiles but binds the wrong views.
     */
    public ActivityStartBinding(@NonNull RelativeLayout rootLayout,
                                @NonNull Button btnPass,
                                @NonNull CheckBox cbVoice,
                                @NonNull FrameLayout flLayout,
                                @NonNull ImageView imgLogo,
                                @NonNull ImageView imgStart,
                                @NonNull ImageView ivArrow,
                                @NonNull RelativeLayout rlLogo,
                                @NonNull RelativeLayout rlRoot,
                                @NonNull LightningConstraintLayout rlWatchAd,
                                @NonNull ImageView sdvCloudAd,
                                @NonNull TextView tvAdTag,
                                @NonNull TextView tvWatchAd,
                                @NonNull ExoRenderView videoView) {
        this.rootLayout = rootLayout;
        this.btnPass = btnPass;
        this.cbVoice = cbVoice;
        this.flLayout = flLayout;
        this.imgLogo = imgLogo;
        this.imgStart = imgStart;
        this.ivArrow = ivArrow;
        this.rlLogo = rlLogo;
        this.rlRoot = rlRoot;
        this.rlWatchAd = rlWatchAd;
        this.sdvCloudAd = sdvCloudAd;
        this.tvAdTag = tvAdTag;
        this.tvWatchAd = tvWatchAd;
        this.videoView = videoView;
    }

    @NonNull
    public RelativeLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is attached
        // nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent while it stays detached. Attachment happens below only when attachToParent
        // is true, and then parent must not be null.
        View root = inflater.inflate(R.layout.activity_start, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // id is set before every lookup, so after a break it still holds the id that failed.
        // Example: if iv_arrow is absent, the first five lookups succeed, id equals R.id.iv_arrow,
        // and the message names iv_arrow.
        missingId: {
            id = R.id.btn_pass;
            Button btnPass = ViewBindings.findChildViewById(rootView, id);
            if (btnPass == null) {
                break missingId;
            }

            id = R.id.cb_voice;
            CheckBox cbVoice = ViewBindings.findChildViewById(rootView, id);
            if (cbVoice == null) {
                break missingId;
            }

            id = R.id.fl_layout;
            FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
            if (flLayout == null) {
                break missingId;
            }

            id = R.id.img_logo;
            ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
            if (imgLogo == null) {
                break missingId;
            }

            id = R.id.img_start;
            ImageView imgStart = ViewBindings.findChildViewById(rootView, id);
            if (imgStart == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
            if (ivArrow == null) {
                break missingId;
            }

            id = R.id.rl_logo;
            RelativeLayout rlLogo = ViewBindings.findChildViewById(rootView, id);
            if (rlLogo == null) {
                break missingId;
            }

            // The root view itself becomes rlRoot, so it is cast instead of being searched for
            // among the children.
            RelativeLayout rlRoot = (RelativeLayout) rootView;

            id = R.id.rl_watch_ad;
            LightningConstraintLayout rlWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (rlWatchAd == null) {
                break missingId;
            }

            id = R.id.sdv_cloud_ad;
            ImageView sdvCloudAd = ViewBindings.findChildViewById(rootView, id);
            if (sdvCloudAd == null) {
                break missingId;
            }

            id = R.id.tv_ad_tag;
            TextView tvAdTag = ViewBindings.findChildViewById(rootView, id);
            if (tvAdTag == null) {
                break missingId;
            }

            id = R.id.tv_watch_ad;
            TextView tvWatchAd = ViewBindings.findChildViewById(rootView, id);
            if (tvWatchAd == null) {
                break missingId;
            }

            id = R.id.videoView;
            ExoRenderView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            // Reached only when all twelve lookups have succeeded. The root is cast again here for
            // rootLayout, so rootLayout and rlRoot end up as the same object.
            return new ActivityStartBinding((RelativeLayout) rootView, btnPass, cbVoice, flLayout,
                    imgLogo, imgStart, ivArrow, rlLogo, rlRoot, rlWatchAd, sdvCloudAd, tvAdTag,
                    tvWatchAd, videoView);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
