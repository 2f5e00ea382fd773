/*
 * Selection callbacks: one reports a position's new selected state, and the other asks for a
 * position to be selected.
 */
package app.select;

public interface SelectListener {
    void onItemSelected(int position, boolean isSelect);

    void setSelect(int position);
}
