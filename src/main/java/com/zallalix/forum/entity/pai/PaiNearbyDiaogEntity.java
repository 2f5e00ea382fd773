/*
 * Holds six int settings, each with a getter and setter and no range checks.
 */
package com.zallalix.forum.entity.pai;

public class PaiNearbyDiaogEntity {

    private int age;
    private int age_target;
    private int gender;
    private int sex_target;
    private int time;
    private int time_target;

    /**
     * Leaves every field at 0.
     */
    public PaiNearbyDiaogEntity() {
    }

    /**
     * Arguments come in the order gender, time, age, which differs from field order; new
     * PaiNearbyDiaogEntity(1, 2, 3) gives gender 1, time 2, age 3, and the three target fields
     * stay 0.
     */
    public PaiNearbyDiaogEntity(int gender, int time, int age) {
        this.gender = gender;
        this.time = time;
        this.age = age;
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getAge_target() {
        return age_target;
    }

    public void setAge_target(int age_target) {
        this.age_target = age_target;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getSex_target() {
        return sex_target;
    }

    public void setSex_target(int sex_target) {
        this.sex_target = sex_target;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public int getTime_target() {
        return time_target;
    }

    public void setTime_target(int time_target) {
        this.time_target = time_target;
    }
}
