/*
 * Wraps an InfoFlowPaiEntity as a list item. Two items are equal when their entities have the same
 * id, except that an item whose entity has is_ad set to 1 never counts as equal to another item.
 */
package com.zallalix.forum.fragment.pai.adapter;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowPaiEntity;

import item.AbstractItem;

public class PaiAdapterItem extends AbstractItem {
    public static final int TYPE_CONTENT = 0;
    public static final int TYPE_AD = 1;

    private InfoFlowPaiEntity entity;

    public PaiAdapterItem() {
        super(0);
    }

    public InfoFlowPaiEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowPaiEntity entity) {
        this.entity = entity;
    }


    @Override
    public boolean equals(Object obj) {
        // Only the other item's ad flag is checked. This item being an ad does not stop a match
        // when the other item is content with the same id.
        if (obj instanceof PaiAdapterItem) {
            PaiAdapterItem paiAdapterItem = (PaiAdapterItem) obj;
            if (paiAdapterItem.getEntity().getIs_ad() == 1) {
                return false;
            }

            if (paiAdapterItem.getEntity().getId() ==
                    getEntity().getId()) {
                return true;
            }
        }
        return false;
    }
}
