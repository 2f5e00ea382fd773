/*
 * Empty marker type shared by smiley categories and big smileys, so one list can hold both.
 */
package com.cyrofen.base.wedgit.expression.entity;

public interface TopDataInterface {
}
