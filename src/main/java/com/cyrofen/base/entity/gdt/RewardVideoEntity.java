/*
 * Pairs an object of any type T with a nonce string; getAd returns T with no cast.
 */
package com.cyrofen.base.entity.gdt;

public class RewardVideoEntity<T> {

    private T ad;
    private String nonce;

    public T getAd() {
        return ad;
    }

    public void setAd(T ad) {
        this.ad = ad;
    }

    public String getNonce() {
        return nonce;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }
}
