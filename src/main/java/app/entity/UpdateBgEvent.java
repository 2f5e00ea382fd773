package app.entity;

public class UpdateBgEvent {

    private String coverUrl;
    private int finalBgIndex;
    private boolean value2;

    public UpdateBgEvent() {
    }

    public UpdateBgEvent(int finalBgIndex, String coverUrl, boolean value2) {
        this.finalBgIndex = finalBgIndex;
        this.coverUrl = coverUrl;
        this.value2 = value2;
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

    public boolean getValue2() {
        return value2;
    }

    public void setValue2(boolean value2) {
        this.value2 = value2;
    }
}
