/*
 * Declares a type with no fields or methods, so its instances carry no data.
 */
package com.cyrofen.base.entity;

public class MixInfoShareEntity {
}
