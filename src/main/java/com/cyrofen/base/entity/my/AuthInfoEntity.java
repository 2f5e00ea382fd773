/*
 * Pairs an instructions string with a list of AuthListEntity rows, both stored as set.
 */
package com.cyrofen.base.entity.my;

import java.util.List;

public class AuthInfoEntity {

    private String instructions;
    /**
     * Null until set; the list reference is kept as passed.
     */
    private List<AuthListEntity> list;

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public List<AuthListEntity> getList() {
        return list;
    }

    public void setList(List<AuthListEntity> list) {
        this.list = list;
    }
}
