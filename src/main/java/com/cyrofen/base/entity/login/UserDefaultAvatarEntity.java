/*
 * Wraps a nested Data holder with a list of avatar strings and a register_text string; the outer
 * class itself has no fields.
 */
package com.cyrofen.base.entity.login;

import java.util.List;

public class UserDefaultAvatarEntity {

    /**
     * Static nested, so it can be created without an outer instance.
     */
    public static class Data {

        /**
         * Null until set; the reference passed in is stored as is.
         */
        private List<String> avatars;
        private String register_text;

        public List<String> getAvatars() {
            return avatars;
        }

        public void setAvatars(List<String> avatars) {
            this.avatars = avatars;
        }

        public String getRegister_text() {
            return register_text;
        }

        public void setRegister_text(String register_text) {
            this.register_text = register_text;
        }
    }
}
