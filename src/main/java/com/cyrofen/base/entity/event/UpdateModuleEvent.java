/*
 * Holds two independent ModuleItemEntity fields, entity and moduleItemEntity.
 */
package com.cyrofen.base.entity.event;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

public class UpdateModuleEvent {

    private ModuleItemEntity entity;
    private ModuleItemEntity moduleItemEntity;

    /**
     * The no-argument form leaves both fields null.
     */
    public UpdateModuleEvent() {
    }

    /**
     * Fills only moduleItemEntity; getEntity returns null unless setEntity is called, so a reader
     * must know which field the sender set.
     */
    public UpdateModuleEvent(ModuleItemEntity moduleItemEntity) {
        this.moduleItemEntity = moduleItemEntity;
    }

    public ModuleItemEntity getEntity() {
        return entity;
    }

    public void setEntity(ModuleItemEntity entity) {
        this.entity = entity;
    }

    public ModuleItemEntity getModuleItemEntity() {
        return moduleItemEntity;
    }

    public void setModuleItemEntity(ModuleItemEntity moduleItemEntity) {
        this.moduleItemEntity = moduleItemEntity;
    }
}
