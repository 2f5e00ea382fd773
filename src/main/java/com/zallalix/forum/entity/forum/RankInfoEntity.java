/*
 * Wraps the ranking rows in a list that stays null until setList stores the caller's reference.
 */
package com.zallalix.forum.entity.forum;

import java.util.List;

public class RankInfoEntity {

    private List<RankDetailEntity> list;

    public List<RankDetailEntity> getList() {
        return list;
    }

    public void setList(List<RankDetailEntity> list) {
        this.list = list;
    }
}
