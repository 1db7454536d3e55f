/*
 * Pairs one PersonDetail, under info, with a list of CategoryTagsEntity, under cates; there are
 * plain accessors only, and both stay null until set.
 */
package com.if1001.shuixibao.entity;

import java.util.List;

public class PersonAndCate {
    private PersonDetail info;
    private List<CategoryTagsEntity> cates;
    public PersonDetail getInfo() {
        return info;
    }

    public void setInfo(PersonDetail info) {
        this.info = info;
    }

    public List<CategoryTagsEntity> getCates() {
        return cates;
    }

    public void setCates(List<CategoryTagsEntity> cates) {
        this.cates = cates;
    }
}
