/*
 * Declares a single method, getSpaceExtra, by which implementers report an int value.
 */
package linespacing;

public interface LineSpacingSource {

	public int getSpaceExtra();

}
