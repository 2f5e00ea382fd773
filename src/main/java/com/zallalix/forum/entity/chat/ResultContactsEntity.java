/*
 * ContactsDataEntity holds two lists: fixed entries of type FixedEntity, each with avatar,
 * avatar_id, nickname, serviceId, target_type and target_val, and letter-grouped contacts of type
 * ContactsEntity, each a letter with its ContactsDetailEntity list. Unlike the other wrappers
 * nearby, both outer lists start as empty ArrayLists, so getFixed and getList return non-null
 * values unless a setter has been given null.
 */
package com.zallalix.forum.entity.chat;

import com.cyrofen.base.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

public class ResultContactsEntity {

    public static class ContactsDataEntity {

        /**
         * Starts as an empty ArrayList, so callers can iterate or add without a null check;
         * setFixed replaces it with the caller's reference, which may be null.
         */
        private List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed = new ArrayList<>();
        /**
         * Same rule as fixed: empty by default, and setList swaps in the caller's list without
         * copying it.
         */
        private List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list = new ArrayList<>();

        public List<ResultContactsEntity.ContactsDataEntity.FixedEntity> getFixed() {
            return fixed;
        }

        public void setFixed(List<ResultContactsEntity.ContactsDataEntity.FixedEntity> fixed) {
            this.fixed = fixed;
        }

        public List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> getList() {
            return list;
        }

        public void setList(List<ResultContactsEntity.ContactsDataEntity.ContactsEntity> list) {
            this.list = list;
        }

        public static class ContactsEntity {

            private String letter;
            /**
             * This inner list has no initialiser, so unlike the outer lists it stays null until
             * setList runs.
             */
            private List<ContactsDetailEntity> list;

            public String getLetter() {
                return letter;
            }

            public void setLetter(String letter) {
                this.letter = letter;
            }

            public List<ContactsDetailEntity> getList() {
                return list;
            }

            public void setList(List<ContactsDetailEntity> list) {
                this.list = list;
            }
        }

        public static class FixedEntity {

            private String avatar;
            private int avatar_id;
            private String nickname;
            /**
             * serviceId is written in camel case while the other fields use underscores, so any
             * name-based mapping must match each spelling exactly.
             */
            private int serviceId;
            private int target_type;
            /**
             * A String paired with the int target_type; nothing here ties a given type to a given
             * value format.
             */
            private String target_val;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public int getAvatar_id() {
                return avatar_id;
            }

            public void setAvatar_id(int avatar_id) {
                this.avatar_id = avatar_id;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getServiceId() {
                return serviceId;
            }

            public void setServiceId(int serviceId) {
                this.serviceId = serviceId;
            }

            public int getTarget_type() {
                return target_type;
            }

            public void setTarget_type(int target_type) {
                this.target_type = target_type;
            }

            public String getTarget_val() {
                return target_val;
            }

            public void setTarget_val(String target_val) {
                this.target_val = target_val;
            }
        }
    }
}
