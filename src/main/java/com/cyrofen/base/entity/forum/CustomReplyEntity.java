/*
 * Declares no fields or methods, so an instance carries only its type.
 */
package com.cyrofen.base.entity.forum;

public class CustomReplyEntity {
}
