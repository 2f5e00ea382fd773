/*
 * Holds no fields or methods, so an instance carries only its type.
 */
package app.entity;

public class EmptyBeanB {
}
