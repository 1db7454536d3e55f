/*
 * Holds one circle target (id, name, cover, description, tag and an is_clock flag) as a
 * Serializable bean with plain getters and setters.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

/**
 * 目标实体类
 */
public class TargetEntity implements Serializable {

  /**
   * The id is kept as a String here, so any numeric handling is left to the caller.
   */
  private String cid;

  private String circle_name;

  private String circle_cover;

  private String circle_desc;

  private String tag;

  /**
   * The flag is false until it is set. Its getter is isIs_clock, which keeps the whole field name
   * after the is prefix.
   */
  private boolean is_clock;

  public String getCid() {
    return cid;
  }

  public void setCid(String cid) {
    this.cid = cid;
  }

  public String getCircle_name() {
    return circle_name;
  }

  public void setCircle_name(String circle_name) {
    this.circle_name = circle_name;
  }

  public String getCircle_cover() {
    return circle_cover;
  }

  public void setCircle_cover(String circle_cover) {
    this.circle_cover = circle_cover;
  }

  public String getCircle_desc() {
    return circle_desc;
  }

  public void setCircle_desc(String circle_desc) {
    this.circle_desc = circle_desc;
  }

  public boolean isIs_clock() {
    return is_clock;
  }

  public void setIs_clock(boolean is_clock) {
    this.is_clock = is_clock;
  }

  public String getTag() {
    return tag;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }
}
