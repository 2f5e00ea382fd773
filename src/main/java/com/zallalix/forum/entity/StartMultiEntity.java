/*
 * Bundles start-up data: an InitStartEntity, a list of ModuleItemEntity items and an untyped ad
 * list. The two-argument constructor sets only the modules and the init entity, so the ad list
 * stays null until setAdListEntity is called.
 */
package com.zallalix.forum.entity;

import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {

    /**
     * Raw List type, so the compiler does not check what it holds; code reading it must cast each
     * element and may get a ClassCastException.
     */
    private List adListEntity;
    private InitStartEntity initStartEntity;
    private List<ModuleItemEntity> moduleItemEntities;

    public StartMultiEntity() {
    }

    public StartMultiEntity(List<ModuleItemEntity> moduleItemEntities, InitStartEntity initStartEntity) {
        this.moduleItemEntities = moduleItemEntities;
        this.initStartEntity = initStartEntity;
    }

    public List getAdListEntity() {
        return adListEntity;
    }

    public void setAdListEntity(List adListEntity) {
        this.adListEntity = adListEntity;
    }

    public InitStartEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setInitStartEntity(InitStartEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getModuleItemEntities() {
        return moduleItemEntities;
    }

    public void setModuleItemEntities(List<ModuleItemEntity> moduleItemEntities) {
        this.moduleItemEntities = moduleItemEntities;
    }
}
