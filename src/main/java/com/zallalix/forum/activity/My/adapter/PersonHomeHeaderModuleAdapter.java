/*
 * Renders the single header row of a person's home page inside a vlayout module list. It shows the
 * cover background, the avatar with badges, the name, remark, IP city, counts, signature and tags,
 * plus a set of action buttons that depends on whether the viewed user is the logged-in user, a
 * service account, or another user. The data arrives once through the constructor, and
 * onQfBindViewHolder reads headItem, its user and extItem on each bind. Clicks are routed to other
 * activities or to followUser, openChat, openPopularity and goToLogin. followUser locks the follow
 * controls while its request runs and, on success, only posts a FollowState event on the
 * application bus. The constructor also copies the ScrollableLayout into a static field that every
 * instance overwrites, while the signature's touch handling uses the instance copy.
 */
package com.zallalix.forum.activity.My.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.Chat.ServiceDetailActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.AccountInfoActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.My.PersonBgActivity;
import com.zallalix.forum.activity.My.PersonDetailActivity;
import com.zallalix.forum.activity.My.PopularityListActivity;
import com.zallalix.forum.activity.photo.PhotoSeeAndSaveActivity;
import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.ScrollableTextView;
import com.cyrofen.base.apiservice.UserService;
import com.cyrofen.base.entity.AttachesEntity;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.my.CompanyActivityEntity;
import com.cyrofen.base.entity.my.PersonHeadItemEntity;
import com.cyrofen.base.entity.my.UserTagEntity;
import com.cyrofen.base.module.base.QfModuleAdapter;
import com.cyrofen.base.wedgit.LayerIconsAvatar;
import com.cyrofen.base.wedgit.button.VariableStateButton;
import com.cyrofen.base.wedgit.myscrolllayout.ScrollableLayout;
import com.cyrofen.qfui.rlayout.RTextView;
import com.miterix.utilslibrary.ClickUtils;
import com.miterix.utilslibrary.StringUtils;

import user.UserManager;
import callback.ApiCallback;
import app.dialog.LoadingDialog;
import app.entity.FollowState;
import imageloader.ImageLoader;
import imageloader.ImageOptions;
import network.ApiClient;
import retrofit2.Call;
import ui.StatusBarHelper;

import java.util.ArrayList;

/**
 * Module adapter that always reports exactly one item, so binding ignores position and reads only
 * the adapter's own fields.
 */
public class PersonHomeHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHomeHeaderModuleAdapter.HeaderViewHolder> {
    public Context context;
    public PersonHeadItemEntity headItem;
    /**
     * Most listeners read this at click time, not at bind time; if it is null, the first access
     * inside the bind throws, and the catch leaves the rest of the header unbound.
     */
    public CompanyActivityEntity.ExtItemEntity extItem;
    /**
     * Handed to the tag RecyclerView, so tag item views can be reused across binds and across any
     * other lists sharing the pool.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Read only by autoScroll, which scrolls only when this is greater than 3; at the default of
     * 0, autoScroll just resets the scroll to the top.
     */
    public int maxLines = 0;
    public int scrollCount = 0;
    /**
     * Built-in cover backgrounds, indexed by cover id minus one: cover 1 gives index 0 and cover
     * 12 gives index 11. Index 0 is also the fallback for load errors and out-of-range ids.
     */
    public int[] bgResIds = {
            R.mipmap.bg_webp_1,
            R.mipmap.bg_webp_2,
            R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6,
            R.mipmap.bg_webp_7,
            R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11,
            R.mipmap.bg_webp_12};
    /**
     * autoScroll refreshes this from the EditText on each call, and its scroll step is one third
     * of it.
     */
    public int lineHeight;
    /**
     * Set by autoScroll to maxLines * lineHeight; for example, 4 lines of 60 px gives 240 px.
     */
    public int scrollLimit;
    /**
     * Pixels scrolled since the last reset; autoScroll resets it to 0 when the limit is reached.
     */
    public int scrollOffset = 0;
    /**
     * Created lazily on the first autoScroll call and reused afterwards, so each post schedules
     * the same runnable.
     */
    public Runnable scrollRunnable = null;
    /**
     * When true, the more-info row stays hidden even if an IP city is present.
     */
    public boolean hideMoreInfo;
    /**
     * Shared by all instances, so the most recently constructed adapter's layout wins; this class
     * itself reads only pageScrollableLayout.
     */
    public static ScrollableLayout scrollableLayout;
    /**
     * May be null; in that case the signature never gets its touch listener that blocks page
     * scrolling.
     */
    private final ScrollableLayout pageScrollableLayout;

    /**
     * Stores references only; the context is later cast to Activity, so it must be one.
     */
    public PersonHomeHeaderModuleAdapter(Context context, PersonHeadItemEntity headItem, CompanyActivityEntity.ExtItemEntity extItemEntity, RecyclerView.RecycledViewPool recycledViewPool, ScrollableLayout scrollableLayout, boolean hideMoreInfo) {
        this.context = context;
        this.headItem = headItem;
        this.extItem = extItemEntity;
        this.recycledViewPool = recycledViewPool;
        PersonHomeHeaderModuleAdapter.scrollableLayout = scrollableLayout;
        this.pageScrollableLayout = scrollableLayout;
        this.hideMoreInfo = hideMoreInfo;
    }

    @Override
    public PersonHeadItemEntity getModuleData() {
        return headItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public HeaderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_person_home_header, parent, false);
        HeaderViewHolder headerViewHolder = new HeaderViewHolder(itemView);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) headerViewHolder.space.getLayoutParams();
        layoutParams.height = StatusBarHelper.getStatusBarHeight((Activity) context);
        headerViewHolder.space.setLayoutParams(layoutParams);
        return headerViewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        return 134;
    }

    @Override
    public void onQfBindViewHolder(@NonNull HeaderViewHolder holder, int position, int type) {
        if (headItem != null) {
            try {
                CommonUserEntity user = headItem.getUser();
                if (user != null) {
                    // A non-empty origin URL on the attachment takes priority; otherwise the
                    // built-in cover chosen by getCover is used.
                    if (headItem.getAttach() != null && !TextUtils.isEmpty(headItem.getAttach().getOrigin_url())) {
                        // If the URL fails to load, the first built-in background is shown
                        // instead.
                        ImageOptions options = ImageOptions.Companion.centerCropBuilder().crossFade(true).error(bgResIds[0]).errorDrawable(null).build();
                        ImageLoader.INSTANCE.loadUrlWith(holder.ivHeader, headItem.getAttach().getOrigin_url(), options);
                    } else {
                        try {
                            ImageOptions options = ImageOptions.Companion.centerCropBuilder().crossFade(true).error(bgResIds[0]).errorDrawable(null).build();
                            // Cover ids 1 to 12 map to bgResIds[cover - 1]; for example, cover 5
                            // loads bg_webp_5. Cover 0 or 13 throws an out-of-bounds exception,
                            // which the catch below handles.
                            ImageLoader.INSTANCE.loadResourceWith(holder.ivHeader, bgResIds[headItem.getCover() - 1], options);
                        } catch (Exception e) {
                            // Fallback for out-of-range cover ids: the first built-in background.
                            ImageOptions options = ImageOptions.Companion.centerCropBuilder().crossFade(true).error(bgResIds[0]).errorDrawable(null).build();
                            ImageLoader.INSTANCE.loadResourceWith(holder.ivHeader, bgResIds[0], options);
                        }
                    }
                    holder.ivHeader.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only the logged-in owner can open the cover picker, and the current
                            // cover id is passed along.
                            if (UserManager.getInstance().isLogin() && user.getUser_id() == UserManager.getInstance().getUid()) {
                                Intent intent = new Intent(context, PersonBgActivity.class);
                                intent.putExtra("cover_id", headItem.getCover());
                                context.startActivity(intent);
                            }
                        }
                    });
                    holder.customAvatar.setAvatarAndBadges(user.getAvatar(), user.getBadges());

                    holder.customAvatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastClick()) {
                                return;
                            }
                            // Negative ids, such as the -1 case handled below, get no avatar
                            // viewer.
                            if (user.getUser_id() < 0) {
                                return;
                            }
                            // Builds a one-photo list that uses the avatar URL as both the big and
                            // the normal URL.
                            ArrayList<AttachesEntity> photoList = new ArrayList<>();
                            AttachesEntity entity = new AttachesEntity();
                            entity.setBig_url(user.getAvatar());
                            entity.setUrl(user.getAvatar());
                            photoList.add(entity);
                            Intent intent = new Intent(context, PhotoSeeAndSaveActivity.class);
                            intent.putExtra("photo_list", photoList);
                            intent.putExtra("view_avator", true);
                            context.startActivity(intent);

                        }
                    });
                    if (user.getUser_id() == UserManager.getInstance().getUid() && user.getIs_avatar_verify() == 1) { //如果是自己并且头像认证中
                        // Both views are set explicitly in each branch, so a reused holder never
                        // keeps a stale audit overlay.
                        holder.flUserHead.setVisibility(View.VISIBLE);
                        holder.ivAudit.setVisibility(View.VISIBLE);
                    } else {
                        holder.flUserHead.setVisibility(View.GONE);
                        holder.ivAudit.setVisibility(View.GONE);
                    }

                    // User id -1 hides every action, including the edit button.
                    if (user.getUser_id() == -1) {
                        holder.editInfoTv.setVisibility(View.GONE);
                        holder.optionServiceLl.setVisibility(View.GONE);
                        holder.optionChatLl.setVisibility(View.GONE);
                        holder.optionFollowLl.setVisibility(View.GONE);
                    } else if (user.getUser_id() == UserManager.getInstance().getUid()) {
                        holder.editInfoTv.setVisibility(View.VISIBLE);
                        holder.optionServiceLl.setVisibility(View.GONE);
                        holder.optionChatLl.setVisibility(View.GONE);
                        holder.optionFollowLl.setVisibility(View.GONE);
                        holder.editInfoTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (ClickUtils.isFastClick()) {
                                    return;
                                }
                                if (UserManager.getInstance().isLogin()) {
                                    // Users who joined meet open the edit screen with type 3;
                                    // everyone else opens the detail screen.
                                    if (extItem.getIs_join_meet() == 1) {
                                        Intent intent = new Intent(context, EditPersonInfoActivity.class);
                                        intent.putExtra("type", 3);
                                        context.startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(context, PersonDetailActivity.class);
                                        context.startActivity(intent);
                                    }
                                } else {
                                    goToLogin();
                                }
                            }
                        });
                    } else {
                        // Another user's page: a service account gets the service row, and any
                        // other account gets the chat or follow row.
                        holder.editInfoTv.setVisibility(View.GONE);
                        if (extItem.getIs_service_account() == 1) {
                            holder.optionServiceLl.setVisibility(View.VISIBLE);
                            holder.optionChatLl.setVisibility(View.GONE);
                            holder.optionFollowLl.setVisibility(View.GONE);

                            // Exactly one of the two service follow buttons is visible, chosen by
                            // the current follow flag.
                            if (user.getIs_followed() == 1) { //关注了
                                holder.followedServiceBt.setVisibility(View.VISIBLE);
                                holder.followServiceBt.setVisibility(View.GONE);
                            } else {
                                holder.followedServiceBt.setVisibility(View.GONE);
                                holder.followServiceBt.setVisibility(View.VISIBLE);
                            }

                            holder.followServiceBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    if (UserManager.getInstance().isLogin()) {
                                        // A blacklisted follow shows a toast and returns before
                                        // any request, so the buttons are never locked.
                                        if (extItem.getIn_her_blacklist() == 1) {
                                            Toast.makeText(context, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
                                            return;
                                        }
                                        followUser(1, user.getUser_id(), holder);
                                    } else {
                                        goToLogin();
                                    }
                                }
                            });
                            // Unfollow has no fast-click or blacklist check here; followUser still
                            // checks login.
                            holder.followedServiceBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    followUser(0, user.getUser_id(), holder);
                                }
                            });
                            holder.godetailServiceBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (ClickUtils.isFastClick()) {
                                        return;
                                    }
                                    // When logged out, this button goes through
                                    // UrlRouter.openLinkWithLogin instead of goToLogin, and
                                    // returns.
                                    if (!UserManager.getInstance().isLogin()) {
                                        UrlRouter.openLinkWithLogin(context, "", true);
                                        return;
                                    }
                                    Intent intent = new Intent(context, ServiceDetailActivity.class);
                                    intent.putExtra("service_id", extItem.getService_id());
                                    context.startActivity(intent);
                                }
                            });
                            holder.chatServiceIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                }
                            });
                        } else {
                            holder.optionServiceLl.setVisibility(View.GONE);
                            // A followed user shows the chat row, and an unfollowed one shows the
                            // follow row.
                            if (user.getIs_followed() == 1) { //关注了
                                holder.optionChatLl.setVisibility(View.VISIBLE);
                                holder.optionFollowLl.setVisibility(View.GONE);
                            } else {
                                holder.optionFollowLl.setVisibility(View.VISIBLE);
                                holder.optionChatLl.setVisibility(View.GONE);
                            }
                            holder.chatBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                }
                            });
                            // Sends type 0 (unfollow); followBt below sends type 1 (follow).
                            // Unlike the service branch, neither has a blacklist check.
                            holder.followIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    followUser(0, user.getUser_id(), holder);
                                }
                            });
                            holder.followBt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    followUser(1, user.getUser_id(), holder);
                                }
                            });
                            holder.chatIv.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    openChat(user.getUser_id(), user.getUsername(), user.getAvatar());
                                }
                            });
                        }
                    }
                    holder.tvUsername.setText(user.getUsername());

                    // A remark name is shown in parentheses, so "Tom" becomes "(Tom)".
                    if (TextUtils.isEmpty(headItem.getRemark_name())) {
                        holder.tvBakname.setVisibility(View.GONE);
                    } else {
                        holder.tvBakname.setVisibility(View.VISIBLE);
                        holder.tvBakname.setText("(" + headItem.getRemark_name() + ")");
                    }

                    // An empty IP city hides the more-info row even when hideMoreInfo is false;
                    // the row shows only with a city and hideMoreInfo false.
                    if (TextUtils.isEmpty(headItem.getIp_city())) {
                        holder.tvIpAddress.setVisibility(View.GONE);
                        holder.moreinfoLl.setVisibility(View.GONE);
                    } else {
                        holder.tvIpAddress.setVisibility(View.VISIBLE);
                        holder.tvIpAddress.setText(headItem.getIp_city());
                        if (hideMoreInfo) {
                            holder.moreinfoLl.setVisibility(View.GONE);
                        } else {
                            holder.moreinfoLl.setVisibility(View.VISIBLE);
                        }
                    }
                    // Passes the whole headItem along with the service flag and phone from
                    // extItem.
                    holder.moreinfoLl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, AccountInfoActivity.class);
                            intent.putExtra("isService", extItem.getIs_service_account() == 1);
                            intent.putExtra("phone", extItem.getPhone());
                            intent.putExtra("data", headItem);
                            context.startActivity(intent);
                        }
                    });

                    holder.tvPopularNum.setText(headItem.getHot());
                    // Both the number and its label open the same popularity list.
                    holder.tvPopularNum.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPopularity(user.getUser_id());
                        }
                    });
                    holder.tvPopular.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            openPopularity(user.getUser_id());
                        }
                    });
                    holder.tvFollowNum.setText(headItem.getFollows());
                    holder.tvFansNum.setText(headItem.getFans());
                    String signature = user.getSignature();
                    // An empty signature is replaced with the edit prompt on one's own page and
                    // with a placeholder on others. Note that this compares user.getUid(), not
                    // getUser_id().
                    if (StringUtils.isEmpty(signature)) {
                        if (user.getUid() == UserManager.getInstance().getUid()) {
                            signature = context.getResources().getString(R.string.empty_signature_tip);
                        } else {
                            signature = context.getResources().getString(R.string.person_no_activity_info);
                        }
                    }
                    // Registered before setText, so the first global layout after registration
                    // reflects the new text and getLineCount is meaningful.
                    holder.tvSign.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed first, so the check runs once per bind.
                            holder.tvSign.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            //大于3行才可以选中
                            if (holder.tvSign.getLineCount() > 3) {
                                // Only signatures longer than 3 lines scroll internally, so only
                                // those need to keep the page from scrolling.
                                if (pageScrollableLayout != null) {
                                    holder.tvSign.setOnTouchListener(new View.OnTouchListener() {
                                        @Override
                                        public boolean onTouch(View v, MotionEvent event) {
                                            // The page is locked while the finger is down or
                                            // moving and unlocked on ACTION_UP, so a drag on the
                                            // signature does not scroll the page.
                                            if (event.getAction() == MotionEvent.ACTION_UP) {
                                                pageScrollableLayout.setCanScroll(true);
                                            } else {
                                                pageScrollableLayout.setCanScroll(false);
                                            }
                                            // Returns false so the text view still gets the touch
                                            // and can scroll itself.
                                            return false;
                                        }
                                    });
                                }
                            }
                        }
                    });
                    holder.tvSign.setText(signature);

                    ArrayList<UserTagEntity.GroupsBean> personTagList = new ArrayList<>();
                    // Keeps only tag groups with non-empty text; for example, groups "VIP", "" and
                    // "Lv3" leave 2 entries. If getTags() is null, the exception lands in the
                    // outer catch.
                    for (UserTagEntity.GroupsBean bean : user.getTags().getGroups()) {
                        if (!StringUtils.isEmpty(bean.getText())) {
                            personTagList.add(bean);
                        }
                    }
                    // For meet members a null entry is appended as the last element, which
                    // PersonLevelAdapter receives like any other item.
                    if (user.getTags().getIs_join_meet() == 1) {
                        personTagList.add(null);
                    }
                    // A new layout manager and a new adapter are created on every bind, while the
                    // view pool is shared.
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    PersonLevelAdapter levelAdapter = new PersonLevelAdapter(context, personTagList);
                    holder.levelLayout.setLayoutManager(manager);
                    holder.levelLayout.setRecycledViewPool(recycledViewPool);
                    holder.levelLayout.setAdapter(levelAdapter);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Guards against fast repeated taps, and sends logged-out users to login instead of chat.
     */
    public final void openChat(int userId, String username, String avatar) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            Intent intent = new Intent(context, ChatActivity.class);
            // The chat screen takes the id as a string; for example, 123 becomes "123".
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            context.startActivity(intent);
        } else {
            goToLogin();
        }
    }

    /**
     * Type 1 follows and type 0 unfollows. Logged-out users are sent to login without any request.
     */
    public final void followUser(int type, int uid, HeaderViewHolder holder) {
        if (UserManager.getInstance().isLogin()) {
            // All four follow controls are disabled, visible or not, so no second request can
            // start until onAfter runs.
            holder.followServiceBt.setEnabled(false);
            holder.followedServiceBt.setEnabled(false);
            holder.followBt.setEnabled(false);
            holder.followIv.setEnabled(false);
            // Shows a progress message that matches the type; the dialog stays open until onAfter.
            LoadingDialog dialog = new LoadingDialog(context);
            dialog.setMessage(type == 1 ? "正在关注..." : "正在取消关注...");
            dialog.show();
            // The uid is sent as a string together with the type.
            ApiClient.getInstance().create(UserService.class).followUser(uid + "", type).enqueue(new ApiCallback<BaseEntity<String>>() {
                @Override
                public void onFail(Call<BaseEntity<String>> call, Throwable throwable, int code) {
                }

                // This hook and onFail are empty, so a failed request ends only in onAfter's
                // cleanup, with no message.
                @Override
                public void onOtherRet(BaseEntity<String> data, int code) {
                }

                // Success only posts a FollowState for the uid on the application bus; this class
                // does not swap the follow buttons.
                @Override
                public void onSuc(BaseEntity<String> data) {
                    MyApplication.getBus().post(new FollowState(String.valueOf(uid), type, true));
                }

                // Dismisses the dialog and re-enables the four controls disabled above.
                @Override
                public void onAfter() {
                    dialog.dismiss();
                    holder.followServiceBt.setEnabled(true);
                    holder.followedServiceBt.setEnabled(true);
                    holder.followBt.setEnabled(true);
                    holder.followIv.setEnabled(true);
                }
            });
        } else {
            goToLogin();
        }
    }

    /**
     * ButterKnife binds each annotated field by id from the item_person_home_header view.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_person_home)
        LayerIconsAvatar customAvatar;
        @BindView(R.id.iv_audit_person_home)
        ImageView ivAudit;
        @BindView(R.id.fl_avatar_person_home)
        View flUserHead;
        @BindView(R.id.username_person_home)
        TextView tvUsername;
        @BindView(R.id.num_follow_person_home)
        TextView tvFollowNum;
        @BindView(R.id.num_popular_person_home)
        TextView tvPopularNum;
        @BindView(R.id.tv_popular_person_home)
        TextView tvPopular;
        @BindView(R.id.num_fan_person_home)
        TextView tvFansNum;
        @BindView(R.id.signature_person_home)
        ScrollableTextView tvSign;
        @BindView(R.id.rv_level_person_home)
        RecyclerView levelLayout;
        @BindView(R.id.ivbg_person_home)
        ImageView ivHeader;
        @BindView(R.id.edit_info_person_home)
        RTextView editInfoTv;
        @BindView(R.id.bt_chat_person_home)
        RTextView chatBt;
        @BindView(R.id.iv_chat_person_home)
        ImageView chatIv;
        @BindView(R.id.iv_chat_service_person_home)
        ImageView chatServiceIv;
        @BindView(R.id.bt_follow_person_home)
        VariableStateButton followBt;
        @BindView(R.id.iv_follow_person_home)
        ImageView followIv;
        @BindView(R.id.tv_ip_address)
        TextView tvIpAddress;
        @BindView(R.id.space_person_home_head)
        View space;
        @BindView(R.id.bt_followed_service_person_home)
        RTextView followedServiceBt;
        @BindView(R.id.bt_follow_service_person_home)
        VariableStateButton followServiceBt;
        @BindView(R.id.ll_option_service_person_home)
        LinearLayout optionServiceLl;
        @BindView(R.id.bt_godetail_service_person_home)
        VariableStateButton godetailServiceBt;
        @BindView(R.id.ll_chat_option_person_home)
        LinearLayout optionChatLl;
        @BindView(R.id.ll_follow_option_person_home)
        LinearLayout optionFollowLl;
        @BindView(R.id.ll_more_info)
        LinearLayout moreinfoLl;
        @BindView(R.id.tv_bakname)
        TextView tvBakname;//备注名
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding must happen in the constructor, because onCreateViewHolder reads space right
            // after construction.
            ButterKnife.bind(this, itemView);
        }
    }

    public final void goToLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        // Marks the login screen as opened from the person home page.
        intent.putExtra("PERSON_HOME", 1);
        context.startActivity(intent);
    }

    /**
     * Guards against fast repeated taps and negative ids, matching the avatar check.
     */
    public final void openPopularity(int uid) {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (uid < 0) {
            return;
        }
        // Started for result with request code 291, so the result goes to the hosting Activity,
        // not to this adapter.
        Intent intent = new Intent(context, PopularityListActivity.class);
        intent.putExtra("uid", uid);
        ((Activity) context).startActivityForResult(intent, 291);
    }

    /**
     * Creates a slow scrolling loop on the EditText. Each run scrolls by a third of a line and
     * then calls autoScroll again, which posts the next run 1.5 s later. The loop ends only when
     * maxLines is 3 or less, which resets the scroll to the top.
     */
    public final void autoScroll(final EditText editText) {
        if (maxLines > 3) {
            lineHeight = editText.getLineHeight();
            // For example, a lineHeight of 60 with maxLines 5 gives a limit of 300 px and a step
            // of 20 px.
            scrollLimit = (maxLines) * (lineHeight);
            if (scrollRunnable == null) {
                scrollRunnable = new Runnable() {
                    @Override
                    public void run() {
                        // The step uses integer division, so a lineHeight of 50 gives 16 px. With
                        // a limit of 300 and a step of 20, scrolling continues while the offset is
                        // below 280, which takes 14 steps.
                        if (scrollOffset < scrollLimit - (lineHeight) / 3) {
                            editText.scrollBy(0, (lineHeight) / 3);
                            scrollOffset += (lineHeight) / 3;
                        } else {
                            // Once the limit is reached, the text jumps to y = -2 * lineHeight
                            // (-120 for 60 px lines), so it restarts two lines below the top. The
                            // offset counter starts over.
                            editText.scrollTo(0, -2 * lineHeight);
                            scrollOffset = 0;
                        }
                        // Calling autoScroll again, not posting directly, re-checks maxLines on
                        // every cycle, so lowering it stops the loop.
                        autoScroll(editText);
                    }
                };
            }
            // Each call posts the shared runnable once, with a 1.5 s delay.
            editText.postDelayed(scrollRunnable, 1500);
        } else {
            // With 3 or fewer lines, nothing is scheduled and the text is reset to the top.
            editText.scrollTo(0, 0);
        }
    }
}
