/*
 * Holds one mutable int, taken from the constructor and replaceable with setValue.
 */
package app.entity;

public class IntValueHolder {

    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
