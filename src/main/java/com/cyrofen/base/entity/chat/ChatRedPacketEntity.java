/*
 * Describes a red packet shown in chat: a target type from SendPacketEntity, two ids, a status,
 * text and message, a user's uid, name and avatar, and amounts and read settings kept as strings.
 * It is Serializable and can be created empty or filled in one step by the thirteen-argument
 * constructor.
 */
package com.cyrofen.base.entity.chat;

import com.cyrofen.base.entity.packet.SendPacketEntity;

import java.io.Serializable;

public class ChatRedPacketEntity implements Serializable {

    /**
     * Amounts are strings, so they keep whatever formatting they were given and must be parsed
     * before any arithmetic.
     */
    private String amt;
    private String avatar;
    private String msg;
    /**
     * need_read is an int flag that reads 0 until set.
     */
    private int need_read;
    /**
     * packageId is a boxed Integer that may be null, while pid is a primitive int that reads 0
     * when unset; unboxing a null packageId into an int throws NullPointerException.
     */
    private Integer packageId;
    private int pid;
    private String read_amt;
    /**
     * read_time_max is a string, not a number.
     */
    private String read_time_max;
    private int status;
    /**
     * The nested type declared in SendPacketEntity; it stays null until set.
     */
    private SendPacketEntity.RedPacketTargetType targetType;
    private String text;
    private int uid;
    private String username;

    public ChatRedPacketEntity() {
    }

    /**
     * Arguments follow this signature, not field order: targetType, packageId and pid come first
     * and read_amt comes last. Swapping any two of the seven String arguments would not be caught
     * by the compiler.
     */
    public ChatRedPacketEntity(SendPacketEntity.RedPacketTargetType targetType, Integer packageId, int pid, int status, String text, String msg, String username, String avatar, int uid, int need_read, String read_time_max, String amt, String read_amt) {
        this.targetType = targetType;
        this.packageId = packageId;
        this.pid = pid;
        this.status = status;
        this.text = text;
        this.msg = msg;
        this.username = username;
        this.avatar = avatar;
        this.uid = uid;
        this.need_read = need_read;
        this.read_time_max = read_time_max;
        this.amt = amt;
        this.read_amt = read_amt;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getNeed_read() {
        return need_read;
    }

    public void setNeed_read(int need_read) {
        this.need_read = need_read;
    }

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getRead_amt() {
        return read_amt;
    }

    public void setRead_amt(String read_amt) {
        this.read_amt = read_amt;
    }

    public String getRead_time_max() {
        return read_time_max;
    }

    public void setRead_time_max(String read_time_max) {
        this.read_time_max = read_time_max;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public SendPacketEntity.RedPacketTargetType getTargetType() {
        return targetType;
    }

    public void setTargetType(SendPacketEntity.RedPacketTargetType targetType) {
        this.targetType = targetType;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
