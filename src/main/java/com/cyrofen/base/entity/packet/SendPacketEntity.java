package com.cyrofen.base.entity.packet;

import java.io.Serializable;

public class SendPacketEntity implements Serializable {

    private boolean fromJs;
    private String funcationName;
    private String packetMsg;
    private SendPacketEntity.RedPacketTargetType redPacketTargetType;
    private int sourceid;
    private int targetId;
    private SendPacketEntity.RedPacketTargetType targetType;
    private String type;

    public SendPacketEntity() {
    }

    public SendPacketEntity(SendPacketEntity.RedPacketTargetType redPacketTargetType, int targetId) {
        this.redPacketTargetType = redPacketTargetType;
        this.targetId = targetId;
    }

    public SendPacketEntity(SendPacketEntity.RedPacketTargetType redPacketTargetType, int sourceid, String type) {
        this.redPacketTargetType = redPacketTargetType;
        this.sourceid = sourceid;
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

    public SendPacketEntity.RedPacketTargetType getRedPacketTargetType() {
        return redPacketTargetType;
    }

    public void setRedPacketTargetType(SendPacketEntity.RedPacketTargetType redPacketTargetType) {
        this.redPacketTargetType = redPacketTargetType;
    }

    public int getSourceid() {
        return sourceid;
    }

    public void setSourceid(int sourceid) {
        this.sourceid = sourceid;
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

    public static class RedPacketTargetType implements Serializable {

        private int index;

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
