/*
 * Its static nested DataEntity has the same rank and user_send fields as
 * GiftListEntity.DataEntity, but a hot_king string in place of the items list; the two classes
 * share no type, so code handling one cannot take the other.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class HotListEntity {

    public static class DataEntity {

        private String hot_king;
        private List<GiftHotListEntity> rank;
        private GiftHotListEntity user_send;

        public String getHot_king() {
            return hot_king;
        }

        public void setHot_king(String hot_king) {
            this.hot_king = hot_king;
        }

        public List<GiftHotListEntity> getRank() {
            return rank;
        }

        public void setRank(List<GiftHotListEntity> rank) {
            this.rank = rank;
        }

        public GiftHotListEntity getUser_send() {
            return user_send;
        }

        public void setUser_send(GiftHotListEntity user_send) {
            this.user_send = user_send;
        }
    }
}
