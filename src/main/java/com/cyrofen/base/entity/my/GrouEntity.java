/*
 * Holds a title and a value string; the two-argument constructor sets both, while the empty one
 * leaves both null until the setters run.
 */
package com.cyrofen.base.entity.my;

public class GrouEntity {

    private String title;
    private String value;

    public GrouEntity() {
    }

    public GrouEntity(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
