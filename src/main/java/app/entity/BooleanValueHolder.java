/*
 * Boxes one mutable boolean, set at construction and replaceable later through setValue, with no
 * default constructor.
 */
package app.entity;

public class BooleanValueHolder {
    public boolean value;

    public BooleanValueHolder(boolean value) {
        this.value = value;
    }

    public boolean getValue() {
        return value;
    }

    public void setValue(boolean value) {
        this.value = value;
    }
}
