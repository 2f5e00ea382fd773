/*
 * Contract for reacting to a click on an item, identified only by its int position.
 */
package app.listener;

public interface PositionClickListener {
    void onClick(int position);
}
