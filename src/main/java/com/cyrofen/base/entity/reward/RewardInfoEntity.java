/*
 * Nests two parts. The reward part holds separate cash and gold settings, each an int is_open with
 * a float array of steps, and the user part holds an avatar, a username and two default
 * description texts. Every class is plain getters and setters. The nested classes are static, so
 * they can be created without an outer instance. Any part left unset is null, so a chain such as
 * getReward().getCash().getStep() needs a null check at each level.
 */
package com.cyrofen.base.entity.reward;

public class RewardInfoEntity {

    private RewardInfoEntity.RewardOtherInfoEntity reward;
    private RewardInfoEntity.RewradUserInfoEntity user;

    public RewardInfoEntity.RewardOtherInfoEntity getReward() {
        return reward;
    }

    public void setReward(RewardInfoEntity.RewardOtherInfoEntity reward) {
        this.reward = reward;
    }

    public RewardInfoEntity.RewradUserInfoEntity getUser() {
        return user;
    }

    public void setUser(RewardInfoEntity.RewradUserInfoEntity user) {
        this.user = user;
    }

    public static class RewardOtherInfoEntity {

        private RewardInfoEntity.RewardOtherInfoEntity.CashEntity cash;
        private RewardInfoEntity.RewardOtherInfoEntity.GoldEntity gold;

        public RewardInfoEntity.RewardOtherInfoEntity.CashEntity getCash() {
            return cash;
        }

        public void setCash(RewardInfoEntity.RewardOtherInfoEntity.CashEntity cash) {
            this.cash = cash;
        }

        public RewardInfoEntity.RewardOtherInfoEntity.GoldEntity getGold() {
            return gold;
        }

        public void setGold(RewardInfoEntity.RewardOtherInfoEntity.GoldEntity gold) {
            this.gold = gold;
        }

        /**
         * CashEntity and GoldEntity have identical fields but are distinct types, so one cannot be
         * assigned where the other is expected.
         */
        public static class CashEntity {

            /**
             * is_open is an int rather than a boolean, so it can hold values other than 0 and 1.
             * It reads 0 until set.
             */
            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            /**
             * Returns the stored array itself rather than a copy, so edits made through the result
             * change this object's steps.
             */
            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }

        public static class GoldEntity {

            private int is_open;
            private float[] step;

            public int getIs_open() {
                return is_open;
            }

            public void setIs_open(int is_open) {
                this.is_open = is_open;
            }

            public float[] getStep() {
                return step;
            }

            public void setStep(float[] step) {
                this.step = step;
            }
        }
    }

    public static class RewradUserInfoEntity {

        /**
         * Every field here is a String and null until set. default_desc and
         * default_placeholder_desc are kept as two separate values.
         */
        private String avatar;
        private String default_desc;
        private String default_placeholder_desc;
        private String username;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDefault_desc() {
            return default_desc;
        }

        public void setDefault_desc(String default_desc) {
            this.default_desc = default_desc;
        }

        public String getDefault_placeholder_desc() {
            return default_placeholder_desc;
        }

        public void setDefault_placeholder_desc(String default_placeholder_desc) {
            this.default_placeholder_desc = default_placeholder_desc;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
