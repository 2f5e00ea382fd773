/*
 * Opens the reply box for one existing comment on a circle post, then inserts the sent reply
 * locally so the list updates without reloading. A click must pass three checks before the box
 * opens: the user is logged in, has a bound phone, and is not blocked by the face-auth limit. The
 * PaiReplyView is then aimed at the comment at replyPosition in the post's reply list. Its
 * callback builds a Reply from the server result and the current user, puts it at the head of
 * entity's replies, raises the reply count and asks the adapter delegate to redraw.
 */
package app.pai;

import android.content.Context;
import android.os.IBinder;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.common.CommonUserEntity;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.pai.PaiReplyView;
import com.miterix.dbhelper.model.UserDataEntity;

import router.Navigator;
import user.UserManager;

/**
 * 圈子评论回复
 */
public class PaiCommentReplyListener implements View.OnClickListener {
    public ProxyAdapterDelegate adapterDelegate;
    public InfoFlowPaiEntity entity;
    /**
     * Index into entity.getReplies(). It is read at click time, so the list must still hold that
     * many replies when the user taps.
     */
    public int replyPosition;
    /**
     * Created on the first permitted click and reused afterwards. Each click replaces its reply
     * listener.
     */
    public PaiReplyView replyView;
    public Context context;
    public IBinder windowToken;
    public FragmentManager fragmentManager;


    public PaiCommentReplyListener(InfoFlowPaiEntity entity, int replyPosition, Context context, IBinder windowToken, FragmentManager fragmentManager, ProxyAdapterDelegate adapterDelegate) {
        this.entity = entity;
        this.replyPosition = replyPosition;
        this.context = context;
        this.windowToken = windowToken;
        this.fragmentManager = fragmentManager;
        this.adapterDelegate = adapterDelegate;
    }

    @Override
    public void onClick(View v) {
        // Anonymous users are sent to the login screen instead of the reply box.
        if (UserManager.getInstance().isLogin()) {
            if(!BindPhoneUtils.checkBindPhone(context, 3)){
                return;
            }
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)){
                return;
            }
            if (replyView == null) {
                replyView = new PaiReplyView();
            }
            InfoFlowPaiEntity.Reply reply = entity.getReplies().get(replyPosition);
            // The reply box gets the post id, the target comment's id and nickname, and the post
            // content.
            replyView.showReplyTo(fragmentManager, entity.getId(), reply.getId(), reply.getNickname(), 2,entity.getContent());
            replyView.setOnReplyListener(new PaiReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity callBackEntity) {
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                    PaiReplyEntity replyEntity = callBackEntity.getReply().getData();
                    //判断是否含有附件,有则拼一个图片标签
                    if (replyEntity.getAttaches() != null && replyEntity.getAttaches().size() > 0 &&
                            !replyEntity.getContent().contains("[图片]")) {
                        // Example: content "nice" with one attachment becomes "nice[图片]". Content
                        // that already holds the tag is kept as is, so the tag is never doubled.
                        reply.setContent(replyEntity.getContent() + "[图片]");
                    } else {
                        reply.setContent(replyEntity.getContent());
                    }
                    UserDataEntity userDataEntity = UserManager.getInstance().getUserDataEntity();
                    CommonUserEntity toUser = replyEntity.getTo_user();
                    // The author fields come from the locally logged-in user, not from the server
                    // result.
                    reply.setUser_id(UserManager.getInstance().getUid());
                    reply.setNickname(userDataEntity.getUsername());
                    // When the result names no target user, the reply-to name and id stay unset.
                    if (toUser != null) {
                        reply.setReply_nickname(toUser.getUsername());
                        reply.setReply_user_id(toUser.getUid());
                    }
                    reply.setId(callBackEntity.getId());
                    // Index 0 puts the new reply at the top of the local list. reply_num is raised
                    // by one alongside it, so the count and the list stay in step until the next
                    // reload.
                    entity.getReplies().add(0, reply);
                    entity.setReply_num(entity.getReply_num() + 1);
                    adapterDelegate.delegateNotifyDataSetChanged();
                }
            });
        } else {
            Navigator.login(context);
        }
    }
}
