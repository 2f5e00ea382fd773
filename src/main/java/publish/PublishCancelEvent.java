package publish;

import com.cyrofen.base.entity.pai.Pai_PublishSuccessEntity;

/**
 * A short post left the publish queue as sid, with what is needed to share it; taskId is the
 * queue task that sent it.
 */
public class PublishCancelEvent {
    public String sid;
    public String shareUrl;
    public String shareImg;
    public String direct;
    public Pai_PublishSuccessEntity.DataEntity data;
    public String taskId;

    public PublishCancelEvent(String sid, String shareUrl, String shareImg, String direct) {
        this.sid = sid;
        this.shareUrl = shareUrl;
        this.shareImg = shareImg;
        this.direct = direct;
    }

    public String getSid() {
        return sid;
    }

    public String getTaskId() {
        return taskId;
    }
}
