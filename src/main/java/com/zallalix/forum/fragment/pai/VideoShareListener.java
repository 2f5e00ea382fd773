/*
 * Reacts to actions from the video share dialog. Collecting updates the detail's is_collected
 * value; deleting notifies ReplyRefreshUtils and then either leaves the screen or removes the
 * video from the adapter.
 */
package com.zallalix.forum.fragment.pai;

import com.cyrofen.base.util.ReplyRefreshUtils;
import com.cyrofen.base.wedgit.share.ShareActionListener;

public class VideoShareListener extends ShareActionListener {

    public final VideoShareCallback callback;

    public VideoShareListener(VideoShareCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCollect(int isCollect) {
        callback.detail.setIs_collected(isCollect);
    }

    @Override
    public void onDeleted() {
        ReplyRefreshUtils.onDelete(callback.detail.getTarget_id());
        // With one video left, or while the first item is current, the screen is closed instead of
        // the item being removed.
        if (callback.fragment.adapter.getData().size() == 1 ||
                callback.fragment.layoutManager.getCurrentPosition() == 0) {
            //只有一条视频时退出当前页面
            if (callback.fragment.getActivity() != null) {
                callback.fragment.getActivity().onBackPressed();
            }
        } else {
            // 根据ID找到它的索引，跳转到上一位
            int delIndex = callback.fragment.adapter.indexOfTarget(callback.detail.getTarget_id());
            // The index is looked up before deletePai removes the entry. Deleting index 3, for
            // example, scrolls to 2 and sets needScrollNext, while an index below 1 scrolls
            // nowhere.
            callback.fragment.adapter.deletePai(callback.detail.getTarget_id());
            if (delIndex >= 1) {
                callback.fragment.recyclerView.smoothScrollToPosition(delIndex - 1);
                callback.fragment.needScrollNext = true;
            }
        }
    }
}
