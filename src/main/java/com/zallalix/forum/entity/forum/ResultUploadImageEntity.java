/*
 * Describes an upload response whose data carries a single aid string. Both the outer class and
 * the nested class override toString, and the outer output embeds the nested output.
 */
package com.zallalix.forum.entity.forum;

public class ResultUploadImageEntity {

    private int ret;
    private String text;
    private UploadImageEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public UploadImageEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(UploadImageEntity data) {
        this.data = data;
    }

    /**
     * Prints "null" for data when data is null, through string concatenation of data.
     */
    @Override
    public String toString() {
        return "ResultUploadImageEntity{" +
                "ret=" + ret +
                ", text='" + text + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Carries only the aid, kept as a String.
     */
    public static class UploadImageEntity {

        private String aid;

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        @Override
        public String toString() {
            // The aid is wrapped in single quotes, so a null aid prints as aid='null'. For
            // example, ret 0, text "ok" and aid "12" print as ResultUploadImageEntity{ret=0,
            // text='ok', data=UploadImageEntity{aid='12'}}.
            return "UploadImageEntity{" +
                    "aid='" + aid + '\'' +
                    '}';
        }
    }
}
