/*
 * Handles the outcome of the payment step that follows a publish. Only result code 9000 acts: it
 * deletes the saved draft, posts a DraftPublishEvent on the application bus, and reopens the
 * target forum's plate screen before closing the publish screen. Task and page data come from the
 * PublishCallback passed in, and the post id comes from the entity that callback received. Any
 * other result code is ignored.
 */
package app.upload2;

import android.content.Intent;

import com.zallalix.forum.MyApplication;
import com.zallalix.forum.activity.Forum.ForumPlateActivity;
import com.zallalix.forum.newforum.activity.NewForumPublish2Activity;
import com.zallalix.forum.newforum.utils.FakeDataManager;
import com.cyrofen.base.business.newforum.GetDataListener;
import com.cyrofen.base.entity.BaseEntity;
import com.cyrofen.base.entity.event.my.PayResultEvent;
import com.cyrofen.base.entity.forum.newforum.ForumPublishResultData;
import com.miterix.utilslibrary.ActivityStackUtils;

import app.data.DataStore;
import event.DraftPublishEvent;

public class PayResultListener implements GetDataListener<PayResultEvent> {

    private final PublishCallback publishCallback;
    private final BaseEntity entity;

    public PayResultListener(PublishCallback publishCallback,BaseEntity entity) {
        this.publishCallback = publishCallback;
        this.entity = entity;
    }

    @Override
    public void getData(PayResultEvent data) {

        if (data.getResultCode() == 9000) {

            // longValue() unboxes draftId, so a null draftId throws here; only a value other than
            // -1 leads to a DataStore deletion.
            if (publishCallback.getForumPublishTask().draftId.longValue() != -1L) {
                DataStore.deleteNewDraftByDraftId(publishCallback.getForumPublishTask().draftId);
            }
            DraftPublishEvent draftPublishEvent = new DraftPublishEvent(0);
            // The entity's data is cast to ForumPublishResultData, and string concatenation turns
            // the numeric id into text, e.g. id 123 becomes "123".
            draftPublishEvent.postId = ((ForumPublishResultData) entity.getData()).id + "";
            draftPublishEvent.fid = publishCallback.getPageData().target_fid + "";
            draftPublishEvent.title = publishCallback.getPageData().title;
            draftPublishEvent.taskId = publishCallback.getForumPublishTask().getTaskId();
            MyApplication.getBus().post(draftPublishEvent);

            // The intent is built from the current activity, any open ForumPlateActivity is
            // finished, and the start is issued from the top activity. The publish screen is
            // finished only after the new screen has been launched.
            Intent intent = new Intent(ActivityStackUtils.getCurrentActivity(), ForumPlateActivity.class);
            ActivityStackUtils.finishActivity(ForumPlateActivity.class);
            intent.putExtra("fid", publishCallback.getPageData().target_fid + "");
            intent.putExtra("FNAME", publishCallback.getPageData().forum_name + "");
            // Clears the shared fake data before leaving the publish flow.
            FakeDataManager.getInstance().fakeData = null;
            ActivityStackUtils.getTopActivity().startActivity(intent);
            ActivityStackUtils.finishActivity(NewForumPublish2Activity.class);
        }

    }

}
