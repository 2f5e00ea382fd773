/*
 * Its static nested DataEntity pairs a list of GiftDataEntity items with a log of GiftRecordEntity
 * rows; both lists are null until set and are stored as given, not copied.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class GiftSendEntity {

    public static class DataEntity {

        private List<GiftDataEntity> items;
        private List<GiftRecordEntity> log;

        public List<GiftDataEntity> getItems() {
            return items;
        }

        public void setItems(List<GiftDataEntity> items) {
            this.items = items;
        }

        public List<GiftRecordEntity> getLog() {
            return log;
        }

        public void setLog(List<GiftRecordEntity> log) {
            this.log = log;
        }
    }
}
