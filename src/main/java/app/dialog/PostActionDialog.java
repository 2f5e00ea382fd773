/*
 * Shows a bottom action sheet for a followed feed item, with entries to manage, copy, report,
 * cancel-follow or close. The constructor reads the target id, author id, author name and feed
 * title from the InfoFollowEntity, inflates the sheet and docks it at the bottom at full screen
 * width. initViews then wires every entry to onClick and decides which entries are visible.
 * onClick routes by view id: manage opens an admin URL, copy puts the title on the clipboard,
 * report dispatches to ChatUtil, and cancel-follow sends a follow request whose success is
 * reported to the listener.
 */
package app.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.follow.InfoFollowEntity;
import com.cyrofen.base.util.ChatUtil;
import com.zallalix.forum.R;
import com.miterix.utilslibrary.DensityUtils;

import retrofit2.Call;

import app.api.GroupRequestApi;
import app.api.UserApi;
import callback.ApiCallback;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import app.forum.url.ForumPaths;
import router.Navigator;
import router.Router;

import user.UserManager;
import network.ApiClient;

public class PostActionDialog extends Dialog implements View.OnClickListener {
    public Context context;
    /**
     * Entries of the inflated sheet. All of them are looked up in initViews, so they are null
     * until it runs.
     */
    public LinearLayout deleteItem, blacklistItem, reportItem, managerItem, copyItem, cancelItem, contentView, cancelFollowItem;
    public int targetId, userId;
    public String username;
    public String title;
    public InfoFollowEntity info;
    /**
     * Receives onUserBlacklisted after a successful follow request. It is called without a null
     * check, so it must be non-null.
     */
    public PaiItemMenuDialog.PaiItemListener listener;
    public GroupRequestApi api;
    public ProgressDialog progressDialog;

    public PostActionDialog(Context context, InfoFollowEntity info, PaiItemMenuDialog.PaiItemListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.info = info;
        // info, its user and its feed are all dereferenced here, so none of them may be null.
        targetId = info.getTarget_id();
        userId = info.getUser().getUser_id();
        username = info.getUser().getUsername();
        title = info.getFeed().getTitle();
        this.listener = listener;
        LayoutInflater inflater = LayoutInflater.from(this.context);
        // The sheet is inflated with a null parent, so its size comes from window.setLayout below
        // rather than from root layout params.
        contentView = (LinearLayout) inflater.inflate(R.layout.dialog_pai_item, null);
        setContentView(contentView);
        Window window = this.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.qf_anim_bottom);
        // Width is the full screen width in pixels and height wraps the entries, so the sheet
        // spans the bottom edge of the screen.
        window.setLayout(DensityUtils.getScreenWidth(this.context), ViewGroup.LayoutParams.WRAP_CONTENT);
        setCanceledOnTouchOutside(true);
        initViews();
    }

    /**
     * @param userID 用户ID
     * @param opType 操作类型
     */
    public final void addToBlacklist(final String userID, final int opType) {
        // The user id travels as a string and is parsed back with Integer.parseInt on success, so
        // it must be a decimal integer string. onAfter dismisses the sheet, while the failure and
        // other-result callbacks do nothing.
        ApiClient.getInstance().create(UserApi.class).followUser("" + userID, opType).enqueue(new ApiCallback<BaseEntity<String>>() {

            @Override
            public void onSuc(BaseEntity<String> ret) {
                listener.onUserBlacklisted(Integer.parseInt(userID));
            }

            @Override
            public void onAfter() {
                dismiss();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int ret) {

            }

            @Override
            public void onOtherRet(BaseEntity<String> rs, int ret) {

            }
        });
    }

    public final void initViews() {
        // isSelf compares the author with the logged-in uid. It decides the report entry's
        // visibility below.
        boolean isSelf = userId == UserManager.getInstance().getUid();
        // The progress spinner is centred and given a horizontalMargin of 0.4, which
        // WindowManager.LayoutParams reads as a fraction of the screen width.
        progressDialog = ProgressDialogFactory.createProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setMessage("正在加入黑名单...");
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = progressDialog.getWindow().getAttributes();
            if (lp != null) {
                lp.horizontalMargin = 0.4F;
            }
            progressDialog.getWindow().setAttributes(lp);
        }
        managerItem = (LinearLayout) contentView.findViewById(R.id.pai_item_manager);
        copyItem = (LinearLayout) contentView.findViewById(R.id.pai_item_copy);
        blacklistItem = (LinearLayout) contentView.findViewById(R.id.pai_item_blacklist);
        deleteItem = (LinearLayout) contentView.findViewById(R.id.pai_item_delete);
        reportItem = (LinearLayout) contentView.findViewById(R.id.pai_item_report);
        cancelItem = (LinearLayout) contentView.findViewById(R.id.pai_item_cancel);
        cancelFollowItem = (LinearLayout) contentView.findViewById(R.id.ll_cancenl_follow);
        managerItem.setOnClickListener(this);
        copyItem.setOnClickListener(this);
        blacklistItem.setOnClickListener(this);
        deleteItem.setOnClickListener(this);
        reportItem.setOnClickListener(this);
        cancelItem.setOnClickListener(this);
        cancelFollowItem.setOnClickListener(this);
        // Any nonzero admin flag counts as admin and reveals the manage entry.
        boolean isAdmin = BaseSettingUtils.getInstance().getIsAdmin() != 0;
        if (isAdmin) {
            managerItem.setVisibility(View.VISIBLE);
        } else {
            managerItem.setVisibility(View.GONE);
        }
        if (isSelf) {
            blacklistItem.setVisibility(View.GONE);
            reportItem.setVisibility(View.GONE);
        } else {
            deleteItem.setVisibility(View.GONE);
        }
        // These lines run after the isSelf branch. They hide blacklist and delete for every user
        // and show cancel-follow, so only the report entry depends on isSelf.
        blacklistItem.setVisibility(View.GONE);
        deleteItem.setVisibility(View.GONE);
        cancelFollowItem.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pai_item_manager) {
            String adminUrl;
            // Target type 1 links to the thread admin page with tid and the author uid; any other
            // type uses the side admin page with id. Example: type 1, target 55, author 9 gives
            // buildApiUrl(adminThreadPath) + "?tid=55&uid=9".
            if (info.getTarget_type() == 1) {
                adminUrl = ForumPaths.buildApiUrl(ForumPaths.adminThreadPath) + "?tid=" + info.getTarget_id() + "&uid=" + userId;
            } else {
                adminUrl = ForumPaths.buildApiUrl(ForumPaths.adminSidePath) + "?id=" + targetId;
            }

            Router.jumpWithLogin(context, adminUrl, true);
            dismiss();
        } else if (v.getId() == R.id.pai_item_copy) {
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // The clip label is only descriptive; the copied text is the feed title read in the
            // constructor.
            ClipData clip = ClipData.newPlainText("onItemLongClick", title);
            cmb.setPrimaryClip(clip);
            Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT).show();
            dismiss();
        } else if (v.getId() == R.id.pai_item_report) {
            // The sheet closes before any branch runs, so the login screen, the self-report toast
            // and the report screen all appear without it.
            dismiss();
            if (!UserManager.getInstance().isLogin()) {
                Navigator.login(context);
            } else {
                if (userId == UserManager.getInstance().getUid()) {
                    Toast.makeText(context, "不能举报自己哦", Toast.LENGTH_SHORT).show();
                } else {
                    // Type 2 is reported as a comment; every other type, including 1, goes to
                    // reportPai.
                    if (info.getTarget_type() == 2) {//评论
                        ChatUtil.reportComment(context, targetId, userId);
                    } else {
                        ChatUtil.reportPai(context, targetId, userId);
                    }
                }
            }
        } else if (v.getId() == R.id.pai_item_cancel) {
            dismiss();
        } else if (v.getId() == R.id.ll_cancenl_follow) {
            // This entry sends opType 0 to followUser; the response is handled in addToBlacklist.
            addToBlacklist(String.valueOf(userId), 0);
        }
    }
}
