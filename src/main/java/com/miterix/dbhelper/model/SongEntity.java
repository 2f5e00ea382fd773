/*
 * Holds one background-music song as text-only fields with getters and setters. Even duration and
 * year are Strings, so they are stored and returned exactly as set, never parsed.
 */
package com.miterix.dbhelper.model;

/**
 * A song picked as background music; fileUrl is set once the file is uploaded.
 */
public class SongEntity {

    private Long id;
    private String title;
    private String singer;
    private String album;
    private String duration;
    private String year;
    private String type;
    /**
     * filePath and fileName are kept separately; nothing checks that the name matches the path.
     */
    private String filePath;
    private String fileName;
    /**
     * Stays null until setFileUrl is called.
     */
    private String fileUrl;

    public SongEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSinger() {
        return singer;
    }

    public void setSinger(String singer) {
        this.singer = singer;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }
}
