/*
 * Callback interface that receives one result as a list of FileEntity objects.
 */
package app.upload;

import com.cyrofen.base.entity.photo.FileEntity;

import java.util.List;

public interface FileResultCallback {
    void onResult(List<FileEntity> result);
}
