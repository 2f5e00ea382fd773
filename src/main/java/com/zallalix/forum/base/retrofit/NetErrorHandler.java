/*
 * Turns a server response code, its message text and the request path into a reaction in the UI: a
 * dialog, a custom toast, a hand-off to the login or blacklist helpers, or nothing. handleRet is
 * the single entry point and chooses the reaction with a switch on the code. Codes in the first
 * group produce no reaction here, and any code not listed falls through to the default toast
 * branch. Most dialog cases first check that ActivityStackUtils has a top context and do nothing
 * when it has none. Several cases post their work through runOnUiThread on the current activity,
 * so the dialog is built on the UI thread.
 */
package com.zallalix.forum.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zallalix.forum.R;
import com.zallalix.forum.activity.Chat.ChatActivity;
import com.zallalix.forum.activity.My.EditPersonInfoActivity;
import com.zallalix.forum.activity.My.PayMakeFriendsActivity;
import com.zallalix.forum.activity.My.PersonDetailActivity;
import com.zallalix.forum.activity.My.VerifyBindPhoneActivity;
import com.zallalix.forum.activity.My.identification.IdentificationInfoActivity;
import com.zallalix.forum.util.AccountManager;
import com.zallalix.forum.util.BlacklistNoticeHelper;
import com.zallalix.forum.util.LoginStateHandler;
import com.zallalix.forum.wedgit.BindPhoneDialog;
import com.zallalix.forum.wedgit.dialog.MakeFriendDialog;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.base.wedgit.dialog.Custom2btnDialog;
import com.miterix.utilslibrary.ActivityStackUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.dialog.MessageDialog;

/**
 * Stateless: every member is static, and the only shared data is the constant path list below.
 */
public class NetErrorHandler {

    // Requests whose error messages are never shown as a toast
    private static final String[] noToastPath = {
            "user/account-del",
            "evnelope/consume-v2",
            "encourage/view-counts",
            "site/share-sum",
            "forum/reply-thread",
            "forum/reply-inner"
    };

    /**
     * code selects the branch, and text is the server message that is shown or passed on. path is
     * matched by substring, so a listed fragment anywhere in it counts; it is dereferenced for
     * code 2006 and in the default branch.
     */
    public static void handleRet(int code, String text, String path) {
        switch (code) {
            // These codes break out with no action, so they skip the default toast even when text
            // is non-empty.
            case 2:
            case 404:
            case 705:
            case 815:
            case 1008:
            case 1202:
            case 1203:
            case 1204:
            case 1205:
            case 1211:
            case 1301:
            case 10001:
            case 70004:
                break;
            case 4: // 账号已被冻结
                // Runs only when a top context exists; the dialog is then built inside
                // runOnUiThread on the current activity, using the top activity as its owner.
                if (ActivityStackUtils.getTopContext() != null) {
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityStackUtils.getTopActivity();
                            final MessageDialog dialog = new MessageDialog(activity);
                            // Touches outside the dialog do not close it; the confirm button's
                            // listener dismisses it.
                            dialog.setCanceledOnTouchOutside(false);
                            // The fixed notice is followed by two HTML line breaks, a bold heading
                            // and the server text, all rendered through Html.fromHtml, so markup
                            // in the text is interpreted.
                            dialog.showMessage("账号已被冻结",
                                    TextUtils.isEmpty(text + "") ? Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录") : Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录" + "<br/>" + "<br/>" + "<b>解冻方法：</b>" + "<br/>" + text), "知道了");
                            dialog.btnConfirm.setOnClickListener(new View.OnClickListener()

                            {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });

                        }
                    });
                }
                break;
            case 5:
                if (ActivityStackUtils.getTopContext() != null) {
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Activity activity = ActivityStackUtils.getTopActivity();
                            Toast toast = Toast.makeText(activity, text, Toast.LENGTH_SHORT);
                            // The default toast view is replaced by the toast_login layout, so the
                            // message must be set on its toastTv child; the text passed to
                            // makeText is no longer the one displayed.
                            toast.setView(LayoutInflater.from(activity).inflate(R.layout.toast_login, null, false));
                            toast.setGravity(Gravity.CENTER, 0, 0);
                            TextView toastTv = toast.getView().findViewById(R.id.toastTv);
                            toastTv.setText(text);
                            toast.show();
                        }
                    });
                }
                break;
            case 401:
                // Delegates to LoginStateHandler with the raw code; 2005 and 2007 take the same
                // route further down.
                LoginStateHandler.handleErrorCode(code);
                break;
            case 712:
                if (ActivityStackUtils.getTopContext() != null) {
                    // Two-button prompt with the server text. Confirm opens PersonDetailActivity
                    // and cancel only dismisses.
                    final Custom2btnDialog dialog712 = new Custom2btnDialog(ActivityStackUtils.getCurrentActivity());
                    dialog712.showContent(text + "", "去完善", "取消");
                    dialog712.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The context is read again at click time, because the stack may have
                            // changed since the dialog was shown.
                            Context mContext = ActivityStackUtils.getTopContext();
                            if (mContext != null) {
                                Intent intent = new Intent();
                                intent.setClass(mContext, PersonDetailActivity.class);
                                // This flag lets startActivity succeed even when the top context
                                // is not an activity.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                            }
                            dialog712.dismiss();
                        }
                    });
                    dialog712.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog712.dismiss();
                        }
                    });
                }

                break;
            case 1009://已经绑定手机过了
                // This case checks getTopActivity rather than getTopContext before building the
                // dialog.
                if (ActivityStackUtils.getTopActivity() != null) {
                    final BindPhoneDialog hasBindPhoneDialog = new BindPhoneDialog(ActivityStackUtils.getCurrentActivity());
                    hasBindPhoneDialog.showTwoButtons(text + "", "知道了", "联系管理员");
                    hasBindPhoneDialog.okButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.cancelButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The chat button opens ChatActivity only when a positive admin uid is
                            // configured, passing the uid as a string with the admin's name and
                            // icon. Either way the dialog is then dismissed.
                            int aduid = BaseSettingUtils.getInstance().getAdminUid();
                            if (aduid > 0) {
                                Intent intent = new Intent(ActivityStackUtils.getTopActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(aduid));
                                intent.putExtra("nickname", BaseSettingUtils.getInstance().getAdminUsername());
                                intent.putExtra("headimagename", BaseSettingUtils.getInstance().getAdminIcon());
                                ActivityStackUtils.getCurrentActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            case 1511:
                if (ActivityStackUtils.getTopContext() != null) {
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Same prompt shape as code 712, but built on the UI thread, not
                            // closable by an outside touch, and with a bold blue confirm button.
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(ActivityStackUtils.getTopActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.showContent(text + "", "去完善", "取消");
                            mTipDialog.btnConfirm.getPaint().setFakeBoldText(true);
                            mTipDialog.btnConfirm.setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.btnCancel.setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    final Activity activity = ActivityStackUtils.getTopActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    // The extra type = 2 is passed to EditPersonInfoActivity
                                    // unchanged.
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    });

                }
                break;
            case 1560:
            case 1561:
                if (ActivityStackUtils.getTopContext() != null) {
                    // Both codes show the same MakeFriendDialog with the argument 3 and the server
                    // text. Its callback ignores the Integer it receives, opens
                    // PayMakeFriendsActivity and returns null for Unit.
                    final Context mContext3 = ActivityStackUtils.getCurrentActivity();
                    new MakeFriendDialog(mContext3, 3, text, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            mContext3.startActivity(new Intent(mContext3, PayMakeFriendsActivity.class));
                            return null;
                        }
                    }).show();
                }
                break;
            case 2005:
            case 2007:
                LoginStateHandler.handleErrorCode(code);
                break;
            case 2006:
                // Requests whose path contains forum/post-new-thread get no reaction at all for
                // 2006, not even the default toast; every other path goes to the login handler.
                if (!path.contains("forum/post-new-thread")) {
                    LoginStateHandler.handleErrorCode(code);
                }
                break;
            case 2008: // 需要实名
                if (ActivityStackUtils.getTopContext() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(ActivityStackUtils.getCurrentActivity());
                    // The confirm button is restyled before showContent runs; cancel only
                    // dismisses the dialog.
                    faceDialog.btnConfirm.getPaint().setFakeBoldText(true);
                    faceDialog.btnConfirm.setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showContent(text + "", "去实名", "取消");
                    faceDialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is dismissed first. The top context is then read at click
                            // time, and if none remains, nothing is started.
                            faceDialog.dismiss();
                            Context mContext = ActivityStackUtils.getTopContext();
                            if (mContext == null) {
                                return;
                            }
                            Intent intent = new Intent(mContext, IdentificationInfoActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                        }
                    });
                }
                break;
            case 10002:
                if (ActivityStackUtils.getTopContext() != null) {
                    // The forbidden notice is handed to AccountManager with the current activity
                    // and the message.
                    AccountManager.showForbiddenNotice(ActivityStackUtils.getCurrentActivity(), text + "");
                }
                break;
            case 10009://需要强制绑定手机
                if (ActivityStackUtils.getTopContext() != null) {
                    ActivityStackUtils.getCurrentActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityStackUtils.getTopActivity();
                            Custom2btnDialog dialog = new Custom2btnDialog(activity);
                            // These button labels come from string resources rather than literals.
                            // Confirm dismisses the dialog and opens VerifyBindPhoneActivity with
                            // needQueryBindExcept set to true.
                            dialog.showContent(text, activity.getString(R.string.do_verify), activity.getString(R.string.cancel));
                            dialog.btnConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, VerifyBindPhoneActivity.class);
                                    intent.putExtra("needQueryBindExcept", true);
                                    activity.startActivity(intent);
                                }
                            });
                            dialog.btnCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;
            case 80001:
                // Both blacklist codes go to the same helper with the top activity; passing the
                // code along lets one call serve both.
                BlacklistNoticeHelper.handleError(ActivityStackUtils.getTopActivity(), code, text + "");
                break;
            case 80002:
                BlacklistNoticeHelper.handleError(ActivityStackUtils.getTopActivity(), code, text + "");
                break;
            default:
                // Any listed fragment in the path ends the method at once. For example, an
                // unlisted code 9999 on "site/share-sum" shows nothing.
                for (String s : noToastPath) {
                    if (path.contains(s)) {
                        return;
                    }
                }
                // A failed verify-code request is also silent while the top activity's class name
                // contains RegistIdentifyPhoneActivity. Because of the &&, the activity is only
                // looked up for that path.
                if (path.contains("user/send-verify-code") &&
                        ActivityStackUtils.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    break;
                }
                // Null or empty text shows nothing; otherwise a short toast is shown on the top
                // context.
                if (!TextUtils.isEmpty(text)) {
                    Toast.makeText(ActivityStackUtils.getTopContext(), text + "", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
