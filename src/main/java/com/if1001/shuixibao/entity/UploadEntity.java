/*
 * Wraps the file_root list of strings and moves it through a Parcel with writeStringList and
 * createStringArrayList, which keep the element order.
 */
package com.if1001.shuixibao.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadEntity implements Parcelable {

  @SerializedName("file_root")
  private List<String> file_root;

  public List<String> getFile_root() {
    return file_root;
  }

  public void setFile_root(List<String> file_root) {
    this.file_root = file_root;
  }

  /**
   * Prints the list through List.toString, for example UploadEntity{file_root=[a, b]}. A null list
   * prints as null.
   */
  @Override
  public String toString() {
    return "UploadEntity{" +
        "file_root=" + file_root +
        '}';
  }

  /**
   * A list written as null is read back as null, not as an empty list.
   */
  protected UploadEntity(Parcel in) {
    file_root = in.createStringArrayList();
  }

  public static final Creator<UploadEntity> CREATOR = new Creator<UploadEntity>() {
    @Override
    public UploadEntity createFromParcel(Parcel in) {
      return new UploadEntity(in);
    }

    @Override
    public UploadEntity[] newArray(int size) {
      return new UploadEntity[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeStringList(file_root);
  }
}
