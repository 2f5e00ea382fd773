/*
 * An empty class, so an instance conveys meaning only by its type.
 */
package com.cyrofen.base.entity.event;

public class LoginOutEvent {
}
