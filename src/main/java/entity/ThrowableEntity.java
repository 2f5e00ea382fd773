/*
 * Empty class with nothing declared; it carries no data.
 */
package entity;

public class ThrowableEntity {
}
