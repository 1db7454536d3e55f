/*
 * Serializable holder for a profile form's fields, all strings except marriage and sex.
 */
package com.if1001.shuixibao.entity.healthy.check;

import java.io.Serializable;
import java.util.List;

public class UserInfoEntity implements Serializable {
    private String city;
    private String date_of_birth;
    private String job;
    /**
     * marriage and sex are Integer, not int, so they can be null when unset; unboxing a null into
     * an int throws NullPointerException, so check before comparing.
     */
    private Integer marriage;
    private String name;
    private Integer sex;
    /**
     * stature, weight and date_of_birth are strings kept as given; this class parses or validates
     * none of them.
     */
    private String stature;
    private String weight;
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getDate_of_birth() { return date_of_birth; }
    public void setDate_of_birth(String date_of_birth) { this.date_of_birth = date_of_birth; }
    public String getJob() { return job; }
    public void setJob(String job) { this.job = job; }
    public Integer getMarriage() { return marriage; }
    public void setMarriage(Integer marriage) { this.marriage = marriage; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public Integer getSex() { return sex; }
    public void setSex(Integer sex) { this.sex = sex; }
    public String getStature() { return stature; }
    public void setStature(String stature) { this.stature = stature; }
    public String getWeight() { return weight; }
    public void setWeight(String weight) { this.weight = weight; }
}
