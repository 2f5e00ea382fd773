package com.cyrofen.base.map;

import com.cyrofen.base.entity.LocationResultEntity;

/**
 * The result of asking for the device's location.
 */
public interface LocationListener {
    void locationSuccess(LocationResultEntity result);

    void locationError(String msg);
}
