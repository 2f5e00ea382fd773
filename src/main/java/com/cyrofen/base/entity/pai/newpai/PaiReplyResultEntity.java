/*
 * Pairs one PaiReplyEntity with a line int. PaiReplyCallBackEntity holds this type as its reply
 * field.
 */
package com.cyrofen.base.entity.pai.newpai;

public class PaiReplyResultEntity {

    private PaiReplyEntity data;
    private int line;

    public PaiReplyEntity getData() {
        return data;
    }

    public void setData(PaiReplyEntity data) {
        this.data = data;
    }

    public int getLine() {
        return line;
    }

    public void setLine(int line) {
        this.line = line;
    }
}
