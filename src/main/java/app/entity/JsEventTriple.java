/*
 * Extends BaseJsEvent with three mutable ints named first, second and third, each zero after
 * either constructor until set. Whatever BaseJsEvent carries is inherited unchanged; this class
 * adds no behavior of its own.
 */
package app.entity;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class JsEventTriple extends BaseJsEvent {

    public int first;
    public int second;
    public int third;

    public JsEventTriple() {
    }

    public int getFirst() {
        return first;
    }

    public int getThird() {
        return third;
    }

    public int getSecond() {
        return second;
    }

    public void setFirst(int first) {
        this.first = first;
    }

    public void setThird(int third) {
        this.third = third;
    }

    public void setSecond(int second) {
        this.second = second;
    }

    public JsEventTriple(int i) {
    }
}
