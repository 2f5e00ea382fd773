/*
 * Holds one mutable int, zero by default, with getter and setter.
 */
package app.entity;

public class IntValueCell {

    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
