package com.if1001.sdk.entity;

/**
 * A row of the region table: province (level 1), city (level 2) or area, linked by parent_id.
 */
public class CityEntity {

    private int id;
    private int parent_id;
    private int level;
    private String name;
    private String code;

    public int getId() {
        return id;
    }

    public int getParent_id() {
        return parent_id;
    }

    public int getLevel() {
        return level;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return name;
    }
}
