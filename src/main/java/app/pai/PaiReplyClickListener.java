/*
 * Opens the reply box for commenting directly on a circle post, then adds the sent comment to the
 * post locally. A click passes a fast-click guard, then the same login, bound-phone and face-auth
 * checks before a reused PaiReplyView is shown for the post id. When the reply comes back, a Reply
 * holding the content and the current user is placed first in entity's replies. The reply count is
 * raised, the adapter delegate redraws, and FollowHelper is told of the user action.
 */
package app.pai;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.module.ProxyAdapterDelegate;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.util.FollowHelper;
import com.cyrofen.base.wedgit.pai.PaiReplyView;
import com.miterix.utilslibrary.ClickUtils;

import router.Navigator;
import user.UserManager;

/**
 * 评论监听器
 */
public class PaiReplyClickListener implements View.OnClickListener {
    public ProxyAdapterDelegate adapterDelegate;
    public InfoFlowPaiEntity entity;
    public PaiReplyView replyView;
    public Context context;
    public FragmentManager fragmentManager;

    public PaiReplyClickListener(InfoFlowPaiEntity entity, Context context, FragmentManager fragmentManager, ProxyAdapterDelegate adapterDelegate) {
        this.entity = entity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.adapterDelegate = adapterDelegate;
    }

    @Override
    public void onClick(View v) {
        // Rapid repeat taps are ignored before the login or other checks run.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            if(!BindPhoneUtils.checkBindPhone(context, 3)){
                return;
            }
            if(FaceAuthLimitUtil.INSTANCE.isLimited(1)){
                return;
            }
            // Created on the first permitted click and kept. Every click sets a fresh reply
            // listener on it.
            if (replyView == null) {
                replyView = new PaiReplyView();
            }
            replyView.showReply(fragmentManager, entity.getId(), 2);
            replyView.setOnReplyListener(new PaiReplyView.OnReplyListener() {
                @Override
                public void onReply(PaiReplyCallBackEntity callBackEntity) {
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                    PaiReplyEntity replyEntity = callBackEntity.getReply().getData();
                    //判断是否含有附件,有则拼一个图片标签
                    if (replyEntity.getAttaches() != null && replyEntity.getAttaches().size() > 0 &&
                            !replyEntity.getContent().contains("[图片]")) {
                        // The same tag rule as for comment replies applies: content with
                        // attachments gets "[图片]" appended once, e.g. "hi" becomes "hi[图片]".
                        reply.setContent(replyEntity.getContent() + "[图片]");
                    } else {
                        reply.setContent(replyEntity.getContent());
                    }
                    // No reply-to user is set, because the target is the post itself rather than a
                    // comment.
                    reply.setNickname(UserManager.getInstance().getUserDataEntity().getUsername());
                    reply.setId(callBackEntity.getId());
                    reply.setUser_id(UserManager.getInstance().getUid());
                    entity.getReplies().add(0, reply);
                    entity.setReply_num(entity.getReply_num() + 1);
                    adapterDelegate.delegateNotifyDataSetChanged();
                    // Runs only after the local list is updated and redrawn.
                    FollowHelper.INSTANCE.onUserAction(context, 1);
                }
            });
        } else {
            Navigator.login(context);
        }
    }


}
