/*
 * Forms a tree of options in which each node has an optionid, a foptionid, display content, a
 * select flag and a children list of the same type. Both ids are kept as Strings, and nothing here
 * links foptionid to any other node's optionid.
 */
package com.cyrofen.base.entity.forum;

import java.io.Serializable;
import java.util.List;

public class MultiLevelEntity implements Serializable {

    private List<MultiLevelEntity> children;
    private String content;
    private String foptionid;
    private String optionid;
    /**
     * Selection state stored per node and mutable; setting it on a node does not touch its
     * children.
     */
    private boolean select;

    public List<MultiLevelEntity> getChildren() {
        return children;
    }

    public void setChildren(List<MultiLevelEntity> children) {
        this.children = children;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFoptionid() {
        return foptionid;
    }

    public void setFoptionid(String foptionid) {
        this.foptionid = foptionid;
    }

    public String getOptionid() {
        return optionid;
    }

    public void setOptionid(String optionid) {
        this.optionid = optionid;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
