/*
 * Callback contract reporting a swiped position and a move between two positions.
 */
package ui.callback

interface ItemTouchListener {
    fun onItemSwiped(position: Int)
    fun onItemMoved(fromPosition: Int, toPosition: Int)
}
