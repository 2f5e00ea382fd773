package com.cyrofen.base.entity.cloudad;

public class SmartCloudAdEntity {

    private boolean position_type;

    public boolean getPosition_type() {
        return position_type;
    }

    public void setPosition_type(boolean position_type) {
        this.position_type = position_type;
    }
}
