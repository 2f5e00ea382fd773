/*
 * Pairs the init index data with the user's info so both travel as one object; either part is null
 * until its setter is called, and each getter returns the object last set.
 */
package com.cyrofen.base.entity;

import com.cyrofen.base.entity.user.UserInfoEntity;

public class BaseSettingDataEntity {

    private InitIndexEntity initIndexEntity;
    private UserInfoEntity userInfoEntity;

    public InitIndexEntity getInitIndexEntity() {
        return initIndexEntity;
    }

    public void setInitIndexEntity(InitIndexEntity initIndexEntity) {
        this.initIndexEntity = initIndexEntity;
    }

    public UserInfoEntity getUserInfoEntity() {
        return userInfoEntity;
    }

    public void setUserInfoEntity(UserInfoEntity userInfoEntity) {
        this.userInfoEntity = userInfoEntity;
    }
}
