package com.cyrofen.base.map;

import com.cyrofen.base.entity.PoisEntity;

import java.util.List;

/**
 * The places found around a point, or why none could be found.
 */
public interface PoiDataListener {
    void getPoiDataSuccess(List<PoisEntity> poiData);

    void getPoiDateError(String msg);
}
