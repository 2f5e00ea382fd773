/*
 * An empty type with no fields or methods, so it carries no data of its own.
 */
package com.cyrofen.base.entity.pai;

public class PaiPublishZhuanFaEntity {
}
