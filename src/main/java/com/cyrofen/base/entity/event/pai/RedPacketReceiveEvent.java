/*
 * Mutable holder of an integer id and a target type of SendPacketEntity.RedPacketTargetType.
 */
package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.packet.SendPacketEntity;

public class RedPacketReceiveEvent {

    private int id;
    /**
     * Null until setType runs; the class supplies no default target type.
     */
    private SendPacketEntity.RedPacketTargetType type;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SendPacketEntity.RedPacketTargetType getType() {
        return type;
    }

    public void setType(SendPacketEntity.RedPacketTargetType type) {
        this.type = type;
    }
}
