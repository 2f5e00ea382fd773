/*
 * Carries an int id, an int state and a RedPacketListEntity.RedPacketEntity; the three are set
 * independently, so nothing here ties id or state to the entity it carries, and unset ints read 0.
 */
package com.cyrofen.base.entity.event;

import com.cyrofen.base.entity.my.RedPacketListEntity;

public class RedPacketStateEvent {

    private int id;
    private RedPacketListEntity.RedPacketEntity redPacketEntity;
    private int state;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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
