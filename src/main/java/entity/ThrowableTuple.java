/*
 * Empty class declaring no members; instances hold no data.
 */
package entity;

public class ThrowableTuple {
}
