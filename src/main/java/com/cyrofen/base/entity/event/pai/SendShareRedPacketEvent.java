/*
 * Mutable holder of a SendShareRedPacketEntity.DataEntity and an integer sideId.
 */
package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.wallet.SendShareRedPacketEntity;

public class SendShareRedPacketEvent {

    /**
     * Stored by reference and null until setDataEntity runs, so callers must check it before
     * reading from it.
     */
    private SendShareRedPacketEntity.DataEntity dataEntity;
    private int sideId;

    public SendShareRedPacketEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(SendShareRedPacketEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }
}
