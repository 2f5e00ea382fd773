/*
 * An outer type with an empty nested DataBean that holds no fields.
 */
package com.cyrofen.base.entity;

public class CheckChatPrivacyEntity {

    public static class DataBean {
    }
}
