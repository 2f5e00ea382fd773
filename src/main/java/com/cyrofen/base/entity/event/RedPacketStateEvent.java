package com.cyrofen.base.entity.event;

import com.cyrofen.base.entity.my.RedPacketListEntity;

public class RedPacketStateEvent {

    private String id;
    private RedPacketListEntity.RedPacketEntity redPacketEntity;
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public RedPacketListEntity.RedPacketEntity getRedPacketEntity() {
        return redPacketEntity;
    }

    public void setRedPacketEntity(RedPacketListEntity.RedPacketEntity redPacketEntity) {
        this.redPacketEntity = redPacketEntity;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
