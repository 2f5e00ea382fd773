package com.cyrofen.skinlibrary.bean.config;

import java.util.ArrayList;

public class Right {

    private ArrayList<Entrance> flat_entrances;

    public ArrayList<Entrance> getFlat_entrances() {
        return flat_entrances;
    }

    public Right setFlat_entrances(ArrayList<Entrance> flat_entrances) {
        this.flat_entrances = flat_entrances;
        return this;
    }
}
