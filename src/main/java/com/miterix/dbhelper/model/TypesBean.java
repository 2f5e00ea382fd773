/*
 * Holds one thread type as plain fields. fid and pid are Strings, while typeid and required are
 * ints. The select flag holds a choice state, set through setSelect.
 */
package com.miterix.dbhelper.model;

/**
 * A thread type of a forum, under fid and pid.
 */
public class TypesBean {

    private Long id;
    private String fid;
    private String pid;
    private int typeid;
    private String typename;
    private int required;
    /**
     * Defaults to false for a new object.
     */
    private boolean select;

    public TypesBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFid() {
        return fid;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getTypeid() {
        return typeid;
    }

    public void setTypeid(int typeid) {
        this.typeid = typeid;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    /**
     * isSelect and getIsSelect both return this same field, so either name reads one value.
     */
    public boolean isSelect() {
        return select;
    }

    public boolean getIsSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
