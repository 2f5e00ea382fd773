/*
 * Empty class: no fields, constructors or methods beyond Java's default.
 */
package entity;

public class HttpTransactionTuple {
}
