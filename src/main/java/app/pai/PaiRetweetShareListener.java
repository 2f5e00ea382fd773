/*
 * Shows a retweet-capable share dialog for a circle post. The dialog is made on the first click
 * and reused. Each click rebuilds the share content from the post's share block when there is one,
 * and otherwise from the post's own text, link, image and author name. That content is passed to
 * the dialog together with the post and its retweet.
 */
package app.pai;

import android.content.Context;
import android.view.View;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;
import com.cyrofen.base.entity.pai.PaiShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.base.wedgit.RetweetShareDialog;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

public class PaiRetweetShareListener implements View.OnClickListener {
    public Context context;
    public InfoFlowPaiEntity entity;
    public RetweetShareDialog shareDialog;

    public PaiRetweetShareListener(Context context, InfoFlowPaiEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        if (shareDialog == null) {
            // The dialog type is 1 only when the post has a retweet whose post_type is 2, and 2
            // otherwise. Because the dialog is cached, the value set on the first click stays.
            int type = (entity.getRetweet() == null || entity.getRetweet().getPost_type() != 2) ? 2 : 1;
            shareDialog = new RetweetShareDialog(context, type);
        }
        String id = "" + entity.getId();
        PaiShareEntity share = entity.getShare();
        String imageURL;
        String contentDat;
        String contentURL;
        String title;
        if (share != null) {
            // Concatenating with "" turns a null field into the text "null" rather than null.
            title = "" + share.getTitle();
            contentDat = "" + share.getContent();
            contentURL = "" + share.getUrl();
            imageURL = "" + share.getImage();
        } else {
            contentDat = "" + entity.getTextViewContent();
            contentURL = "" + entity.getShare_url();
            imageURL = "" + entity.getShare_img();
            // Without a share block, the title reads "来自", then the nickname, then "的", then the
            // configured circle name.
            title = "来自" + entity.getNickname() + "的" + ConfigHelper.getPaiName(context);
        }
        ShareEntity shareEntity = new ShareEntity(id, title, contentURL, contentDat, imageURL, 1, 0, entity.getRedpkg(), 1, entity.getDirect(), entity.getDirect());

        shareEntity.setWxParams(entity.getWxMiniProgram());
        shareDialog.showShare(shareEntity, entity, null, entity.getRetweet());
    }
}
