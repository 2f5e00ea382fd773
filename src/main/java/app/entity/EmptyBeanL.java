package app.entity;

public class EmptyBeanL {

    private int value0;

    public EmptyBeanL() {
    }

    public EmptyBeanL(int value0) {
        this.value0 = value0;
    }

    public int getValue0() {
        return value0;
    }

    public void setValue0(int value0) {
        this.value0 = value0;
    }
}
