/*
 * Holds a module's right bar Entrance list, which is null until set; the setter returns this for
 * chaining.
 */
package com.cyrofen.skinlibrary.bean.config;

import java.util.List;

public class Right {

    private List<Entrance> flat_entrances;

    public List<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public Right setFlat_entrances(List<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
        return this;
    }
}
