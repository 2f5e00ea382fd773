/*
 * Pairs a red packet target type from SendPacketEntity with an int count, both set at construction
 * and changeable through setters. Neither value is checked, so a null type or negative count is
 * stored as given.
 */
package app.entity;

import com.cyrofen.base.entity.packet.SendPacketEntity;

public class RedPacketTarget {

    public SendPacketEntity.RedPacketTargetType targetType;
    public int count;


    public RedPacketTarget(SendPacketEntity.RedPacketTargetType targetType, int count) {
        this.targetType = targetType;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }
}
