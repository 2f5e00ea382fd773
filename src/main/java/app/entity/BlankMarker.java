/*
 * An empty class declaring no fields, methods or constructors of its own.
 */
package app.entity;

public class BlankMarker {
}
