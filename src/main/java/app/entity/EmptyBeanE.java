package app.entity;

public class EmptyBeanE {

    private int value0;

    public EmptyBeanE() {
    }

    public EmptyBeanE(int value0) {
        this.value0 = value0;
    }

    public int getValue0() {
        return value0;
    }

    public void setValue0(int value0) {
        this.value0 = value0;
    }
}
