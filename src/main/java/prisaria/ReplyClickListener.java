/*
 * Click handler that opens the reply sheet for a feed post. When a reply is posted, it adds the
 * reply to the front of the post's reply list, raises the reply count and refreshes the adapter.
 * Before opening, the click passes four checks in order: fast repeat taps are dropped, users who
 * are not logged in go to login, and the phone-binding check and face-auth limit can each stop the
 * click.
 */
package prisaria;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.infoflow.FeedActionListener;
import app.router.Navigation;
import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;
import com.cyrofen.base.util.BindPhoneUtils;
import com.cyrofen.base.util.CountStatsUtil;
import com.cyrofen.base.util.FaceAuthLimitUtil;
import com.cyrofen.base.wedgit.pai.PaiReplyView;
import com.miterix.utilslibrary.ClickUtils;

import user.UserManager;

public class ReplyClickListener implements View.OnClickListener {
    public Context context;
    public InfoFlowPaiEntity entity;
    public FragmentManager fragmentManager;
    public  PaiReplyView replyView;
    public FeedActionListener adapter;

    public ReplyClickListener(InfoFlowPaiEntity entity, Context context, FragmentManager fragmentManager, FeedActionListener adapter) {
        this.entity = entity;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        // Taps that ClickUtils treats as too fast are dropped before any other check.
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (UserManager.getInstance().isLogin()) {
            // A false result from the phone-binding check ends the click without opening the
            // sheet.
            if (!BindPhoneUtils.checkBindPhone(context, 3)) {
                return;
            }
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            // One reply sheet is created per listener and reused on later clicks.
            if (replyView == null) {
                replyView = new PaiReplyView();
            }
            replyView.show(fragmentManager,entity.getId(), 2);
            replyView.setReplyCallback(new PaiReplyView.ReplyCallback() {
                @Override
                public void onReply(PaiReplyCallBackEntity data) {
                    InfoFlowPaiEntity.Reply reply = new InfoFlowPaiEntity.Reply();
                    PaiReplyEntity replyEntity = data.getReply().getData();
                    // A reply with attachments gets the "[图片]" marker appended unless its text
                    // already has it. For example, "hi" with one attachment becomes "hi[图片]",
                    // while "hi[图片]" stays unchanged.
                    if (replyEntity.getAttaches() != null
                            && replyEntity.getAttaches().size() > 0
                            && !replyEntity.getContent().contains("[图片]")) {
                        reply.setContent(replyEntity.getContent() + "[图片]");
                    } else {
                        reply.setContent(replyEntity.getContent());
                    }
                    reply.setNickname(UserManager.getInstance().getUserDataEntity().getUsername());
                    reply.setId(data.getId());
                    reply.setUser_id(UserManager.getInstance().getUid());
                    // Inserting at index 0 shows the new reply first; the count is raised to
                    // match.
                    entity.getReplies().add(0, reply);
                    entity.setReply_num(entity.getReply_num() + 1);
                    // The adapter rebinds from the changed entity so the new reply and count
                    // appear.
                    adapter.delegateNotifyDataSetChanged();
                    //统计
                    CountStatsUtil.INSTANCE.report(context,1);
                }
            });

        } else {
            Navigation.openLogin(context);
        }
    }
}
