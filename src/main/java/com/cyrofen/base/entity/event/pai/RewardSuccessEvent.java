package com.cyrofen.base.entity.event.pai;

public class RewardSuccessEvent {

    private String changliaoka;
    private boolean isChangliaoka;

    public String getChangliaoka() {
        return changliaoka;
    }

    public void setChangliaoka(String changliaoka) {
        this.changliaoka = changliaoka;
    }

    public boolean getIsChangliaoka() {
        return isChangliaoka;
    }

    public void setIsChangliaoka(boolean isChangliaoka) {
        this.isChangliaoka = isChangliaoka;
    }
}
