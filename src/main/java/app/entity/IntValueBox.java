/*
 * Holds one mutable int; both constructors leave it at zero until setValue.
 */
package app.entity;

public class IntValueBox {

    public int value;

    public IntValueBox() {
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public IntValueBox(int i) {
    }
}
