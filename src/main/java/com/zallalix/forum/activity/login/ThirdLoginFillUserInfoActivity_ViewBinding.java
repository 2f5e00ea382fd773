/*
 * Binds the views of ThirdLoginFillUserInfoActivity's layout into the activity's fields and routes
 * clicks on five views to the activity's single onClick method. The five views are the next
 * button, the bind-account text, the service text, the privacy image and the finish area. The
 * constructor looks up each required view under the given root, casts it and stores it in the
 * activity. It also keeps the five clickable views in this object's own fields so that unbind can
 * detach their listeners. unbind clears all of this once, and a second call throws
 * IllegalStateException.
 */
package com.zallalix.forum.activity.login;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.ClearableEditText;
import com.cyrofen.base.wedgit.button.VariableStateButton;

public class ThirdLoginFillUserInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a null value marks bindings that are already
     * cleared.
     */
    public ThirdLoginFillUserInfoActivity target;
    /**
     * These five fields hold the clickable views only so unbind can remove their listeners.
     * rl_finish has no activity field, so this is the only reference to it.
     */
    public View btnNextView;
    public View tvBindAccountView;
    public View tvServiceView;
    public View ivPrivacyView;
    public View rlFinishView;

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(ThirdLoginFillUserInfoActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole window content; setContentView must already have run.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ThirdLoginFillUserInfoActivity_ViewBinding(final ThirdLoginFillUserInfoActivity activity, View source) {
        this.target = activity;
        View view;

        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description names the field in that error.
        activity.mUsernameEditText = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'mUsernameEditText'", ClearableEditText.class);
        activity.icon_regist_male = Utils.findRequiredViewAsType(source, R.id.icon_regist_male, "field 'icon_regist_male'", ImageView.class);
        activity.icon_regist_female = Utils.findRequiredViewAsType(source, R.id.icon_regist_female, "field 'icon_regist_female'", ImageView.class);
        activity.tv_female_label = Utils.findRequiredViewAsType(source, R.id.tv_female_label, "field 'tv_female_label'", TextView.class);
        activity.tv_male_label = Utils.findRequiredViewAsType(source, R.id.tv_male_label, "field 'tv_male_label'", TextView.class);
        activity.icon_regist_baomi = Utils.findRequiredViewAsType(source, R.id.icon_regist_baomi, "field 'icon_regist_baomi'", ImageView.class);
        activity.tv_baomi_label = Utils.findRequiredViewAsType(source, R.id.tv_baomi_label, "field 'tv_baomi_label'", TextView.class);

        // The view is found and cast in two steps because it is both a field and a click target,
        // and the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btn_next' and method 'onClick'");
        activity.btn_next = Utils.castView(view, R.id.btn_next, "field 'btn_next'", VariableStateButton.class);
        btnNextView = view;
        // All five listeners forward to the same activity.onClick, so the activity must tell them
        // apart by view id. The debouncing listener drops a second click that arrives before the
        // first has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_bind_account, "field 'tvBindAccount' and method 'onClick'");
        activity.tvBindAccount = Utils.castView(view, R.id.tv_bind_account, "field 'tvBindAccount'", TextView.class);
        tvBindAccountView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        activity.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onClick'");
        activity.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
        tvServiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        // Bound as a plain View with no cast, because any view type is acceptable for the divider.
        activity.v_username_divider = Utils.findRequiredView(source, R.id.v_username_divider, "field 'v_username_divider'");

        view = Utils.findRequiredView(source, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy' and method 'onClick'");
        activity.iv_isselect_privacy = Utils.castView(view, R.id.iv_privacy_userinfo, "field 'iv_isselect_privacy'", ImageView.class);
        ivPrivacyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });

        // Only the click method is bound here; the activity gets no field for this view.
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onClick'");
        rlFinishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                activity.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ThirdLoginFillUserInfoActivity activity = target;
        // Guards against a second unbind, which would otherwise dereference the nulled fields
        // below.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        activity.mUsernameEditText = null;
        activity.icon_regist_male = null;
        activity.icon_regist_female = null;
        activity.tv_female_label = null;
        activity.tv_male_label = null;
        activity.icon_regist_baomi = null;
        activity.tv_baomi_label = null;
        activity.btn_next = null;
        activity.tvBindAccount = null;
        activity.llService = null;
        activity.tvService = null;
        activity.v_username_divider = null;
        activity.iv_isselect_privacy = null;

        // Removing the listeners drops the anonymous classes, which capture the activity, from the
        // views.
        btnNextView.setOnClickListener(null);
        btnNextView = null;
        tvBindAccountView.setOnClickListener(null);
        tvBindAccountView = null;
        tvServiceView.setOnClickListener(null);
        tvServiceView = null;
        ivPrivacyView.setOnClickListener(null);
        ivPrivacyView = null;
        rlFinishView.setOnClickListener(null);
        rlFinishView = null;
    }
}
