/*
 * Holds a batch result as a list of items, each giving a local path, an int status, a message and
 * the file info. The fields are public, so they are reachable directly as well as through the
 * accessors.
 */
package com.cyrofen.base.entity;

import com.cyrofen.base.entity.common.FileResponse;

import java.util.List;

public class QiNiuCompressInfo {

    /**
     * Null until set; each element stands for one path in the batch.
     */
    public List<QiNiuCompressInfo.ItemsBean> items;

    public List<QiNiuCompressInfo.ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<QiNiuCompressInfo.ItemsBean> items) {
        this.items = items;
    }

    /**
     * One entry per path; info stays null until set, and nothing here ties it to the status value.
     */
    public static class ItemsBean {

        public FileResponse info;
        public String message;
        public String path;
        public int status;

        public FileResponse getInfo() {
            return info;
        }

        public void setInfo(FileResponse info) {
            this.info = info;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
