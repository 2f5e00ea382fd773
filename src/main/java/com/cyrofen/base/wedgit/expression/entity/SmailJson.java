/*
 * Holds a list of small smileys under face and a version string, each with a getter and a setter;
 * both are null until set.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.util.List;

public class SmailJson {

    private List<EveryExpression> face;
    private String version;

    public List<EveryExpression> getFace() {
        return face;
    }

    public void setFace(List<EveryExpression> face) {
        this.face = face;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
