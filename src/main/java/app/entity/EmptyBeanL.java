/*
 * Holds one int type, which is 0 unless the constructor or the setter sets it.
 */
package app.entity;

public class EmptyBeanL {

    private int type;

    public EmptyBeanL() {
    }

    public EmptyBeanL(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
