/*
 * One group of small smileys together with its directory. It implements TopDataInterface, so it
 * can sit in the same list as big smileys.
 */
package com.cyrofen.base.wedgit.expression.entity;

import java.util.ArrayList;
import java.util.List;

public class ExpressionClassification implements TopDataInterface {

    /**
     * Starts empty rather than null, but the setter can store null, so readers such as
     * ChatExpressionView check for null first.
     */
    public List<EveryExpression> allExpression = new ArrayList<>();
    public String currentDir;

    public List<EveryExpression> getAllExpression() {
        return allExpression;
    }

    public void setAllExpression(List<EveryExpression> allExpression) {
        this.allExpression = allExpression;
    }

    public String getCurrentDir() {
        return currentDir;
    }

    public void setCurrentDir(String currentDir) {
        this.currentDir = currentDir;
    }
}
