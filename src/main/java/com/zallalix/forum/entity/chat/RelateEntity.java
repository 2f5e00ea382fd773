package com.zallalix.forum.entity.chat;

/**
 * DataBean carries a single int relate, which reads zero until setRelate is called.
 */
public class RelateEntity {

    public static class DataBean {

        private int relate;

        public int getRelate() {
            return relate;
        }

        public void setRelate(int relate) {
            this.relate = relate;
        }
    }
}
