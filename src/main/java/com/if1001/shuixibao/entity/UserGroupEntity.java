/*
 * Holds a user's group as Gson maps it from JSON, where several fields take JSON keys that differ
 * from their Java names.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserGroupEntity implements Serializable {

  @SerializedName("id")
  private String id;//组id

  /**
   * Gson fills group_name from the circle_name key, punch_num from clock_num and group_cover from
   * circle_cover. Renaming a Java field keeps the mapping, but changing an annotation changes the
   * key that is read.
   */
  @SerializedName("circle_name")
  private String group_name;//组名称

  /**
   * The count arrives as a String and is not checked or parsed here.
   */
  @SerializedName("clock_num")
  private String punch_num;//组打卡人数

  @SerializedName("circle_cover")
  private String group_cover;//组封面

  /**
   * This field is filled from is_clock, and its accessors are isClick and setClick.
   */
  @SerializedName("is_clock")
  private boolean isClick;

  public boolean isClick() {
    return isClick;
  }

  public void setClick(boolean click) {
    isClick = click;
  }

  public UserGroupEntity() {
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  public String getGroup_name() {
    return group_name;
  }

  public void setGroup_name(String group_name) {
    this.group_name = group_name;
  }

  public String getPunch_num() {
    return punch_num;
  }

  public void setPunch_num(String punch_num) {
    this.punch_num = punch_num;
  }

  public String getGroup_cover() {
    return group_cover;
  }

  public void setGroup_cover(String group_cover) {
    this.group_cover = group_cover;
  }

  /**
   * Reads four strings in the order id, name, count, cover, and leaves isClick false.
   */
  protected UserGroupEntity(Parcel in) {
    id = in.readString();
    group_name = in.readString();
    punch_num = in.readString();
    group_cover = in.readString();
  }

}
