/*
 * Describes where and how a file may be uploaded: a bucket name, an object name, a Rule of limits
 * and an Extra of flags, which Gson reads from keys of the same names. getRule and getExtra create
 * an empty nested object on first access when none was set. Callers can therefore chain calls such
 * as getRule().getNum() without a null check. Rule and Extra are inner classes, so each instance
 * is tied to the enclosing UploadConfEntity that created it.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UploadConfEntity implements Serializable {

  @SerializedName("bucketName")
  private String bucketName;

  @SerializedName("objectName")
  private String objectName;

  @SerializedName("rule")
  private Rule rule;

  @SerializedName("extra")
  private Extra extra;

  public String getBucketName() {
    return bucketName;
  }

  public void setBucketName(String bucketName) {
    this.bucketName = bucketName;
  }

  public String getObjectName() {
    return objectName;
  }

  public void setObjectName(String objectName) {
    this.objectName = objectName;
  }

  /**
   * A missing rule becomes a Rule with require false, num 0, null limit strings and zero sizes.
   * That instance is stored, so later calls return the same object.
   */
  public Rule getRule() {
    if (rule == null) {
      rule = new Rule();
    }
    return rule;
  }

  public void setRule(Rule rule) {
    this.rule = rule;
  }

  /**
   * An absent extra works the same way as in getRule: it yields an Extra with every flag false,
   * which is kept for later calls.
   */
  public Extra getExtra() {
    if (extra == null) {
      extra = new Extra();
    }
    return extra;
  }

  public void setExtra(Extra extra) {
    this.extra = extra;
  }

  /**
   * Extra is not static, so each Extra holds a hidden reference to its outer entity. Java
   * serialization of an Extra writes that outer object too.
   */
  public class Extra implements Serializable {

    private boolean is_forbidden;

    private boolean audio_require;

    private boolean image_require;

    private boolean video_require;

    public boolean isIs_forbidden() {
      return is_forbidden;
    }

    public void setIs_forbidden(boolean is_forbidden) {
      this.is_forbidden = is_forbidden;
    }

    public boolean isAudio_require() {
      return audio_require;
    }

    public void setAudio_require(boolean audio_require) {
      this.audio_require = audio_require;
    }

    public boolean isVideo_require() {
      return video_require;
    }

    public void setVideo_require(boolean video_require) {
      this.video_require = video_require;
    }

    public boolean isImage_require() {
      return image_require;
    }

    public void setImage_require(boolean image_require) {
      this.image_require = image_require;
    }
  }

  /**
   * Rule is also a non-static inner class, and the new Rule() in getRule binds it to this entity.
   */
  public class Rule implements Serializable {

    private boolean require;

    private int num;

    private String limit_MIME;

    private String limit_suffix;

    /**
     * The three size limits are longs and stay 0 when unset. The code here does not interpret
     * them.
     */
    private long audio_limit_size;

    private long video_limit_size;

    private long image_limit_size;

    public long getImage_limit_size() {
      return image_limit_size;
    }

    public void setImage_limit_size(long image_limit_size) {
      this.image_limit_size = image_limit_size;
    }

    public long getVideo_limit_size() {
      return video_limit_size;
    }

    public void setVideo_limit_size(long video_limit_size) {
      this.video_limit_size = video_limit_size;
    }

    public long getAudio_limit_size() {
      return audio_limit_size;
    }

    public void setAudio_limit_size(long audio_limit_size) {
      this.audio_limit_size = audio_limit_size;
    }

    public String getLimit_suffix() {
      return limit_suffix;
    }

    public void setLimit_suffix(String limit_suffix) {
      this.limit_suffix = limit_suffix;
    }

    public String getLimit_MIME() {
      return limit_MIME;
    }

    public void setLimit_MIME(String limit_MIME) {
      this.limit_MIME = limit_MIME;
    }

    public boolean isRequire() {
      return require;
    }

    public void setRequire(boolean require) {
      this.require = require;
    }

    public int getNum() {
      return num;
    }

    public void setNum(int num) {
      this.num = num;
    }
  }
}
