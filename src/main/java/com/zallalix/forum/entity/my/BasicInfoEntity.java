/*
 * Holds six profile strings: birthday, header, nickname, phone, sex and sign. Every value,
 * including birthday and sex, is text, so no date parsing or enum check happens here. A caller
 * that needs a date or a fixed set of values must convert and check them itself.
 */
package com.zallalix.forum.entity.my;

public class BasicInfoEntity {

    private String birthday;
    private String header;
    private String nickname;
    private String phone;
    /**
     * sex is a String here, while DatingHomeHeaderEntity keeps gender as an int.
     */
    private String sex;
    private String sign;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
