/*
 * Carries one member's profile (ids, name, head image, a clock count, self text and a tag list)
 * and moves it between Android components through a Parcel. writeToParcel writes the fields in a
 * fixed sequence. The Parcel constructor, reached through CREATOR, reads them back in that same
 * sequence, so the two must change together. The tag list is written with writeTypedList and
 * rebuilt element by element by an inline Creator that calls the Tag constructor taking a Parcel.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class TalentPersonEntity implements Parcelable {

  private int uid;
  private int cid;
  private String uname;
  private String uheadimg;
  private int clock_count;
  private String selfSec;
  private List<Tag> memberTag;

  public int getCid() {
    return cid;
  }

  public void setCid(int cid) {
    this.cid = cid;
  }

  public int getUid() {
    return uid;
  }

  public void setUid(int uid) {
    this.uid = uid;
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

  public int getClock_count() {
    return clock_count;
  }

  public void setClock_count(int clock_count) {
    this.clock_count = clock_count;
  }

  public String getSelfSec() {
    return selfSec;
  }

  public void setSelfSec(String selfSec) {
    this.selfSec = selfSec;
  }

  public List<Tag> getMemberTag() {
    return memberTag;
  }

  public void setMemberTag(List<Tag> memberTag) {
    this.memberTag = memberTag;
  }

  /**
   * Reads must mirror writeToParcel exactly. Swapping the uid and cid reads, for example, would
   * silently exchange the two values, and a skipped read shifts every later field.
   */
  protected TalentPersonEntity(Parcel in) {
    uid = in.readInt();
    cid = in.readInt();
    uname = in.readString();
    uheadimg = in.readString();
    clock_count = in.readInt();
    selfSec = in.readString();
    // The inline Creator's createFromParcel turns each stored element back into a Tag. A list that
    // was written as null comes back as null, not as an empty list.
    memberTag = in.createTypedArrayList(new Creator<Tag>() {
      @Override
      public Tag createFromParcel(Parcel source) {
        return new Tag(source);
      }

      @Override
      public Tag[] newArray(int size) {
        return new Tag[0];
      }
    });
  }

  public static final Creator<TalentPersonEntity> CREATOR = new Creator<TalentPersonEntity>() {
    @Override
    public TalentPersonEntity createFromParcel(Parcel in) {
      return new TalentPersonEntity(in);
    }

    @Override
    public TalentPersonEntity[] newArray(int size) {
      return new TalentPersonEntity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(uid);
    dest.writeInt(cid);
    dest.writeString(uname);
    dest.writeString(uheadimg);
    dest.writeInt(clock_count);
    dest.writeString(selfSec);
    // writeTypedList needs Tag to be Parcelable. It writes a length prefix and then each element,
    // which is the layout createTypedArrayList reads back.
    dest.writeTypedList(memberTag);
  }
}
