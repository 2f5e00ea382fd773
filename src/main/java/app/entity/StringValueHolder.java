/*
 * Holds one mutable string from the constructor, replaceable through setValue, null allowed.
 */
package app.entity;

public class StringValueHolder {

    public String value;

    public StringValueHolder(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
