/*
 * Nests a DataBean holding String totals num and sum and a list of ListBean rows. Each row has a
 * title, time, state, a read_amt string, a direct string and an int type. The outer class has no
 * members of its own, so code refers to RedPacketShareEntity.DataBean directly. Every value is
 * stored and returned unchanged.
 */
package com.cyrofen.base.entity.packet;

import java.util.List;

public class RedPacketShareEntity {

    public static class DataBean {

        /**
         * Null until setList runs, and the getter returns the stored list itself.
         */
        private List<RedPacketShareEntity.DataBean.ListBean> list;
        /**
         * num and sum are Strings, so callers must parse them before any arithmetic, and nothing
         * here keeps them consistent with the list's size or its read_amt values.
         */
        private String num;
        private String sum;

        public List<RedPacketShareEntity.DataBean.ListBean> getList() {
            return list;
        }

        public void setList(List<RedPacketShareEntity.DataBean.ListBean> list) {
            this.list = list;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getSum() {
            return sum;
        }

        public void setSum(String sum) {
            this.sum = sum;
        }

        public static class ListBean {

            private String direct;
            private String read_amt;
            private String state;
            private String time;
            private String title;
            /**
             * The only int in a row, so it reads 0 when unset while the String fields read null.
             */
            private int type;

            public String getDirect() {
                return direct;
            }

            public void setDirect(String direct) {
                this.direct = direct;
            }

            public String getRead_amt() {
                return read_amt;
            }

            public void setRead_amt(String read_amt) {
                this.read_amt = read_amt;
            }

            public String getState() {
                return state;
            }

            public void setState(String state) {
                this.state = state;
            }

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
