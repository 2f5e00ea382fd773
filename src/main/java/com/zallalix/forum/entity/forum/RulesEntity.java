/*
 * Holds an input rule: a maxlength kept as text and a list of Select options, each with a name and
 * an integer id.
 */
package com.zallalix.forum.entity.forum;

import java.util.List;

public class RulesEntity {

    /**
     * Kept as a String, so the caller must parse it before any length comparison.
     */
    private String maxlength;
    private List<Select> select;

    public String getMaxlength() {
        return maxlength;
    }

    public List<Select> getSelect() {
        return select;
    }

    public void setMaxlength(String maxlength) {
        this.maxlength = maxlength;
    }

    public void setSelect(List<Select> select) {
        this.select = select;
    }

    /**
     * Select is an inner class, not a static one. Each instance holds a hidden reference to an
     * enclosing RulesEntity and can only be created through one, as in rules.new Select().
     */
    public class Select {

        private String name;
        private int selectid;

        public String getName() {
            return name;
        }

        public int getSelectid() {
            return selectid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setSelectid(int selectid) {
            this.selectid = selectid;
        }
    }
}
