/*
 * Handles the share-info response for a video detail. On success it builds a ShareEntity and a
 * LocalShareEntity from the response and the detail, binds both to the fragment's share dialog,
 * and installs a VideoShareListener that reaches this callback's fragment and detail. Nothing
 * happens when the response has no share block, and the failure callbacks leave the dialog
 * untouched.
 */
package com.zallalix.forum.fragment.pai;

import android.text.TextUtils;

import com.zallalix.forum.fragment.pai.adapter.NewDetailVideoAdapter;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.pai.PaiShareEntity;
import com.cyrofen.base.entity.pai.newpai.PaiNewDetailEntity;
import com.cyrofen.base.entity.video.VideoShareInfoEntity;
import com.cyrofen.base.entity.webview.LocalShareEntity;
import com.cyrofen.base.entity.webview.ShareEntity;
import com.cyrofen.skinlibrary.helper.ConfigHelper;

import callback.ApiCallback;

import retrofit2.Call;

public class VideoShareCallback extends ApiCallback<BaseEntity<VideoShareInfoEntity>> {
    public final NewDetailVideoFragment fragment;
    public final PaiNewDetailEntity detail;

    public VideoShareCallback(NewDetailVideoFragment fragment, PaiNewDetailEntity detail) {
        this.fragment = fragment;
        this.detail = detail;
    }

    @Override
    public void onSuc(BaseEntity<VideoShareInfoEntity> data) {
        VideoShareInfoEntity shareEntity = data.getData();
        PaiShareEntity share = shareEntity.getShare();
        NewDetailVideoAdapter.VideoViewHolder currentViewHolder = (NewDetailVideoAdapter.VideoViewHolder) fragment.recyclerView.findViewHolderForAdapterPosition(0);
        String postId = detail.getTarget_id() + "";
        if (share != null) {
            // When the share title is empty, the title falls back to "来自" + the author's username
            // + "的" + the configured pai name; url and imageUrl fall back to empty strings.
            String title = !TextUtils.isEmpty(share.getTitle()) ?
                    share.getTitle() : "来自" + detail.getAuthor().getUsername() + "的" + ConfigHelper.getPaiName(fragment.mContext);
            String url = !TextUtils.isEmpty(share.getUrl()) ? share.getUrl() : "";
            String imageUrl = !TextUtils.isEmpty(share.getImage()) ? share.getImage() : "";
            String des = share.getDescription();
            // The video URL comes from the first attachment, so the detail must have at least one.
            String video_url = detail.getAttaches().get(0).getOrigin_url();
            // Stays 0 when the response carries no red package; the same value is also set as the
            // local entity's pid.
            int red_packet_id = 0;
            if (shareEntity.getRed_package() != null) {
                red_packet_id = shareEntity.getRed_package().getId();
            }
            int is_ad = detail.getHas_package();
            // Target type 1 maps to 0 and any other type maps to 1; the same mapping is passed to
            // the local entity.
            ShareEntity shareLinkModel = new ShareEntity(postId, title, url, des, imageUrl,
                    detail.getTarget_type() == 1 ? 0 : 1, red_packet_id, is_ad, 1, share.getUrl(), share.getShareAppLink());
            shareLinkModel.setWxParams(share.getWxMiniProgram());

            LocalShareEntity localShareEntity = new LocalShareEntity(postId, url,
                    detail.getTarget_type() == 1 ? 0 : 1, red_packet_id, is_ad,
                    shareEntity.getCollect(), null);
            localShareEntity.setReportUid(detail.getAuthor().getUser_id());//userId
            localShareEntity.setReportType(1);
            localShareEntity.setReportBelongId(detail.getTarget_id());//数据详情id
            localShareEntity.setVideoUrl(video_url);
            localShareEntity.setPid(red_packet_id);
            localShareEntity.setVideoAllow(shareEntity.getDownload());
            localShareEntity.settTitle(title);
            fragment.shareDialog.bindLocalShare(shareLinkModel, localShareEntity);
            // The listener keeps this callback, so collect and delete actions update this same
            // detail and fragment.
            fragment.shareDialog.setCallBack(new VideoShareListener(this));
        }
    }

    @Override
    public void onAfter() {

    }

    @Override
    public void onFail(Call<BaseEntity<VideoShareInfoEntity>> call, Throwable t, int code) {

    }

    @Override
    public void onOtherRet(BaseEntity<VideoShareInfoEntity> data, int ret) {

    }
}
