/*
 * Declares no fields or methods, so an instance carries no data beyond its type.
 */
package com.cyrofen.base.entity.pk;

public class JoinPkResult {
}
