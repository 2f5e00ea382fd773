/*
 * Pairs an int required value with a list of TypesBean from the dbhelper model package. Because
 * the class is Serializable, the list and its TypesBean elements must be serializable too.
 */
package com.cyrofen.base.entity.forum;

import com.miterix.dbhelper.model.TypesBean;

import java.io.Serializable;
import java.util.List;

public class ThemeTypeEntity implements Serializable {

    private int required;
    private List<TypesBean> types;

    public int getRequired() {
        return required;
    }

    public void setRequired(int required) {
        this.required = required;
    }

    public List<TypesBean> getTypes() {
        return types;
    }

    public void setTypes(List<TypesBean> types) {
        this.types = types;
    }
}
