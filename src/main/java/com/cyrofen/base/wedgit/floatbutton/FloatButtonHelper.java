/*
 * Turns server float-button data into FloatEntrance objects and draws them in a host FrameLayout,
 * either as one draggable button or as an expandable floating menu. buildFloatEntrance or
 * buildInfoFlowEntrance produces the entrance. showFloatEntranceAt, or one of the
 * showFloatEntrance and showModuleEntrance wrappers, first clears earlier floating views and then
 * inflates the matching layout; for menus it also calls createPositionLayout, bindScrollAnimation
 * and setupMenu. The roots it adds carry TAG_DRAGGED_FRAMELAYOUT, so removeFloatViews and
 * hasFloatButton can find them later. The static closedEntranceIds list is shared by every host,
 * so an entrance closed in one place stays hidden in all later show calls.
 */
package com.cyrofen.base.wedgit.floatbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.qianfanyidong.bury_point.BuryPointManager;
import com.cyrofen.base.entity.FloatBtnEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowFloatButtonEntity;
import com.cyrofen.base.util.DrawableTintUtil;
import com.cyrofen.base.util.ClickUtil;
import com.cyrofen.base.wedgit.coodinator.ScrollListenCoordinatorLayout;
import com.cyrofen.base.wedgit.viewdrag.FloatDragLayout;
import com.cyrofen.skinlibrary.bean.config.Entrance;
import com.cyrofen.skinlibrary.bean.config.FloatEntrance;
import com.cyrofen.skinlibrary.bean.config.Module;
import com.cyrofen.skinlibrary.helper.ConfigHelper;
import com.cyrofen.skinlibrary.resource.ResourcesHelper;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.DensityUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import imageloader.ImageLoader;

import app.config2.AppConstants;
import app.config2.AppGlobals;

import app.view.debounce.NoDoubleClickListener;
import router.Router;
import anim.AnimationFactory;
import anim.FloatMenuListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static helpers and constants; nothing here keeps per-instance state, so the only
 * shared mutable state is closedEntranceIds.
 */
public class FloatButtonHelper {

    public static final String TAG = "FloatButtonHelper";

    /**
     * Entrance type codes stored with FloatEntrance.setType; showFloatEntranceAt draws only
     * FLAG_SINGLE_BUTTON and FLAG_MENU and adds nothing for any other value.
     */
    public static final int FLAG_ONE = 1;
    public static final int FLAG_MENU = 2;
    public static final int FLAG_SINGLE_BUTTON = 3;

    /**
     * Level stamped on built entrances: buildFloatEntrance uses LEVEL_ONE and
     * buildInfoFlowEntrance uses LEVEL_TWO; nothing in this class reads the level back.
     */
    public static final int LEVEL_ONE = 1;
    public static final int LEVEL_TWO = 2;
    /**
     * View tags that removeFloatViews and hasFloatButton search for. This class only looks up the
     * first two tags; the roots it attaches itself are all tagged TAG_DRAGGED_FRAMELAYOUT.
     */
    public static final String TAG_FLOAT_BUTTON = "float_button";
    public static final String TAG_FLOAT_BUTTON_MENU = "float_button_menu";
    public static final String TAG_DRAGGED_FRAMELAYOUT = "dragged_framelayout";

    /**
     * Ids of entrances whose close icon was tapped. The list is static, so the suppression spans
     * every host layout, and nothing in this class ever removes an id, so a closed entrance stays
     * hidden for as long as the list lives.
     */
    public static List<Integer> closedEntranceIds = new ArrayList<>();


    /**
     * Depth-first, pre-order search that returns the first ScrollListenCoordinatorLayout among the
     * descendants, or null if there is none. The parentView itself is never tested, only its
     * children and their subtrees.
     */
    public static ScrollListenCoordinatorLayout findScrollListenCoordinatorLayout(ViewGroup parentView) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);
            if (childView instanceof ScrollListenCoordinatorLayout) {
                return (ScrollListenCoordinatorLayout) childView;
            }
            if (childView instanceof ViewGroup) {
                ScrollListenCoordinatorLayout scrollListenCoordinatorLayout = findScrollListenCoordinatorLayout((ViewGroup) childView);
                if (scrollListenCoordinatorLayout != null) {
                    return scrollListenCoordinatorLayout;
                }
            }
        }
        return null;
    }
    /**
     * Same depth-first search as findScrollListenCoordinatorLayout but for RecyclerView: the first
     * match in child order wins, so when there are several lists only the first one found drives
     * the scroll animation.
     */
    public static RecyclerView findRecyclerView(ViewGroup parentView) {
        for (int i = 0; i < parentView.getChildCount(); i++) {
            View childView = parentView.getChildAt(i);
            if (childView instanceof RecyclerView) {
                return (RecyclerView) childView;
            }
            if (childView instanceof ViewGroup) {
                RecyclerView recyclerView = findRecyclerView((ViewGroup) childView);
                if (recyclerView != null) {
                    return recyclerView;
                }

            }
        }

        return null;
    }
    /**
     * Builds the full-screen shade that sits behind an expanded menu: a MATCH_PARENT FrameLayout
     * holding one child view whose height is half the screen. The side it hugs is chosen by the
     * position string. If the string contains neither "top" nor "bottom", the child is never added
     * and the shade is an empty frame.
     */
    public static FrameLayout createPositionLayout(Context context, String position) {
        FrameLayout parent = new FrameLayout(context);
        parent.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        View view = new View(context);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // The child view always takes half the screen height. For example, a 2400 px screen gives
        // a 1200 px tall shade strip.
        layoutParams.height = AppGlobals.getScreenHeight() / 2;
        view.setLayoutParams(layoutParams);
        // The gravity is set after addView, but it is written into the same LayoutParams object
        // the child already holds, so it still applies at the next layout pass.
        if (position.contains("bottom")) {
            parent.addView(view);
            layoutParams.gravity = Gravity.BOTTOM;
            view.setBackgroundResource(R.mipmap.float_bg);
        }
        // Top positions push the strip down by the status bar height plus 50 dp, so it starts
        // below the top bar area. For example, with a 72 px status bar at density 3 the margin is
        // 72 + 150 = 222 px.
        if (position.contains("top")) {
            parent.addView(view);
            layoutParams.gravity = Gravity.TOP;
            int allBarHeight = DensityUtils.dp2px(context, 50.0f);
            layoutParams.topMargin = ClickUtil.getStatusBarHeight(ActivityStackUtils.getTopActivity()) + allBarHeight;

            view.setBackgroundResource(R.mipmap.float_bg_rotated);
        }
        // Starts hidden. setupMenu passes this shade to FloatMenuListener as the view tied to menu
        // updates, and a tap on the shade collapses the menu.
        parent.setVisibility(View.GONE);
        return parent;
    }
    /**
     * Converts the server FloatBtnEntity into a FloatEntrance. fold 0 takes only the first list
     * item as a single button (FLAG_SINGLE_BUTTON). fold 1 makes a menu (FLAG_MENU) from every item. Any
     * other fold value returns an entrance with no type set, which showFloatEntranceAt then draws
     * nothing for.
     */
    public static FloatEntrance buildFloatEntrance(FloatBtnEntity floatBtns, Context context) {
        // A null input returns null rather than an empty entrance, so callers must handle null.
        // showFloatEntranceAt treats null as "only clear existing views".
        if (floatBtns == null) {
            LogUtils.log(TAG, "floatBtns为空，不需要增加发布按钮");
            return null;
        }
        FloatEntrance floatEntrance = new FloatEntrance();
        // 第一层级
        if (floatBtns.getFold() == 0) {
            // The list must hold at least one item here: get(0) on an empty list throws. Any items
            // after the first are ignored in this branch.
            FloatBtnEntity.ListEntity listEntity = floatBtns.getList().get(0);
            floatEntrance.setType(FLAG_SINGLE_BUTTON);
            floatEntrance.setLevel(LEVEL_ONE);
            // A server icon is used only when both icon and direct are non-empty. Otherwise
            // direct_type picks a bundled mipmap and a fixed link. setIcon stores the resource id
            // as a decimal string, and that string is later passed to
            // ResourcesHelper.getMipmapDrawableByEntryName.
            if (!TextUtils.isEmpty(listEntity.getIcon()) && !TextUtils.isEmpty(listEntity.getDirect())) {
                floatEntrance.setIconUrl(listEntity.getIcon());
                floatEntrance.setDirect(listEntity.getDirect());
            } else {
                // An unlisted direct_type such as 6 sets neither icon nor direct, so the button
                // has no drawable from this step and its click passes a null direct to Router.
                switch (listEntity.getDirect_type()) {
                    case 5:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_publishn_classify_info));
                        floatEntrance.setDirect(AppConstants.scheme + "://publishclassify?need_login=true");
                        break;
                    case 4:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_sign_in));
                        floatEntrance.setDirect("https://app.example/store-view/assign/index");
                        break;
                    case 3:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_publish_forum));
                        floatEntrance.setDirect(AppConstants.scheme + "://forumpublish?need_login=true");
                        break;
                    case 2:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_album_pai));
                        floatEntrance.setDirect(AppConstants.scheme + "://paipublish");
                        break;
                    case 1:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_camera_pai));
                        floatEntrance.setDirect(AppConstants.scheme + "://paipublishvideo");
                        break;
                    case 7:
                        floatEntrance.setIcon(String.valueOf(R.mipmap.icon_make_friends));
                        floatEntrance.setDirect(AppConstants.scheme + "://encounter" + "?need_login=true");
                        break;
                    case 8:
                        // Type 8 marks a share entrance. When a ButtonClick callback is supplied,
                        // a click runs the callback instead of routing. The icon URL is copied
                        // from the item, even though this branch is reached only when icon or
                        // direct was empty.
                        floatEntrance.setShare(true);
                        floatEntrance.setIconUrl(listEntity.getIcon());
                        break;
                    default:
                        break;
                }
            }
            // Colour type 0 stores an empty colour, so no tint is applied and the mipmap is drawn
            // as is. Type 1 uses the skin's main colour. Type 2 uses the item's own colour with a
            // leading # added when missing, so "ff6600" becomes "#ff6600" while "#ff6600" is kept
            // unchanged.
            floatEntrance.setBg_color_type(listEntity.getIcon_color_type());
            switch (listEntity.getIcon_color_type()) {
                case 0:
                    floatEntrance.setBg_color("");
                    break;
                case 1:
                    floatEntrance.setBg_color(ConfigHelper.getColorMain(context));
                    break;
                case 2:
                    // The stored string later goes through Color.parseColor, which throws
                    // IllegalArgumentException for text it cannot parse. A value like "red" would
                    // become "#red" and fail when drawn.
                    if (listEntity.getIcon_color().contains("#")) {
                        floatEntrance.setBg_color(listEntity.getIcon_color());
                    } else {
                        floatEntrance.setBg_color("#" + listEntity.getIcon_color());
                    }
                    break;
                default:
                    break;
            }
        } else if (floatBtns.getFold() == 1) {
            floatEntrance.setType(FLAG_MENU);
            floatEntrance.setLevel(LEVEL_ONE);

            ArrayList<Entrance> entrances = new ArrayList<>();
            for (FloatBtnEntity.ListEntity listEntity : floatBtns.getList()) {
                Entrance entrance = new Entrance();
                entrance.setDesc(listEntity.getText());
                // Each item's text becomes the child button's title. setupMenu adds a title only
                // when this desc is non-empty.
                if (!TextUtils.isEmpty(listEntity.getIcon()) && !TextUtils.isEmpty(listEntity.getDirect())) {
                    entrance.setIconUrl(listEntity.getIcon());
                    entrance.setDirect(listEntity.getDirect());
                } else {
                    switch (listEntity.getDirect_type()) {
                        case 5:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_publishn_classify_info));
                            entrance.setDirect(AppConstants.scheme + "://publishclassify?need_login=true");
                            break;
                        case 4:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_sign_in));
                            entrance.setDirect("https://app.example/store-view/assign/index");
                            break;
                        case 3:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_publish_forum));
                            entrance.setDirect(AppConstants.scheme + "://forumpublish?need_login=true");
                            break;
                        case 2:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_album_pai));
                            entrance.setDirect(AppConstants.scheme + "://paipublish");
                            break;
                        case 1:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_camera_pai));
                            entrance.setDirect(AppConstants.scheme + "://paipublishvideo");
                            break;
                        case 7:
                            entrance.setIcon(String.valueOf(R.mipmap.icon_make_friends));
                            entrance.setDirect(AppConstants.scheme + "://encounter" + "?need_login=true");
                            break;
                        case 8:
                            entrance.setShare(true);
                            entrance.setIconUrl(listEntity.getIcon());
                            break;
                        default:
                            break;
                    }
                }
                // The colour codes here are 0 for none, 1 for main colour and 2 for custom, the
                // same as the single-button branch.
                switch (listEntity.getIcon_color_type()) {
                    case 0:
                        entrance.setTintColor("");
                        break;
                    case 1:
                        entrance.setTintColor(ConfigHelper.getColorMain(context));
                        break;
                    case 2:
                        if (listEntity.getIcon_color().contains("#")) {
                            entrance.setTintColor(listEntity.getIcon_color());
                        } else {
                            entrance.setTintColor("#" + listEntity.getIcon_color());
                        }
                        break;
                    default:
                        break;
                }

                entrances.add(entrance);
            }
            floatEntrance.setEntrance_list(entrances);
            // The main menu button colour comes from the response bg with # added when missing,
            // and falls back to the skin main colour when bg is empty. setupMenu parses this value
            // unconditionally, so it must always be a valid colour string.
            if (!TextUtils.isEmpty(floatBtns.getBg())) {
                if (floatBtns.getBg().contains("#")) {
                    floatEntrance.setAggregation_bg_color(floatBtns.getBg());
                } else {
                    floatEntrance.setAggregation_bg_color("#" + floatBtns.getBg());
                }
            } else {
                floatEntrance.setAggregation_bg_color(ConfigHelper.getColorMain(context));
            }
        }
        return floatEntrance;
    }
    /**
     * Info-flow variant. The item count picks the shape: exactly one item gives a single button,
     * more than one gives a menu, and an empty list returns an entrance with no type, which draws
     * nothing. Unlike buildFloatEntrance, it also copies can_close, can_drag and position, and it
     * always uses the server icon and direct as given.
     */
    public static FloatEntrance buildInfoFlowEntrance(InfoFlowFloatButtonEntity floatBtns, Context context) {
        if (floatBtns == null) {
            LogUtils.log(TAG, "floatBtns为空，不需要增加发布按钮");
            return null;
        }
        FloatEntrance floatEntrance = new FloatEntrance();
        // These three values are set before the size check, so even an entrance with no type
        // carries them.
        floatEntrance.setCan_close(floatBtns.can_close);
        floatEntrance.setCan_drag(floatBtns.can_drag);
        floatEntrance.setPosition(floatBtns.position);
        // 第一层级
        if (floatBtns.items.size() == 1) {
            floatEntrance.setLevel(LEVEL_TWO);
            InfoFlowFloatButtonEntity.ItemsBean listEntity = floatBtns.items.get(0);
            floatEntrance.setType(FLAG_SINGLE_BUTTON);
            floatEntrance.setIconUrl(listEntity.icon);
            floatEntrance.setDirect(listEntity.direct);
            floatEntrance.setPosition(floatBtns.position);
            floatEntrance.setBg_color_type(listEntity.floating_color_type);
            floatEntrance.setId(listEntity.id);
            // The colour codes are shifted compared with buildFloatEntrance: 1 means no tint, 2
            // means main colour and 3 means custom. For example, floating_color_type 2 here gives
            // the main colour, while icon_color_type 2 in buildFloatEntrance gives a custom
            // colour.
            switch (listEntity.floating_color_type) {
                case 1:
                    floatEntrance.setBg_color("");
                    break;
                case 2:
                    floatEntrance.setBg_color(ConfigHelper.getColorMain(context));
                    break;
                case 3:
                    if (listEntity.floating_color_value.contains("#")) {
                        floatEntrance.setBg_color(listEntity.floating_color_value);
                    } else {
                        floatEntrance.setBg_color("#" + listEntity.floating_color_value);
                    }
                    break;
                default:
                    break;
            }
        } else if (floatBtns.items.size() > 1) {
            floatEntrance.setType(FLAG_MENU);
            floatEntrance.setLevel(LEVEL_TWO);
            floatEntrance.setCan_close(floatBtns.can_close);
            floatEntrance.setCan_drag(floatBtns.can_drag);
            floatEntrance.setPosition(floatBtns.position);
            ArrayList<Entrance> entrances = new ArrayList<>();
            for (InfoFlowFloatButtonEntity.ItemsBean listEntity : floatBtns.items) {
                Entrance entrance = new Entrance();
                entrance.setDesc(listEntity.title);
                entrance.setId(listEntity.id);
                entrance.setIconUrl(listEntity.icon);
                entrance.setDirect(listEntity.direct);
                switch (listEntity.floating_color_type) {
                    case 1:
                        entrance.setTintColor("");
                        break;
                    case 2:
                        entrance.setTintColor(ConfigHelper.getColorMain(context));
                        break;
                    case 3:
                        if (listEntity.floating_color_value.contains("#")) {
                            entrance.setTintColor(listEntity.floating_color_value);
                        } else {
                            entrance.setTintColor("#" + listEntity.floating_color_value);
                        }
                        break;
                    default:
                        break;
                }

                entrances.add(entrance);
            }
            floatEntrance.setEntrance_list(entrances);
            if (!TextUtils.isEmpty(floatBtns.color)) {
                if (floatBtns.color.contains("#")) {
                    floatEntrance.setAggregation_bg_color(floatBtns.color);
                } else {
                    floatEntrance.setAggregation_bg_color("#" + floatBtns.color);
                }
            } else {
                floatEntrance.setAggregation_bg_color(ConfigHelper.getColorMain(context));
            }
        }
        return floatEntrance;
    }

    /**
     * Configures a FloatingActionButton supplied by the caller in the same way showFloatEntranceAt
     * configures its inflated button, but it neither adds the button to a parent nor sets a tag,
     * so removeFloatViews will not find it unless the caller tags it.
     */
    public static FloatingActionButton setupSingleButton(FloatingActionButton floatingActionButton, final Context context, final FloatEntrance floatEntrance,
                                                         final ButtonClick buttonClick, ViewGroup.LayoutParams layoutParams) {

        floatingActionButton.setLayoutParams(layoutParams);
        // The circle size is one eighth of the screen width. For example, a 1080 px wide screen
        // gives 135 px.
        floatingActionButton.setCircleSize(AppConstants.screenWidth / 8);
        floatingActionButton.setIconFill(true);
        floatingActionButton.setColorPressed(0);
        floatingActionButton.setColorNormal(0);
        // A URL icon wins over the mipmap. Exceptions thrown while starting the load are
        // swallowed, leaving the button without an icon. Clearing the background lets the loaded
        // image stand alone on the transparent circle.
        if (!TextUtils.isEmpty(floatEntrance.getIconUrl())) {
            try {
            ImageLoader.INSTANCE.loadUrl(floatingActionButton, "" + floatEntrance.getIconUrl());
            floatingActionButton.setBackground(null);
            } catch(Exception e){

            }
        } else {
            // Without a URL, the mipmap named by getIcon becomes the background. It is tinted only
            // when bg_color is non-empty, and then Color.parseColor must accept the string or the
            // call throws outside any try.
            String bg_color = floatEntrance.getBg_color();
            Drawable bg = ResourcesHelper.getMipmapDrawableByEntryName(context, floatEntrance.getIcon());
            if (TextUtils.isEmpty(bg_color)) {
                floatingActionButton.setBackground(bg);
            } else {
                // For example, bg_color "#ff6600" tints the mipmap orange through
                // DrawableTintUtil.
                Drawable bgTint = DrawableTintUtil.tint(bg, Color.parseColor(bg_color));
                floatingActionButton.setBackground(bgTint);
            }
        }

        // Every click first records a module click with the entrance id and "0". A share entrance
        // with a callback then runs the callback; everything else, including a share entrance with
        // a null callback, is routed through Router.jumpWithLogin with the direct link.
        floatingActionButton
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        BuryPointManager.getInstance().moduleClick(String.valueOf(floatEntrance.getId()), String.valueOf(0));
                        if (floatEntrance.isShare() && buttonClick != null) {
                            buttonClick.buttonClick();
                        } else {
                            Router.jumpWithLogin(context, floatEntrance.getDirect(), Boolean.FALSE);
                        }
                    }
                });
        return floatingActionButton;
    }
    /**
     * Returns true when any of the three tags is found anywhere in the subtree. findViewWithTag
     * already searches every descendant, so each pass of the loop repeats the same lookup. A
     * layout with no children returns false without searching.
     */
    public static boolean hasFloatButton(ViewGroup frameLayout) {
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View view = frameLayout.findViewWithTag(TAG_FLOAT_BUTTON);
            if (view != null) {
                return true;
            }
            view = frameLayout.findViewWithTag(TAG_FLOAT_BUTTON_MENU);
            if (view != null) {
                return true;
            }
            view = frameLayout.findViewWithTag(TAG_DRAGGED_FRAMELAYOUT);
            if (view != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows the entrance with index -1. showFloatEntranceAt does not read the index.
     */
    public static void showFloatEntrance(final FloatEntrance floatEntrance, final ButtonClick buttonClick, final FrameLayout frameLayout) {
        showFloatEntranceAt(floatEntrance, buttonClick, frameLayout, -1);
    }

    /**
     * Builds the floating entrance inside frameLayout. FLAG_SINGLE_BUTTON produces one draggable button,
     * FLAG_MENU an expandable menu, and any other type adds nothing. Earlier floating views are
     * always removed first, so at most one tagged entrance stays attached. The index argument is
     * accepted but not read here.
     */
    public static void showFloatEntranceAt(final FloatEntrance floatEntrance, final ButtonClick buttonClick, final FrameLayout frameLayout, int index) {
        // The context comes from the host layout, so inflated views and the ImageLoader calls use
        // the host's context.
        final Context context = frameLayout.getContext();
        //先移除已有的悬浮view
        removeFloatViews(frameLayout);
        // Clearing happens before this check, so passing a null entrance removes any current
        // floating views and shows nothing.
        if (floatEntrance == null || context == null) {
            return;
        }
        // An entrance whose close icon was tapped earlier is skipped here. Because clearing has
        // already run, the host ends up with no floating view at all.
        if (closedEntranceIds.contains(floatEntrance.getId())) {
            return;//不再提示
        }
        removeFloatViews(frameLayout);
        // Single-button path: inflates layout_floating_single_view, whose FloatDragLayout wraps
        // rl_view holding the button and its close icon. The inflate call uses a null root, so the
        // root's size comes from the MATCH_PARENT params given to addView below.
        if (FLAG_SINGLE_BUTTON == floatEntrance.getType()) {
            // 第一层级
            View view = LayoutInflater.from(context).inflate(R.layout.layout_floating_single_view, null, false);
            // rl_view is the draggable part that setDragView moves, and iv_close sits inside it
            // next to the button.
            final RelativeLayout rl_view = view.findViewById(R.id.rl_view);
            final ImageView iv_close = view.findViewById(R.id.iv_close);
            // NoDoubleClickListener filters repeated taps. A close records the id, so later show
            // calls anywhere skip this entrance, and then removes the floating views from this
            // host.
            iv_close.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    closedEntranceIds.add(floatEntrance.getId());
                    removeFloatViews(frameLayout);
                }
            });
            final FloatDragLayout floatDragLayout = view.findViewById(R.id.floatDragLayout);
            final FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionMenu);
            floatingActionButton.setIconFill(true);
            floatingActionButton.setColorPressed(0);
            floatingActionButton.setColorNormal(0);
            floatingActionButton.setCircleSize(AppConstants.screenWidth / 8);
            // Same icon logic as setupSingleButton: a URL image with load errors swallowed, or a
            // mipmap background that is tinted when a background colour is set.
            if (!TextUtils.isEmpty(floatEntrance.getIconUrl())) {
                try {
                    ImageLoader.INSTANCE.loadUrl(floatingActionButton, "" + floatEntrance.getIconUrl());
                    floatingActionButton.setBackground(null);
                } catch (Exception e) {

                }
            } else {
                String bg_color = floatEntrance.getBg_color();
                Drawable bg = ResourcesHelper.getMipmapDrawableByEntryName(context, floatEntrance.getIcon());
                if (TextUtils.isEmpty(bg_color)) {
                    floatingActionButton.setBackground(bg);
                } else {
                    Drawable bgTint = DrawableTintUtil.tint(bg, Color.parseColor(bg_color));
                    floatingActionButton.setBackground(bgTint);
                }
            }
            floatingActionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuryPointManager.getInstance().moduleClick(String.valueOf(floatEntrance.getId()), String.valueOf(0));
                    if (floatEntrance.isShare() && buttonClick != null) {
                        buttonClick.buttonClick();
                    } else {
                        Router.jumpWithLogin(context, floatEntrance.getDirect(), Boolean.FALSE);
                    }
                }
            });
            // The position string decides which side the drag layout places the view on. It is
            // also checked below with contains("left") and contains("right") to place the close
            // icon.
            floatDragLayout.setPostion(floatEntrance.getPosition());
            // Close-icon layout follows the side. On the left, the close icon loses its left-of
            // and right-of rules and the button gets a 10 dp left margin. On the right, the icon
            // is placed right of the button with a -10 dp left margin so that it overlaps the
            // button's edge.
            if (floatEntrance.isCan_close()) {
                iv_close.setVisibility(View.VISIBLE);
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) floatingActionButton.getLayoutParams();
                if (floatEntrance.getPosition().contains("left")) {
                    RelativeLayout.LayoutParams closelayoutParams = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
                    closelayoutParams.removeRule(RelativeLayout.RIGHT_OF);
                    closelayoutParams.removeRule(RelativeLayout.LEFT_OF);
                    closeParams.leftMargin = DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 10.0f);
                }
                if (floatEntrance.getPosition().contains("right")) {
                    RelativeLayout.LayoutParams closelayoutParams = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
                    closelayoutParams.removeRule(RelativeLayout.LEFT_OF);
                    closelayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.floatingActionMenu);
                    closelayoutParams.leftMargin = -(DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 10.0f));
                    closeParams.leftMargin = (DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 0f));
                }
                // With the close icon showing, 75 dp is passed to setDragView; without it, 65 dp,
                // a difference of 10 dp.
                floatDragLayout.setDragView(rl_view, (DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 75.0f)));
            } else {
                iv_close.setVisibility(View.GONE);
                RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) floatingActionButton.getLayoutParams();
                closeParams.topMargin = DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 0f);
                // Without a close icon the button's top margin is reset to 0 dp and the smaller 65
                // dp value is used.
                floatDragLayout.setDragView(rl_view, (DensityUtils.dp2px(ActivityStackUtils.getAppContext(), 65.0f)));
            }
            // The tag is set before addView so that removeFloatViews and hasFloatButton can find
            // this root on later calls.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            view.setTag(TAG_DRAGGED_FRAMELAYOUT);
            frameLayout.addView(view, layoutParams);
            // Drag settings are applied after the view is attached. The drag layout snaps to an
            // edge with zero padding and zero final offset; requestLayout and invalidate then
            // redraw it with the new settings.
            floatDragLayout.setDraggable(floatEntrance.isCan_drag());
            floatDragLayout.setSnapToEdge(true);
            floatDragLayout.setDragPadding(0, 0, 0, 0);
            floatDragLayout.setFinalOffsets(0);
            floatDragLayout.requestLayout();
            floatDragLayout.invalidate();
        } else if (FLAG_MENU == floatEntrance.getType()) {
            // 第二层级
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.layout_floating_actions_menu, null, false);
            final FloatingActionsMenu floatingActionsMenu = relativeLayout.findViewById(R.id.floatingActionMenu);
            ImageView iv_close = relativeLayout.findViewById(R.id.iv_close);
            // Menu path: the main button is a square one eighth of the screen width wide. For
            // example, a 1080 px wide screen gives 135 × 135 px.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) floatingActionsMenu.getLayoutParams();
            layoutParams.width = AppConstants.screenWidth / 8;
            layoutParams.height = AppConstants.screenWidth / 8;
            RelativeLayout.LayoutParams closeParams = (RelativeLayout.LayoutParams) iv_close.getLayoutParams();
            // Base offsets are 50 dp from the top or bottom edge and 16 dp from the side edge. For
            // example, at density 3 these are 150 px and 48 px.
            int topMargin = DensityUtils.dp2px(context, 50.0f);
            int leftMargin = DensityUtils.dp2px(context, 16.0f);
            // Positions are matched exactly, so only these four strings place the menu and its
            // close icon. Any other string leaves both without alignment rules. Right-side menus
            // pass 2 to setDirection and left-side menus pass 3.
            if (floatEntrance.getPosition().equals("right-bottom")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.bottomMargin = topMargin;
                layoutParams.rightMargin = leftMargin;
                floatingActionsMenu.setDirection(2);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                //判断互相是否含有字段
                boolean hasDesc = false;
                // The close icon sits higher when any child has a title, with 20 dp added when at
                // least one desc is non-empty.
                for (Entrance entrance : floatEntrance.getEntrance_list()) {
                    if (!StringUtils.isEmpty(entrance.getDesc())) {
                        hasDesc = true;
                    }
                }
                // Close icon bottom margin = 50 dp + button size + 5 dp, plus 20 dp if titles
                // exist. For example, at density 3 with a 1080 px wide screen: 150 + 135 + 15 =
                // 300 px, or 360 px with titles.
                if (hasDesc) {
                    closeParams.bottomMargin = topMargin + AppConstants.screenWidth / 8 + DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f) + DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 20.0f);
                } else {
                    closeParams.bottomMargin = topMargin + AppConstants.screenWidth / 8 + DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f);
                }
                // The side margin is 16 dp minus 5 dp, so 11 dp. For example, at density 3: 48 −
                // 15 = 33 px, which pulls the close icon slightly outward from the menu.
                closeParams.rightMargin = leftMargin - DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f);
            }
            // Top positions place the menu 50 dp + 50 dp + the status bar height below the top.
            // The close icon uses the same sum minus 5 dp. For example, at density 3 with a 72 px
            // status bar: menu at 372 px, close icon at 357 px.
            if (floatEntrance.getPosition().equals("right-top")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.topMargin = DensityUtils.dp2px(context, 50.0f) + topMargin + ClickUtil.getStatusBarHeight(ActivityStackUtils.getTopActivity());
                layoutParams.rightMargin = leftMargin;
                floatingActionsMenu.setDirection(2);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                closeParams.topMargin = DensityUtils.dp2px(context, 50.0f) + topMargin + ClickUtil.getStatusBarHeight(ActivityStackUtils.getCurrentActivity()) - DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 5.0f);
                closeParams.rightMargin = leftMargin - DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 5.0f);
            }
            // Mirror of right-bottom: the same bottom margin formula, including the 20 dp title
            // allowance, with the side margin applied on the left.
            if (floatEntrance.getPosition().equals("left-bottom")) {
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                layoutParams.bottomMargin = topMargin;
                layoutParams.leftMargin = leftMargin;
                floatingActionsMenu.setDirection(3);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

                //判断互相是否含有字段
                boolean hasDesc = false;
                for (Entrance entrance : floatEntrance.getEntrance_list()) {
                    if (!StringUtils.isEmpty(entrance.getDesc())) {
                        hasDesc = true;
                    }
                }
                if (hasDesc) {

                    closeParams.bottomMargin = topMargin + AppConstants.screenWidth / 8 + DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f) + DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 20.0f);
                } else {
                    closeParams.bottomMargin = topMargin + AppConstants.screenWidth / 8 + DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f);
                }
                closeParams.leftMargin = leftMargin - DensityUtils.dp2px(ActivityStackUtils.getTopActivity(), 5.0f);
            }
            // Mirror of right-top, with the left margin in place of the right margin.
            if (floatEntrance.getPosition().equals("left-top")) {
                floatingActionsMenu.setDirection(3);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                layoutParams.topMargin = DensityUtils.dp2px(context, 50.0f) + topMargin + ClickUtil.getStatusBarHeight(ActivityStackUtils.getTopActivity());
                layoutParams.leftMargin = leftMargin;
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                closeParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                closeParams.topMargin = DensityUtils.dp2px(context, 50.0f) + topMargin + ClickUtil.getStatusBarHeight(ActivityStackUtils.getCurrentActivity()) - DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 5.0f);
                closeParams.leftMargin = leftMargin - DensityUtils.dp2px(ActivityStackUtils.getCurrentActivity(), 5.0f);
            }
            // The modified rules must be set back on the close icon so that they take effect at
            // layout time. The close icon's tap handling is the same as in the single-button path:
            // it records the id and clears the host.
            iv_close.setLayoutParams(closeParams);
            iv_close.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    closedEntranceIds.add(floatEntrance.getId());
                    removeFloatViews(frameLayout);
                }
            });
            // The close icon is attached in both cases and only its visibility follows can_close,
            // so its layout rules above still apply when it is hidden.
            if (floatEntrance.isCan_close()) {
                iv_close.setVisibility(View.VISIBLE);
            } else {
                iv_close.setVisibility(View.GONE);
            }
            // The menu's params are reapplied here because the alignment rules above were added to
            // the object read from it.
            floatingActionsMenu.setLayoutParams(layoutParams);
            // This is a full-screen dimming layer from createPositionLayout. It is inserted at
            // index 0 so that it lies behind the menu, and tapping it collapses the menu.
            final FrameLayout frameLayout1 = createPositionLayout(context, floatEntrance.getPosition());
            //滚动动画
            bindScrollAnimation(context, frameLayout, floatingActionsMenu.findViewById(R.id.fab_expand_menu_button));
            // bindScrollAnimation runs before this menu is attached to frameLayout, so its
            // searches find the host's own RecyclerView or ScrollListenCoordinatorLayout, and the
            // expand button is what hides and reappears during scrolling.
            setupMenu(context, floatEntrance, buttonClick, floatingActionsMenu, frameLayout1);
            frameLayout1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    floatingActionsMenu.collapse();
                }
            });
            // Tagging the menu root lets the next show call or a close tap remove it. The shade
            // added at index 0 is drawn beneath the menu and its close icon.
            relativeLayout.setTag(TAG_DRAGGED_FRAMELAYOUT);
            relativeLayout.addView(frameLayout1, 0);
            frameLayout.addView(relativeLayout);
        }

    }

    /**
     * Shows a skin-config module's float entrance with index -1.
     */
    public static void showModuleEntrance(final Module module, final ButtonClick buttonClick, final FrameLayout frameLayout) {
        showModuleEntranceAt(module, buttonClick, frameLayout, -1);
    }

    /**
     * A null module returns before showFloatEntranceAt runs, so unlike a null entrance it leaves
     * any existing floating views in place.
     */
    public static void showModuleEntranceAt(final Module module, final ButtonClick buttonClick, final FrameLayout frameLayout, int index) {
        if (module == null) {
            return;
        }
        showFloatEntranceAt(module.getFloat_entrance(), buttonClick, frameLayout, index);
    }

    /**
     * Fills a FloatingActionsMenu with one child button per entrance and sets the main button's
     * colours. The view v is handed to FloatMenuListener; showFloatEntranceAt passes the shade
     * from createPositionLayout.
     */
    public static void setupMenu(final Context context, final FloatEntrance floatEntrance, final ButtonClick
            buttonClick, final FloatingActionsMenu floatingActionsMenu, View v) {
        // The main button uses the aggregation colour for both the normal and pressed states, so
        // it does not change colour on press. A null or malformed string makes Color.parseColor
        // throw before any child is added.
        floatingActionsMenu.setAddButtonColorNormal(Color.parseColor(floatEntrance.getAggregation_bg_color()));
        floatingActionsMenu.setAddButtonColorPressed(Color.parseColor(floatEntrance.getAggregation_bg_color()));
        int circleSize = AppConstants.screenWidth / 8;
        // The spacing is a third of the button size. For example, 135 px buttons get 45 px gaps.
        floatingActionsMenu.setButtonSpacing(circleSize / 3);
        if (floatEntrance.getEntrance_list() != null) {
            // A null entrance list adds no children but still sets the update listener. Children
            // are added in list order.
            for (final Entrance entrance : floatEntrance.getEntrance_list()) {
                final FloatingActionButton floatingActionButton = new FloatingActionButton(context, null);
                floatingActionButton.setCircleSize(circleSize);
                if (!StringUtils.isEmpty(entrance.getDesc())) {
                    floatingActionButton.setTitle(entrance.getDesc());
                }

                // Child icons follow the same rule as the single button: a URL image with errors
                // swallowed, otherwise the mipmap tinted with the child's tint colour when one is
                // set.
                if (!TextUtils.isEmpty(entrance.getIconUrl())) {
                    try {
                        ImageLoader.INSTANCE.loadUrl(floatingActionButton, entrance.getIconUrl());
                        floatingActionButton.setBackground(null);
                    } catch (Exception e) {

                    }
                } else {
                    String bg_color = entrance.getTintColor();
                    Drawable bg = ResourcesHelper.getMipmapDrawableByEntryName(context, entrance.getIcon());
                    if (TextUtils.isEmpty(bg_color)) {
                        floatingActionButton.setBackground(bg);
                    } else {
                        Drawable bgTint = DrawableTintUtil.tint(bg, Color.parseColor(bg_color));
                        floatingActionButton.setBackground(bgTint);
                    }
                }
                // Unlike the single-button handler, a child click takes its action before the
                // module click is recorded, and it records the child's id rather than the entrance
                // id.
                floatingActionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (entrance.isShare() && buttonClick != null) {
                            buttonClick.buttonClick();
                        } else {
                            Router.jumpWithLogin(context, entrance.getDirect(), Boolean.FALSE);
                        }
                        // After handling a child click, the menu is collapsed and then the
                        // click is recorded with the child's id.
                        floatingActionsMenu.collapse();
                        BuryPointManager.getInstance().moduleClick(String.valueOf(entrance.getId()),String.valueOf(0));
                    }
                });
                floatingActionsMenu.addButton(floatingActionButton);
            }
        }
        // The listener gets the menu, the view v and the context, and responds to the menu's
        // expand and collapse updates.
        floatingActionsMenu.setOnFloatingActionsMenuUpdateListener(new FloatMenuListener(floatingActionsMenu, v, context));
    }

    /**
     * Removes views carrying any of the three tags. The loop re-reads the child count after each
     * removal, and findViewWithTag returns only the first match, so repeated passes can remove
     * several copies. For example, with three children of which two carry TAG_DRAGGED_FRAMELAYOUT,
     * the first pass removes one and the second pass removes the other.
     */
    public static void removeFloatViews(ViewGroup frameLayout) {
        for (int i = 0; i < frameLayout.getChildCount(); i++) {
            View view = frameLayout.findViewWithTag(TAG_FLOAT_BUTTON);
            if (view != null) {
                frameLayout.removeView(view);
            }
            view = frameLayout.findViewWithTag(TAG_FLOAT_BUTTON_MENU);
            if (view != null) {
                frameLayout.removeView(view);
            }
            view = frameLayout.findViewWithTag(TAG_DRAGGED_FRAMELAYOUT);
            if (view != null) {
                frameLayout.removeView(view);
            }
        }

    }

    /**
     * Hides floatView while content scrolls and shows it again when scrolling stops. It hooks the
     * first RecyclerView and the first ScrollListenCoordinatorLayout found under
     * parentFrameLayout, and each source gets its own pair of scale animations.
     */
    public static void bindScrollAnimation(Context context, FrameLayout parentFrameLayout, View floatView) {
        // 找到RecyclerView并动态设置hide和show动画
        RecyclerView recyclerView = findRecyclerView(parentFrameLayout);
        // Each call adds another scroll listener to the same RecyclerView, so repeated show calls
        // stack listeners. The visibility guards keep a view that is already hidden or shown from
        // animating again.
        if (recyclerView != null) {

            Animation show_animation = AnimationFactory.createScaleInAnimation(context, null);
            Animation hide_animation = AnimationFactory.createScaleOutAnimation(context, null);
            // 添加滑动监听
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Dragging and settling both count as scrolling. Visibility is changed before
                    // the scale-out starts, and the guard keeps one fling from restarting the
                    // animation on each state change.
                    if (newState == RecyclerView.SCROLL_STATE_SETTLING || newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        if (floatView.getVisibility() != View.GONE) {
                            floatView.setVisibility(View.GONE);
                            floatView.startAnimation(hide_animation);
                        }
                    } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Idle brings the view back with the scale-in animation, but only if it is
                        // not already visible.
                        if (floatView.getVisibility() != View.VISIBLE) {
                            floatView.setVisibility(View.VISIBLE);
                            floatView.startAnimation(show_animation);
                        }
                    }

                }
            });
        }
        //处理ScrollListenCoordinatorLayout 这个类自定的滑动监听
        ScrollListenCoordinatorLayout scrollListenCoordinatorLayout = findScrollListenCoordinatorLayout(parentFrameLayout);
        // The coordinator layout reports its own onScroll and onStopScroll events, which drive the
        // same hide and show logic when the host scrolls without a RecyclerView state change.
        if (scrollListenCoordinatorLayout != null) {
            Animation show_animation = AnimationFactory.createScaleInAnimation(context, null);
            Animation hide_animation = AnimationFactory.createScaleOutAnimation(context, null);
            // setScrollListener is given a new listener on each call, bound to the floatView
            // passed in this time.
            scrollListenCoordinatorLayout.setScrollListener(new ScrollListenCoordinatorLayout.ScrollListener() {
                @Override
                public void onScroll() {
                    if (floatView.getVisibility() != View.GONE) {
                        floatView.setVisibility(View.GONE);
                        floatView.startAnimation(hide_animation);
                    }
                }

                @Override
                public void onStopScroll() {
                    if (floatView.getVisibility() != View.VISIBLE) {
                        floatView.setVisibility(View.VISIBLE);
                        floatView.startAnimation(show_animation);
                    }
                }
            });
        }
    }

    /**
     * Callback that the host supplies for share entrances. It runs only when the clicked entrance
     * is marked as share. In every other case, and when this callback is null, the click goes to
     * Router.
     */
    public interface ButtonClick {

        void buttonClick();

    }
}
