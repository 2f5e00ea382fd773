package com.cyrofen.base.entity.infoflowmodule;

import java.util.List;

public class InfoFlowTopicTab {

    public List<Object> tabs;

    public List<Object> getTabs() {
        return tabs;
    }

    public void setTabs(List<Object> tabs) {
        this.tabs = tabs;
    }
}
