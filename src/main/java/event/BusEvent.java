package event;

import com.cyrofen.base.entity.my.AudioInfoEntity;
import com.cyrofen.base.entity.my.PhotoInfoEntity;
import com.zallalix.forum.entity.my.BasicInfoEntity;

import java.util.List;

/**
 * The profile editor's bus message: type says which field or step it is about (1 to 10 and 17,
 * 20 to 22 and 25 a chosen option with its text in value and its code in intValue; 11 a deleted
 * photo, 12 an uploaded photo, 13 the reordered album, 14 hide the avatar row, 15 the recorded
 * audio, 18 and 23 the basic info, 19 an upload failure, 24 the chosen avatar). The int
 * constructor ignores its argument.
 */
public class BusEvent {
    public int type;
    public String value;
    public int intValue;
    public String filePath;
    public PhotoInfoEntity photoInfo;
    public List<PhotoInfoEntity> photos;
    public AudioInfoEntity audioInfo;
    public BasicInfoEntity basicInfo;

    public BusEvent(int i) {
    }

    public int getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getFilePath() {
        return filePath;
    }

    public PhotoInfoEntity getPhotoInfo() {
        return photoInfo;
    }

    public List<PhotoInfoEntity> getPhotos() {
        return photos;
    }

    public AudioInfoEntity getAudioInfo() {
        return audioInfo;
    }

    public BasicInfoEntity getBasicInfo() {
        return basicInfo;
    }
}
