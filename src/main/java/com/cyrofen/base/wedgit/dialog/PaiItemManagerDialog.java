/*
 * Shows a bottom-anchored action sheet for one feed item that offers admin management, copying the
 * text, blacklisting the author, deleting, reporting and cancelling. The constructor caches the
 * item's id, author id, nickname and text from the entity, inflates the layout and calls initView.
 * initView creates the shared progress dialog and hides the rows the current user may not use.
 * onClick sends each row to its action: blacklisting and deleting first ask in a second dialog,
 * then run a request, and on success they notify the owner through OnUpdateListListener.
 */
package com.cyrofen.base.wedgit.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zallalix.forum.activity.Chat.ProgressDialogHelper;
import com.cyrofen.base.apiservice.PaiService;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import app.blacklist.BlacklistHelper;
import callback.ApiCallback;
import config.ShareConfig;
import app.dialog.BlacklistDialog;
import com.zallalix.forum.wedgit.ConfirmDialog;
import app.dialog.ProgressDialogFactory;
import retrofit2.Call;
import router.Navigator;
import user.UserManager;

public class PaiItemManagerDialog extends Dialog implements View.OnClickListener {
    /**
     * Kept for toasts, navigation, the clipboard service and building the child dialogs, all after
     * this dialog may have been dismissed.
     */
    public Context context;
    public LinearLayout contentView;
    public InfoFlowPaiEntity entity;
    public LinearLayout managerLayout;
    public LinearLayout blacklistLayout;
    public LinearLayout deleteLayout;
    public LinearLayout reportLayout;
    public LinearLayout cancelLayout;
    public LinearLayout copyLayout;
    /**
     * Created lazily on the first blacklist request and reused for later ones.
     */
    public BlacklistHelper blacklistApi;
    public OnUpdateListListener listener;
    /**
     * Copied from the entity in the constructor, so later changes to the entity are not seen here.
     */
    public int paiId;
    public String nickname;
    public String content;
    public int userId;
    /**
     * Built once in initView and shared by the blacklist and delete requests, which set their own
     * message on it before showing it.
     */
    public ProgressDialog progressDialog;

    /**
     * The layout is inflated before initView runs because initView looks up every row through
     * contentView.
     */
    public PaiItemManagerDialog(Context context, InfoFlowPaiEntity entity, OnUpdateListListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.entity = entity;
        this.paiId = entity.getId();
        this.userId = entity.getUser_id();
        this.nickname = entity.getNickname();
        this.content = entity.getContent();
        this.listener = listener;
        contentView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        // Makes the sheet span the full screen width, with its height following the content.
        dialogWindow.setLayout(DensityUtils.getScreenWidth(this.context), LinearLayout.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initView();
    }

    /**
     * targetUserId is a decimal string, so the success callback can parse it back into the int the
     * listener expects.
     */
    public final void addToBlackList(String targetUserId) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistHelper(0);
        }
        // Sets the message again because deletePai may have replaced it on the shared progress
        // dialog.
        progressDialog.setMessage("\u6b63\u5728\u52a0\u5165\u9ed1\u540d\u5355...");
        progressDialog.show();

        // The first argument is passed as the fixed string "0", exactly as shown.
        blacklistApi.updateBlacklist("0", targetUserId, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onOtherRet(BaseEntity<Void> data, int showType) {
                try {
                    Toast.makeText(context, data.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    //ignore
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
                try {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception ex) {
                    //ignore
                }
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                try {
                    Toast.makeText(context, "\u52a0\u5165\u9ed1\u540d\u5355\u6210\u529f", Toast.LENGTH_SHORT).show();
                    listener.onAddBlackList(Integer.parseInt(targetUserId));
                } catch (NumberFormatException ex) {
                    //ignore
                }
            }

            @Override
            public void onAfter() {
                // The null and showing checks let this run harmlessly when the progress dialog is
                // already gone.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Must run after contentView is inflated, and before addToBlackList or deletePai, because both
     * use progressDialog without checking it for null.
     */
    public final void initView() {
        boolean isSelf = false;
        if (userId == UserManager.getInstance().getUid()) {
            isSelf = true;
        }

        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("\u6b63\u5728\u52a0\u5165\u9ed1\u540d\u5355...");

        // getWindow can be null, so the gravity and margin changes are applied only when a window
        // exists.
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
            if (lp != null) {
                // A horizontal margin given as a fraction of the screen width, which narrows the
                // spinner dialog.
                lp.horizontalMargin = 0.4f;
            }
            progressDialog.getWindow().setAttributes(lp);
        }

        managerLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        copyLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        blacklistLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        deleteLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        reportLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        cancelLayout = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);

        managerLayout.setOnClickListener(this);
        copyLayout.setOnClickListener(this);
        blacklistLayout.setOnClickListener(this);
        deleteLayout.setOnClickListener(this);
        reportLayout.setOnClickListener(this);
        cancelLayout.setOnClickListener(this);
        //判断内容显示
        if (isSelf) {
            blacklistLayout.setVisibility(View.GONE);
            reportLayout.setVisibility(View.GONE);
            //判断是否有删除权限
            if (BaseSettingUtils.getInstance().getAllowSideThreadDelete() == 0 && BaseSettingUtils.getInstance().getAllowSideDelete() == 0) {
                deleteLayout.setVisibility(View.GONE);
            }

        } else {
            //判断是否有管理权限
            if (BaseSettingUtils.getInstance().getAllowSideThreadDelete() == 0) {
                deleteLayout.setVisibility(View.GONE);
            }
        }

        // The manage row shows only when getIsAdmin returns exactly 1. Any other value hides it.
        if (BaseSettingUtils.getInstance().getIsAdmin() != 1) {
            managerLayout.setVisibility(View.GONE);
        } else {
            managerLayout.setVisibility(View.VISIBLE);

        }
    }

    /**
     * onOtherRet and onFail are left empty, so on failure the list is not told and only the
     * progress dialog is closed in onAfter.
     */
    public final void deletePai(int targetId) {
        progressDialog.setMessage("\u6b63\u5728\u5220\u9664\u4e2d...");
        // The service instance comes from the helper together with the progress dialog. Its
        // request is enqueued asynchronously, so the callbacks run after this method returns.
        PaiService paiService = ProgressDialogHelper.showDialogAndRequest(progressDialog, PaiService.class);

        paiService.requestPaiDelete(targetId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onOtherRet(BaseEntity<Void> data, int showType) {
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable e, int code) {
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                listener.onDelete(targetId);
            }

            @Override
            public void onAfter() {
                progressDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View v) {

        if (v.getId() == R.id.pai_item_manager){
            // Appends the cached item id as the id query parameter to the configured management
            // page address.
            String url = ShareConfig.getUrl(ShareConfig.PAI_MANAGE)+"?id="+paiId;
            Navigator.openUrlWithBundle(context,url,null);
            dismiss();
        } else if (v.getId() == R.id.pai_item_copy){
            ClipboardManager mClipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the item text cached at construction as plain text, using a fixed clip label.
            mClipboardManager.setPrimaryClip(ClipData.newPlainText("onItemLongClick", content));
            Toast.makeText(context, "\u590d\u5236\u6210\u529f", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (v.getId() == R.id.pai_item_blacklist) {
            // A guest is sent to login and the sheet closes without showing the confirmation.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.login(context);
                dismiss();
                return;
            }
            // Own-item check repeated here, in addition to the hidden row, before any request is
            // made.
            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(context, "\u4e0d\u80fd\u628a\u81ea\u5df1\u52a0\u5165\u9ed1\u540d\u5355\u54e6", Toast.LENGTH_SHORT).show();
                dismiss();
                return;

            }
            final BlacklistDialog blockDialog = new BlacklistDialog(context);
            blockDialog.showBlockDialogForName(nickname, "\u786e\u5b9a", "\u53d6\u6d88");
            blockDialog.okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Runs after this sheet has already been dismissed (below). This works because
                    // the progress dialog and the callbacks only use the cached context and
                    // fields.
                    addToBlackList(Integer.toString(userId));
                    blockDialog.dismiss();
                }
            });
            blockDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    blockDialog.dismiss();
                }
            });
            // Dismisses this sheet before the confirmation opens, so only one bottom dialog is
            // visible.
            dismiss();
            blockDialog.show();
        } else if (v.getId() == R.id.pai_item_delete) {
            // Items with a red packet value above zero get a longer confirmation with two text
            // lines and blue buttons. Every other item, including a null entity, gets the plain
            // two-button confirmation.
            if (entity != null && entity.getRedpkg() > 0) {
                final ConfirmDialog confirmDialog = new ConfirmDialog(context);
                confirmDialog.showInfo("\u60a8\u5728\u5185\u5bb9\u4e2d\u8bbe\u7f6e\u4e86\u201c\u5206\u4eab\u7ea2\u5305\u201d\uff0c\u786e\u5b9a\u8981\u5220\u9664\u6b64\u5185\u5bb9\u5417\uff1f", "\u5220\u9664\u540e\uff0c\u5220\u9664\u540e\uff0c\u4f59\u989d\u5c06\u572824\u5c0f\u65f6\u5185\u539f\u8def\u8fd4\u56de\u81f3\u60a8\u7684\u8d26\u6237\u4e2d", "\u786e\u5b9a\u5220\u9664", "\u6211\u518d\u60f3\u60f3");
                confirmDialog.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePai(paiId);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.okButton.setTextColor(Color.parseColor("#0072FF"));
                confirmDialog.cancelButton.setTextColor(Color.parseColor("#0072FF"));
            } else {
                final Custom2btnDialog deleteDialog = new Custom2btnDialog(context);
                deleteDialog.showInfo("\u786e\u5b9a\u5220\u9664\u6b64\u5185\u5bb9\uff1f", "\u786e\u5b9a", "\u53d6\u6d88");
                deleteDialog.okButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deletePai(paiId);
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteDialog.dismiss();
                    }
                });
            }
            // This sheet is dismissed right after the confirmation is set up, whichever branch was
            // taken.
            dismiss();
        } else if (v.getId() == R.id.pai_item_report) {
            // Report dismisses first, so the sheet closes even when the login or own-item check
            // stops the jump.
            dismiss();
            if (!UserManager.getInstance().isLogin()) {
                Navigator.login(context);
                return;
            }
            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(context, "\u4e0d\u80fd\u4e3e\u62a5\u81ea\u5df1\u54e6", Toast.LENGTH_SHORT).show();
                return;
            }
            ChatUtil.jumpToReport(context, paiId, userId);
        } else if (v.getId() == R.id.pai_item_cancel) {
            dismiss();
        }
    }

    /**
     * Implemented by the owner of the feed list to update it after a blacklist or delete request
     * succeeds. onAddBlackList receives the author id and onDelete receives the item id.
     */
    public interface OnUpdateListListener {
        void onAddBlackList(int userId);

        void onDelete(int paiId);
    }


}
