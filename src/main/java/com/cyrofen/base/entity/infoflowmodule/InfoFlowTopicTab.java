/*
 * Wraps a list of ExtEntity.Tabs, the element type ModuleDataEntity's ExtEntity also uses; the
 * field is public and also has accessors.
 */
package com.cyrofen.base.entity.infoflowmodule;

import com.cyrofen.base.entity.infoflowmodule.base.ModuleDataEntity;

import java.util.List;

public class InfoFlowTopicTab {

    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs;

    public List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> getTabs() {
        return tabs;
    }

    public void setTabs(List<ModuleDataEntity.DataEntity.ExtEntity.Tabs> tabs) {
        this.tabs = tabs;
    }
}
