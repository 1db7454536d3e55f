/*
 * Models one row of a sectioned, multi-type list: either a header row with a title and an optional
 * "more" flag, or a content row carrying an object and a view type.
 */
package com.if1001.shuixibao.feature.home.custom.entity;

import com.chad.library.adapter.base.entity.SectionMultiEntity;

public class SectionMultipleItem extends SectionMultiEntity<Object> {

  private boolean isMore;
  private int itemType;
  private Object object;

  public SectionMultipleItem(boolean isHeader, String header) {
    super(isHeader, header);

  }

  public SectionMultipleItem(Object object) {
    super(object);
  }

  public SectionMultipleItem(boolean isHeader, String header, boolean isMore) {
    super(isHeader, header);
    this.isMore = isMore;
  }

  @Override
  public int getItemType() {
    // Stays 0 unless the (int, Object) constructor is used, because the other constructors never
    // assign itemType.
    return itemType;
  }

  public SectionMultipleItem(int itemType,Object object) {
    super(object);
    this.object = object;
    this.itemType = itemType;
  }

  public boolean isMore() {
    return isMore;
  }

  public void setMore(boolean more) {
    isMore = more;
  }

  public Object getVideo() {
    // Returns null for items built with the single-Object constructor, since that constructor
    // passes the object only to the superclass.
    return object;
  }

  public void setVideo(Object o) {
    object = o;
  }
}
