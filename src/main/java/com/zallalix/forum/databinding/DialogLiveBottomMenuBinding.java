/*
 * Binds the dialog_live_bottom_menu layout: a LinearLayout root holding eight menu entries, each
 * made of an ImageView, a LinearLayout and a TextView whose ids share a stem. inflate builds the
 * view tree and passes its root to bind, which checks all twenty-four children by id and only then
 * constructs the binding, so every public field is non-null once a binding exists. Lookups go
 * through the images first, then the layouts, then the labels. The first one that fails aborts the
 * bind with a NullPointerException carrying that view's resource name. The binding keeps only
 * references and sets no listeners, text or images.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;

public final class DialogLiveBottomMenuBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; bind obtains it by casting the
     * passed view, so that view must be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    /**
     * First of eight ImageView fields, one per entry; each has a LinearLayout and a TextView
     * counterpart with the same stem, for example ivFengmianBottomMenu with llFengmianBottomMenu
     * and tvFengmianBottomMenu.
     */
    @NonNull
    public final ImageView ivFengmianBottomMenu;

    @NonNull
    public final ImageView ivFilterCameraBottomMenu;

    @NonNull
    public final ImageView ivMirrorLiveCameraBottomMenu;

    @NonNull
    public final ImageView ivScreenBottomMenu;

    @NonNull
    public final ImageView ivScreenLiveCameraBottomMenu;

    @NonNull
    public final ImageView ivSplashBottomMenu;

    @NonNull
    public final ImageView ivSwitchCameraBottomMenu;

    @NonNull
    public final ImageView ivVoiceCameraBottomMenu;

    /**
     * The eight LinearLayout fields, in the same entry order as the images above; bind looks them
     * up only after every image lookup has succeeded.
     */
    @NonNull
    public final LinearLayout llFengmianBottomMenu;

    @NonNull
    public final LinearLayout llFilterCameraBottomMenu;

    @NonNull
    public final LinearLayout llMirrorLiveCameraBottomMenu;

    @NonNull
    public final LinearLayout llScreenBottomMenu;

    @NonNull
    public final LinearLayout llScreenLiveCameraBottomMenu;

    @NonNull
    public final LinearLayout llSplashBottomMenu;

    @NonNull
    public final LinearLayout llSwitchCameraBottomMenu;

    @NonNull
    public final LinearLayout llVoiceCameraBottomMenu;

    /**
     * The eight TextView fields close the list and are the last views bind looks up, so a layout
     * missing both a label and an image reports the image.
     */
    @NonNull
    public final TextView tvFengmianBottomMenu;

    @NonNull
    public final TextView tvFilterCameraBottomMenu;

    @NonNull
    public final TextView tvMirrorLiveCameraBottomMenu;

    @NonNull
    public final TextView tvScreenBottomMenu;

    @NonNull
    public final TextView tvScreenLiveCameraBottomMenu;

    @NonNull
    public final TextView tvSplashBottomMenu;

    @NonNull
    public final TextView tvSwitchCameraBottomMenu;

    @NonNull
    public final TextView tvVoiceCameraBottomMenu;

    /**
     * Takes the root plus twenty-four children in the order images, layouts, labels, and stores
     * them without checks. Keep the argument order in step with the field list when editing, since
     * same-typed arguments in swapped places still compile.
     */
    public DialogLiveBottomMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivFengmianBottomMenu, @NonNull ImageView ivFilterCameraBottomMenu, @NonNull ImageView ivMirrorLiveCameraBottomMenu, @NonNull ImageView ivScreenBottomMenu, @NonNull ImageView ivScreenLiveCameraBottomMenu, @NonNull ImageView ivSplashBottomMenu, @NonNull ImageView ivSwitchCameraBottomMenu, @NonNull ImageView ivVoiceCameraBottomMenu, @NonNull LinearLayout llFengmianBottomMenu, @NonNull LinearLayout llFilterCameraBottomMenu, @NonNull LinearLayout llMirrorLiveCameraBottomMenu, @NonNull LinearLayout llScreenBottomMenu, @NonNull LinearLayout llScreenLiveCameraBottomMenu, @NonNull LinearLayout llSplashBottomMenu, @NonNull LinearLayout llSwitchCameraBottomMenu, @NonNull LinearLayout llVoiceCameraBottomMenu, @NonNull TextView tvFengmianBottomMenu, @NonNull TextView tvFilterCameraBottomMenu, @NonNull TextView tvMirrorLiveCameraBottomMenu, @NonNull TextView tvScreenBottomMenu, @NonNull TextView tvScreenLiveCameraBottomMenu, @NonNull TextView tvSplashBottomMenu, @NonNull TextView tvSwitchCameraBottomMenu, @NonNull TextView tvVoiceCameraBottomMenu) {
        this.rootView = rootView;
        this.ivFengmianBottomMenu = ivFengmianBottomMenu;
        this.ivFilterCameraBottomMenu = ivFilterCameraBottomMenu;
        this.ivMirrorLiveCameraBottomMenu = ivMirrorLiveCameraBottomMenu;
        this.ivScreenBottomMenu = ivScreenBottomMenu;
        this.ivScreenLiveCameraBottomMenu = ivScreenLiveCameraBottomMenu;
        this.ivSplashBottomMenu = ivSplashBottomMenu;
        this.ivSwitchCameraBottomMenu = ivSwitchCameraBottomMenu;
        this.ivVoiceCameraBottomMenu = ivVoiceCameraBottomMenu;
        this.llFengmianBottomMenu = llFengmianBottomMenu;
        this.llFilterCameraBottomMenu = llFilterCameraBottomMenu;
        this.llMirrorLiveCameraBottomMenu = llMirrorLiveCameraBottomMenu;
        this.llScreenBottomMenu = llScreenBottomMenu;
        this.llScreenLiveCameraBottomMenu = llScreenLiveCameraBottomMenu;
        this.llSplashBottomMenu = llSplashBottomMenu;
        this.llSwitchCameraBottomMenu = llSwitchCameraBottomMenu;
        this.llVoiceCameraBottomMenu = llVoiceCameraBottomMenu;
        this.tvFengmianBottomMenu = tvFengmianBottomMenu;
        this.tvFilterCameraBottomMenu = tvFilterCameraBottomMenu;
        this.tvMirrorLiveCameraBottomMenu = tvMirrorLiveCameraBottomMenu;
        this.tvScreenBottomMenu = tvScreenBottomMenu;
        this.tvScreenLiveCameraBottomMenu = tvScreenLiveCameraBottomMenu;
        this.tvSplashBottomMenu = tvSplashBottomMenu;
        this.tvSwitchCameraBottomMenu = tvSwitchCameraBottomMenu;
        this.tvVoiceCameraBottomMenu = tvVoiceCameraBottomMenu;
    }

    /**
     * Hands back the exact LinearLayout stored by the constructor, which is the view bind
     * received.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root gets no layout params from a
        // container; use the three-argument form when a parent is known.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLiveBottomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only to build layout params for the root; attaching is done
        // separately by addView, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_live_bottom_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a failed lookup throws while the root is already inside the
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogLiveBottomMenuBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view id so a missing view can be named in the exception.
        int id;
        // Each lookup sets id before searching, so after a break id names the view that was not
        // found. With several views absent, the message names the earliest in this order.
        missingId:
        {
            // Image lookups for the eight entries, in field order.
            id = R.id.iv_fengmian_bottom_menu;
            // findChildViewById gives null when no child carries the id, and the check below turns
            // that into a break instead of an exception at the call.
            ImageView ivFengmianBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivFengmianBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_filter_camera_bottom_menu;
            ImageView ivFilterCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivFilterCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_mirror_live_camera_bottom_menu;
            ImageView ivMirrorLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivMirrorLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_screen_bottom_menu;
            ImageView ivScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_screen_live_camera_bottom_menu;
            ImageView ivScreenLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivScreenLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_splash_bottom_menu;
            ImageView ivSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivSplashBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_switch_camera_bottom_menu;
            ImageView ivSwitchCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivSwitchCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.iv_voice_camera_bottom_menu;
            ImageView ivVoiceCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (ivVoiceCameraBottomMenu == null) {
                break missingId;
            }

            // Layout lookups begin here; reaching this line means all eight images were found.
            id = R.id.ll_fengmian_bottom_menu;
            LinearLayout llFengmianBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llFengmianBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_filter_camera_bottom_menu;
            LinearLayout llFilterCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llFilterCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_mirror_live_camera_bottom_menu;
            LinearLayout llMirrorLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llMirrorLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_screen_bottom_menu;
            LinearLayout llScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llScreenBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_screen_live_camera_bottom_menu;
            LinearLayout llScreenLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llScreenLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_splash_bottom_menu;
            LinearLayout llSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llSplashBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_switch_camera_bottom_menu;
            LinearLayout llSwitchCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llSwitchCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.ll_voice_camera_bottom_menu;
            LinearLayout llVoiceCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (llVoiceCameraBottomMenu == null) {
                break missingId;
            }

            // Label lookups begin here; every image and layout has been found by now.
            id = R.id.tv_fengmian_bottom_menu;
            TextView tvFengmianBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvFengmianBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_filter_camera_bottom_menu;
            TextView tvFilterCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvFilterCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_mirror_live_camera_bottom_menu;
            TextView tvMirrorLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMirrorLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_screen_bottom_menu;
            TextView tvScreenBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_screen_live_camera_bottom_menu;
            TextView tvScreenLiveCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvScreenLiveCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_splash_bottom_menu;
            TextView tvSplashBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvSplashBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_switch_camera_bottom_menu;
            TextView tvSwitchCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvSwitchCameraBottomMenu == null) {
                break missingId;
            }

            id = R.id.tv_voice_camera_bottom_menu;
            TextView tvVoiceCameraBottomMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvVoiceCameraBottomMenu == null) {
                break missingId;
            }

            // Reached only when all twenty-four lookups returned views; the root cast still throws
            // ClassCastException if the view passed in is not a LinearLayout.
            return new DialogLiveBottomMenuBinding((LinearLayout) rootView, ivFengmianBottomMenu,
                    ivFilterCameraBottomMenu, ivMirrorLiveCameraBottomMenu, ivScreenBottomMenu,
                    ivScreenLiveCameraBottomMenu, ivSplashBottomMenu, ivSwitchCameraBottomMenu,
                    ivVoiceCameraBottomMenu, llFengmianBottomMenu, llFilterCameraBottomMenu,
                    llMirrorLiveCameraBottomMenu, llScreenBottomMenu, llScreenLiveCameraBottomMenu,
                    llSplashBottomMenu, llSwitchCameraBottomMenu, llVoiceCameraBottomMenu,
                    tvFengmianBottomMenu, tvFilterCameraBottomMenu, tvMirrorLiveCameraBottomMenu,
                    tvScreenBottomMenu, tvScreenLiveCameraBottomMenu, tvSplashBottomMenu,
                    tvSwitchCameraBottomMenu, tvVoiceCameraBottomMenu);
        }
        // Only a break reaches here. For instance, a layout lacking only
        // tv_voice_camera_bottom_menu passes twenty-three checks, fails the last one, and the
        // message ends in id/tv_voice_camera_bottom_menu.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
