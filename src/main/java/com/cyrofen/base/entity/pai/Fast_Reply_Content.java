/*
 * Holds a reply draft: the typed inputContent, an is_anonymous int, a position int, and a list of
 * ImagePathDTO entries, each with a url, an int type and int width and height.
 */
package com.cyrofen.base.entity.pai;

import java.util.ArrayList;

public class Fast_Reply_Content {

    /**
     * Declared as ArrayList rather than List, so the setter accepts only ArrayList instances. It
     * is null until set, and the getter returns the same list.
     */
    private ArrayList<Fast_Reply_Content.ImagePathDTO> imagePath;
    private int is_anonymous;
    /**
     * Stored as given and reads 0 when unset, which cannot be told apart from an explicit 0.
     */
    private int position;
    private String inputContent;

    public String getInputContent() {
        return inputContent;
    }

    public void setInputContent(String inputContent) {
        this.inputContent = inputContent;
    }

    public ArrayList<Fast_Reply_Content.ImagePathDTO> getImagePath() {
        return imagePath;
    }

    public void setImagePath(ArrayList<Fast_Reply_Content.ImagePathDTO> imagePath) {
        this.imagePath = imagePath;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public static class ImagePathDTO {

        /**
         * width and height are plain ints with no check, so 0 or negative values pass through.
         */
        private int height;
        private int type;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
