package com.zallalix.forum.entity;

import com.cyrofen.base.entity.Dispatch;
import com.cyrofen.base.entity.InitStartEntity;
import com.cyrofen.base.entity.infoflowmodule.base.ModuleItemEntity;

import java.util.List;

public class StartMultiEntity {

    private List adListEntity;
    private StartMultiEntity.InitStartEntityEntity initStartEntity;
    private List<ModuleItemEntity> moduleItemEntities;
    private InitStartEntity value1;

    public StartMultiEntity() {
    }

    public StartMultiEntity(List<ModuleItemEntity> moduleItemEntities, InitStartEntity value1) {
        this.moduleItemEntities = moduleItemEntities;
        this.value1 = value1;
    }

    public List getAdListEntity() {
        return adListEntity;
    }

    public void setAdListEntity(List adListEntity) {
        this.adListEntity = adListEntity;
    }

    public StartMultiEntity.InitStartEntityEntity getInitStartEntity() {
        return initStartEntity;
    }

    public void setInitStartEntity(StartMultiEntity.InitStartEntityEntity initStartEntity) {
        this.initStartEntity = initStartEntity;
    }

    public List<ModuleItemEntity> getModuleItemEntities() {
        return moduleItemEntities;
    }

    public void setModuleItemEntities(List<ModuleItemEntity> moduleItemEntities) {
        this.moduleItemEntities = moduleItemEntities;
    }

    public InitStartEntity getValue1() {
        return value1;
    }

    public void setValue1(InitStartEntity value1) {
        this.value1 = value1;
    }

    public static class InitStartEntityEntity {

        private Dispatch dispatch;

        public Dispatch getDispatch() {
            return dispatch;
        }

        public void setDispatch(Dispatch dispatch) {
            this.dispatch = dispatch;
        }
    }
}
