/*
 * Declares an empty class with no fields or methods, so its instances carry no state.
 */
package com.zallalix.forum.entity.home;

public class HomeActivitysEntity {
}
