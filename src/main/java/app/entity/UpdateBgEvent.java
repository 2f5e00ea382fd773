package app.entity;

public class UpdateBgEvent {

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
