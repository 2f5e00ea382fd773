/*
 * Holds one media file's data through its local handling and upload: source, compressed and
 * cropped paths, size and dimensions, timing stamps, upload state and progress, and the
 * FileResponse results for the file and for a cover image. An optional UploadListener can be
 * stored alongside for progress and state callbacks. The class only stores and returns values; it
 * neither calls the listener nor computes any field from another. It implements Serializable.
 */
package com.cyrofen.base.entity.photo;

import com.cyrofen.base.entity.common.FileResponse;

import java.io.Serializable;

public class FileEntity implements Serializable {

    /**
     * compressPath, cropPath, path and fileUri are separate strings, and nothing here chooses
     * which one is used.
     */
    private String compressPath;
    private String coverImage;
    /**
     * The cover's result is kept apart from fileResponse, so a file and its cover each have their
     * own FileResponse.
     */
    private FileResponse coverImageResponse;
    private String cropPath;
    /**
     * duration, size and the time stamps are longs that read 0 when unset. Their units are
     * whatever the setters pass.
     */
    private long duration;
    private String errorMessage;
    private String fileName;
    /**
     * Public as well as having accessors, so direct field access and
     * getFileResponse/setFileResponse have the same effect.
     */
    public FileResponse fileResponse;
    private String fileUri;
    private boolean fromAttach;
    /**
     * fromAttach, hasEdited, needOrignal and needUploadVideoCover are plain booleans that start
     * false.
     */
    private boolean hasEdited;
    private int height;
    private boolean needOrignal;
    /**
     * Read through getNeedQiNiuKey rather than an is-prefixed getter.
     */
    private boolean needQiNiuKey;
    private boolean needUploadVideoCover;
    private String origin_url;
    private String path;
    private String pid;
    /**
     * A double with no enforced range. onProgressUpdate also takes a double percent, but nothing
     * here links the two.
     */
    private double progress;
    private long size;
    /**
     * Transcode start and finish and upload start and success are independent longs. An elapsed
     * time comes from subtracting them; for example, uploadSuccessTime 5000 minus uploadStartTime
     * 2000 gives 3000 in the setters' unit.
     */
    private long startTranscodeTime;
    private String taskId;
    private String token;
    private long transcodeFinishTime;
    /**
     * type and uploadState are bare ints with no named values in this class.
     */
    private int type;
    /**
     * Held by reference, and null when no listener was set. Callers must check for null before
     * invoking it.
     */
    private FileEntity.UploadListener uploadListener;
    private long uploadStartTime;
    private int uploadState;
    private long uploadSuccessTime;
    private String urlKey;
    /**
     * An int that reads 0 when no video id was set.
     */
    private int videoId;
    private int width;

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public FileResponse getCoverImageResponse() {
        return coverImageResponse;
    }

    public void setCoverImageResponse(FileResponse coverImageResponse) {
        this.coverImageResponse = coverImageResponse;
    }

    public String getCropPath() {
        return cropPath;
    }

    public void setCropPath(String cropPath) {
        this.cropPath = cropPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public FileResponse getFileResponse() {
        return fileResponse;
    }

    public void setFileResponse(FileResponse fileResponse) {
        this.fileResponse = fileResponse;
    }

    public String getFileUri() {
        return fileUri;
    }

    public void setFileUri(String fileUri) {
        this.fileUri = fileUri;
    }

    public boolean isFromAttach() {
        return fromAttach;
    }

    public void setFromAttach(boolean fromAttach) {
        this.fromAttach = fromAttach;
    }

    public boolean isHasEdited() {
        return hasEdited;
    }

    public void setHasEdited(boolean hasEdited) {
        this.hasEdited = hasEdited;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isNeedOrignal() {
        return needOrignal;
    }

    public void setNeedOrignal(boolean needOrignal) {
        this.needOrignal = needOrignal;
    }

    public boolean getNeedQiNiuKey() {
        return needQiNiuKey;
    }

    public void setNeedQiNiuKey(boolean needQiNiuKey) {
        this.needQiNiuKey = needQiNiuKey;
    }

    public boolean isNeedUploadVideoCover() {
        return needUploadVideoCover;
    }

    public void setNeedUploadVideoCover(boolean needUploadVideoCover) {
        this.needUploadVideoCover = needUploadVideoCover;
    }

    public String getOrigin_url() {
        return origin_url;
    }

    public void setOrigin_url(String origin_url) {
        this.origin_url = origin_url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public double getProgress() {
        return progress;
    }

    public void setProgress(double progress) {
        this.progress = progress;
    }

    public long getSize() {
        return size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public long getStartTranscodeTime() {
        return startTranscodeTime;
    }

    public void setStartTranscodeTime(long startTranscodeTime) {
        this.startTranscodeTime = startTranscodeTime;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public long getTranscodeFinishTime() {
        return transcodeFinishTime;
    }

    public void setTranscodeFinishTime(long transcodeFinishTime) {
        this.transcodeFinishTime = transcodeFinishTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FileEntity.UploadListener getUploadListener() {
        return uploadListener;
    }

    public void setUploadListener(FileEntity.UploadListener uploadListener) {
        this.uploadListener = uploadListener;
    }

    public long getUploadStartTime() {
        return uploadStartTime;
    }

    public void setUploadStartTime(long uploadStartTime) {
        this.uploadStartTime = uploadStartTime;
    }

    public int getUploadState() {
        return uploadState;
    }

    public void setUploadState(int uploadState) {
        this.uploadState = uploadState;
    }

    public long getUploadSuccessTime() {
        return uploadSuccessTime;
    }

    public void setUploadSuccessTime(long uploadSuccessTime) {
        this.uploadSuccessTime = uploadSuccessTime;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public int getVideoId() {
        return videoId;
    }

    public void setVideoId(int videoId) {
        this.videoId = videoId;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Two callbacks: onProgressUpdate receives a double percent, and onUploadStateChange receives
     * the whole FileEntity, so the receiver can read uploadState, errorMessage or fileResponse
     * from it.
     */
    public interface UploadListener {

        void onProgressUpdate(double percent);

        /**
         * Passes the entity itself rather than a state value, so one callback can report any field
         * change.
         */
        void onUploadStateChange(FileEntity fileEntity);
    }
}
