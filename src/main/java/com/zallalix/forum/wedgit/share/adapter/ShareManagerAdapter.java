/*
 * Shows a row of share-sheet action buttons, one per integer code in a list, and carries out the
 * matching action when a button's icon is tapped. onBindViewHolder chooses the icon, title and
 * "new" badge for each code from the shared LocalShareEntity and installs a click listener. The
 * listeners start activities, open URLs or call the network methods at the bottom of the class.
 * Results go back to the owner mostly as integer messages on the supplied Handler, for example 4
 * after a delete and 7 after a collect change, so the owner decides what each code means.
 * setShareEntity must run before any row that reads the entity is bound.
 */
package com.zallalix.forum.wedgit.share.adapter;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.SetBakNameActivity;
import com.zallalix.forum.activity.redpacket.RedPacketDetailsActivity;
import com.zallalix.forum.activity.redpacket.SendRedPacketActivity;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowForumExtEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.packet.SendPacketEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.util.PermissionSettingUtils;
import com.cyrofen.base.util.CommandHelper;
import com.cyrofen.base.wedgit.collect.CollectToastUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.cyrofen.base.wedgit.dialog.permission.StoragePermissionDialog;
import com.cyrofen.base.wedgit.dialog.videodownload.DownVideoDialog;
import com.miterix.utilslibrary.ActivityStackUtils;
import com.miterix.utilslibrary.StringUtils;

import network.ApiClient;
import preference.PreferenceHelper;
import user.UserManager;

import permission.PermissionCallback;
import permission.PermissionRequest2;

import callback.ApiCallback;
import callback.SimpleApiCallback;

import com.zallalix.forum.base.retrofit.HostManager;
import config.ShareConfig;

import app.prinevo.PrineVoHolder;
import com.zallalix.forum.wedgit.ConfirmDialog;
import app.permission.PermissionToastManager;
import app.entity.ItemRecord;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import retrofit2.Call;

public class ShareManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Action codes, one per row and in display order. Each value selects a branch in
     * onBindViewHolder. A code with no branch, such as 11 or 17, gets no icon, title or listener
     * from this adapter and keeps whatever the layout or a recycled row already shows.
     */
    public List<Integer> itemTypes;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Channel back to the owner. Actions report only by message code (1, 4, 7, 10, 11, 12, 13, 14,
     * 20 and 999), and this adapter never handles messages itself. A new action therefore needs a
     * code that the Handler's owner also understands.
     */
    public Handler handler;
    /**
     * Content being shared. It is replaced through setShareEntity and changed in place by the
     * collect, view-author and sort actions, so a rebind after those clicks shows the new state.
     */
    public LocalShareEntity shareEntity;
    /**
     * Created on the first video save and then reused for every later save from this adapter
     * instance.
     */
    public DownVideoDialog downVideoDialog;

    public ShareManagerAdapter(Context context, Handler handler, List<Integer> itemTypes) {
        this.context = context;
        this.handler = handler;
        this.itemTypes = itemTypes;
        // The inflater is derived once from the given context and reused by onCreateViewHolder for
        // every row. The itemTypes list is kept by reference, not copied.
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // The row count is the size of itemTypes, so the list must be non-null; an empty list
        // shows no buttons.
        return itemTypes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder builds only ShareItemHolder instances.
        ShareItemHolder shareItemHolder = (ShareItemHolder) holder;
        switch (itemTypes.get(position)) {
            case 1:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_refresh);
                shareItemHolder.title.setText(context.getString(R.string.forum_refresh));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Refresh does no work here; code 1 alone asks the owner to reload.
                        handler.sendEmptyMessage(1);
                    }
                });
                break;
            case 2:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_copy_url);
                shareItemHolder.title.setText(context.getString(R.string.forum_copy_url));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A fallback URL is built only for from 0 with an empty link. For example,
                        // tid "42" gives the THREAD_DETAIL base URL followed by "42". Any other
                        // from value keeps the link even when it is empty.
                        String shareUrl = shareEntity.getLink();

                        if (shareEntity.getFrom() == 0 && StringUtils.isEmpty(shareUrl)) {
                            shareUrl = ShareConfig.getUrl(ShareConfig.THREAD_DETAIL) + shareEntity.getTid();
                        }
                        String shareWord = shareUrl;
                        // A non-empty share word replaces the URL entirely, so the copied text may
                        // contain no URL at all.
                        if (!TextUtils.isEmpty(shareEntity.getShareWord())) {
                            shareWord = shareEntity.getShareWord();
                        }

                        shareWord = shareWord + "";
                        // The success toast appears only when CommandHelper invokes the callback.
                        // Code 999 is sent right after the copy call, whatever its outcome.
                        CommandHelper.INSTANCE.copy("QFCommand", shareWord,
                                new Function0<Unit>() {
                                    @Override
                                    public Unit invoke() {
                                        Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
                                        return null;
                                    }
                                });
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 3:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_manager);
                shareItemHolder.title.setText(context.getString(R.string.forum_manager));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String targetUrl;
                        // The target page depends on from. With 2 it is the user manager page on
                        // HostManager.HOST with the author id appended. With 0 it is the thread
                        // manage page with a tid and uid query; tid "42" and author 7 give
                        // "?tid=42&uid=7". Any other value uses the content manage page with only
                        // the id.
                        if (shareEntity.getFrom() == 2) {
                            targetUrl = HostManager.HOST + "audit-view/userManager/" + shareEntity.getAuthorId();
                        } else if (shareEntity.getFrom() == 0) {
                            targetUrl = ShareConfig.getUrl(ShareConfig.THREAD_MANAGE) + "?tid=" + shareEntity.getTid() + "&uid=" + shareEntity.getAuthorId();
                        } else {
                            targetUrl = ShareConfig.getUrl(ShareConfig.CONTENT_MANAGE) + "?id=" + shareEntity.getTid();
                        }
                        UrlRouter.openLinkWithLogin(context, targetUrl, true);

                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 4:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_btn_delete_normal);
                shareItemHolder.title.setText(context.getString(R.string.forum_delete));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Code 999 goes out before the confirmation dialog is built, so the owner
                        // is signalled even if the user then cancels.
                        handler.sendEmptyMessage(999);
                        // When redPacketStatus is 1, a dialog warns that a share red packet is
                        // attached; otherwise a plain two-button dialog is used. Both confirm
                        // buttons follow the same route: from 0 deletes a forum thread and any
                        // other from calls requestPaiDelete2. Both cancel buttons only dismiss.
                        if (shareEntity.getRedPacketStatus() == 1) {
                            final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                            confirmDialog.showInfo("您在内容中设置了“分享红包”，确定要删除此内容吗？",
                                    "删除后，余额将在24小时内原路返回至您的账户中",
                                    "确定删除", "我再想想");
                            confirmDialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        requestPaiDelete2();
                                    }
                                    confirmDialog.dismiss();
                                }
                            });
                            confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    confirmDialog.dismiss();
                                }
                            });
                            // The blue button colours apply only to the red-packet variant of the
                            // dialog.
                            confirmDialog.confirmButton.setTextColor(Color.parseColor("#0072FF"));
                            confirmDialog.cancelButton.setTextColor(Color.parseColor("#0072FF"));
                        } else {
                            final Custom2btnDialog dialog = new Custom2btnDialog(context);
                            dialog.showInfo("确定要删除此内容吗",
                                    "确定删除", "我再想想");
                            dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (shareEntity.getFrom() == 0) {
                                        deleteForumThread();
                                    } else {
                                        requestPaiDelete2();
                                    }
                                    dialog.dismiss();
                                }
                            });
                            dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    }
                });
                break;
            case 5:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_add_red_packet);
                shareItemHolder.title.setText(context.getResources().getString(R.string.add_share_red_packet));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A non-numeric tid leaves the id at 0 instead of aborting. For example,
                        // "123" gives 123, but "abc" gives 0, and the send screen is then opened
                        // with target id 0.
                        int tid = 0;
                        try {
                            tid = Integer.parseInt(shareEntity.getTid());
                        } catch (NumberFormatException ignored) {
                        }
                        if (shareEntity.getFrom() == 0) {//论坛红包
                            handler.sendEmptyMessage(999);
                            // Two checks must both pass: the phone-binding check (argument 1 here,
                            // 2 in the other branch) and a global red packet switch equal to 1. If
                            // either fails, nothing opens, although 999 has already been sent.
                            if (BindPhoneUtils.checkBindPhone(context, 1)
                                    && BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_POST,
                                        tid);

                                // The first use sets a per-kind preference flag and rebinds this
                                // row, which hides the badge through the visibility check below.
                                // Later taps skip the write.
                                if (!PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("forum_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }

                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        } else {
                            // 拍内容下添加红包
                            handler.sendEmptyMessage(999);

                            if (BindPhoneUtils.checkBindPhone(context, 2)
                                    && BaseSettingUtils.getInstance().getRedPacketSwitch() == 1) {
                                // This follows the same flow as the forum branch but targets
                                // TYPE_PAI and uses its own preference key, so the forum badge and
                                // this badge are cleared independently.
                                SendPacketEntity sendPacketEntity = new SendPacketEntity(SendPacketEntity.RedPacketTargetType.RED_PACKET_TARGET_TYPE_PAI,
                                        tid);

                                if (!PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                                    PreferenceHelper.getInstance().putBoolean("pai_add_share_red_packet", true);
                                    notifyItemChanged(position);
                                }

                                Intent intent = new Intent(context, SendRedPacketActivity.class);
                                intent.putExtra("red_packet_entity", sendPacketEntity);
                                context.startActivity(intent);
                            }
                        }
                    }
                });
                // Badge visibility comes only from the stored flag at bind time: the badge shows
                // until the matching add action has been used once.
                if (shareEntity.getFrom() == 0) {
                    // 论坛红包
                    if (PreferenceHelper.getInstance().getBoolean("forum_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                } else {
                    // 拍内容下添加红包
                    if (PreferenceHelper.getInstance().getBoolean("pai_add_share_red_packet", false)) {
                        shareItemHolder.newBadge.setVisibility(View.GONE);
                    } else {
                        shareItemHolder.newBadge.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 6:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_red_packet_record);
                shareItemHolder.title.setText(context.getResources().getString(R.string.red_packet_record));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, RedPacketDetailsActivity.class);
                        // The record screen receives the entity's pid, not its tid.
                        intent.putExtra("pid", shareEntity.getPid());
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 7:
                // Only 1 and 0 set the icon and title; any other value leaves what the row already
                // shows.
                int isCollect = shareEntity.getIsCollect();
                if (isCollect == 1) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collected);
                    shareItemHolder.title.setText(context.getString(R.string.forum_uncollect));
                } else if (isCollect == 0) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_collect_normal);
                    shareItemHolder.title.setText(context.getString(R.string.forum_collect));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        boolean userLogin = UserManager.getInstance().isLogin();
                        // A user who is not logged in only gets the login screen; no request is
                        // made.
                        if (userLogin) {
                            try {
                                int like;
                                // like is the requested new state. An entity already collected (1)
                                // asks for 0, so the tap uncollects; any other value asks for 1,
                                // so isCollect 0 becomes a collect request.
                                if (shareEntity.getIsCollect() == 1) {
                                    like = 0;
                                } else {
                                    like = 1;
                                }
                                String userId = UserManager.getInstance().getUid() + "";
                                // The branch depends on from. The provider call is made before the
                                // network request, with type code "4" for from 0, "6" for from 1
                                // and "1" for from 6. Any other from value does nothing at all,
                                // not even 999.
                                if (shareEntity.getFrom() == 0) {
                                    handler.sendEmptyMessage(999);
                                    // A non-numeric tid throws NumberFormatException here. It is
                                    // caught below and shows the collect-failed toast, after 999
                                    // was sent but before the provider call.
                                    int tid = Integer.valueOf(shareEntity.getTid());


                                    if (like == 1) {
                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"4",true);

                                    } else {

                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"4",false);

                                    }

                                    // On success, requestThreadCollect writes like back into
                                    // shareEntity and rebinds this row so the label flips.
                                    requestThreadCollect(tid, like, position);
                                } else if (shareEntity.getFrom() == 1) {
                                    handler.sendEmptyMessage(999);

                                    if (like == 1) {

                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"6",true);
                                    } else {
                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"6",false);
                                    }
                                    // requestPaiCollect2 does not update shareEntity. This row's
                                    // label stays unchanged until something rebinds it with new
                                    // data.
                                    requestPaiCollect2(like);
                                } else if (shareEntity.getFrom() == 6) {
                                    handler.sendEmptyMessage(999);

                                    if (like == 1) {
                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"1",true);
                                    } else {
                                        PrineVoHolder.getProviderOrDefault().newsInfoCollectV2(userId,shareEntity.getTid(),shareEntity.gettTitle(),"1",false);
                                    }
                                    // The forum info entity passed here is the one
                                    // requestFollowForum updates on success.
                                    requestFollowForum(like, shareEntity.getHeadForumInfo());
                                }
                            } catch (NumberFormatException e) {
                                Toast.makeText(context, "收藏失败", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            startLoginActivity();
                        }
                    }
                });
                break;
            case 8:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_bakname);
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.title.setText(context.getResources().getString(R.string.set_bak_name));
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                            return;
                        }
                        String userName;
                        boolean isFirstEnter;
                        // An empty remark name means no remark exists yet. The other user's name
                        // is prefilled and the first-entry flag is set; otherwise the existing
                        // remark is edited.
                        if (TextUtils.isEmpty(shareEntity.getRemarkName())) {
                            userName = shareEntity.getOtherName();
                            isFirstEnter = true;
                        } else {
                            userName = shareEntity.getRemarkName();
                            isFirstEnter = false;
                        }

                        Intent intent = new Intent(context, SetBakNameActivity.class);
                        intent.putExtra("user_name", userName);
                        // For this action tid holds the user id, so it must be numeric.
                        intent.putExtra("user_id", Integer.parseInt(shareEntity.getTid()));
                        intent.putExtra("first_enter", isFirstEnter);
                        context.startActivity(intent);
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 9:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_report);
                shareItemHolder.title.setText(context.getString(R.string.forum_report));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Code 999 is sent before the login check, so the owner is signalled even
                        // when the tap leads to the login screen.
                        handler.sendEmptyMessage(999);
                        if (!UserManager.getInstance().isLogin()) {
                            startLoginActivity();
                            return;
                        } else {
                            // The report target depends on from. With 0, both a non-zero author id
                            // and a non-empty tid are needed, otherwise a toast asks for a
                            // refresh. With 1, the report uses the belong id and report uid. With
                            // 2, reportType 1 reports by id only, and anything else reports by id
                            // plus user. Other from values report nothing.
                            switch (shareEntity.getFrom()) {
                                case 0:
                                    if (shareEntity.getAuthorId() != 0 && !TextUtils.isEmpty(shareEntity.getTid())) {
                                        ChatUtil.reportThread(context, Integer.valueOf(shareEntity.getTid()), shareEntity.getAuthorId());
                                    } else {
                                        Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
                                    }
                                    break;
                                case 1:
                                    ChatUtil.reportPai(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    break;
                                case 2:
                                    if (shareEntity.getReportType() == 1) {
                                        ChatUtil.reportById(context, shareEntity.getReportBelongId());
                                    } else {
                                        ChatUtil.reportByIdAndUser(context, shareEntity.getReportBelongId(), shareEntity.getReportUid());
                                    }
                                    break;
                            }
                        }
                    }
                });
                break;
            case 10:
                if (shareEntity.isIntoBlackList()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_out_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_out_blacklist));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_pull_into_blacklist);
                    shareItemHolder.title.setText(context.getResources().getString(R.string.person_pull_into_blacklist));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No local state changes here. The owner receives 11 to remove from the
                        // blacklist or 10 to add, and the label changes only after the owner
                        // updates the entity and the row is rebound.
                        if (shareEntity.isIntoBlackList()) {
                            handler.sendEmptyMessage(11);
                        } else {
                            handler.sendEmptyMessage(10);
                        }
                    }
                });
                break;
            case 12:
                if (shareEntity.isViewMaster()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_all);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_all));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_view_author);
                    shareItemHolder.title.setText(context.getString(R.string.forum_view_author));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        //0是查看全部，1是只看楼主
                        if (shareEntity.isViewMaster()) {
                            message.arg1 = 0;
                            shareEntity.setViewMaster(false);
                        } else {
                            shareEntity.setViewMaster(true);
                            message.arg1 = 1;
                        }

                        // The flag is flipped before this rebind, so the row swaps to the opposite
                        // label. For example, while showing only the author, a tap sends arg1 0,
                        // clears the flag, and the row then offers "view author".
                        notifyItemChanged(position);
                        message.what = 12;
                        handler.sendMessage(message);
                    }
                });
                break;
            case 13:
                if (shareEntity.isOrderDesc()) {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_desc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_desc));
                } else {
                    shareItemHolder.icon.setImageResource(R.mipmap.icon_sort_asc);
                    shareItemHolder.title.setText(context.getString(R.string.forum_sort_asc));
                }
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Message message = new Message();
                        message.what = 13;
                        //1是顺序，0是倒序
                        if (shareEntity.isOrderDesc()) {
                            message.arg1 = 1;
                            shareEntity.setOrderDesc(false);
                        } else {
                            message.arg1 = 0;
                            shareEntity.setOrderDesc(true);
                        }

                        // The same flip-then-rebind order as the view-author action applies. While
                        // descending, a tap sends arg1 1, clears the flag, and the row then shows
                        // the ascending icon.
                        notifyItemChanged(position);

                        handler.sendMessage(message);
                    }
                });
                break;
            case 14:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_to_page);
                shareItemHolder.title.setText(context.getString(R.string.forum_to_page));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Page jumping is left entirely to the owner through code 14.
                        handler.sendEmptyMessage(14);
                    }
                });
                break;
            case 15:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_edit);
                shareItemHolder.title.setText(context.getResources().getString(R.string.edit));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // 编辑
                        UrlRouter.openLinkWithLogin(context, shareEntity.getAllowEditUrl(), true);
                        // Like the other navigation actions, 999 follows opening the entity's edit
                        // URL.
                        handler.sendEmptyMessage(999);
                    }
                });
                break;
            case 16:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_share_save);
                shareItemHolder.title.setText(context.getResources().getString(R.string.save_to_photo));
                shareItemHolder.newBadge.setVisibility(View.GONE);

                // A download is blocked only when videoAllow is 0 and the current user is not the
                // author, so an author can always save their own video. A blocked row is dimmed
                // and a tap only shows a toast.
                if (shareEntity.getVideoAllow() == 0 && UserManager.getInstance().getUid() != shareEntity.getAuthorId()) {//不能下载
                    shareItemHolder.itemView.setAlpha(0.5f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Toast.makeText(context, "作者已关闭下载功能", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    // Alpha is reset to 1 because a recycled holder may still carry 0.5 from an
                    // earlier bind.
                    shareItemHolder.itemView.setAlpha(1f);
                    shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            // With storage permission already granted, the owner is signalled and
                            // the download dialog is shown for the video URL. The top activity
                            // must be a FragmentActivity for the cast to succeed.
                            if (PermissionRequest2.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                handler.sendEmptyMessage(999);
                                if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {
                                    // One dialog instance is kept on the adapter and shown again
                                    // for later saves.
                                    if (downVideoDialog == null)
                                        downVideoDialog = new DownVideoDialog();
                                    downVideoDialog.show(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                } else {
                                    Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Without permission, an explanation dialog appears first. Only
                                // its confirm button starts the system request, with a
                                // PermissionToastManager banner that is dismissed in both
                                // callbacks.
                                StoragePermissionDialog dialog = new StoragePermissionDialog(context, "保存图片/视频到本地相册");
                                dialog.show();
                                dialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.confirmButton.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        PermissionToastManager.INSTANCE.show("保存图片/视频到本地相册");
                                        Activity activity = ActivityStackUtils.getTopActivity();
                                        PermissionRequest2 mRequest2 = new PermissionRequest2(activity);
                                        mRequest2.permission(
                                                Manifest.permission.WRITE_EXTERNAL_STORAGE
                                        ).request(new PermissionCallback() {
                                            @Override
                                            public void onDenied(List<String> list, boolean b) {
                                                PermissionToastManager.INSTANCE.dismiss();
                                                if (b) {//总是拒绝才跳转
                                                    PermissionSettingUtils.openSettings(context, 1);
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }
                                            }

                                            @Override
                                            public void onGranted(List<String> list, boolean b) {
                                                PermissionToastManager.INSTANCE.dismiss();
                                                // The download proceeds only when the flag is true;
                                                // otherwise the same failure toast as a denial is
                                                // shown.
                                                if (b) {
                                                    handler.sendEmptyMessage(999);
                                                    if (!TextUtils.isEmpty(shareEntity.getVideoUrl())) {

                                                        if (downVideoDialog == null)
                                                            downVideoDialog = new DownVideoDialog();
                                                        downVideoDialog.show(((FragmentActivity) ActivityStackUtils.getTopActivity()).getSupportFragmentManager(), shareEntity.getVideoUrl());
                                                    } else {
                                                        Toast.makeText(context, "视频地址获取失败", Toast.LENGTH_SHORT).show();
                                                    }
                                                } else {
                                                    Toast.makeText(context, "保存失败，请检查存储权限", Toast.LENGTH_SHORT).show();
                                                }

                                            }
                                        });
                                    }
                                });
                            }

                        }
                    });
                }

                break;
            case 20:
                shareItemHolder.icon.setImageResource(R.mipmap.icon_remove_fan);
                shareItemHolder.title.setText(context.getResources().getString(R.string.remove_fan));
                shareItemHolder.newBadge.setVisibility(View.GONE);
                shareItemHolder.icon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removing a fan is handled by the owner through code 20.
                        handler.sendEmptyMessage(20);
                    }
                });


        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Every action code uses the same layout. getItemViewType is not overridden, so the view
        // type argument is always 0 and is ignored.
        return new ShareItemHolder(inflater.inflate(R.layout.item_share_dialog_detail, viewGroup, false));
    }

    public class ShareItemHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public LinearLayout itemLayout;
        public TextView newBadge;

        public ShareItemHolder(@NonNull View itemView) {
            super(itemView);
            // The layout has two icon views. The default one is hidden and the custom one is
            // shown, because all binding and click handling use the custom icon.
            itemView.findViewById(R.id.icon_share).setVisibility(View.GONE);
            icon = itemView.findViewById(R.id.icon_share_cus);
            icon.setVisibility(View.VISIBLE);
            title = itemView.findViewById(R.id.text_title);
            itemLayout = itemView.findViewById(R.id.ll_item);
            newBadge = itemView.findViewById(R.id.imv_new);
        }
    }

    private void startLoginActivity() {
        // The login screen is started from the adapter's context, the same context used for every
        // other launch here.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    public final void deleteForumThread() {
        ForumService api = ApiClient.getInstance().create(ForumService.class);
        // fid is converted to a string for the call. Success shows a toast and sends 4. No failure
        // handling is written here beyond what SimpleApiCallback provides.
        Call<BaseEntity<Void>> call = api.deleteMyThread(shareEntity.getTid(), shareEntity.getFid() + "");
        call.enqueue(new SimpleApiCallback<BaseEntity<Void>>(0) {
            @Override
            public void onSuccess(BaseEntity<Void> voidBaseEntity) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                handler.sendEmptyMessage(4);
            }
        });
    }

    public final void requestThreadCollect(final int id, final int like, final int position) {
        // This method sends 999 itself, so the collect path from onBindViewHolder signals the
        // owner twice.
        handler.sendEmptyMessage(999);
        ForumService api = ApiClient.getInstance().create(ForumService.class);
        Call call = api.requestCollectThread(id, like);
        call.enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> model, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> model) {
                // Storing like and rebinding the row keep the icon in line with the server state.
                // Collecting shows CollectToastUtil with the returned favorite data, the id and 2;
                // uncollecting shows a plain toast. Both then send 7 with like in arg1. The
                // failure and other-result callbacks do nothing.
                shareEntity.setIsCollect(like);
                notifyItemChanged(position);
                if (like == 1) {
                    CollectToastUtil.INSTANCE.showCollectToast(model.getData().getFavorite(), id, 2);
                } else if (like == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                }

                Message message = new Message();
                message.arg1 = like;
                message.what = 7;
                handler.sendMessage(message);
            }
        });
    }

    // 拍内容的收藏、取消收藏
    public final void requestPaiCollect2(final int like) {
        PaiService api = ApiClient.getInstance().create(PaiService.class);
        // Only the tid is sent; like is not part of the request, so it chooses just the toast and
        // the arg1 of message 7. The collect toast passes 1 as its last argument, where the thread
        // path passes 2.
        Call call = api.requestPaiCollect(shareEntity.getTid() + "");
        call.enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<CollectResponse> model, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<CollectResponse> model) {
                if (like == 0) {
                    Toast.makeText(context, "取消收藏成功", Toast.LENGTH_SHORT).show();
                } else if (like == 1) {
                    CollectToastUtil.INSTANCE.showCollectToast(model.getData().getFavorite(), Integer.parseInt(shareEntity.getTid()), 1);
                }

                Message message = new Message();
                message.arg1 = like;
                message.what = 7;
                handler.sendMessage(message);
            }
        });
    }

    // 拍内容的删除
    public final void requestPaiDelete2() {
        int id = 0;
        try {
            // A non-numeric tid is sent as id 0.
            id = Integer.parseInt(shareEntity.getTid());
        } catch (NumberFormatException e) {
        }
        PaiService api = ApiClient.getInstance().create(PaiService.class);
        Call call = api.requestPaiDelete(id);
        call.enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int ret) {
                // For a non-success result, the server's text is shown as a toast; appending ""
                // turns a null text into a printable string.
                Toast.makeText(context, model.getText() + "", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuc(BaseEntity<Void> model) {
                Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                // The same code 4 as the forum delete is sent, so the owner handles both deletes
                // alike.
                handler.sendEmptyMessage(4);
            }
        });
    }

    //关注或取消收藏版块
    public final void requestFollowForum(final int favor, final InfoFlowForumExtEntity entity) {
        ForumService api = ApiClient.getInstance().create(ForumService.class);
        // The tid is used as the forum id in this request, and favor is the target state.
        Call call = api.getFAVER_FORUM(shareEntity.getTid(), favor);
        call.enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<Void> model, int ret) {

            }

            @Override
            public void onSuc(BaseEntity<Void> model) {
                String toast;
                // Only 0 means unfollow; any other favor value is treated as a follow and stored
                // as 1.
                if (favor == 0) {
                    entity.setIsfavor(0);
                    toast = "取消收藏成功";
                } else {
                    entity.setIsfavor(1);
                    toast = "收藏成功";
                }

                int fid = entity.getFid();
                String name = entity.getName();
                String logo = entity.getLogo();

                // The record broadcast on the bus carries favor as count, the all-platform flag as
                // enabled, fid as typeCode, the name as title and the logo as content. For
                // example, favor 1 and fid 35 produce followForumPlate("35", 1) and a record with
                // count 1 and typeCode 35.
                ItemRecord itemRecord = new ItemRecord(0);
                itemRecord.count = favor;
                itemRecord.enabled = shareEntity.isFromSourceByAllPlat();
                itemRecord.typeCode = fid;
                itemRecord.title = name;
                itemRecord.content = logo;

                // position is set from the child platform index only for all-platform sources;
                // otherwise it keeps whatever the ItemRecord constructor gave it.
                if (shareEntity.isFromSourceByAllPlat()) {
                    itemRecord.position = shareEntity.getChildPlatIndex();
                }

                MyApplication.followForumPlate(fid + "", favor);
                MyApplication.getBus().post(itemRecord);

                Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
                Message message = new Message();
                message.arg1 = favor;
                message.what = 7;
                handler.sendMessage(message);
            }

        });
    }

    public void setShareEntity(LocalShareEntity shareEntity) {
        // No notify call is made here. Labels are chosen at bind time, so set the entity before
        // the rows are bound, or trigger a rebind afterwards.
        this.shareEntity = shareEntity;
    }

}
