/*
 * Gathers one reward's settings in a single object: the target user's id, name and face address;
 * the target's type, source, tid and link; a description and a default reply; and, for cash and
 * for gold, an open flag with a float array of steps. It has no logic, since every member is a
 * getter or setter over a private field. Java serialization of it works because every field is a
 * primitive, a String or a float array.
 */
package com.cyrofen.base.entity.reward;

import java.io.Serializable;

public class RewardDataEntity implements Serializable {

    /**
     * The getter and setter hand out and store this same array reference, so a caller that changes
     * the array also changes what this object holds. The same holds for goldStep.
     */
    private float[] cashStep;
    private String defaultReply;
    private String desc;
    private String faceUrl;
    private float[] goldStep;
    /**
     * Boolean fields default to false and int fields to 0 when never set, so a toUid or targetTid
     * of 0 looks the same as one that was never set.
     */
    private boolean needUrl;
    private boolean openCash;
    private boolean openGold;
    private String targetLink;
    private int targetSource;
    private int targetTid;
    private int targetType;
    private int toUid;
    private String userName;

    public float[] getCashStep() {
        return cashStep;
    }

    public void setCashStep(float[] cashStep) {
        this.cashStep = cashStep;
    }

    public String getDefaultReply() {
        return defaultReply;
    }

    public void setDefaultReply(String defaultReply) {
        this.defaultReply = defaultReply;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public float[] getGoldStep() {
        return goldStep;
    }

    public void setGoldStep(float[] goldStep) {
        this.goldStep = goldStep;
    }

    public boolean isNeedUrl() {
        return needUrl;
    }

    public void setNeedUrl(boolean needUrl) {
        this.needUrl = needUrl;
    }

    public boolean isOpenCash() {
        return openCash;
    }

    public void setOpenCash(boolean openCash) {
        this.openCash = openCash;
    }

    public boolean isOpenGold() {
        return openGold;
    }

    public void setOpenGold(boolean openGold) {
        this.openGold = openGold;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getTargetSource() {
        return targetSource;
    }

    public void setTargetSource(int targetSource) {
        this.targetSource = targetSource;
    }

    public int getTargetTid() {
        return targetTid;
    }

    public void setTargetTid(int targetTid) {
        this.targetTid = targetTid;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public int getToUid() {
        return toUid;
    }

    public void setToUid(int toUid) {
        this.toUid = toUid;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
