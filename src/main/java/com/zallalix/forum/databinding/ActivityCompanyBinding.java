/*
 * Holds typed references to the views of the activity_company layout, so callers skip repeated id
 * lookups. Callers get an instance in one of two ways: from inflate, which builds the layout and
 * then delegates to bind, or from bind on a view tree that already exists. bind resolves all 23
 * required child ids in a fixed order and constructs the binding only once every lookup succeeds.
 * The root itself supplies two fields, rootView and container. A missing view stops binding with
 * an exception naming that id, so a half-filled binding is never returned.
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
import androidx.viewpager.widget.ViewPager;

import com.zallalix.forum.R;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RImageView;
import com.cyrofen.qfui.tablelayout.QFSlidingTabLayout;

/**
 * 公司
 */
public final class ActivityCompanyBinding implements ViewBinding {
    /**
     * The inflated root, also returned by getRoot and getRootLayout. bind casts the view it is
     * given to RelativeLayout, so the layout root must be one.
     */
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final VariableStateButton btCareTop;

    /**
     * Not looked up by id: bind assigns the root view itself here, so container and rootView are
     * the same object.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final View dividerBottom;

    /**
     * Filled from the flShopContainer constructor argument and looked up under
     * R.id.fl_shop_container. The field keeps this spelling, unlike the camel-case names around
     * it.
     */
    @NonNull
    public final FrameLayout fl_shop_container;

    @NonNull
    public final ImageView iconArrowLeft;

    @NonNull
    public final ImageView iconMore;

    @NonNull
    public final RImageView ivActiveCompany;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivBlackMsg;

    @NonNull
    public final RImageView ivGiftCompany;

    @NonNull
    public final RImageView ivSayhiCompany;

    @NonNull
    public final LinearLayout llBlacklist;

    @NonNull
    public final RelativeLayout rlFinish;

    @NonNull
    public final RelativeLayout rlShare;

    @NonNull
    public final LinearLayout rlTitle;

    @NonNull
    public final CustomRecyclerView rvHeader;

    @NonNull
    public final ScrollableLayout scrollableLayout;

    @NonNull
    public final View spaceCompany;

    @NonNull
    public final QFSlidingTabLayout tabs;

    @NonNull
    public final TextView tvBlackMsg;

    @NonNull
    public final TextView tvTitleBakname;

    @NonNull
    public final TextView tvTitleUsername;

    @NonNull
    public final LinearLayout viewActiveCompany;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Stores each view as given, without checks. bind is the path that guarantees none is null, so
     * code calling this constructor directly must supply all 25 views itself.
     */
    public ActivityCompanyBinding(@NonNull RelativeLayout rootView, @NonNull VariableStateButton btCareTop,
            @NonNull RelativeLayout container, @NonNull View dividerBottom,
            @NonNull FrameLayout flShopContainer, @NonNull ImageView iconArrowLeft, @NonNull ImageView iconMore,
            @NonNull RImageView ivActiveCompany, @NonNull ImageView ivAvatar, @NonNull ImageView ivBlackMsg,
            @NonNull RImageView ivGiftCompany, @NonNull RImageView ivSayhiCompany, @NonNull LinearLayout llBlacklist,
            @NonNull RelativeLayout rlFinish, @NonNull RelativeLayout rlShare, @NonNull LinearLayout rlTitle,
            @NonNull CustomRecyclerView rvHeader, @NonNull ScrollableLayout scrollableLayout,
            @NonNull View spaceCompany, @NonNull QFSlidingTabLayout tabs, @NonNull TextView tvBlackMsg,
            @NonNull TextView tvTitleBakname, @NonNull TextView tvTitleUsername,
            @NonNull LinearLayout viewActiveCompany, @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.btCareTop = btCareTop;
        this.container = container;
        this.dividerBottom = dividerBottom;
        this.fl_shop_container = flShopContainer;
        this.iconArrowLeft = iconArrowLeft;
        this.iconMore = iconMore;
        this.ivActiveCompany = ivActiveCompany;
        this.ivAvatar = ivAvatar;
        this.ivBlackMsg = ivBlackMsg;
        this.ivGiftCompany = ivGiftCompany;
        this.ivSayhiCompany = ivSayhiCompany;
        this.llBlacklist = llBlacklist;
        this.rlFinish = rlFinish;
        this.rlShare = rlShare;
        this.rlTitle = rlTitle;
        this.rvHeader = rvHeader;
        this.scrollableLayout = scrollableLayout;
        this.spaceCompany = spaceCompany;
        this.tabs = tabs;
        this.tvBlackMsg = tvBlackMsg;
        this.tvTitleBakname = tvTitleBakname;
        this.tvTitleUsername = tvTitleUsername;
        this.viewActiveCompany = viewActiveCompany;
        this.viewpager = viewpager;
    }

    /**
     * Returns the same object as getRoot, typed as RelativeLayout so callers can use
     * layout-specific methods without a cast.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating a detached tree. With a null parent and attachToParent false, the
     * root is created without parent layout params and must be added somewhere by the caller.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates activity_company and binds it in one step. attachToParent true needs a non-null
     * parent, since the root is added with parent.addView.
     */
    @NonNull
    public static ActivityCompanyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false returns the layout's own root rather than the
        // parent, which is what bind needs. The parent still lets the inflater build matching
        // layout params for the root.
        View root = inflater.inflate(R.layout.activity_company, parent, false);
        // Attaching is done by hand after inflation, so the returned root stays the layout root
        // whichever flag is passed.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves each child in declaration order. The first id that finds no view breaks out of the
     * labelled block, so only that one is reported even if later views are missing too. Works on
     * any view tree built from this layout, not only one made by inflate.
     */
    @NonNull
    public static ActivityCompanyBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the error below can name the missing one.
        int id;
        // Every successful path returns from inside this block. Falling out of it means a lookup
        // failed, and id still names the failed view.
        missingId: {
            id = R.id.bt_care_top;
            // findChildViewById searches the views under rootView and returns null, not an
            // exception, when none has the id. Its generic result is assigned straight to the
            // declared type, so a view of another class under this id fails with
            // ClassCastException.
            VariableStateButton btCareTop = ViewBindings.findChildViewById(rootView, id);
            if (btCareTop == null) {
                break missingId;
            }

            // The root is reused as container without a lookup. A root that is not a
            // RelativeLayout throws ClassCastException here, before the later ids are checked.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.divider_bottom;
            View dividerBottom = ViewBindings.findChildViewById(rootView, id);
            if (dividerBottom == null) {
                break missingId;
            }

            id = R.id.fl_shop_container;
            FrameLayout flShopContainer = ViewBindings.findChildViewById(rootView, id);
            if (flShopContainer == null) {
                break missingId;
            }

            id = R.id.icon_arrow_left;
            ImageView iconArrowLeft = ViewBindings.findChildViewById(rootView, id);
            if (iconArrowLeft == null) {
                break missingId;
            }

            id = R.id.icon_more;
            ImageView iconMore = ViewBindings.findChildViewById(rootView, id);
            if (iconMore == null) {
                break missingId;
            }

            id = R.id.iv_active_company;
            RImageView ivActiveCompany = ViewBindings.findChildViewById(rootView, id);
            if (ivActiveCompany == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_black_msg;
            ImageView ivBlackMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivBlackMsg == null) {
                break missingId;
            }

            id = R.id.iv_gift_company;
            RImageView ivGiftCompany = ViewBindings.findChildViewById(rootView, id);
            if (ivGiftCompany == null) {
                break missingId;
            }

            id = R.id.iv_sayhi_company;
            RImageView ivSayhiCompany = ViewBindings.findChildViewById(rootView, id);
            if (ivSayhiCompany == null) {
                break missingId;
            }

            id = R.id.ll_blacklist;
            LinearLayout llBlacklist = ViewBindings.findChildViewById(rootView, id);
            if (llBlacklist == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            RelativeLayout rlFinish = ViewBindings.findChildViewById(rootView, id);
            if (rlFinish == null) {
                break missingId;
            }

            id = R.id.rl_share;
            RelativeLayout rlShare = ViewBindings.findChildViewById(rootView, id);
            if (rlShare == null) {
                break missingId;
            }

            id = R.id.rl_title;
            LinearLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
            if (rlTitle == null) {
                break missingId;
            }

            id = R.id.rv_header;
            CustomRecyclerView rvHeader = ViewBindings.findChildViewById(rootView, id);
            if (rvHeader == null) {
                break missingId;
            }

            id = R.id.scrollableLayout;
            ScrollableLayout scrollableLayout = ViewBindings.findChildViewById(rootView, id);
            if (scrollableLayout == null) {
                break missingId;
            }

            id = R.id.space_company;
            View spaceCompany = ViewBindings.findChildViewById(rootView, id);
            if (spaceCompany == null) {
                break missingId;
            }

            id = R.id.tabs;
            QFSlidingTabLayout tabs = ViewBindings.findChildViewById(rootView, id);
            if (tabs == null) {
                break missingId;
            }

            id = R.id.tv_black_msg;
            TextView tvBlackMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvBlackMsg == null) {
                break missingId;
            }

            id = R.id.tv_title_bakname;
            TextView tvTitleBakname = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleBakname == null) {
                break missingId;
            }

            id = R.id.tv_title_username;
            TextView tvTitleUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleUsername == null) {
                break missingId;
            }

            id = R.id.view_active_company;
            LinearLayout viewActiveCompany = ViewBindings.findChildViewById(rootView, id);
            if (viewActiveCompany == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = ViewBindings.findChildViewById(rootView, id);
            if (viewpager == null) {
                break missingId;
            }

            // Reached only when all 23 lookups found a view, so every field of the new binding is
            // non-null.
            return new ActivityCompanyBinding((RelativeLayout) rootView, btCareTop, container, dividerBottom,
                    flShopContainer, iconArrowLeft, iconMore, ivActiveCompany, ivAvatar, ivBlackMsg, ivGiftCompany,
                    ivSayhiCompany, llBlacklist, rlFinish, rlShare, rlTitle, rvHeader, scrollableLayout, spaceCompany,
                    tabs, tvBlackMsg, tvTitleBakname, tvTitleUsername, viewActiveCompany, viewpager);
        }
        // getResourceName turns the numeric id into its package:type/entry name. For example, a
        // missing tv_title_username is reported as com.zallalix.forum:id/tv_title_username rather
        // than as an integer.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown instead of returning null, so callers never receive a
        // partly bound layout.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
