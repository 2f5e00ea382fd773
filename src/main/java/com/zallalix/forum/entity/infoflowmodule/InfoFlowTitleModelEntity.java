/*
 * Holds a single title string that is public and also exposed through a getter and setter.
 */
package com.zallalix.forum.entity.infoflowmodule;

public class InfoFlowTitleModelEntity {

    public String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
