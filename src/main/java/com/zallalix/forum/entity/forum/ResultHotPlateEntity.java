/*
 * Describes a response whose data splits forum entries into two lists, attention and recommend.
 * Each list has its own element type with the same id, name and logo fields. Besides ret and text,
 * the outer class only carries the HotPlateEntity. All classes are static nested classes with
 * plain accessors, and every field stays 0 or null until set.
 */
package com.zallalix.forum.entity.forum;

import java.util.List;

public class ResultHotPlateEntity {

    private int ret;
    private String text;
    private HotPlateEntity data;

    public int getRet() {
        return ret;
    }

    public String getText() {
        return text;
    }

    public HotPlateEntity getData() {
        return data;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setData(HotPlateEntity data) {
        this.data = data;
    }

    /**
     * Either list can be null if never set. Callers must check both before iterating.
     */
    public static class HotPlateEntity {
        private List<AttentionEntity> attention;
        private List<RecommendEntity> recommend;

        public List<AttentionEntity> getAttention() {
            return attention;
        }

        public List<RecommendEntity> getRecommend() {
            return recommend;
        }

        public void setAttention(List<AttentionEntity> attention) {
            this.attention = attention;
        }

        public void setRecommend(List<RecommendEntity> recommend) {
            this.recommend = recommend;
        }

        /**
         * AttentionEntity and RecommendEntity declare identical fields but are separate types. A
         * list of one cannot be assigned to the other, and moving entries between them needs a
         * field-by-field copy.
         */
        public static class AttentionEntity {

            /**
             * Reads 0 until setFid is called, just like the fid in RecommendEntity.
             */
            private int fid;
            private String name;
            private String logo;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }

        /**
         * Matches AttentionEntity field for field. Adding a field to one does not add it to the
         * other.
         */
        public static class RecommendEntity {

            private int fid;
            private String name;
            private String logo;

            public int getFid() {
                return fid;
            }

            public String getName() {
                return name;
            }

            public String getLogo() {
                return logo;
            }

            public void setFid(int fid) {
                this.fid = fid;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
