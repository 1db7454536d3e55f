/*
 * Describes one theme (id, owner uid, title, heat, creation time, cover image, counts, price, free
 * and completion flags, type and a number) and supports both Java serialization and Parcel
 * transport. Gson fills the annotated fields from matching JSON keys, and the unannotated ones
 * fall back to their field names under Gson's default naming. For Parcel transport, writeToParcel
 * and the protected Parcel constructor, reached through CREATOR, handle the twelve fields in the
 * same fixed sequence.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThemeEntity implements Serializable, Parcelable {

  @SerializedName("id")
  private int id;//主题id
  @SerializedName("uid")
  private int uid;
  @SerializedName("title")
  private String title;//主题标题
  @SerializedName("customs")
  private int customs;//主题热度
  /**
   * The value is a long, parcelled with writeLong and readLong, so values beyond the int range
   * survive the round trip.
   */
  @SerializedName("create_at")
  private long create_at;//主题创建时间
  @SerializedName("master_img")
  private String master_img;//主题封面图
  private int count_num;//待打卡、打卡成功  已打卡、补打卡成功
  /**
   * The price travels as a String, so any numeric parsing is left to the code that reads it.
   */
  private String price;//主题价值
  /**
   * is_free and completed are ints rather than booleans. Nothing in this class limits either one
   * to 0 or 1.
   */
  private int is_free;
  private int completed;//0=未完成，1=已完成
  private int theme_type;
  private int num;

  /**
   * Reads follow writeToParcel field by field, including readLong for create_at. Reading that
   * field with readInt would misalign every field after it.
   */
  protected ThemeEntity(Parcel in) {
    id = in.readInt();
    uid = in.readInt();
    title = in.readString();
    customs = in.readInt();
    create_at = in.readLong();
    master_img = in.readString();
    count_num = in.readInt();
    price = in.readString();
    is_free = in.readInt();
    completed = in.readInt();
    theme_type = in.readInt();
    num = in.readInt();
  }

  public int getCompleted() {
    return completed;
  }

  public void setCompleted(int completed) {
    this.completed = completed;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getUid() {
    return uid;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public int getCustoms() {
    return customs;
  }

  public void setCustoms(int customs) {
    this.customs = customs;
  }

  public long getCreate_at() {
    return create_at;
  }

  public void setCreate_at(long create_at) {
    this.create_at = create_at;
  }

  public String getMaster_img() {
    return master_img;
  }

  public void setMaster_img(String master_img) {
    this.master_img = master_img;
  }

  public int getCount_num() {
    return count_num;
  }

  public void setCount_num(int count_num) {
    this.count_num = count_num;
  }

  public String getPrice() {
    return price;
  }

  public void setPrice(String price) {
    this.price = price;
  }

  public int getIs_free() {
    return is_free;
  }

  public void setIs_free(int is_free) {
    this.is_free = is_free;
  }

  public int getTheme_type() {
    return theme_type;
  }

  public void setTheme_type(int theme_type) {
    this.theme_type = theme_type;
  }

  public int getNum() {
    return num;
  }

  public void setNum(int num) {
    this.num = num;
  }

  public static final Creator<ThemeEntity> CREATOR = new Creator<ThemeEntity>() {
    @Override
    public ThemeEntity createFromParcel(Parcel in) {
      return new ThemeEntity(in);
    }

    @Override
    public ThemeEntity[] newArray(int size) {
      return new ThemeEntity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Any new field has to be appended here and read at the same position in the Parcel constructor.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(uid);
    dest.writeString(title);
    dest.writeInt(customs);
    dest.writeLong(create_at);
    dest.writeString(master_img);
    dest.writeInt(count_num);
    dest.writeString(price);
    dest.writeInt(is_free);
    dest.writeInt(completed);
    dest.writeInt(theme_type);
    dest.writeInt(num);
  }
}
