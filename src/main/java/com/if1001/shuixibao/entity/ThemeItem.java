/*
 * Models a theme entry that may nest further entries in its info list, filled by Gson and passed
 * between components as a Parcelable. Identity depends on id alone: equals compares only id and
 * hashCode hashes only id. Two entries with the same id therefore count as one in hash sets and
 * list lookups, even when their titles or content differ. writeToParcel and the protected Parcel
 * constructor handle the thirteen fields in the same order, and recurse into info through CREATOR.
 */
package com.if1001.shuixibao.entity;

import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RequiresApi;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class ThemeItem implements Parcelable {

  /**
   * The Parcel constructor also uses this CREATOR to rebuild the nested info list.
   */
  public static final Creator<ThemeItem> CREATOR = new Creator<ThemeItem>() {
    @Override
    public ThemeItem createFromParcel(Parcel in) {
      return new ThemeItem(in);
    }

    @Override
    public ThemeItem[] newArray(int size) {
      return new ThemeItem[size];
    }
  };

  public int getUid() {
    return uid;
  }

  public void setUid(int uid) {
    this.uid = uid;
  }

  @SerializedName("id")
  private int id;

  @SerializedName("cid")
  private int cid;

  @SerializedName("uid")
  private int uid;

  @SerializedName("theme_type")
  private int theme_type;

  @SerializedName("title")
  private String title;

  @SerializedName("customs")
  private int customs;

  @SerializedName("create_at")
  private long create_at;

  @SerializedName("is_clock")
  private boolean is_clock;

  @SerializedName("content")
  private String content;

  @SerializedName("master_img")
  private String master_img;

  /**
   * uname, uheadimg and info carry no annotation, so Gson matches them by field name.
   */
  private String uname;

  private String uheadimg;

  /**
   * Holds child entries of the same type. Each element is parcelled recursively by its own
   * writeToParcel, so deep nesting leads to a deep Parcel write.
   */
  private List<ThemeItem> info;

  /**
   * Public no-argument constructor for building an item by hand and then setting its fields.
   */
  public ThemeItem() {
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getCid() {
    return cid;
  }

  public void setCid(int cid) {
    this.cid = cid;
  }

  public int getTheme_type() {
    return theme_type;
  }

  public void setTheme_type(int theme_type) {
    this.theme_type = theme_type;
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

  public boolean isIs_clock() {
    return is_clock;
  }

  public void setIs_clock(boolean is_clock) {
    this.is_clock = is_clock;
  }

  public String getContent() {
    return content;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public String getMaster_img() {
    return master_img;
  }

  public void setMaster_img(String master_img) {
    this.master_img = master_img;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o){
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain ThemeItem.
    if (o == null || getClass() != o.getClass()){
      return false;
    }
    ThemeItem themeItem = (ThemeItem) o;
    return id == themeItem.id;
  }

  /**
   * Objects.hash needs API 19, which this annotation declares. Equal ids give equal hashes, which
   * matches equals.
   */
  @RequiresApi(api = Build.VERSION_CODES.KITKAT)
  @Override
  public int hashCode() {
    return Objects.hash(id);
  }

  public String getUname() {
    return uname;
  }

  public void setUname(String uname) {
    this.uname = uname;
  }

  public String getUheadimg() {
    return uheadimg;
  }

  public void setUheadimg(String uheadimg) {
    this.uheadimg = uheadimg;
  }

  public List<ThemeItem> getInfo() {
    return info;
  }

  public void setInfo(List<ThemeItem> info) {
    this.info = info;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(id);
    dest.writeInt(cid);
    dest.writeInt(uid);
    dest.writeInt(theme_type);
    dest.writeString(title);
    dest.writeInt(customs);
    dest.writeLong(create_at);
    // The boolean travels as one byte, 1 for true and 0 for false. The reader treats any nonzero
    // byte as true.
    dest.writeByte((byte) (is_clock ? 1 : 0));
    dest.writeString(content);
    dest.writeString(master_img);
    dest.writeString(uname);
    dest.writeString(uheadimg);
    dest.writeTypedList(info);
  }

  protected ThemeItem(Parcel in) {
    id = in.readInt();
    cid = in.readInt();
    uid = in.readInt();
    theme_type = in.readInt();
    title = in.readString();
    customs = in.readInt();
    create_at = in.readLong();
    is_clock = in.readByte() != 0;
    content = in.readString();
    master_img = in.readString();
    uname = in.readString();
    uheadimg = in.readString();
    // An info list written as null was stored as a -1 length and comes back as null rather than as
    // an empty list.
    info = in.createTypedArrayList(ThemeItem.CREATOR);
  }
}
