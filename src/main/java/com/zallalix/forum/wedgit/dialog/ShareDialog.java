/*
 * Builds and shows a bottom sheet with two horizontal rows (share channels from ShareDialogAdapter
 * and forum-management items from ShareManagerAdapter), plus an optional top ad banner and a
 * cancel button. The nested Builder turns its show flags and style into an ordered list of integer
 * item ids, which the constructor passes to the management adapter. Both adapters receive the
 * shared handler. Each message the handler handles dismisses the dialog and, for most ids,
 * forwards to a ShareActionListener callback. setHideCancel, applyFlags and applyMode change the
 * builder's flags after construction and rebuild that id list.
 */
package com.zallalix.forum.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.RecyclerViewUtil;
import com.zallalix.forum.wedgit.share.adapter.ShareManagerAdapter;
import com.cyrofen.base.entity.QfAdEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.ShareHelper;
import com.cyrofen.base.util.GDTUtils;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.share.ShareActionListener;
import com.cyrofen.base.wedgit.share.ShareDialogAdapter;
import com.miterix.utilslibrary.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ShareDialog extends Dialog {
    public Button cancelButton;
    public RecyclerView shareRecycler, forumRecycler;
    public FrameLayout adContainer;
    public Context context;
    public boolean showLink;
    public boolean hideCancel;
    public ShareActionListener actionListener;
    public ShareDialogAdapter shareAdapter;
    public ShareManagerAdapter forumAdapter;
    public Random random;
    public Builder builder;
    /**
     * Each message's what picks one listener callback; 7, 12 and 13 pass msg.arg1 on, and 999 only
     * dismisses. Some cases dismiss before calling the listener and others after, so callbacks in
     * the second group run while the dialog is still showing. Values with no case are ignored.
     */
    public Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case 1:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onReportClick();
                    }

                    break;
                case 4:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onWeiboClick();
                    }
                    break;
                case 7:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onRefreshClick(msg.arg1);
                    }
                    break;
                case 10:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onCopyLinkClick();
                    }
                    break;
                case 11:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onBrowserClick();
                    }
                    break;
                case 12:
                    if (actionListener != null) {
                        actionListener.onManageClick(msg.arg1);
                    }
                    ShareDialog.this.dismiss();

                    break;
                case 13:
                    if (actionListener != null) {
                        actionListener.onTopClick(msg.arg1);
                    }
                    ShareDialog.this.dismiss();
                    break;
                case 14:
                    if (actionListener != null) {
                        actionListener.onDeleteClick();
                    }
                    ShareDialog.this.dismiss();

                    break;
                case 15:
                    if (actionListener != null) {
                        actionListener.onFavoriteClick();
                    }
                    ShareDialog.this.dismiss();
                    break;
                case 999:
                    ShareDialog.this.dismiss();
                    break;
                case 19:
                    if (actionListener != null) {
                        actionListener.onPosterClick();
                    }
                    ShareDialog.this.dismiss();
                    break;
                case 20:
                    ShareDialog.this.dismiss();
                    if (actionListener != null) {
                        actionListener.onQzoneClick();
                    }
                    break;
            }
            // Returning false lets the Handler's own handleMessage run after this callback as
            // well.
            return false;
        }
    });

    public void setShowLink(boolean showLink) {
        this.showLink = showLink;
    }

    /**
     * Rebuilds builder.itemIds through collectCancel, leaving at most the cancel id 2 followed by
     * id 1 when report is enabled; any ids that a build method set earlier are dropped.
     */
    public void setHideCancel(boolean hideCancel) {
        this.hideCancel = hideCancel;
        if (hideCancel) {
            builder.showCancel = false;
        } else {
            builder.showCancel = true;
        }

        builder.collectCancel();
    }

    public void setActionListener(ShareActionListener actionListener) {
        this.actionListener = actionListener;
    }


    /**
     * Rewrites itemIds through collectFull from all current builder flags, not only the two set
     * here.
     */
    public void applyFlags(boolean qq, boolean save) {
        builder.showQq = qq;
        builder.showSave = save;
        builder.collectFull();
    }

    public void applyMode(boolean block) {
        builder.showBlock = block;
        builder.collectFull();
    }

    /**
     * Derives the local entity from the share entity's web URL and share word before showing.
     */
    public void showShare(ShareEntity shareEntity, Bitmap iamge) {
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getWebviewUrl(), shareEntity.getShareWord());
        showShareDialog(shareEntity, localShareEntity, iamge);
    }

    public void showShareDialog(ShareEntity shareEntity, LocalShareEntity localShareEntity, Bitmap shareBitmap) {
        // 广告
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            int index = random.nextInt(BaseSettingUtils.getInstance().getShareLayerTopAd().size());
            QfAdEntity ad = BaseSettingUtils.getInstance().getShareLayerTopAd().get(index);
            GDTUtils.showCloudAdBanner(context, adContainer, "3", ad, true, 9);
        }
        // 分享渠道
        shareAdapter.setData(shareEntity, shareBitmap, showLink, hideCancel);

        // 管理渠道

        forumAdapter.setShareEntity(localShareEntity);
        forumAdapter.notifyDataSetChanged();
        // Skips showing when no activity backs the context or that activity is finishing; the
        // adapters have already been updated by this point.
        if (ShareHelper.findActivity(getContext()) == null || ShareHelper.findActivity(getContext()).isFinishing()) return;
        show();
    }

    /**
     * Inflates the layout, anchors the window to the bottom at full screen width, and wires both
     * adapters to the shared handler. builder.itemIds must already be filled by a build method,
     * because it is handed to the management adapter here.
     */
    public ShareDialog(Builder builder) {
        super(builder.context, R.style.DialogTheme);
        this.builder = builder;
        context = builder.context;
        View root = LayoutInflater.from(context).inflate(R.layout.dialog_forum_share, null);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(R.style.qf_anim_bottom);
            window.setLayout(DensityUtils.getScreenWidth(context), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        setCanceledOnTouchOutside(true);
        shareRecycler = root.findViewById(R.id.share_recyclerView);
        forumRecycler = root.findViewById(R.id.forum_recyclerView);
        cancelButton = root.findViewById(R.id.btn_cancel);
        adContainer = root.findViewById(R.id.fl_container);
        adContainer.setVisibility(View.GONE);
        shareAdapter = new ShareDialogAdapter(context, handler);
        shareRecycler.setAdapter(shareAdapter);
        shareRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        shareRecycler.setItemAnimator(new DefaultItemAnimator());
        forumAdapter = new ShareManagerAdapter(context, handler, builder.itemIds);
        forumRecycler.setAdapter(forumAdapter);
        forumRecycler.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        RecyclerViewUtil.setDefaultAnimator(forumRecycler);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareDialog.this.dismiss();
            }
        });

        // 广告
        if (BaseSettingUtils.getInstance().getShareLayerTopAd() != null && BaseSettingUtils.getInstance().getShareLayerTopAd().size() > 0) {
            adContainer.setVisibility(View.VISIBLE);
            GDTUtils.showCloudAdBanner(context, adContainer, "3", BaseSettingUtils.getInstance().getShareLayerTopAd().get(0), true, 9);
        }
        random = new Random();
    }

    /**
     * Holds the show flags and style. build() chooses a variant by style, and each variant fills
     * itemIds in its own order before constructing the dialog. All flags start false except
     * showCancel.
     */
    public static class Builder {
        public boolean showFavorite;
        public boolean showWechat, showQzone, showWeibo, showCopyLink, showSave, showRefresh, showQq, showBlock, showComplaint, showQrCode, showCancel = true, showReport;
        public Context context;
        public int style;
        public List<Integer> itemIds;

        public Builder(Context context, int style) {
            this.context = context;
            itemIds = new ArrayList<>();
            this.style = style;
        }

        /**
         * Style 3 gives buildPageOnly, 0 gives buildDefault, 6 gives buildForum, and any other
         * value gives buildCompact. For example, style 1 with showWechat and showCancel set yields
         * itemIds [3, 2].
         */
        public ShareDialog build() {
            ShareDialog dialog = null;
            if (style == 3) {
                dialog = buildPageOnly();
            } else if (style == 0) {
                dialog = buildDefault();
            } else if (style == 6) {
                dialog = buildForum();
            } else {
                dialog = buildCompact();
            }


            return dialog;
        }

        /**
         * Fills itemIds in collectShare's order, in which the cancel id 2 is added regardless of
         * showCancel.
         */
        public final ShareDialog buildShare() {
            collectShare();
            return new ShareDialog(this);
        }

        /**
         * Every flag is ignored here: the list is always just 7 then 2.
         */
        public final ShareDialog buildForum() {
            itemIds.clear();

            itemIds.add(7);
            itemIds.add(2);

            return new ShareDialog(this);
        }


        public final ShareDialog buildCompact() {
            collectFull();
            return new ShareDialog(this);
        }

        /**
         * Appends without clearing itemIds, so calling it twice on one builder repeats ids. Ids 7,
         * 12, 14, 9, 13, 2 and 1 are added whatever the flags.
         */
        public final ShareDialog buildDefault() {
            //添加需要显示的分享渠道
            if (showWechat) {
                itemIds.add(3);
            }
            if (showQzone) {
                itemIds.add(20);
            }
            if (showWeibo) {
                itemIds.add(4);
            }
            if (showFavorite) {
                itemIds.add(15);
            }
            if (showQq) {
                itemIds.add(5);
            }
            if (showSave) {
                itemIds.add(6);
            }

            itemIds.add(7);

            itemIds.add(12);

            itemIds.add(14);

            itemIds.add(9);

            itemIds.add(13);

            itemIds.add(2);
            itemIds.add(1);

            return new ShareDialog(this);
        }

        /**
         * With default flags this leaves only id 2; showReport adds 1 after it.
         */
        public final ShareDialog buildPageOnly() {
            collectCancel();
            return new ShareDialog(this);
        }

        /**
         * Puts the QQ, save and favorite ids ahead of WeChat, unlike collectFull, and always adds
         * 2 before the optional report and copy-link ids.
         */
        public final void collectShare() {
            itemIds.clear();
            if (showQq) {
                itemIds.add(5);
            }
            if (showSave) {
                itemIds.add(6);
            }
            if (showFavorite) {
                itemIds.add(15);
            }
            if (showWechat) {
                itemIds.add(3);
            }

            if (showQzone) {
                itemIds.add(20);
            }
            if (showRefresh) {
                itemIds.add(7);
            }

            if (showWeibo) {
                itemIds.add(4);
            }
            if (showQrCode) {
                itemIds.add(16);
            }

            if (showBlock) {
                itemIds.add(8);
            }

            if (showComplaint) {
                itemIds.add(9);
            }
            itemIds.add(2);

            if (showReport) {
                itemIds.add(1);
            }
            if (showCopyLink) {
                itemIds.add(10);
            }
        }

        /**
         * Clears and rebuilds the list from the flags. showFavorite is not consulted here, and 2
         * is added last only when showCancel is true. For instance, showWeibo, showReport and
         * showCancel give [4, 1, 2].
         */
        public final void collectFull() {
            itemIds.clear();
            if (showWechat) {
                itemIds.add(3);
            }

            if (showQzone) {
                itemIds.add(20);
            }

            if (showWeibo) {
                itemIds.add(4);
            }

            if (showQq) {
                itemIds.add(5);
            }
            if (showSave) {
                itemIds.add(6);
            }

            if (showRefresh) {
                itemIds.add(7);
            }
            if (showQrCode) {
                itemIds.add(16);
            }

            if (showBlock) {
                itemIds.add(8);
            }

            if (showComplaint) {
                itemIds.add(9);
            }

            if (showReport) {
                itemIds.add(1);
            }
            if (showCopyLink) {
                itemIds.add(10);
            }
            if (showCancel) {
                itemIds.add(2);
            }
        }

        /**
         * Clears the list and keeps only the cancel and report ids, in that order.
         */
        public void collectCancel() {
            itemIds.clear();
            if (showCancel) {
                itemIds.add(2);
            }
            if (showReport) {
                itemIds.add(1);
            }
        }


        /**
         * Setters return the builder for chaining and only store the flag; itemIds is computed
         * when a build or collect method runs.
         */
        public Builder setShowWechat(boolean showWechat) {
            this.showWechat = showWechat;
            return this;
        }

        public Builder setShowQzone(boolean showQzone) {
            this.showQzone = showQzone;
            return this;
        }

        public Builder setShowWeibo(boolean showWeibo) {
            this.showWeibo = showWeibo;
            return this;
        }

        public Builder setShowCopyLink(boolean showCopyLink) {
            this.showCopyLink = showCopyLink;
            return this;
        }

        public Builder setShowSave(boolean showSave) {
            this.showSave = showSave;
            return this;
        }

        public Builder setShowBlock(boolean showBlock) {
            this.showBlock = showBlock;
            return this;
        }

        public Builder setShowReport(boolean showReport) {
            this.showReport = showReport;
            return this;
        }

        public Builder setShowQq(boolean showQq) {
            this.showQq = showQq;
            return this;
        }

        public Builder setShowRefresh(boolean showRefresh) {
            this.showRefresh = showRefresh;
            return this;
        }

        public Builder setShowFavorite(boolean showFavorite) {
            this.showFavorite = showFavorite;
            return this;
        }

        public Builder setShowQrCode(boolean showQrCode) {
            this.showQrCode = showQrCode;
            return this;
        }

        public Builder setShowComplaint(boolean showComplaint) {
            this.showComplaint = showComplaint;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            this.showCancel = showCancel;
            return this;
        }

    }
}
