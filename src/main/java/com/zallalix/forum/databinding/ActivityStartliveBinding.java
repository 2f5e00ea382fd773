/*
 * Binds the activity_startlive layout to typed final fields. The layout has a FrameLayout root, a
 * CameraGLSurfaceView, several controls that come in Land and Port pairs, and five included
 * sub-layouts. inflate builds the tree and forwards its root to bind. bind resolves twenty-one
 * children by id in a fixed order. For each include, it wraps the found view in a nested binding
 * by calling that layout's own bind straight away. A missing child ends the sequence with a
 * NullPointerException naming its resource. getRoot and getRootLayout both return the root
 * FrameLayout.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.CameraGLSurfaceView;

public final class ActivityStartliveBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * This is a nested binding, not a View, as are layoutBeforePort, layoutCoverProcessing,
     * layoutProcessing and liveFocus. bind creates each one from the included view, and the
     * included layout's children are reached through that binding's fields.
     */
    @NonNull
    public final LayoutStartliveBeforeLandBinding layoutBeforeLand;

    @NonNull
    public final CameraGLSurfaceView glSurfaceView;

    /**
     * The Land and Port fields come in pairs, each member read from its own id. bind requires both
     * members of every pair, so the inflated tree must contain both variants at the same time.
     */
    @NonNull
    public final RelativeLayout rlMusicTopLand;

    @NonNull
    public final ImageView ivPlayMusicTopPort;

    @NonNull
    public final TextView tvMusicAuthorTopPort;

    @NonNull
    public final LinearLayout rlSelectMusicTopPort;

    @NonNull
    public final RelativeLayout rlMusicTopPort;

    @NonNull
    public final LayoutCoverStartliveProcessingBinding layoutCoverProcessing;

    @NonNull
    public final ImageView ivPlayMusicTopLand;

    @NonNull
    public final LayoutStartliveProcessingBinding layoutProcessing;

    @NonNull
    public final LinearLayout rlSoundEffectsTopPort;

    @NonNull
    public final TextView tvMusicClosePort;

    @NonNull
    public final TextView tvMusicAuthorTopLand;

    @NonNull
    public final TextView tvCountTimerBefore;

    @NonNull
    public final TextView tvMusicNameTopLand;

    @NonNull
    public final TextView tvMusicCloseTopLand;

    @NonNull
    public final LayoutStartliveBeforePortBinding layoutBeforePort;

    @NonNull
    public final LinearLayout rlSoundEffectsTopLand;

    @NonNull
    public final LinearLayout rlSelectMusicTopLand;

    @NonNull
    public final TextView tvMusicNamePort;

    @NonNull
    public final FocusIndicatorBinding liveFocus;

    /**
     * After the root, the parameters follow the lookup order in bind rather than the declaration
     * order of the fields. Seven are TextView, four LinearLayout, and two each are ImageView and
     * RelativeLayout, so a swapped pair still compiles and silently binds the wrong controls.
     */
    public ActivityStartliveBinding(@NonNull FrameLayout rootLayout,
                                    @NonNull CameraGLSurfaceView glSurfaceView,
                                    @NonNull ImageView ivPlayMusicTopLand,
                                    @NonNull ImageView ivPlayMusicTopPort,
                                    @NonNull LayoutStartliveBeforeLandBinding layoutBeforeLand,
                                    @NonNull LayoutStartliveBeforePortBinding layoutBeforePort,
                                    @NonNull LayoutCoverStartliveProcessingBinding layoutCoverProcessing,
                                    @NonNull LayoutStartliveProcessingBinding layoutProcessing,
                                    @NonNull FocusIndicatorBinding liveFocus,
                                    @NonNull RelativeLayout rlMusicTopLand,
                                    @NonNull RelativeLayout rlMusicTopPort,
                                    @NonNull LinearLayout rlSelectMusicTopLand,
                                    @NonNull LinearLayout rlSelectMusicTopPort,
                                    @NonNull LinearLayout rlSoundEffectsTopLand,
                                    @NonNull LinearLayout rlSoundEffectsTopPort,
                                    @NonNull TextView tvCountTimerBefore,
                                    @NonNull TextView tvMusicAuthorTopLand,
                                    @NonNull TextView tvMusicAuthorTopPort,
                                    @NonNull TextView tvMusicCloseTopLand,
                                    @NonNull TextView tvMusicClosePort,
                                    @NonNull TextView tvMusicNameTopLand,
                                    @NonNull TextView tvMusicNamePort) {
        this.rootLayout = rootLayout;
        this.glSurfaceView = glSurfaceView;
        this.ivPlayMusicTopLand = ivPlayMusicTopLand;
        this.ivPlayMusicTopPort = ivPlayMusicTopPort;
        this.layoutBeforeLand = layoutBeforeLand;
        this.layoutBeforePort = layoutBeforePort;
        this.layoutCoverProcessing = layoutCoverProcessing;
        this.layoutProcessing = layoutProcessing;
        this.liveFocus = liveFocus;
        this.rlMusicTopLand = rlMusicTopLand;
        this.rlMusicTopPort = rlMusicTopPort;
        this.rlSelectMusicTopLand = rlSelectMusicTopLand;
        this.rlSelectMusicTopPort = rlSelectMusicTopPort;
        this.rlSoundEffectsTopLand = rlSoundEffectsTopLand;
        this.rlSoundEffectsTopPort = rlSoundEffectsTopPort;
        this.tvCountTimerBefore = tvCountTimerBefore;
        this.tvMusicAuthorTopLand = tvMusicAuthorTopLand;
        this.tvMusicAuthorTopPort = tvMusicAuthorTopPort;
        this.tvMusicCloseTopLand = tvMusicCloseTopLand;
        this.tvMusicClosePort = tvMusicClosePort;
        this.tvMusicNameTopLand = tvMusicNameTopLand;
        this.tvMusicNamePort = tvMusicNamePort;
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStartliveBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // The root is inflated detached, using parent only for layout params, and is added to
        // parent only if attachToParent is true. In that case parent must not be null.
        View root = inflater.inflate(R.layout.activity_startlive, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStartliveBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by resource name.
        int id;
        // Because id is reassigned before each lookup, a break always reports the lookup that
        // failed. Example: if layout_processing is absent, six lookups succeed first (the surface
        // view, two image views and three includes), and id still equals R.id.layout_processing
        // when control leaves the block.
        missingId: {
            id = R.id.glSurfaceView_startlive;
            CameraGLSurfaceView glSurfaceView = ViewBindings.findChildViewById(rootView, id);
            if (glSurfaceView == null) {
                break missingId;
            }

            id = R.id.iv_play_music_top_startlive_processing_land;
            ImageView ivPlayMusicTopLand = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayMusicTopLand == null) {
                break missingId;
            }

            id = R.id.iv_play_music_top_startlive_processing_port;
            ImageView ivPlayMusicTopPort = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayMusicTopPort == null) {
                break missingId;
            }

            id = R.id.layout_before_land;
            // The include is fetched as a plain View and then handed to the included layout's
            // binding. That binding's bind runs right away, so the included layout is bound before
            // the remaining lookups here go on.
            View layoutBeforeLand = ViewBindings.findChildViewById(rootView, id);
            LayoutStartliveBeforeLandBinding bindingLayoutBeforeLand;
            // The nested binding is assigned only in the else branch. Because the if branch leaves
            // the block, the variable is definitely assigned when the constructor call at the end
            // uses it.
            if (layoutBeforeLand == null) {
                break missingId;
            } else {
                bindingLayoutBeforeLand = LayoutStartliveBeforeLandBinding.bind(layoutBeforeLand);
            }

            id = R.id.layout_before_port;
            View layoutBeforePort = ViewBindings.findChildViewById(rootView, id);
            LayoutStartliveBeforePortBinding bindingLayoutBeforePort;
            if (layoutBeforePort == null) {
                break missingId;
            } else {
                bindingLayoutBeforePort = LayoutStartliveBeforePortBinding.bind(layoutBeforePort);
            }

            id = R.id.layout_cover_processing;
            View layoutCoverProcessing = ViewBindings.findChildViewById(rootView, id);
            LayoutCoverStartliveProcessingBinding bindingLayoutCoverProcessing;
            if (layoutCoverProcessing == null) {
                break missingId;
            } else {
                bindingLayoutCoverProcessing = LayoutCoverStartliveProcessingBinding.bind(layoutCoverProcessing);
            }

            id = R.id.layout_processing;
            View layoutProcessing = ViewBindings.findChildViewById(rootView, id);
            LayoutStartliveProcessingBinding bindingLayoutProcessing;
            if (layoutProcessing == null) {
                break missingId;
            } else {
                bindingLayoutProcessing = LayoutStartliveProcessingBinding.bind(layoutProcessing);
            }

            // Same pattern as the four includes above. This fifth include is wrapped in
            // FocusIndicatorBinding, which ends the run of nested bindings.
            id = R.id.live_focus;
            View liveFocus = ViewBindings.findChildViewById(rootView, id);
            FocusIndicatorBinding bindingLiveFocus;
            if (liveFocus == null) {
                break missingId;
            } else {
                bindingLiveFocus = FocusIndicatorBinding.bind(liveFocus);
            }

            // From here on, the lookups return plain typed views again, with Land before Port for
            // each control.
            id = R.id.rl_music_top_startlive_processing_land;
            RelativeLayout rlMusicTopLand = ViewBindings.findChildViewById(rootView, id);
            if (rlMusicTopLand == null) {
                break missingId;
            }

            id = R.id.rl_music_top_startlive_processing_port;
            RelativeLayout rlMusicTopPort = ViewBindings.findChildViewById(rootView, id);
            if (rlMusicTopPort == null) {
                break missingId;
            }

            id = R.id.rl_select_music_top_startlive_processing_land;
            LinearLayout rlSelectMusicTopLand = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectMusicTopLand == null) {
                break missingId;
            }

            id = R.id.rl_select_music_top_startlive_processing_port;
            LinearLayout rlSelectMusicTopPort = ViewBindings.findChildViewById(rootView, id);
            if (rlSelectMusicTopPort == null) {
                break missingId;
            }

            id = R.id.rl_sound_effects_top_startlive_processing_land;
            LinearLayout rlSoundEffectsTopLand = ViewBindings.findChildViewById(rootView, id);
            if (rlSoundEffectsTopLand == null) {
                break missingId;
            }

            id = R.id.rl_sound_effects_top_startlive_processing_port;
            LinearLayout rlSoundEffectsTopPort = ViewBindings.findChildViewById(rootView, id);
            if (rlSoundEffectsTopPort == null) {
                break missingId;
            }

            // Unlike the fields around it, this TextView has no Land or Port partner.
            id = R.id.tv_countTimer_startlive_before;
            TextView tvCountTimerBefore = ViewBindings.findChildViewById(rootView, id);
            if (tvCountTimerBefore == null) {
                break missingId;
            }

            id = R.id.tv_music_author_top_startlive_processing_land;
            TextView tvMusicAuthorTopLand = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicAuthorTopLand == null) {
                break missingId;
            }

            id = R.id.tv_music_author_top_startlive_processing_port;
            TextView tvMusicAuthorTopPort = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicAuthorTopPort == null) {
                break missingId;
            }

            id = R.id.tv_music_close_top_startlive_processing_land;
            TextView tvMusicCloseTopLand = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicCloseTopLand == null) {
                break missingId;
            }

            id = R.id.tv_music_close_top_startlive_processing_port;
            TextView tvMusicClosePort = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicClosePort == null) {
                break missingId;
            }

            id = R.id.tv_musicname_top_startlive_processing_land;
            TextView tvMusicNameTopLand = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNameTopLand == null) {
                break missingId;
            }

            id = R.id.tv_musicname_top_startlive_processing_port;
            TextView tvMusicNamePort = ViewBindings.findChildViewById(rootView, id);
            if (tvMusicNamePort == null) {
                break missingId;
            }

            // Reached only after all twenty-one lookups and all five nested binds have succeeded.
            // This file casts the root to FrameLayout only here, so a root of another type fails
            // with ClassCastException after all the lookup work is done.
            return new ActivityStartliveBinding((FrameLayout) rootView, glSurfaceView,
                    ivPlayMusicTopLand, ivPlayMusicTopPort, bindingLayoutBeforeLand,
                    bindingLayoutBeforePort, bindingLayoutCoverProcessing, bindingLayoutProcessing,
                    bindingLiveFocus, rlMusicTopLand, rlMusicTopPort, rlSelectMusicTopLand,
                    rlSelectMusicTopPort, rlSoundEffectsTopLand, rlSoundEffectsTopPort,
                    tvCountTimerBefore, tvMusicAuthorTopLand, tvMusicAuthorTopPort,
                    tvMusicCloseTopLand, tvMusicClosePort, tvMusicNameTopLand, tvMusicNamePort);
        }
        // The numeric id is resolved to its resource name, so the message identifies which child
        // the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
