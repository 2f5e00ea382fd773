package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

/**
 * Module 208: the setting rows of the user's page; each row opens its direct link.
 */
public class InfoFlowUserSettingEntity {

    private List<InfoFlowIconEntranceEntity.Item> items;

    public List<InfoFlowIconEntranceEntity.Item> getItems() {
        return items;
    }

    public void setItems(List<InfoFlowIconEntranceEntity.Item> items) {
        this.items = items;
    }
}
