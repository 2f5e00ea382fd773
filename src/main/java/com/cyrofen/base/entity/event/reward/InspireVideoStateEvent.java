/*
 * Mutable holder of a video-state result: a tag, an int result, a nonce string and two error
 * strings. The five-argument constructor sets them all at once, or the setters set them one at a
 * time.
 */
package com.cyrofen.base.entity.event.reward;

public class InspireVideoStateEvent {

    private String errorReseaon;
    private String loaclError;
    private String mTag;
    private String nonce;
    private int result;

    public InspireVideoStateEvent() {
    }

    /**
     * Arguments come in the order tag, result, nonce, loaclError, errorReseaon. The two error
     * strings are adjacent and of the same type, so swapping them compiles but stores each in the
     * other field.
     */
    public InspireVideoStateEvent(String mTag, int result, String nonce, String loaclError, String errorReseaon) {
        this.mTag = mTag;
        this.result = result;
        this.nonce = nonce;
        this.loaclError = loaclError;
        this.errorReseaon = errorReseaon;
    }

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

    /**
     * The accessors for mTag are getMTag and setMTag, with the capital M kept.
     */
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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
