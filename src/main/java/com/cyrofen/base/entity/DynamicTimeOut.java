/*
 * Method annotation kept at runtime, so reflection can read its required timeout int.
 */
package com.cyrofen.base.entity;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.METHOD)
public @interface DynamicTimeOut {

    int timeout();
}
