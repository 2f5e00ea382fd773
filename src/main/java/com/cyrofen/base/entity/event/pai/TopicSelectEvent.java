/*
 * Mutable holder of a topic DataEntity and a selection flag.
 */
package com.cyrofen.base.entity.event.pai;

import com.cyrofen.base.entity.pai.TopicEntity;

public class TopicSelectEvent {

    private TopicEntity.DataEntity dataEntity;
    /**
     * The accessors keep this spelling, isSlected and setSlected, and the flag is false until set.
     */
    private boolean slected;

    public TopicEntity.DataEntity getDataEntity() {
        return dataEntity;
    }

    public void setDataEntity(TopicEntity.DataEntity dataEntity) {
        this.dataEntity = dataEntity;
    }

    public boolean isSlected() {
        return slected;
    }

    public void setSlected(boolean slected) {
        this.slected = slected;
    }
}
