/*
 * Serializable holder for one image-and-text block: input text, mention text, mentioned user ids
 * as both a string and an int array, attached files, and a position. Only setAtUidsArray keeps the
 * two id forms in step, and every other setter assigns a single field.
 */
package com.zallalix.forum.newforum.entity;

import com.cyrofen.base.entity.photo.FileEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewAddImgTextEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized instances readable as long as the fields stay
     * compatible.
     */
    private static final long serialVersionUID = 1889161524672752794L;

    private String hintName;

    private String inputContent = "";
    private String atContent ;
    private String atUids ;
    private int[] atUidsInt ;
    private List<FileEntity> imagePath = new ArrayList<>();
    /**
     * Starts at -1 until setPosition is called.
     */
    private int position = -1;

    public String getAtContent() {
        return atContent;
    }

    public void setAtContent(String atContent) {
        this.atContent = atContent;
    }

    public String getAtUids() {
        return atUids;
    }

    public void setAtUids(String atUids) {
        this.atUids = atUids;
    }

    public int[] getAtUidsInt() {
        return atUidsInt;
    }

    /**
     * Does not rebuild atUids, so after this call the string form can differ from the array.
     */
    public void setAtUidsInt(int[] atUidsInt) {
        this.atUidsInt = atUidsInt;
    }
    /**
     * Stores the given array itself and rebuilds atUids as a comma-joined list with no trailing
     * comma: [3, 7, 9] gives "3,7,9", and an empty array gives an empty string; a null array
     * throws NullPointerException.
     */
    public void setAtUidsArray(int[] atUidsInt) {
        this.atUids = "";
        this.atUidsInt = atUidsInt;
        for (int i = 0; i < atUidsInt.length; i++) {
            if (i != atUidsInt.length - 1) {
                this.atUids += atUidsInt[i] + ",";
            } else {
                this.atUids += atUidsInt[i];
            }
        }
    }
    public String getHintName() {
        return hintName;
    }

    public void setHintName(String hintName) {
        this.hintName = hintName;
    }

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public List<FileEntity> getImagePath() {
        return imagePath;
    }

    public void setImagePath(List<FileEntity> imagePath) {
        this.imagePath = imagePath;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public String toString() {
        return "NewAddImgTextEntity{" +
                "inputContent='" + inputContent + '\'' +
                ", atContent='" + atContent + '\'' +
                ", atUids='" + atUids + '\'' +
                ", imagePath=" + imagePath +
                ", position=" + position +
                ", hintName='" + hintName + '\'' +
                ", atUidsInt=" + Arrays.toString(atUidsInt) +
                '}';
    }
}
