/*
 * A mutable bean holding one uuid string, null until setUuid is called.
 */
package com.cyrofen.base.entity.cloudad;

public class CloudAdUuidEntity {

    private String uuid;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
