/*
 * Holds one int type, which is 0 unless the constructor or the setter sets it.
 */
package app.entity;

public class EmptyBeanE {

    private int type;

    public EmptyBeanE() {
    }

    public EmptyBeanE(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
