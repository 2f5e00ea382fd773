/*
 * Mutable holder of a mentioned user: the nickname, the prefix shown before it, and the user id,
 * each read and set through its own getter and setter.
 */
package model;

public class AtUserEntity {

    private String nickname;
    private String prefix;
    private Integer userId;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
