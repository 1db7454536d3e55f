package com.if1001.shuixibao.utils.pinyin;

/**
 * An entry of a list sorted by the first pinyin letter of its name ("#" for others).
 */
public class SortModel {

    private int id;
    private String name;
    private String code;
    private String sortLetters;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
