/*
 * Mutable data holder for a list of packs. Each Pack carries an md5 string, a name, a zip URL and
 * a list of Router entries, and each Router pairs a page name with a url, path and file path.
 * Every field starts null until its setter is called, and no setter checks or copies its argument.
 */
package com.zallalix.forum.entity.init;

import java.util.List;

public class OfflinePackEntity {

    /**
     * getList returns the same list reference given to setList, so changes made through either
     * caller are seen by both.
     */
    private List<Pack> list;

    public List<Pack> getList() {
        return list;
    }

    public void setList(List<Pack> list) {
        this.list = list;
    }

    public static class Pack {

        private String md5;
        private String name;
        /**
         * One pack can hold several Router entries; this stays null, not empty, until setRouter is
         * called.
         */
        private List<Router> router;
        private String zipUrl;

        public String getMd5() {
            return md5;
        }

        public String getName() {
            return name;
        }

        public List<Router> getRouter() {
            return router;
        }

        public String getZipUrl() {
            return zipUrl;
        }

        public void setMd5(String md5) {
            this.md5 = md5;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRouter(List<Router> router) {
            this.router = router;
        }

        public void setZipUrl(String zipUrl) {
            this.zipUrl = zipUrl;
        }

        public static class Router {

            private String page_name;
            private String url;
            private String path;
            private String filePath;

            public String getFilePath() {
                return filePath;
            }

            public String getPage_name() {
                return page_name;
            }

            public String getPath() {
                return path;
            }

            public String getUrl() {
                return url;
            }

            public void setFilePath(String filePath) {
                this.filePath = filePath;
            }

            public void setPage_name(String page_name) {
                this.page_name = page_name;
            }

            public void setPath(String path) {
                this.path = path;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Prints page_name, url and path only; filePath is left out, so two routers differing
             * only in filePath give the same text.
             */
            @Override
            public String toString() {
                return "Router{" +
                        "page_name='" + page_name + '\'' +
                        ", url='" + url + '\'' +
                        ", path='" + path + '\'' +
                        '}';
            }
        }
    }
}
