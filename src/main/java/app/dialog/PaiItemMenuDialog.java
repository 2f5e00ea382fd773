/*
 * Bottom-sheet menu for one feed post with items for the admin page, copying the text,
 * blacklisting the author, deleting, reporting and cancelling. The constructor copies the post id,
 * author id, nickname and text from the entity, inflates the layout, and setupViews hides items by
 * ownership, delete settings and admin flag. Clicks go through onClick; blacklist and delete first
 * show a confirmation dialog, then addToBlacklist or removePai show the shared loadingDialog, call
 * the API and report success to the PaiItemListener.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.util.ChatUtil;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import app.api.GroupRequestApi;
import app.api.SideApi;
import callback.ApiCallback;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import app.forum.url.ForumPaths;
import router.Navigator;
import user.UserManager;
import network.ApiClient;
import retrofit2.Call;

public class PaiItemMenuDialog extends Dialog implements View.OnClickListener {
    public Context hostContext;
    /**
     * One progress dialog serves both requests; each request sets its own message before showing
     * it, and its onAfter hides it.
     */
    public ProgressDialog loadingDialog;

    public LinearLayout contentView, managerItem, copyItem, blacklistItem, deleteItem, reportItem, cancelItem;

    public InfoFlowPaiEntity entity;
    /**
     * Copied from the entity once in the constructor; the click handlers and requests use these
     * copies.
     */
    public int paiId, userId;
    public String nickname, content;
    public PaiItemListener listener;
    /**
     * Created on the first blacklist request and reused after that.
     */
    public GroupRequestApi blacklistApi;

    /**
     * The entity must be non-null because its getters are read here. The window spans the full
     * screen width at the bottom with the bottom slide animation, and touching outside dismisses
     * it.
     */
    public PaiItemMenuDialog(Context context, InfoFlowPaiEntity entity,
                             PaiItemListener listener) {
        super(context, R.style.DialogTheme);
        hostContext = context;
        this.entity = entity;
        paiId = entity.getId();
        userId = entity.getUser_id();
        nickname = entity.getNickname();
        content = entity.getContent();
        this.listener = listener;

        contentView = (LinearLayout) LayoutInflater.from(hostContext).inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.qf_anim_bottom);
        dialogWindow.setLayout(DensityUtils.getScreenWidth(hostContext), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);

        setupViews();
    }

    public final void setupViews() {
        // Compares the post author with the logged-in uid to decide which items apply.
        boolean isMine = (userId == UserManager.getInstance().getUid());

        loadingDialog = ProgressDialogFactory.createProgressDialog(hostContext);
        loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        loadingDialog.setMessage("正在加入黑名单...");
        if (loadingDialog.getWindow() != null) {
            loadingDialog.getWindow().setGravity(Gravity.CENTER);
            // 获取窗口属性
            WindowManager.LayoutParams attributes = loadingDialog.getWindow().getAttributes();
            if (attributes != null) {
                attributes.horizontalMargin = 0.4f;  // 水平边距，数值为0-1之间
            }
            // 应用窗口属性
            loadingDialog.getWindow().setAttributes(attributes);
        }

        managerItem = contentView.findViewById(R.id.pai_item_manager);
        copyItem = contentView.findViewById(R.id.pai_item_copy);
        blacklistItem = contentView.findViewById(R.id.pai_item_blacklist);
        deleteItem = contentView.findViewById(R.id.pai_item_delete);
        reportItem = contentView.findViewById(R.id.pai_item_report);
        cancelItem = contentView.findViewById(R.id.pai_item_cancel);

        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);

        // Own posts hide blacklist and report and keep delete if either delete setting is
        // non-zero. On other users' posts, delete stays only when allowSideThreadDelete is
        // non-zero.
        if (isMine) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
            int allowSideThreadDelete = (BaseSettingUtils.getInstance().getAllowSideThreadDelete());
            int allowSideDelete = (BaseSettingUtils.getInstance().getAllowSideDelete());
            if (allowSideThreadDelete == 0 && allowSideDelete == 0) {
                deleteItem.setVisibility(View.GONE);
            }
        } else {
            int allowSideThreadDelete = (BaseSettingUtils.getInstance().getAllowSideThreadDelete());
            //不能删除动态
            if (allowSideThreadDelete == 0) {
                deleteItem.setVisibility(View.GONE);
            }
        }

        // The manager item shows only when getIsAdmin returns exactly 1.
        if (BaseSettingUtils.getInstance().getIsAdmin() != 1) {
            managerItem.setVisibility(View.GONE);
        } else {
            managerItem.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.pai_item_manager) {
            // Appends the post id as a query parameter, e.g. id 42 ends the URL with "?id=42".
            String url = ForumPaths.buildApiUrl(ForumPaths.adminSidePath) + "?id=" + paiId;
            Navigator.openUrlWithBundle(hostContext, url, null);
            dismiss();

        } else if (view.getId() == R.id.pai_item_copy) {
            ClipboardManager clipboard = (ClipboardManager) hostContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the post text on the clipboard as plain text.
            ClipData clip = ClipData.newPlainText("onItemLongClick", content);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(hostContext, "复制成功", Toast.LENGTH_SHORT).show();

            dismiss();

        } else if (view.getId() == R.id.pai_item_blacklist) {
            // When logged out, the menu goes to login instead of blacklisting; the author's own
            // uid is refused with a toast.
            if (!UserManager.getInstance().isLogin()) {
                Navigator.login(hostContext);
                dismiss();
                return;
            }

            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(hostContext, "不能把自己加入黑名单哦", Toast.LENGTH_SHORT).show();
                dismiss();
                return;
            }
            // The confirmation shows the nickname; only its confirm button sends the request,
            // passing userId as a string that addToBlacklist parses back to an int.
            Custom2btnDialog dialog = new Custom2btnDialog(hostContext);
            dialog.setup(nickname, "确定", "取消");
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addToBlacklist(Integer.toString(userId));
                    dialog.dismiss();
                }
            });
            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });

            // This menu closes before the confirmation appears; the later request still uses this
            // instance's loadingDialog and listener.
            dismiss();
            dialog.show();

        } else if (view.getId() == R.id.pai_item_delete) {
            // Posts with a share red packet (getRedpkg above 0) get a stronger warning about the
            // refunded balance; both branches call removePai only when confirm is pressed.
            if (entity != null && entity.getRedpkg() > 0) {
                CommonDialog commonDialog = new CommonDialog(hostContext);
                commonDialog.setup("您在内容中设置了“分享红包”，确定要删除此内容吗？", "删除后，删除后，余额将在24小时内原路返回至您的账户中", "确定删除", "我再想想");
                commonDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removePai(paiId);
                        commonDialog.dismiss();
                    }
                });

                commonDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        commonDialog.dismiss();
                    }
                });
                // Both buttons get the same blue text after setup.
                commonDialog.getConfirmButton().setTextColor(Color.parseColor("#0072FF"));
                commonDialog.getCancelButton().setTextColor(Color.parseColor("#0072FF"));
                commonDialog.show();
            } else {
                Custom2btnDialog dialog = new Custom2btnDialog(hostContext);
                dialog.setup("确定删除此内容？", "确定", "取消");
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        removePai(paiId);
                        dialog.dismiss();
                    }
                });
                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }

            dismiss();

        } else if (view.getId() == R.id.pai_item_report) {
            // Report closes the menu first, then checks login and self-report before handing over
            // to ChatUtil.
            dismiss();

            if (!UserManager.getInstance().isLogin()) {
                Navigator.login(hostContext);
                return;
            }

            if (userId == UserManager.getInstance().getUid()) {
                Toast.makeText(hostContext, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                return;
            }

            ChatUtil.reportPai(hostContext, paiId, userId);

        } else if (view.getId() == R.id.pai_item_cancel) {
            dismiss();

        }
    }

    /**
     * Shows the loading dialog and sends the request with "0" and the uid. Success toasts and
     * gives the listener the uid parsed back to an int; a parse failure is caught and printed.
     * Other outcomes toast the server text or exception message, and onAfter hides the dialog if
     * it is still showing.
     */
    public final void addToBlacklist(String uid) {
        if (blacklistApi == null)
            blacklistApi = new GroupRequestApi();

        loadingDialog.setMessage("正在加入黑名单...");
        loadingDialog.show();
        blacklistApi.sendGroupRequest("0", uid, new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                try {
                    Toast.makeText(hostContext, "加入黑名单成功", Toast.LENGTH_SHORT).show();

                    listener.onUserBlacklisted(Integer.parseInt(uid));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<Void> r, int code) {
                try {
                    Toast.makeText(hostContext, r.getText(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call3, Throwable t, int errno) {
                try {
                    Toast.makeText(hostContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
            }
        });

    }

    /**
     * Shows the loading dialog and deletes the post by id. Only success notifies onPaiDeleted;
     * other outcomes show nothing, and onAfter hides the dialog.
     */
    public final void removePai(int paiId) {
        loadingDialog.setMessage("正在删除中...");
        loadingDialog.show();
        ApiClient.getInstance().create(SideApi.class).deleteSide(paiId).enqueue(new ApiCallback<BaseEntity<Void>>() {
            @Override
            public void onSuc(BaseEntity<Void> result) {
                listener.onPaiDeleted(paiId);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> r, int code) {

            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call3, Throwable t, int errno) {

            }

            @Override
            public void onAfter() {
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Implemented by the host so it can update its list after a delete or blacklist succeeds.
     */
    public interface PaiItemListener {
        void onPaiDeleted(int paiId);

        void onUserBlacklisted(int uid);
    }
}
