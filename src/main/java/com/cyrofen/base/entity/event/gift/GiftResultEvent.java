/*
 * Mutable holder for a result: a nested display entity with gift count and name, an int success
 * value, a callback name, an order id and a tag. Every field starts at null or 0 until its setter
 * runs. The nested class is static, so it can be created without an outer instance.
 */
package com.cyrofen.base.entity.event.gift;

public class GiftResultEvent {

    /**
     * Null until setDisplayEntity runs, so callers must check it before reading the gift count or
     * name.
     */
    private GiftResultEvent.DisplayEntityEntity displayEntity;
    /**
     * An int, not a boolean; the class itself assigns no meaning to particular values.
     */
    private int isSuccess;
    private String jsCallbackName;
    private int orderId;
    private String tag;

    public GiftResultEvent.DisplayEntityEntity getDisplayEntity() {
        return displayEntity;
    }

    public void setDisplayEntity(GiftResultEvent.DisplayEntityEntity displayEntity) {
        this.displayEntity = displayEntity;
    }

    public int getIsSuccess() {
        return isSuccess;
    }

    public void setIsSuccess(int isSuccess) {
        this.isSuccess = isSuccess;
    }

    public String getJsCallbackName() {
        return jsCallbackName;
    }

    public void setJsCallbackName(String jsCallbackName) {
        this.jsCallbackName = jsCallbackName;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public static class DisplayEntityEntity {

        private int giftCount;
        private String giftName;

        public int getGiftCount() {
            return giftCount;
        }

        public void setGiftCount(int giftCount) {
            this.giftCount = giftCount;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }
    }
}
