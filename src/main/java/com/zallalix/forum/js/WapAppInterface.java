/*
 * Bridge object that a WebView page calls through @JavascriptInterface methods. WebView invokes
 * these off the UI thread, so most of them hop onto it with runOnUiThread before doing any work.
 * Each such handler then does one of two things: it posts an event on the application bus, or it
 * starts an activity or web page directly. Posted events carry the tag of the hosting web view
 * (from getTag), so subscribers can tell which page sent them. User actions (commenting,
 * following, liking, reporting) post only when a user is logged in, and otherwise open the login
 * screen. The setters store the current forum, thread, author and anonymity values, which openUrl
 * passes along when it opens another web page.
 */
package com.zallalix.forum.js;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.R;
import com.zallalix.forum.activity.Forum.SystemPostActivity;
import com.zallalix.forum.activity.LoginActivity;
import com.zallalix.forum.util.BlacklistNoticeHelper;
import com.zallalix.forum.util.NavigationUtils;
import com.zallalix.forum.util.UrlRouter;
import com.cyrofen.base.entity.event.BaseJsEvent;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.miterix.utilslibrary.LogUtils;
import com.miterix.utilslibrary.StringUtils;

import app.entity.JsEventTriple;
import app.event.js.CodeMessageJsEvent;
import app.event.js.ImageShareJsEvent;
import app.event.js.JsCallbackJsEvent;
import app.event.js.NoArgJsEvent;
import app.event.js.PidPayloadJsEvent;
import app.event.js.PidTitleJsEvent;
import app.event.js.PlaceholderJsEvent;
import app.event.js.TextCountJsEvent;
import jsevent.TotalPageJsEvent;
import app.event.js.TypeJsEvent;
import app.event.js.ValueJsEvent;

import config.ShareConfig;

import user.UserManager;

import webview.IWebview;

/**
 * 此类为WAP页面返回方法
 */

public class WapAppInterface {
    private Activity activity = null;
    private IWebview iWebView = null;
    /**
     * Both ids default to 0 until setFid or setTid is called. openUrl is the only method that
     * reads them.
     */
    private int mFid, tid = 0;//用来记录当前的id，;
    private int mIsAnonymous;
    private int mAuthorId;
    /**
     * Extra tag set by the constructor or setTag. It is forwarded only by openUrl, as "wap_tag",
     * and is separate from the web view tag that events carry.
     */
    private String mTag;
    private static final String TAG = "WapAppInterface";

    public WapAppInterface(Activity activity, IWebview iWebview, String tag) {
        this.activity = activity;
        this.iWebView = iWebview;
        mTag = tag;
    }
    public void setTag(String tag) {
        this.mTag = tag;
    }
    public void setFid(int fid) {
        this.mFid = fid;
    }

    public void setAnonymous(int isAnonymous){
        this.mIsAnonymous = isAnonymous;
    }

    public void setAuthorId(int authorId){
        this.mAuthorId = authorId;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    /**
     * 更新阅读状态
     */
    @JavascriptInterface
    public void changeReadStatus( final int isSeeMaster ,final int supportOrder,final int replyOrder){
        // Wraps the three read-state values into one triple event: first is isSeeMaster, second is
        // supportOrder, third is replyOrder.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsEventTriple event = new JsEventTriple(0);
                event.first = isSeeMaster;
                event.second = supportOrder;
                event.third = replyOrder;
                event.setTag(getTag() + "");
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * 评论取消
     */
    @JavascriptInterface
    public void client_cancel_reply(){
        // Posts an event with no data. Subscribers act only on its type and tag.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("client_cancel_reply", "client_cancel_reply");
                BaseJsEvent event = new PlaceholderJsEvent(0);
                event.setTag(getTag() + "");
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * 评论用户
     */
    @JavascriptInterface
    public void client_comment_user(final String pid, final String r_authorid, final String r_author, final String r_replyname, final String extra) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Any exception here is caught and dropped, so a failure just skips the post or
                // the login redirect. The extra argument is not forwarded.
                try {
                    LogUtils.e("client_comment_user", "评论当前帖子");
                    if (UserManager.getInstance().isLogin()) {
                        // Passes the reply target (post id, author id, author name, reply name) to
                        // subscribers, which handle the actual commenting.
                        BaseJsEvent event = new PidPayloadJsEvent(pid,r_authorid,r_author,r_replyname);
                        event.setTag(getTag() + "");
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 解锁更多 loadmore
     */
    @JavascriptInterface
    public void client_enable_loadmore() {
        // Only logs. Nothing is posted and no UI thread hop is made.
        LogUtils.e("QfWapJsScope", "收到client_enable_loadmore");
    }

    /**
     * 关注
     *
     * @param isfollow
     *            关注状态
     * @param jsCallbackName
     *            回调的js方法名
     */
    @JavascriptInterface
    public void client_follow_user(final int isfollow,final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // The follow state and the name of the JS function to call back are passed on, so
                // the subscriber can report the result to the page.
                if (UserManager.getInstance().isLogin()) {
                    BaseJsEvent event = new TextCountJsEvent(isfollow,jsCallbackName);
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);
                } else {
                    LogUtils.e("client_follow_user", "is not login");
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * 获取帖子参数
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_params4Android(int fid,int tid, int authorid,String threadTitle, int isping, int isfavor,int can_del,String sharelink, String shareimg, String sharecontent, String replynum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // can_del is the seventh bridge argument but the last constructor argument, so
                    // keep the two orders in step when either changes.
                    BaseJsEvent event = new ImageShareJsEvent(fid, tid, authorid, threadTitle, isping, isfavor, sharelink, shareimg, sharecontent, replynum, can_del);
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);

                    LogUtils.e("client_get_params4Android", "fid==>" + fid + "\nid==>" + tid + "\nauthorid==>" + authorid
                            + "\nthreadTitle==>" + threadTitle + "\nisping==>" + isping + "\nisfavor==>" + isfavor
                            + "\nsharelink==>" + sharelink + "\nshareimg==>" + shareimg + "\nsharecontent==>" + sharecontent + "\nreplynum==>" + replynum + "\ncan_del==>" + can_del);
                } catch (Exception e) {

                }

            }
        });

    }

    /**
     * Wap页面page
     *
     * @param totalpage
     *            页数
     * @param pingnum
     *            点赞数
     */
    @Deprecated
    @JavascriptInterface
    public void client_get_totalpage(final int totalpage,final int pingnum) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("client_get_totalpage", "收到client_get_totalpage==》" + totalpage + "\npingnum==>" + pingnum);
                    // Carries the total page count and like count to subscribers for the web view
                    // with this tag.
                    BaseJsEvent event = new TotalPageJsEvent(totalpage,pingnum);
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 点赞
     */
    @JavascriptInterface
    public void client_ping_thread(final String jsCallbackName) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Only the callback function name travels in the event. The subscriber performs
                // the like and calls back into the page.
                if (UserManager.getInstance().isLogin()) {
                    LogUtils.e("client_ping_thread", "点赞");
                    BaseJsEvent event = new JsCallbackJsEvent(jsCallbackName);
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    activity.startActivity(intent);
                }

            }
        });
    }

    /**
     * 举报
     */
    @JavascriptInterface
    public void client_report_userping(final String pid, final String r_authorid) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("client_report_thread", "举报当前帖子pid==>" + pid + "==>authorid==>" + r_authorid);
                    if (UserManager.getInstance().isLogin()) {
                        // Carries the post id and its author id for the report flow.
                        BaseJsEvent event = new PidTitleJsEvent(pid,r_authorid);
                        event.setTag(getTag() + "");
                        MyApplication.getBus().post(event);
                    } else {
                        Intent intent = new Intent(activity, LoginActivity.class);
                        activity.startActivity(intent);
                    }

                } catch (Exception e) {

                }
            }
        });
    }

    //复制内容到剪贴板
    @JavascriptInterface
    public void contentCopy(final String content) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Puts the text on the clipboard as a plain-text clip labelled "text", then
                // confirms with a short toast.
                ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("text", content);
                cmb.setPrimaryClip(clip);
                Toast.makeText(activity, "复制成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //跳转到论坛评论区
    @JavascriptInterface
    public void jumpForumComment() {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    LogUtils.e("QfWapH5JsScope", "收到jumpForumComment");
                    // An event with no data; subscribers scroll or switch to the comment area for
                    // the matching tag.
                    BaseJsEvent event = new NoArgJsEvent(0);
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * 跳转到帖子指定楼层
     */
    @JavascriptInterface
    public void jumpThreadTargetReply(final int tid, final int replyId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // The ids are sent as String extras, so tid 42 becomes "42". The tid parameter
                // shadows the tid field, and the field is not used here.
                Intent intent = new Intent(activity, SystemPostActivity.class);
                intent.putExtra("tid", "" + tid);
                intent.putExtra("reply_id", "" + replyId);
                activity.startActivity(intent);
            }
        });
    }

    /**
     * 页面出错时的跳转处理
     *
     * @param type 错误类型
     */
    @JavascriptInterface
    public void jump_from_error(final int type) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.e("jump_from_error", "jump_from_error");
                // The error type code is passed to subscribers unchanged, and they decide where to
                // navigate.
                BaseJsEvent event = new TypeJsEvent(type);
                event.setTag(getTag() + "");
                MyApplication.getBus().post(event);
            }
        });
    }

    //管理某条评论
    @JavascriptInterface
    public void manageComment(final int replyId) {
        activity.runOnUiThread(new Runnable() {
            public void run() {
                // Any non-zero admin flag counts as admin. For replyId 7, the page opened is the
                // manage-comment URL from ShareConfig with "?pid=7" appended.
                if (BaseSettingUtils.getInstance().getIsAdmin() != 0) {
                    NavigationUtils.openWebPage(activity, ShareConfig.getUrl(ShareConfig.PATH_MANAGE_COMMENT) + "?pid=" + replyId, null);
                } else {
                    Toast.makeText(activity, "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Links starting with the app_name_pinyin string resource go to the in-app router. Any other
     * non-empty link opens as a web page, with a bundle holding the stored fid, tid, wap_tag,
     * author id and anonymous flag. An empty or null url only shows a toast.
     */
    @JavascriptInterface
    public void openUrl(final String url) {
        activity.runOnUiThread(new Runnable() {//常规路径跳转
            @Override
            public void run() {
                LogUtils.e("QfWapJsScope", "收到openUrl==>" + url);
                if (!StringUtils.isEmpty(url)) {
                    if (url.startsWith(activity.getString(R.string.app_name_pinyin))) {
                        // The false argument is passed to UrlRouter.openLinkWithLogin unchanged,
                        // and the fid, tid and tag values are not forwarded on this path.
                        UrlRouter.openLinkWithLogin(activity, url, false);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("fid",mFid);
                        bundle.putInt("tid",tid);
                        bundle.putString("wap_tag",mTag);
                        bundle.putInt("fourm_author_id",mAuthorId);
                        bundle.putInt("is_anonymous",mIsAnonymous);
                        NavigationUtils.openWebPage(activity, url, bundle);
                    }
                } else {
                    Toast.makeText(activity, "参数不能为空哦", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 打赏榜
     *
     * @param id  用户id
     * @param name 用户名
     * @param avator 头像
     */
    @JavascriptInterface
    public void rewardTopList(final int id , final String name , final String avator) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.e("QfWapJsScope", "rewardTopList");
                    // The user id goes into code, the name into title and the avatar into message;
                    // subscribers must read them from those fields.
                    CodeMessageJsEvent event = new CodeMessageJsEvent(0);
                    event.code = id;
                    event.title = name;
                    event.message = avator;
                    event.setTag(getTag() + "");
                    MyApplication.getBus().post(event);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Shows the blacklist notice dialog with text supplied by the page, on the UI thread.
     */
    @JavascriptInterface
    public void showUnTrust(final String text) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                BlacklistNoticeHelper.showBlacklistDialog(activity, text);
            }
        });
    }

    /**
     * 更新当前页码
     */
    @JavascriptInterface
    public void updatePage(final int page ) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The new page number travels in the event's value field.
                ValueJsEvent event = new ValueJsEvent(0);
                event.setTag(getTag() + "");
                event.value = page;
                MyApplication.getBus().post(event);
            }
        });
    }

    /**
     * Builds the tag attached to every posted event from the web view's view tag. It returns an
     * empty string when no IWebview was given, and when one is present its view tag must be
     * non-null because toString is called on it.
     */
    private String getTag() {
        String tag = "";
        if (iWebView != null){
            tag += iWebView.getIView().getTag().toString();
        }
        return tag;
    }

}
