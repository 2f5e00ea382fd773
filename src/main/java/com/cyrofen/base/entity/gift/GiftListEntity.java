/*
 * Its static nested DataEntity carries a list of GiftDataEntity items, a list of GiftHotListEntity
 * rows in rank, and one more GiftHotListEntity in user_send, which is kept apart from the rank
 * list; nothing here checks whether it also appears in that list.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class GiftListEntity {

    public static class DataEntity {

        private List<GiftDataEntity> items;
        private List<GiftHotListEntity> rank;
        private GiftHotListEntity user_send;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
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
