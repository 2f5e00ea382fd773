/*
 * Holds header data for one person: attach and user objects plus cover, fans, follows, hot,
 * ip_city and remark_name, each with a plain getter and setter. It implements Serializable, so
 * Java serialization writes every field. When attach or user is set, its class must also be
 * serializable or writing fails with NotSerializableException.
 */
package com.cyrofen.base.entity.my;

import com.cyrofen.base.entity.common.CommonAttachEntity;
import com.cyrofen.base.entity.common.CommonUserEntity;

import java.io.Serializable;

public class PersonHeadItemEntity implements Serializable {

    private CommonAttachEntity attach;
    /**
     * cover is an int defaulting to 0, while fans, follows and hot are Strings defaulting to null.
     */
    private int cover;
    private String fans;
    private String follows;
    private String hot;
    private String ip_city;
    private String remark_name;
    private CommonUserEntity user;

    public CommonAttachEntity getAttach() {
        return attach;
    }

    public void setAttach(CommonAttachEntity attach) {
        this.attach = attach;
    }

    public int getCover() {
        return cover;
    }

    public void setCover(int cover) {
        this.cover = cover;
    }

    public String getFans() {
        return fans;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public String getFollows() {
        return follows;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public String getHot() {
        return hot;
    }

    public void setHot(String hot) {
        this.hot = hot;
    }

    public String getIp_city() {
        return ip_city;
    }

    public void setIp_city(String ip_city) {
        this.ip_city = ip_city;
    }

    public String getRemark_name() {
        return remark_name;
    }

    public void setRemark_name(String remark_name) {
        this.remark_name = remark_name;
    }

    public CommonUserEntity getUser() {
        return user;
    }

    public void setUser(CommonUserEntity user) {
        this.user = user;
    }
}
