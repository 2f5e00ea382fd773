/*
 * Holds a single integer id, which is 0 until setId is called.
 */
package com.cyrofen.base.entity.event.pai;

public class PaiDeleteEvent {

    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
