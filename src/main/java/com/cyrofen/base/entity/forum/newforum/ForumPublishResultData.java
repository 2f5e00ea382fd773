/*
 * Carries two int ids, id and order_id, as public fields with plain accessors. Both read 0 until
 * set.
 */
package com.cyrofen.base.entity.forum.newforum;

public class ForumPublishResultData {

    public int id;
    public int order_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }
}
