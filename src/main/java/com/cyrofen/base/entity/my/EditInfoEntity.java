/*
 * Mutable holder for a profile edit in which each accessor pair only reads or writes one field,
 * with no checks or conversion. Most numeric attributes are int and default to 0. Birthday,
 * height, want_gender and weight are boxed, so those four can hold null, and birthday alone starts
 * at 0.0 instead. The photos list starts empty and mutable, while tags and every String field
 * start null.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class EditInfoEntity {

    private AudioInfoEntity audio;
    /**
     * Defaults to false; nothing in this class changes it except setBasicModify.
     */
    private boolean basicModify;
    /**
     * Starts at 0.0, so a fresh object reports 0.0 rather than null; after setBirthday(null),
     * unboxing getBirthday() into a double throws NullPointerException.
     */
    private Double birthday = 0.0;
    private int car;
    private String declaration;
    private int education;
    private int gender;
    private String habitation;
    /**
     * Integer, not int, so a null here is distinct from 0; the int fields cannot make that
     * distinction because they default to 0.
     */
    private Integer height;
    private int house;
    private int income;
    private int job;
    private int marital_status;
    private String meet_avatar;
    private String nickname;
    /**
     * A single String rather than a list of ids; this class neither splits nor joins it.
     */
    private String photo_del_ids;
    /**
     * Initialised to an empty ArrayList, so add works on a fresh object without calling setPhotos;
     * getPhotos returns this same list, so a caller's additions or removals change this object.
     */
    private List<PhotoInfoEntity> photos = new java.util.ArrayList<>();
    private int privacy_status;
    private String remark;
    private int sync_avatar;
    /**
     * Unlike photos, this starts null, so iterating getTags() on a fresh object throws
     * NullPointerException.
     */
    private List<TagsData> tags;
    private int want_age;
    private Integer want_gender;
    private int want_height;
    private int want_income;
    private Integer weight;

    public AudioInfoEntity getAudio() {
        return audio;
    }

    public void setAudio(AudioInfoEntity audio) {
        this.audio = audio;
    }

    public boolean isBasicModify() {
        return basicModify;
    }

    public void setBasicModify(boolean basicModify) {
        this.basicModify = basicModify;
    }

    public Double getBirthday() {
        return birthday;
    }

    public void setBirthday(Double birthday) {
        this.birthday = birthday;
    }

    public int getCar() {
        return car;
    }

    public void setCar(int car) {
        this.car = car;
    }

    public String getDeclaration() {
        return declaration;
    }

    public void setDeclaration(String declaration) {
        this.declaration = declaration;
    }

    public int getEducation() {
        return education;
    }

    public void setEducation(int education) {
        this.education = education;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getHabitation() {
        return habitation;
    }

    public void setHabitation(String habitation) {
        this.habitation = habitation;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public int getHouse() {
        return house;
    }

    public void setHouse(int house) {
        this.house = house;
    }

    public int getIncome() {
        return income;
    }

    public void setIncome(int income) {
        this.income = income;
    }

    public int getJob() {
        return job;
    }

    public void setJob(int job) {
        this.job = job;
    }

    public int getMarital_status() {
        return marital_status;
    }

    public void setMarital_status(int marital_status) {
        this.marital_status = marital_status;
    }

    public String getMeet_avatar() {
        return meet_avatar;
    }

    public void setMeet_avatar(String meet_avatar) {
        this.meet_avatar = meet_avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhoto_del_ids() {
        return photo_del_ids;
    }

    public void setPhoto_del_ids(String photo_del_ids) {
        this.photo_del_ids = photo_del_ids;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    /**
     * Replaces the default list with the given reference; passing null makes getPhotos return null
     * from then on.
     */
    public void setPhotos(List<PhotoInfoEntity> photos) {
        this.photos = photos;
    }

    public int getPrivacy_status() {
        return privacy_status;
    }

    public void setPrivacy_status(int privacy_status) {
        this.privacy_status = privacy_status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getSync_avatar() {
        return sync_avatar;
    }

    public void setSync_avatar(int sync_avatar) {
        this.sync_avatar = sync_avatar;
    }

    public List<TagsData> getTags() {
        return tags;
    }

    public void setTags(List<TagsData> tags) {
        this.tags = tags;
    }

    public int getWant_age() {
        return want_age;
    }

    public void setWant_age(int want_age) {
        this.want_age = want_age;
    }

    /**
     * Returns null until set, since the field is boxed; unboxing it into an int throws
     * NullPointerException.
     */
    public Integer getWant_gender() {
        return want_gender;
    }

    public void setWant_gender(Integer want_gender) {
        this.want_gender = want_gender;
    }

    public int getWant_height() {
        return want_height;
    }

    public void setWant_height(int want_height) {
        this.want_height = want_height;
    }

    public int getWant_income() {
        return want_income;
    }

    public void setWant_income(int want_income) {
        this.want_income = want_income;
    }

    public Integer getWeight() {
        return weight;
    }

    public void setWeight(Integer weight) {
        this.weight = weight;
    }
}
