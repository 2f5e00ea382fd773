/*
 * Carries one item's title, text, route link, int status, an attachment list and a small nested
 * user record. All fields are set and read through plain accessors with no checks. Ints default to
 * 0 and references default to null.
 */
package com.cyrofen.base.entity.pai;

import com.cyrofen.base.entity.AttachesEntity;

import java.util.List;

public class PaiZhuanFaEntity {

    /**
     * The list reference is stored as given, and null and empty lists are not told apart.
     */
    private List<AttachesEntity> attaches;
    private String content;
    private String direct;
    /**
     * A bare int with no named values here, so an object that is never set reads 0.
     */
    private int status;
    private String title;
    private PaiZhuanFaEntity.UserEntity user;

    public List<AttachesEntity> getAttaches() {
        return attaches;
    }

    public void setAttaches(List<AttachesEntity> attaches) {
        this.attaches = attaches;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDirect() {
        return direct;
    }

    public void setDirect(String direct) {
        this.direct = direct;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PaiZhuanFaEntity.UserEntity getUser() {
        return user;
    }

    public void setUser(PaiZhuanFaEntity.UserEntity user) {
        this.user = user;
    }

    /**
     * A static nested type, so it can be created without an outer PaiZhuanFaEntity instance. It
     * holds just a numeric id and a name.
     */
    public static class UserEntity {

        /**
         * Keeps its underscored name. An unset id reads 0, which cannot be told apart from a real
         * id of 0.
         */
        private int user_id;
        private String username;

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
