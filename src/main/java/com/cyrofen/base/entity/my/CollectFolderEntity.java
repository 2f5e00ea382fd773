package com.cyrofen.base.entity.my;

public class CollectFolderEntity {

    private int default_;
    private String name;
    private CollectFolderEntity.TotalEntity total;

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

    public CollectFolderEntity.TotalEntity getTotal() {
        return total;
    }

    public void setTotal(CollectFolderEntity.TotalEntity total) {
        this.total = total;
    }

    public static class TotalEntity {
    }
}
