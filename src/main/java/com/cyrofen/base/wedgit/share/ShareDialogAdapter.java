/*
 * Builds the share row from a few flags and turns taps into actions. setShareData, or
 * setShareDataWithBitmap, stores the entity and flags, builds a ShareHelper from the entity's
 * fields and calls initItems, which turns the flags into an ordered list of item kinds.
 * setShowExtra and setPosterMode change one flag and rebuild the list the same way.
 * onBindViewHolder maps each kind to its icon and title. onItemClick either asks the handler to
 * save the poster, or shares, copies or opens the link and then asks it to close. Rows reuse
 * CusShareManagerAdapter's ItemHolder and item layout.
 */
package com.cyrofen.base.wedgit.share;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.wedgit.share.CusShareManagerAdapter.ItemHolder;
import com.zallalix.forum.R;

import java.util.ArrayList;
import java.util.List;

import webview.IWebview;

/**
 * The row of share platforms at the top of the share dialogs. A tap shares through the
 * ShareHelper built from the bound ShareEntity, then sends 999 (close) to the dialog's handler;
 * in poster mode the save item sends 16 instead.
 */
public class ShareDialogAdapter extends RecyclerView.Adapter<ItemHolder> {

    public static final int MSG_SAVE_IMAGE = 16;
    public static final int MSG_CLOSE = 999;

    /**
     * Item kinds kept in items; the values only tell the kinds apart, and the row shows them in
     * the order initItems adds them, not by value.
     */
    private static final int WECHAT = 1, MOMENTS = 2, QQ = 3, QZONE = 4, WEIBO = 5, COPY_LINK = 6, BROWSER = 7, SAVE_IMAGE = 8;

    /** Gives the path of the picture to share, made at the moment of the tap (poster mode). */
    public interface GetShareImageUrlListener {
        String getImagePath();
    }

    public IWebview webview;
    private final Context context;
    private final Handler handler;
    private final List<Integer> items = new ArrayList<>();
    private ShareEntity shareEntity;
    private ShareHelper shareHelper;
    private boolean hideOpenInBrowser;
    private boolean hideSharePlat;
    /**
     * True leaves the copy-link item out of the row.
     */
    private boolean hasLocalShare;
    /**
     * When false, both copy link and open in browser are dropped, whatever the other flags say.
     */
    private boolean showExtra = true;
    private boolean posterMode;
    private GetShareImageUrlListener getShareImageUrlListener;

    public ShareDialogAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * @param hasLocalShare the dialog's bottom row copies the link itself, so this row leaves it out
     */
    public void setShareData(ShareEntity shareEntity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlat, boolean hasLocalShare) {
        this.shareEntity = shareEntity;
        this.hideOpenInBrowser = hideOpenInBrowser;
        this.hideSharePlat = hideSharePlat;
        this.hasLocalShare = hasLocalShare;
        // With a null entity the helper is not rebuilt: it stays null, or keeps what an earlier
        // call built, and platform taps then go to that helper.
        if (shareEntity != null) {
            // A fragment manager is passed only when the context is a FragmentActivity; otherwise
            // the helper gets null.
            shareHelper = new ShareHelper(context, context instanceof FragmentActivity ? ((FragmentActivity) context).getSupportFragmentManager() : null,
                    shareEntity.getTid(), shareEntity.getTitle(), shareEntity.getLink(), shareEntity.getContent(), shareEntity.getImageUrl(),
                    shareEntity.getFrom(), shareEntity.getShareType(), shareEntity.getWxParams(), shareEntity.getWebviewUrl());
            shareHelper.setShareBitmap(bitmap);
        }
        initItems();
    }

    public void setShareDataWithBitmap(ShareEntity shareEntity, Bitmap bitmap, boolean hideOpenInBrowser, boolean hideSharePlat) {
        // Passes hasLocalShare as true, so this form never shows the copy-link item.
        setShareData(shareEntity, bitmap, hideOpenInBrowser, hideSharePlat, true);
    }

    /**
     * Rebuilds the whole list from the current flags each time. With every flag at its default and
     * hasLocalShare false, the row is WeChat, Moments, QQ, QZone, Weibo, copy link and browser, 7
     * items; poster mode adds save image as the 8th.
     */
    public void initItems() {
        items.clear();
        if (!hideSharePlat) {
            items.add(WECHAT);
            items.add(MOMENTS);
            items.add(QQ);
            items.add(QZONE);
            items.add(WEIBO);
        }
        if (showExtra && !hasLocalShare) {
            items.add(COPY_LINK);
        }
        if (showExtra && !hideOpenInBrowser) {
            items.add(BROWSER);
        }
        if (posterMode) {
            items.add(SAVE_IMAGE);
        }
        notifyDataSetChanged();
    }

    /**
     * Takes effect at once, since it rebuilds the items.
     */
    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
        initItems();
    }

    public void setPosterMode(boolean posterMode) {
        this.posterMode = posterMode;
        initItems();
    }

    public void setGetShareImageUrlListener(GetShareImageUrlListener listener) {
        this.getShareImageUrlListener = listener;
    }

    public ShareHelper getShareHelper() {
        return shareHelper;
    }

    @NonNull
    @Override
    public ItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_share_dialog_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemHolder holder, int position) {
        final int item = items.get(position);
        // The five platforms keep this icon; only copy link, browser and save image set their own.
        int icon = R.mipmap.icon_web_share;
        String title;
        switch (item) {
            case WECHAT: title = "微信"; break;
            case MOMENTS: title = "朋友圈"; break;
            case QQ: title = "QQ"; break;
            case QZONE: title = "QQ空间"; break;
            case WEIBO: title = "微博"; break;
            case COPY_LINK: title = "复制链接"; icon = R.mipmap.icon_copy_url; break;
            case BROWSER: title = "浏览器打开"; icon = R.mipmap.icon_web_more; break;
            // SAVE_IMAGE is the only kind left for default.
            default: title = "保存图片"; icon = R.mipmap.icon_share_save; break;
        }
        holder.icon.setImageResource(icon);
        holder.title.setText(title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick(item);
            }
        });
    }

    private void onItemClick(int item) {
        // Save image only sends MSG_SAVE_IMAGE and returns, so nothing is shared and the dialog is
        // not told to close here.
        if (item == SAVE_IMAGE) {
            handler.sendEmptyMessage(MSG_SAVE_IMAGE);
            return;
        }
        if (getShareImageUrlListener != null) {
            // Runs before every share, copy or browser tap; the path it returns is not used here.
            getShareImageUrlListener.getImagePath();
        }
        String link = shareEntity == null ? null : shareEntity.getLink();
        if (shareHelper != null) {
            // Copy link and browser reach default here and are handled below from the entity's
            // link.
            switch (item) {
                case WECHAT: shareHelper.shareToWeChat(); break;
                case MOMENTS: shareHelper.shareToWeChatMoments(); break;
                case QQ: shareHelper.shareToQq(); break;
                case QZONE: shareHelper.shareToQzone(); break;
                case WEIBO: shareHelper.shareToWeibo(); break;
                default: break;
            }
        }
        // A missing or empty link skips both copy and browser without a message; the tap still
        // ends in close.
        if (item == COPY_LINK && !TextUtils.isEmpty(link)) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("link", link));
            Toast.makeText(context, "拷贝链接成功", Toast.LENGTH_SHORT).show();
        } else if (item == BROWSER && !TextUtils.isEmpty(link)) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }
        // Every tap except save image ends here, whether or not anything was shared.
        handler.sendEmptyMessage(MSG_CLOSE);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
