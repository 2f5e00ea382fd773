/*
 * The outer class holds no state of its own. Its static VersionInfoEntity carries one version
 * answer: content, force_upgrade_reminder, upgrade_type, url and version_name, each through a
 * plain getter and setter.
 */
package com.cyrofen.base.entity;

public class CheckVersionEntity {

    /**
     * Static, so it can be created without an outer CheckVersionEntity.
     */
    public static class VersionInfoEntity {

        private String content;
        private String force_upgrade_reminder;
        /**
         * An int, so it reads 0 when not set, while the string fields read null.
         */
        private int upgrade_type;
        private String url;
        private String version_name;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getForce_upgrade_reminder() {
            return force_upgrade_reminder;
        }

        public void setForce_upgrade_reminder(String force_upgrade_reminder) {
            this.force_upgrade_reminder = force_upgrade_reminder;
        }

        public int getUpgrade_type() {
            return upgrade_type;
        }

        public void setUpgrade_type(int upgrade_type) {
            this.upgrade_type = upgrade_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getVersion_name() {
            return version_name;
        }

        public void setVersion_name(String version_name) {
            this.version_name = version_name;
        }
    }
}
