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

    // fastjson fills the rows (the region table in res/raw) through these setters.
    public void setId(int id) { this.id = id; }
    public void setParent_id(int parent_id) { this.parent_id = parent_id; }
    public void setLevel(int level) { this.level = level; }
    public void setName(String name) { this.name = name; }
    public void setCode(String code) { this.code = code; }

    @Override
    public String toString() {
        return name;
    }
}
