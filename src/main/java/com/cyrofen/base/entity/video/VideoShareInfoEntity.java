/*
 * Groups what a video share carries: a collect value as text, a download int, a red-package object
 * holding only an int id, and a PaiShareEntity share object.
 */
package com.cyrofen.base.entity.video;

import com.cyrofen.base.entity.pai.PaiShareEntity;

public class VideoShareInfoEntity {

    private String collect;
    private int download;
    /**
     * red_package and share are null until set, so getRed_package().getId() needs a null check
     * first. An unset id reads 0.
     */
    private VideoShareInfoEntity.Red_packageEntity red_package;
    private PaiShareEntity share;

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public int getDownload() {
        return download;
    }

    public void setDownload(int download) {
        this.download = download;
    }

    public VideoShareInfoEntity.Red_packageEntity getRed_package() {
        return red_package;
    }

    public void setRed_package(VideoShareInfoEntity.Red_packageEntity red_package) {
        this.red_package = red_package;
    }

    public PaiShareEntity getShare() {
        return share;
    }

    public void setShare(PaiShareEntity share) {
        this.share = share;
    }

    public static class Red_packageEntity {

        private int id;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
