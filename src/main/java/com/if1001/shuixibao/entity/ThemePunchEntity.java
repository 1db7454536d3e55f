/*
 * Pairs a total clock count with one paged list of clock records, as a Serializable holder.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;

public class ThemePunchEntity implements Serializable {

  private int clock_num;//总打卡次数

  /**
   * Java serialization of this object also writes the page entity, so that object must itself be
   * Serializable at runtime.
   */
  private BasePageListEntity<RecordEntity> clock_record;

  public int getClock_num() {
    return clock_num;
  }

  public void setClock_num(int clock_num) {
    this.clock_num = clock_num;
  }

  public BasePageListEntity<RecordEntity> getClock_record() {
    return clock_record;
  }

  public void setClock_record(
      BasePageListEntity<RecordEntity> clock_record) {
    this.clock_record = clock_record;
  }
}
