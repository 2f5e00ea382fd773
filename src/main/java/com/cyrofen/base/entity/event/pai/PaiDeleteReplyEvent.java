/*
 * Mutable holder of a list adapter from the vlayout library, a reply entity and two ints, sideId
 * and type.
 */
package com.cyrofen.base.entity.event.pai;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.cyrofen.base.entity.pai.newpai.PaiReplyEntity;

public class PaiDeleteReplyEvent {

    /**
     * Holds a live adapter reference, so that adapter stays reachable for as long as this object
     * is referenced.
     */
    private DelegateAdapter.Adapter deleteAdapter;
    private PaiReplyEntity paiReplyEntity;
    private int sideId;
    private int type;

    public DelegateAdapter.Adapter getDeleteAdapter() {
        return deleteAdapter;
    }

    public void setDeleteAdapter(DelegateAdapter.Adapter deleteAdapter) {
        this.deleteAdapter = deleteAdapter;
    }

    /**
     * The accessor names have a lowercase p after get and set, so they must be called as
     * getpaiReplyEntity and setpaiReplyEntity.
     */
    public PaiReplyEntity getpaiReplyEntity() {
        return paiReplyEntity;
    }

    public void setpaiReplyEntity(PaiReplyEntity paiReplyEntity) {
        this.paiReplyEntity = paiReplyEntity;
    }

    public int getSideId() {
        return sideId;
    }

    public void setSideId(int sideId) {
        this.sideId = sideId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
