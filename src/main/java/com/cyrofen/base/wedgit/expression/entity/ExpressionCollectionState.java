/*
 * Holds a single integer status with a getter and a setter; it defaults to 0.
 */
package com.cyrofen.base.wedgit.expression.entity;

public class ExpressionCollectionState {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
