package com.cyrofen.base.wedgit.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.apiservice.ForumService;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.CusShareEntity;
import com.cyrofen.base.entity.my.CollectResponse;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.util.ChatUtil;
import com.miterix.utilslibrary.ClipboardUtil;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.activity.My.SetBakNameActivity;

import java.util.ArrayList;
import java.util.List;

import callback.ApiCallback;
import config.ShareConfig;
import imageloader.ImageLoader;
import network.ApiClient;
import retrofit2.Call;
import user.UserManager;
import webview.IWebview;

/**
 * The row of actions under the share platforms (collect, copy, refresh, report, ...), one per
 * CusShareEntity the dialog's builder lists. A tap sends the action's code to the dialog's handler,
 * the code that dialog's handler reads for it: ForumShareDialog's (FORUM_SHARE_DIALOG_CODES, the
 * default) or ShareDialog's (SHARE_DIALOG_CODES); a post or short post is collected on the site
 * first, and collect carries its new state, report the report type; an item with a link of its
 * own opens the link in the page's web view; anything else only closes (999). Report, copy and
 * remark name act here first, from the local share entity (see act).
 */
public class CusShareManagerAdapter extends RecyclerView.Adapter<CusShareManagerAdapter.ItemHolder> {

    private final Context context;
    private final Handler handler;
    private final List<CusShareEntity> items = new ArrayList<>();
    private List<CusShareEntity> data;
    private LocalShareEntity localShareEntity;
    private boolean hasLocalShare = true;
    private IWebview webView;
    private java.util.Map<String, Integer> codes = FORUM_SHARE_DIALOG_CODES;

    /** The codes ForumShareDialog's handler reads, by item type. */
    public static final java.util.Map<String, Integer> FORUM_SHARE_DIALOG_CODES = java.util.Map.of("report", 13, "collect", 7,
            "copy", 4, "jump_page", 11, "make_poster", 14, "refresh", 12, "order", 10);

    /** The codes app.dialog.ShareDialog's handler reads, by item type. */
    public static final java.util.Map<String, Integer> SHARE_DIALOG_CODES = java.util.Map.ofEntries(java.util.Map.entry("copy", 7),
            java.util.Map.entry("delete", 13), java.util.Map.entry("blacklist", 18), java.util.Map.entry("edit", 14),
            java.util.Map.entry("order", 20), java.util.Map.entry("manage", 10), java.util.Map.entry("removefan", 12),
            java.util.Map.entry("refresh", 11), java.util.Map.entry("collect", 1), java.util.Map.entry("add_share_packet", 19),
            java.util.Map.entry("packet_record", 15), java.util.Map.entry("view_master", 4));

    public CusShareManagerAdapter(Context context, Handler handler, List<CusShareEntity> data) {
        this.context = context;
        this.handler = handler;
        setData(data);
    }

    public void setData(List<CusShareEntity> data) {
        this.data = data;
        items.clear();
        if (data != null) {
            for (CusShareEntity item : data) {
                // Collecting needs the shared content's own record, which only a local share has.
                if (hasLocalShare || !"collect".equals(item.getType())) {
                    items.add(item);
                }
            }
        }
        notifyDataSetChanged();
    }

    public void setHasLocalShare(boolean hasLocalShare) {
        this.hasLocalShare = hasLocalShare;
        setData(data);
    }

    /** The codes the dialog's handler reads, by item type (FORUM_SHARE_DIALOG_CODES unless set). */
    public void setCodes(java.util.Map<String, Integer> codes) {
        this.codes = codes;
    }

    public LocalShareEntity getLocalShareEntity() {
        return localShareEntity;
    }

    public void setLocalShareEntity(LocalShareEntity localShareEntity) {
        this.localShareEntity = localShareEntity;
    }

    public IWebview getWebView() {
        return webView;
    }

    public void setWebView(IWebview webView) {
        this.webView = webView;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final CusShareEntity item = items.get(position);
        String type = item.getType() == null ? "" : item.getType();
        String title = item.getTitle();
        int icon;
        switch (type) {
            case "collect":
                boolean collected = localShareEntity != null && localShareEntity.getIsCollect() == 1;
                icon = collected ? R.mipmap.icon_collected : R.mipmap.icon_collect_normal;
                title = collected ? "已收藏" : title;
                break;
            case "blacklist":
                icon = R.mipmap.icon_manager;
                title = localShareEntity != null && localShareEntity.isIntoBlackList() ? "移出黑名单" : "加入黑名单";
                break;
            case "order":
                icon = R.mipmap.icon_refresh;
                title = localShareEntity != null && localShareEntity.isOrderDesc() ? "正序查看" : "倒序查看";
                break;
            case "copy": icon = R.mipmap.icon_copy_url; break;
            case "refresh": icon = R.mipmap.icon_refresh; break;
            case "report": icon = R.mipmap.icon_report; break;
            case "delete": icon = R.mipmap.icon_btn_delete_normal; break;
            case "edit": icon = R.mipmap.icon_share_edit; break;
            case "manage": icon = R.mipmap.icon_manager; break;
            case "save_photo":
            case "make_poster": icon = R.mipmap.icon_share_save; break;
            default: icon = R.mipmap.icon_web_more; break;
        }
        holder.icon.setImageResource(icon);
        if (!TextUtils.isEmpty(item.getIcon())) {
            ImageLoader.INSTANCE.loadUrl(holder.icon, item.getIcon());
        }
        holder.title.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    private void onItemClick(CusShareEntity item) {
        Message message = Message.obtain();
        String type = item.getType() == null ? "" : item.getType();
        if ("collect".equals(type) && localShareEntity != null && (localShareEntity.getFrom() == 0 || localShareEntity.getFrom() == 1)
                && !TextUtils.isEmpty(localShareEntity.getTid())) {
            collectPost();
            return;
        }
        message.what = codes.containsKey(type) ? codes.get(type) : 999;
        if (localShareEntity != null && ("report".equals(type) || "copy".equals(type) || "remark_name".equals(type))) {
            act(type, localShareEntity);
        }
        if ("report".equals(type)) {
            message.arg1 = localShareEntity == null ? 0 : localShareEntity.getReportType();
        } else if ("collect".equals(type)) {
            message.arg1 = localShareEntity == null ? 0 : localShareEntity.getIsCollect();
        } else if (!codes.containsKey(type) && !TextUtils.isEmpty(item.getLink())) {
            if (webView != null) {
                webView.loadUrl(item.getLink());
            } else {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(item.getLink())));
            }
        }
        handler.sendMessage(message);
    }

    /**
     * Copy puts the share word, else the link (a post's page without one), on the clipboard; after
     * the login check, remark name opens the user's remark (the user's id in tid) and report the
     * site's report page: a post (from 0) by its author, a short post (1) or a user's page (2,
     * report type 1 a user, else by its owner too).
     */
    private void act(String type, LocalShareEntity share) {
        if ("copy".equals(type)) {
            String link = share.getFrom() == 0 && TextUtils.isEmpty(share.getLink()) ? ShareConfig.getUrl(ShareConfig.THREAD_DETAIL) + share.getTid() : share.getLink();
            ClipboardUtil.copyToClipboard(context, "QFCommand", TextUtils.isEmpty(share.getShareWord()) ? link : share.getShareWord());
            Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
        } else if (!UserManager.getInstance().isLogin()) {
            context.startActivity(new Intent(context, LoginActivity.class));
        } else if ("remark_name".equals(type)) {
            boolean first = TextUtils.isEmpty(share.getRemarkName());
            context.startActivity(new Intent(context, SetBakNameActivity.class).putExtra("user_name", first ? share.getOtherName() : share.getRemarkName())
                    .putExtra("user_id", Integer.parseInt(share.getTid())).putExtra("first_enter", first));
        } else if (share.getFrom() == 0 && (share.getAuthorId() == 0 || TextUtils.isEmpty(share.getTid()))) {
            Toast.makeText(context, "举报举报帖子失败，请重新刷新该贴子...", Toast.LENGTH_SHORT).show();
        } else if (share.getFrom() == 0) {
            ChatUtil.reportThread(context, Integer.parseInt(share.getTid()), share.getAuthorId());
        } else if (share.getFrom() == 1) {
            ChatUtil.reportPai(context, share.getReportBelongId(), share.getReportUid());
        } else if (share.getFrom() == 2 && share.getReportType() == 1) {
            ChatUtil.reportById(context, share.getReportBelongId());
        } else if (share.getFrom() == 2) {
            ChatUtil.reportByIdAndUser(context, share.getReportBelongId(), share.getReportUid());
        }
    }

    /** Collects the post (from 0) or short post (from 1) on the site, or takes it out when collected, then sends collect with its new state. */
    private void collectPost() {
        final int isCollect = localShareEntity.getIsCollect() == 1 ? 0 : 1;
        (localShareEntity.getFrom() == 1 ? ApiClient.getInstance().create(PaiService.class).requestPaiCollect(localShareEntity.getTid())
                : ApiClient.getInstance().create(ForumService.class).requestCollectThreadNew(Integer.parseInt(localShareEntity.getTid()), isCollect))
                .enqueue(new ApiCallback<BaseEntity<CollectResponse>>() {
                    @Override
                    public void onSuc(BaseEntity<CollectResponse> response) {
                        localShareEntity.setIsCollect(isCollect);
                        handler.sendMessage(handler.obtainMessage(codes.containsKey("collect") ? codes.get("collect") : 999, isCollect, 0));
                    }

                    @Override
                    public void onFail(Call<BaseEntity<CollectResponse>> call, Throwable t, int httpCode) {
                        handler.sendEmptyMessage(999);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<CollectResponse> response, int ret) {
                        handler.sendEmptyMessage(999);
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One share item, its icon over its title; ShareDialogAdapter's items too. */
    static class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView title;

        ItemHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_share);
            title = itemView.findViewById(R.id.text_title);
        }
    }
}
