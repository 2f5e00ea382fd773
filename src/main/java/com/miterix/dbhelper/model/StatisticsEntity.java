/*
 * Holds only a nullable Long id with its getter and setter.
 */
package com.miterix.dbhelper.model;

/**
 * A card statistics record.
 */
public class StatisticsEntity {

    private Long id;

    public StatisticsEntity() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
