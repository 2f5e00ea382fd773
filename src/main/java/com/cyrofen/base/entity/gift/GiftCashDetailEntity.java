/*
 * Holds a total and a list of entries, each a num and a time string, inside the static nested
 * DataEntity; the outer class has no fields, so code builds DataEntity directly without an outer
 * instance.
 */
package com.cyrofen.base.entity.gift;

import java.util.List;

public class GiftCashDetailEntity {

    public static class DataEntity {

        private List<GiftCashDetailEntity.DataEntity.CashDetailData> list;
        /**
         * A string, so totals must be parsed before arithmetic; nothing here checks it against the
         * entries' nums.
         */
        private String total;

        public List<GiftCashDetailEntity.DataEntity.CashDetailData> getList() {
            return list;
        }

        public void setList(List<GiftCashDetailEntity.DataEntity.CashDetailData> list) {
            this.list = list;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public static class CashDetailData {

            private String num;
            private String time;

            public String getNum() {
                return num;
            }

            public void setNum(String num) {
                this.num = num;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }
        }
    }
}
