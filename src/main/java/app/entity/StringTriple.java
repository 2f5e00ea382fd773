/*
 * Holds a name, label and value, with constructor order name, label, value; the name and label
 * getters turn null into an empty string, while getValue returns null unchanged.
 */
package app.entity;

public class StringTriple {
    public String label;
    public String name;
    public String value;

    public StringTriple(String name, String label, String value) {
        this.label = label;
        this.name = name;
        this.value = value;
    }

    public String getLabel() {
        return label == null ? "" : label;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getValue() {
        return value;
    }

}
