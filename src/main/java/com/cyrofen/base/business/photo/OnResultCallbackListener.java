package com.cyrofen.base.business.photo;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

/**
 * The files the user picked (and, where asked for, uploaded).
 */
public interface OnResultCallbackListener {
    void onResult(List<FileEntity> result);
}
