/*
 * Binds the forum publish screen layout, a LinearLayout root with thirty required descendant
 * views: text inputs, icons, toolbars, two RecyclerViews, two MyScrollViews and plain divider
 * views. inflate creates the view tree without attaching it and passes the root to bind. bind
 * casts the root first, then looks up each child by id in a fixed order, and leaves a labelled
 * block on the first absent one, which turns into an exception naming that id. When every lookup
 * succeeds, all views go through the constructor into final fields. Callers then read those fields
 * directly and never look up views again.
 */
package com.zallalix.forum.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.zallalix.forum.R;
import com.zallalix.forum.wedgit.DeclarationBarView;
import com.zallalix.forum.wedgit.MyScrollView;
import com.cyrofen.base.wedgit.CustomRecyclerView;
import com.cyrofen.base.wedgit.expression.ChatExpressionView;
import com.cyrofen.qfui.rlayout.RTextView;

/**
 * Holds 32 final fields set once by the constructor. bind fills 30 of them from child lookups and
 * the first two with the same root view.
 */
public final class ActivityForumPublishBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * bind fills this with the root LinearLayout, the same object as rootLayout, because there is
     * no separate content container lookup.
     */
    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final DeclarationBarView declarationBar;

    /**
     * Filled from the view with id emoji_viewpager. That view must be a ChatExpressionView or a
     * subclass, or the cast in bind fails.
     */
    @NonNull
    public final ChatExpressionView emojiViewPager;

    @NonNull
    public final EditText titleInput;

    @NonNull
    public final ImageView aiImage;

    @NonNull
    public final ImageView atImage;

    @NonNull
    public final ImageView faceImage;

    @NonNull
    public final ImageView photoImage;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView funSplashImage;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final LinearLayout faceLayout;

    @NonNull
    public final LinearLayout addImageTextLayout;

    /**
     * Filled from the view with id ll_classify_info, which bind looks up between ll_add_imgtxt and
     * ll_select_theme.
     */
    @NonNull
    public final LinearLayout mileZaLayout;

    @NonNull
    public final LinearLayout selectThemeLayout;

    @NonNull
    public final LinearLayout sortLayout;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Filled from rl_finish. The layout must declare that id on a TextView or a subclass, or bind
     * throws a ClassCastException.
     */
    @NonNull
    public final TextView finishText;

    @NonNull
    public final RelativeLayout tipsLayout;

    /**
     * Uses the CustomRecyclerView type, while themesList below is a plain RecyclerView, so
     * rv_add_content must be declared with that class or a subclass of it.
     */
    @NonNull
    public final CustomRecyclerView addContentList;

    @NonNull
    public final RecyclerView themesList;

    /**
     * inputContentScroll and rootScroll are both MyScrollView, found under sv_input_content and
     * sv_root respectively. Both must be present for bind to succeed.
     */
    @NonNull
    public final MyScrollView inputContentScroll;

    @NonNull
    public final MyScrollView rootScroll;

    @NonNull
    public final TextView addImageText;

    @NonNull
    public final TextView publishText;

    /**
     * Filled from tv_niming, which must be an RTextView in the layout.
     */
    @NonNull
    public final RTextView anonymousText;

    @NonNull
    public final TextView selectThemeText;

    @NonNull
    public final TextView tipsText;

    /**
     * classifyDivider and divider are typed as plain View, so any view under v_classify_divider or
     * v_divider is accepted. Only their absence can make bind fail.
     */
    @NonNull
    public final View classifyDivider;

    @NonNull
    public final View divider;

    /**
     * Stores each argument unchanged in the field of the same name. No checks happen here, so the
     * non-null contract holds only because bind rejects any missing view before calling this.
     */
    public ActivityForumPublishBinding(@NonNull LinearLayout rootLayout,
                                        @NonNull LinearLayout contentLayout,
                                        @NonNull DeclarationBarView declarationBar,
                                        @NonNull ChatExpressionView emojiViewPager,
                                        @NonNull EditText titleInput,
                                        @NonNull ImageView aiImage,
                                        @NonNull ImageView atImage,
                                        @NonNull ImageView faceImage,
                                        @NonNull ImageView photoImage,
                                        @NonNull ImageView arrowImage,
                                        @NonNull ImageView funSplashImage,
                                        @NonNull LinearLayout bottomLayout,
                                        @NonNull LinearLayout faceLayout,
                                        @NonNull LinearLayout addImageTextLayout,
                                        @NonNull LinearLayout mileZaLayout,
                                        @NonNull LinearLayout selectThemeLayout,
                                        @NonNull LinearLayout sortLayout,
                                        @NonNull TextView titleText,
                                        @NonNull Toolbar toolbar,
                                        @NonNull TextView finishText,
                                        @NonNull RelativeLayout tipsLayout,
                                        @NonNull CustomRecyclerView addContentList,
                                        @NonNull RecyclerView themesList,
                                        @NonNull MyScrollView inputContentScroll,
                                        @NonNull MyScrollView rootScroll,
                                        @NonNull TextView addImageText,
                                        @NonNull TextView publishText,
                                        @NonNull RTextView anonymousText,
                                        @NonNull TextView selectThemeText,
                                        @NonNull TextView tipsText,
                                        @NonNull View classifyDivider,
                                        @NonNull View divider) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.declarationBar = declarationBar;
        this.emojiViewPager = emojiViewPager;
        this.titleInput = titleInput;
        this.aiImage = aiImage;
        this.atImage = atImage;
        this.faceImage = faceImage;
        this.photoImage = photoImage;
        this.arrowImage = arrowImage;
        this.funSplashImage = funSplashImage;
        this.bottomLayout = bottomLayout;
        this.faceLayout = faceLayout;
        this.addImageTextLayout = addImageTextLayout;
        this.mileZaLayout = mileZaLayout;
        this.selectThemeLayout = selectThemeLayout;
        this.sortLayout = sortLayout;
        this.titleText = titleText;
        this.toolbar = toolbar;
        this.finishText = finishText;
        this.tipsLayout = tipsLayout;
        this.addContentList = addContentList;
        this.themesList = themesList;
        this.inputContentScroll = inputContentScroll;
        this.rootScroll = rootScroll;
        this.addImageText = addImageText;
        this.publishText = publishText;
        this.anonymousText = anonymousText;
        this.selectThemeText = selectThemeText;
        this.tipsText = tipsText;
        this.classifyDivider = classifyDivider;
        this.divider = divider;
    }

    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    /**
     * Inflates with attachToRoot false, so the returned view is the layout's own root, which bind
     * needs in order to cast it to LinearLayout. Letting the inflater attach would return the
     * parent instead.
     */
    @NonNull
    public static ActivityForumPublishBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_forum_publish, parent, false);
        // A caller passing true must pass a non-null parent, because the root is added to it here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityForumPublishBinding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with a
        // ClassCastException before any missing-view check.
        LinearLayout rootLayout = (LinearLayout) rootView;
        // Tracks the id being looked up, so that after a break it names the first absent view for
        // the exception message.
        int id;
        // Each failed lookup breaks out of this block to the exception code below, and reaching
        // the return means all 30 views were found. Example: if the first four ids exist but
        // img_at does not, id is left at R.id.img_at and the message names img_at. Any later
        // missing ids are never reported in that call.
        missingId: {
            id = R.id.declarationBarView;
            // findChildViewById searches only the descendants of rootView and returns null when
            // nothing matches. The generic result is cast on assignment, so a wrong view type
            // throws a ClassCastException instead of breaking.
            DeclarationBarView declarationBar = ViewBindings.findChildViewById(rootView, id);
            if (declarationBar == null) {
                break missingId;
            }

            id = R.id.emoji_viewpager;
            ChatExpressionView emojiViewPager = ViewBindings.findChildViewById(rootView, id);
            if (emojiViewPager == null) {
                break missingId;
            }

            id = R.id.forum_publish_et_title;
            EditText titleInput = ViewBindings.findChildViewById(rootView, id);
            if (titleInput == null) {
                break missingId;
            }

            id = R.id.img_ai;
            ImageView aiImage = ViewBindings.findChildViewById(rootView, id);
            if (aiImage == null) {
                break missingId;
            }

            id = R.id.img_at;
            ImageView atImage = ViewBindings.findChildViewById(rootView, id);
            if (atImage == null) {
                break missingId;
            }

            id = R.id.img_face;
            ImageView faceImage = ViewBindings.findChildViewById(rootView, id);
            if (faceImage == null) {
                break missingId;
            }

            id = R.id.img_photo;
            ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
            if (photoImage == null) {
                break missingId;
            }

            id = R.id.iv_arrow;
            ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
            if (arrowImage == null) {
                break missingId;
            }

            id = R.id.iv_fun_splash;
            ImageView funSplashImage = ViewBindings.findChildViewById(rootView, id);
            if (funSplashImage == null) {
                break missingId;
            }

            id = R.id.lin_bottom;
            LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.lin_face;
            LinearLayout faceLayout = ViewBindings.findChildViewById(rootView, id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.ll_add_imgtxt;
            LinearLayout addImageTextLayout = ViewBindings.findChildViewById(rootView, id);
            if (addImageTextLayout == null) {
                break missingId;
            }

            id = R.id.ll_classify_info;
            LinearLayout mileZaLayout = ViewBindings.findChildViewById(rootView, id);
            if (mileZaLayout == null) {
                break missingId;
            }

            id = R.id.ll_select_theme;
            LinearLayout selectThemeLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectThemeLayout == null) {
                break missingId;
            }

            id = R.id.ll_sort;
            LinearLayout sortLayout = ViewBindings.findChildViewById(rootView, id);
            if (sortLayout == null) {
                break missingId;
            }

            id = R.id.publish_forum_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.publish_forum_toolbar;
            // The Toolbar type here is the AndroidX widget class, so publish_forum_toolbar must be
            // declared with that class or a subclass.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.rl_finish;
            TextView finishText = ViewBindings.findChildViewById(rootView, id);
            if (finishText == null) {
                break missingId;
            }

            id = R.id.rl_tips;
            RelativeLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
                break missingId;
            }

            id = R.id.rv_add_content;
            CustomRecyclerView addContentList = ViewBindings.findChildViewById(rootView, id);
            if (addContentList == null) {
                break missingId;
            }

            id = R.id.rv_themes;
            RecyclerView themesList = ViewBindings.findChildViewById(rootView, id);
            if (themesList == null) {
                break missingId;
            }

            id = R.id.sv_input_content;
            MyScrollView inputContentScroll = ViewBindings.findChildViewById(rootView, id);
            if (inputContentScroll == null) {
                break missingId;
            }

            id = R.id.sv_root;
            MyScrollView rootScroll = ViewBindings.findChildViewById(rootView, id);
            if (rootScroll == null) {
                break missingId;
            }

            id = R.id.tv_add_image_text;
            TextView addImageText = ViewBindings.findChildViewById(rootView, id);
            if (addImageText == null) {
                break missingId;
            }

            id = R.id.tv_forum_publish;
            TextView publishText = ViewBindings.findChildViewById(rootView, id);
            if (publishText == null) {
                break missingId;
            }

            id = R.id.tv_niming;
            RTextView anonymousText = ViewBindings.findChildViewById(rootView, id);
            if (anonymousText == null) {
                break missingId;
            }

            id = R.id.tv_select_theme;
            TextView selectThemeText = ViewBindings.findChildViewById(rootView, id);
            if (selectThemeText == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            id = R.id.v_classify_divider;
            View classifyDivider = ViewBindings.findChildViewById(rootView, id);
            if (classifyDivider == null) {
                break missingId;
            }

            id = R.id.v_divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // rootLayout is passed twice, filling both rootLayout and contentLayout. The other 30
            // arguments follow the lookup order above, which matches the constructor's parameter
            // order.
            return new ActivityForumPublishBinding(rootLayout, rootLayout,
                    declarationBar, emojiViewPager, titleInput, aiImage, atImage, faceImage,
                    photoImage, arrowImage, funSplashImage, bottomLayout, faceLayout,
                    addImageTextLayout, mileZaLayout, selectThemeLayout, sortLayout, titleText,
                    toolbar, finishText, tipsLayout, addContentList, themesList, inputContentScroll,
                    rootScroll, addImageText, publishText, anonymousText, selectThemeText, tipsText,
                    classifyDivider, divider);
        }
        // getResourceName converts the numeric id into its package:type/entry name, so the message
        // shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
