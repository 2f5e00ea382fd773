/*
 * Shows the forum share dialog for a circle post, with manage, delete and report options. The
 * dialog and its option flags are built on the first click and reused, so later changes to login
 * or permissions do not reach it. Each click builds the share content the same way as the retweet
 * share, from the share block or from the post itself. It also adds report parameters that name
 * the post and its author.
 */
package app.pai;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.PaiShareEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.util.basesetting.BaseSettingUtils;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import app.dialog.ForumShareDialog;
import user.UserManager;

/**
 * 分享点击事件
 */
public class PaiShareClickListener implements View.OnClickListener {
    public ForumShareDialog shareDialog;
    public Context context;
    public InfoFlowPaiEntity entity;

    public PaiShareClickListener(Context context, InfoFlowPaiEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (shareDialog == null) {
            ForumShareDialog.Builder builder = new ForumShareDialog.Builder(context, 1);
            // Manage appears for any non-zero admin flag.
            builder.hasManage = BaseSettingUtils.getInstance().getIsAdmin() != 0;
            // Delete appears for a logged-in owner when side deletion is allowed, or when the
            // admin flag is exactly 1. For example, an admin flag of 2 enables manage but not
            // delete, unless the user owns the post with side deletion allowed.
            builder.hasDelete = UserManager.getInstance().isLogin() && ((UserManager.getInstance().getUid() == entity.getUser_id() &&
                 BaseSettingUtils.getInstance().getAllowSideDelete()  == 1) || BaseSettingUtils.getInstance().getIsAdmin()  == 1);
            builder.hasReport = true;
            shareDialog = builder.build();
        }
        String id = "" + entity.getId();
        PaiShareEntity share = entity.getShare();

        String imageURL;
        String contentDat;
        String contentURL;
        String title;

        // When a share block is present, its fields replace the post's own text, link and image.
        if (share != null) {
            title = "" + share.getTitle();
            contentDat = "" + share.getContent();
            contentURL = "" + share.getUrl();
            imageURL = "" + share.getImage();
        } else {
            contentDat = "" + entity.getTextViewContent();
            contentURL = "" + entity.getShare_url();
            imageURL = "" + entity.getShare_img();
            title = "来自" + entity.getNickname() + "的" + ConfigHelper.getPaiName(context);
        }
        ShareEntity shareEntity = new ShareEntity(id, title, contentURL, contentDat, imageURL, 1, 0, entity.getRedpkg(), 1, entity.getDirect(), entity.getDirect());

        shareEntity.setWxParams(entity.getWxMiniProgram());
        //举报参数
        LocalShareEntity localShareEntity = new LocalShareEntity(id, contentURL, 1, 0, entity.getRedpkg(), 0, null);
        // The report targets the post's author, with report type 1 and the post id as the item it
        // belongs to.
        localShareEntity.setReportUid(entity.getUser_id());
        localShareEntity.setReportType(1);
        localShareEntity.setReportBelongId(entity.getId());
        shareDialog.showShareWithImages(shareEntity, localShareEntity, null);
    }
}
