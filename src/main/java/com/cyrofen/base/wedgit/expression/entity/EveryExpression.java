/*
 * Plain data holder for one small smiley. ChatExpressionView shows name as the cell text and types
 * name into the text box; the other three strings are only stored and returned.
 */
package com.cyrofen.base.wedgit.expression.entity;

public class EveryExpression {

    private String localSmilePath;
    private String name;
    private String path;
    private String value;

    public String getLocalSmilePath() {
        return localSmilePath;
    }

    public void setLocalSmilePath(String localSmilePath) {
        this.localSmilePath = localSmilePath;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
