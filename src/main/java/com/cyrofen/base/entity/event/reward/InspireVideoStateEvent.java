package com.cyrofen.base.entity.event.reward;

public class InspireVideoStateEvent {

    private String errorReseaon;
    private String loaclError;
    private String mTag;
    private String nonce;
    private String result;

    public String getErrorReseaon() {
        return errorReseaon;
    }

    public void setErrorReseaon(String errorReseaon) {
        this.errorReseaon = errorReseaon;
    }

    public String getLoaclError() {
        return loaclError;
    }

    public void setLoaclError(String loaclError) {
        this.loaclError = loaclError;
    }

    public String getMTag() {
        return mTag;
    }

    public void setMTag(String mTag) {
        this.mTag = mTag;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
