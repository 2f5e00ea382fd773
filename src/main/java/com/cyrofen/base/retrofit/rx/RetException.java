package com.cyrofen.base.retrofit.rx;

import com.cyrofen.base.entity.BaseEntity;

/**
 * Carries an answer whose ret is not 0 down an Rx stream, so the subscriber's onOtherRet gets it.
 */
public class RetException extends RuntimeException {
    private final BaseEntity entity;

    public RetException(BaseEntity entity) {
        super(entity.getText());
        this.entity = entity;
    }

    public BaseEntity getEntity() {
        return entity;
    }

    public int getRet() {
        return entity.getRet();
    }
}
