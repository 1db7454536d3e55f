/*
 * Nests three lists: the root data list holds DataBean entries, each DataBean holds a name and a
 * CityItem list, and each CityItem holds a name and plain strings at the deepest level. Nothing is
 * derived here, and every list stays null until its setter runs, so code walking down the tree has
 * to check each level.
 */
package com.if1001.shuixibao.feature.shop.bean;

import java.util.List;

/** Provinces with their cities and counties, as read from the asset city.json. */
public class CityBean {
    private List<DataBean> data;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }

    public static class DataBean {
        private String name;
        private List<CityItem> city;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<CityItem> getCity() { return city; }
        public void setCity(List<CityItem> city) { this.city = city; }
    }

    public static class CityItem {
        private String name;
        private List<String> county;
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public List<String> getCounty() { return county; }
        public void setCounty(List<String> county) { this.county = county; }
    }
}
