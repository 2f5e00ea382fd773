/*
 * Plain holder for one comment's author, text and option, each a String that stays null until set.
 * It has no logic beyond its getters and setters.
 */
package com.cyrofen.base.entity.pk;

public class PkComment {

    private String author;
    private String content;
    private String option;

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }
}
