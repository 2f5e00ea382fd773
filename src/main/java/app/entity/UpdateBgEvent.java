package app.entity;

import event.AttachUrlEvent;

/**
 * The page's cover changed: its url, the background's number (0 an upload) and whether the
 * backgrounds page closes. The user's page takes it as the AttachUrlEvent of its header's cover.
 */
public class UpdateBgEvent extends AttachUrlEvent {

    private String coverUrl;
    private int finalBgIndex;
    private boolean finish;

    public UpdateBgEvent() {
    }

    public UpdateBgEvent(int finalBgIndex, String coverUrl, boolean finish) {
        this.finalBgIndex = finalBgIndex;
        this.coverUrl = coverUrl;
        this.finish = finish;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    @Override
    public String getAttachUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public int getFinalBgIndex() {
        return finalBgIndex;
    }

    public void setFinalBgIndex(int finalBgIndex) {
        this.finalBgIndex = finalBgIndex;
    }

    public boolean shouldFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }
}
