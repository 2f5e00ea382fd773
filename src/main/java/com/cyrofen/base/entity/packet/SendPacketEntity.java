/*
 * Describes where a packet is to be sent: a RedPacketTargetType and an int targetId, plus an
 * optional String type, message, function name and fromJs flag. The two- and three-argument
 * constructors set only the target fields and type, leaving the rest null or false for setters to
 * fill. The class is Serializable and so is its enum field, which the runtime writes by constant
 * name.
 */
package com.cyrofen.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {

    private boolean fromJs;
    private String funcationName;
    private String packetMsg;
    private int targetId;
    private SendPacketEntity.RedPacketTargetType targetType;
    private String type;

    public SendPacketEntity() {
    }

    /**
     * type stays null here, and only the three-argument form sets it.
     */
    public SendPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId) {
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public SendPacketEntity(SendPacketEntity.RedPacketTargetType targetType, int targetId, String type) {
        this.targetType = targetType;
        this.targetId = targetId;
        this.type = type;
    }

    public boolean getFromJs() {
        return fromJs;
    }

    public void setFromJs(boolean fromJs) {
        this.fromJs = fromJs;
    }

    public String getFuncationName() {
        return funcationName;
    }

    public void setFuncationName(String funcationName) {
        this.funcationName = funcationName;
    }

    public String getPacketMsg() {
        return packetMsg;
    }

    public void setPacketMsg(String packetMsg) {
        this.packetMsg = packetMsg;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Each constant carries an index from 1 to 5 that is one more than its ordinal:
     * RED_PACKET_TARGET_TYPE_CHAT has ordinal 2 but getIndex returns 3. Code that maps an int back
     * to a constant must therefore compare against getIndex, not ordinal().
     */
    public enum RedPacketTargetType {

        RED_PACKET_TARGET_TYPE_POST(1),
        RED_PACKET_TARGET_TYPE_PAI(2),
        RED_PACKET_TARGET_TYPE_CHAT(3),
        RED_PACKET_TARGET_TYPE_GROUP(4),
        RED_PACKET_TARGET_TYPE_AGAINAGAIN(5);

        private int index;

        RedPacketTargetType(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
