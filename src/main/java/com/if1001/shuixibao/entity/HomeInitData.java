/*
 * Groups four values behind plain getters and setters with no other logic: a list of
 * CategoryEntity, a list of PopularGroupEntity under the name plant, and two BasePageListEntity
 * wrappers, one of PopularGroup and one of TalentPersonEntity. Nothing is checked, so each field
 * stays null until its setter runs or a deserializer fills it.
 */
package com.if1001.shuixibao.entity;

import java.util.List;

public class HomeInitData {
    private List<CategoryEntity> cates;
    /**
     * Holds PopularGroupEntity items, while popular below wraps the separate PopularGroup type, so
     * the two cannot be swapped.
     */
    private List<PopularGroupEntity> plant;
    private BasePageListEntity<PopularGroup> popular;
    private BasePageListEntity<TalentPersonEntity> people;
    public List<CategoryEntity> getCates() {
        return cates;
    }

    public void setCates(List<CategoryEntity> cates) {
        this.cates = cates;
    }

    public List<PopularGroupEntity> getPlant() {
        return plant;
    }

    public void setPlant(List<PopularGroupEntity> plant) {
        this.plant = plant;
    }

    public BasePageListEntity<PopularGroup> getPopular() {
        return popular;
    }

    public void setPopular(BasePageListEntity<PopularGroup> popular) {
        this.popular = popular;
    }

    public BasePageListEntity<TalentPersonEntity> getPeople() {
        return people;
    }

    public void setPeople(BasePageListEntity<TalentPersonEntity> people) {
        this.people = people;
    }
}
