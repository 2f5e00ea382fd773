/*
 * Describes an upload task as the float manager reads it: an id, current and total progress, a
 * state code where 3 is treated as failed, per-file uploaders, cancellation, and per-file add,
 * remove and restart operations.
 */
package app.upload2;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

public interface UploadTask {

    /**
     * 获取上传任务ID
     */
    String getTaskId();

    /**
     * 获取总体进度
     */
    double getTotalProgress();

    /**
     * 获取当前进度
     */
    double getCurrentProgress();

    /**
     * 获取上传任务的所有文件
     */
    List<FileEntity> getAllFile();

    /**
     * 获取任务的状态
     */
    int getTaskState();

    /**
     * 获取所有上传任务
     */
    List<FileUploader> getFileUploadTasks();

    /**
     * 取消上传任务
     */
    void cancel();

    void addEveryUploadFileTask(FileEntity fileEntity);

    void removeUploadTask(FileEntity fileEntity);

    void restartTask(FileEntity fileEntity);
}
