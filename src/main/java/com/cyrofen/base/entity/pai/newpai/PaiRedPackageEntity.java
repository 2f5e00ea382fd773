/*
 * Holds two ints, an id and a status code, both 0 until set. It is the type of
 * PaiNewDetailEntity's redpackage field.
 */
package com.cyrofen.base.entity.pai.newpai;

public class PaiRedPackageEntity {

    private int id;
    private int status;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
