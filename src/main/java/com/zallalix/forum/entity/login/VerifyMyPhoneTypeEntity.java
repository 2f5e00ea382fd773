/*
 * Wraps a single int type in nested VerifyMyPhoneTypeData, and an unset instance reads 0.
 */
package com.zallalix.forum.entity.login;

public class VerifyMyPhoneTypeEntity {

    public static class VerifyMyPhoneTypeData {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
