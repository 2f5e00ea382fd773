package com.cyrofen.base.entity.forum.newforum;

public class ForumPublishResultData {

    public String id;
    public boolean order_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean getOrder_id() {
        return order_id;
    }

    public void setOrder_id(boolean order_id) {
        this.order_id = order_id;
    }
}
