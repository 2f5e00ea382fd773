/*
 * An empty class, so an instance conveys meaning only through its type.
 */
package com.cyrofen.base.entity.cmd;

public class UpdateUserInfoEvent {
}
