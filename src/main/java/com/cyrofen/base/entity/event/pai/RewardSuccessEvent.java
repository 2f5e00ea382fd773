package com.cyrofen.base.entity.event.pai;

public class RewardSuccessEvent {

    // True when the payment bought a chat card rather than a membership.
    private boolean changliaoka;

    public boolean getChangliaoka() {
        return changliaoka;
    }

    public void setChangliaoka(boolean changliaoka) {
        this.changliaoka = changliaoka;
    }

    public boolean isChangliaoka() {
        return changliaoka;
    }
}
