/*
 * Callback contract for post-related screens: it toggles and shows the loading indicator, delivers
 * loaded items, lists and details as string-keyed maps, and reports errors and failures. It also
 * has one success callback per post action, such as praise, follow, share, comment, collect,
 * create and delete. It holds no state and sets no call order.
 */
package app.video;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public interface PostActionListener {
    void setLoadingEnabled(boolean loadingEnabled);

    void showLoading();

    void hideLoading();

    void onError(int curId);

    /**
     * The info map may be null, so implementers must check it before reading keys.
     */
    void onDataLoaded(@Nullable Map<String, Object> info);

    void onListLoaded(List<Map<String, Object>> infoList);

    void onDetailLoaded(Map<String, Object> info);

    /**
     * Failures carry a numeric code and message; the accompanying info map may be null.
     */
    void onFailure(int failCode, String message, @Nullable Map<String, Object> info);

    void onStatusChanged(int curId, Map<String, Object> info);

    /**
     * 点赞功能
     */
    void onPraiseChanged(boolean isPraised, Map<String, Object> info);

    /**
     * 关注功能
     */
    void onFollowChanged(boolean isFollowed, Map<String, Object> info);

    /**
     * 点赞成功
     */
    void onLikeSuccess(Map<String, Object> info);

    /**
     * 分享功能
     */
    void onShareSuccess(Map<String, Object> info);

    /**
     * 评论功能
     */
    void onCommentSuccess(Map<String, Object> info);

    /**
     * 收藏取消收藏
     */
    void onCollectSuccess(Map<String, Object> info);

    void onRefreshSuccess(Map<String, Object> info);

    void onCreateSuccess(Map<String, Object> info);

    void onSubmitSuccess(Map<String, Object> info);

    void onDeleteSuccess(Map<String, Object> info);

    void onUpdateSuccess(Map<String, Object> info);

    void onReportSuccess(Map<String, Object> info);
}
