/*
 * Describes one entry by identifier, name, type, kind id, a required flag, length and select text,
 * plus an optional nested ImageData with a URL, width and height. All state is plain fields
 * reached through getter and setter pairs, and nothing is validated or derived.
 */
package com.zallalix.forum.entity.forum;

public class MileZaEntity {

    private String identifier;
    /**
     * Null until setImage is called; getImage returns that same ImageData object, so changes made
     * through it show up here.
     */
    private MileZaEntity.ImageData image;
    /**
     * kindid and required are primitive ints, so an instance whose setters were never called
     * reports 0 for both rather than null.
     */
    private int kindid;
    /**
     * maxlength is a String, not a number; a caller that needs a numeric limit must parse it and
     * handle null or non-numeric text itself.
     */
    private String maxlength;
    private String name;
    private int required;
    private String select;
    private String type;

    public String getIdentifier() {
        return identifier;
    }

    public void setIdentifier(String identifier) {
        this.identifier = identifier;
    }

    public MileZaEntity.ImageData getImage() {
        return image;
    }

    public void setImage(MileZaEntity.ImageData image) {
        this.image = image;
    }

    public int getKindid() {
        return kindid;
    }

    public void setKindid(int kindid) {
        this.kindid = kindid;
    }

    public String getMaxlength() {
        return maxlength;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public String getSelect() {
        return select;
    }

    public void setSelect(String select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * width and height default to 0 and url to null, so a caller computing a ratio such as
     * width/height must guard against a zero height.
     */
    public static class ImageData {

        private int height;
        private String url;
        private int width;

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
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
