/*
 * Holds the Module list, which starts as an empty ArrayList; setModules stores the given list,
 * including null, without copying it.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.util.ArrayList;
import java.util.List;

/**
 * The main tabs, one module a tab.
 */
public class Layout_setting {

    private List<Module> modules = new ArrayList<>();

    public List<Module> getModules() {
        return modules;
    }

    public void setModules(List<Module> modules) {
        this.modules = modules;
    }
}
