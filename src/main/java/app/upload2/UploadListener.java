package app.upload2;

/**
 * Callbacks for changes in an upload's progress, status and file count.
 */
public interface UploadListener {

    /**
     * 进度变化
     *
     * @param progress 进度
     */
    void onProgressChanged(int progress);

    /**
     * 状态变化
     *
     * @param status 状态
     */
    void onStatusChanged(int status);

    /**
     * 数量变化
     *
     * @param count 数量
     */
    void onCountChanged(int count);

}
