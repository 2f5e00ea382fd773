/*
 * Models a nested forum listing. The outer type has no fields of its own; its static DataEntity
 * holds a list of forums, and each forum holds a list of subforums. Because each level is a static
 * nested class, it can be built without an instance of the level above. Every field is private and
 * reached through plain getters and setters that do no checks, so any list stays null until it is
 * set.
 */
package com.cyrofen.base.entity.forum;

import java.util.List;

public class ResultAllForumEntity {

    public static class DataEntity {

        /**
         * Null until setForums is called. The getter returns the stored list itself, so changes
         * made through it show up in this entity.
         */
        private List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;

        public List<ResultAllForumEntity.DataEntity.ForumsEntity> getForums() {
            return forums;
        }

        public void setForums(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
            this.forums = forums;
        }

        public static class ForumsEntity {

            private String fid;
            /**
             * There are two separate flags here: getIsSelected reads isSelected, while
             * isSelected() reads selected. Setting one leaves the other untouched, so a caller
             * must read the same flag it writes.
             */
            private boolean isSelected;
            private String name;
            private boolean selected;
            /**
             * Stored as an int rather than a boolean, so any value passes through; this class
             * keeps no range.
             */
            private int showextra;
            /**
             * Null until setSubforum is called. The getter returns the stored list, not a copy.
             */
            private List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum;

            public String getFid() {
                return fid;
            }

            public void setFid(String fid) {
                this.fid = fid;
            }

            public boolean getIsSelected() {
                return isSelected;
            }

            public void setIsSelected(boolean isSelected) {
                this.isSelected = isSelected;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Despite its name, this reads the selected field, not the isSelected field that
             * getIsSelected returns.
             */
            public boolean isSelected() {
                return selected;
            }

            public void setSelected(boolean selected) {
                this.selected = selected;
            }

            public int getShowextra() {
                return showextra;
            }

            public void setShowextra(int showextra) {
                this.showextra = showextra;
            }

            public List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> getSubforum() {
                return subforum;
            }

            public void setSubforum(List<ResultAllForumEntity.DataEntity.ForumsEntity.SubforumEntity> subforum) {
                this.subforum = subforum;
            }

            public static class SubforumEntity {

                /**
                 * fid, default_order and favors are held as strings, while is_skip, is_sort and
                 * isfavor are ints. The getters return each value exactly as set, with no parsing
                 * or conversion.
                 */
                private String default_order;
                private String favors;
                private String fid;
                private int is_skip;
                private int is_sort;
                private int isfavor;
                private String logo;
                private String name;
                /**
                 * The nested type uses ThemeTypeEntity, the same class PublishForumPageData keeps
                 * in its themeTypeEntity field.
                 */
                private ThemeTypeEntity type;
                private String url;

                public String getDefault_order() {
                    return default_order;
                }

                public void setDefault_order(String default_order) {
                    this.default_order = default_order;
                }

                public String getFavors() {
                    return favors;
                }

                public void setFavors(String favors) {
                    this.favors = favors;
                }

                public String getFid() {
                    return fid;
                }

                public void setFid(String fid) {
                    this.fid = fid;
                }

                public int getIs_skip() {
                    return is_skip;
                }

                public void setIs_skip(int is_skip) {
                    this.is_skip = is_skip;
                }

                public int getIs_sort() {
                    return is_sort;
                }

                public void setIs_sort(int is_sort) {
                    this.is_sort = is_sort;
                }

                public int getIsfavor() {
                    return isfavor;
                }

                public void setIsfavor(int isfavor) {
                    this.isfavor = isfavor;
                }

                public String getLogo() {
                    return logo;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public ThemeTypeEntity getType() {
                    return type;
                }

                public void setType(ThemeTypeEntity type) {
                    this.type = type;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }
    }
}
