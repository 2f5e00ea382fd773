/*
 * Empty class, so a receiver reacts to its type, nothing more.
 */
package com.cyrofen.base.entity.event.my;

public class UpdateMyFollowEvent {
}
