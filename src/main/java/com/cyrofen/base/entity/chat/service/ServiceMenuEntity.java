/*
 * A menu node that nests further ServiceMenuEntity nodes in its child list, forming a tree of name
 * and direct pairs.
 */
package com.cyrofen.base.entity.chat.service;

import java.util.List;

public class ServiceMenuEntity {

    /**
     * Null until set, so a recursive walk must check for null before iterating.
     */
    private List<ServiceMenuEntity> child;
    private String direct;
    private String name;

    public List<ServiceMenuEntity> getChild() {
        return child;
    }

    public void setChild(List<ServiceMenuEntity> child) {
        this.child = child;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
