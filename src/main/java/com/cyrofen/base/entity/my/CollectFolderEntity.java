/*
 * Describes one collection folder with an id, a name, a total and an int default marker, each
 * stored as set.
 */
package com.cyrofen.base.entity.my;

public class CollectFolderEntity {

    private int id;
    /**
     * Named with a trailing underscore because default is a Java keyword; the accessors getDefault
     * and setDefault still expose the property under the name default.
     */
    private int default_;
    private String name;
    private int total;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getDefault() {
        return default_;
    }

    public void setDefault(int default_) {
        this.default_ = default_;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
