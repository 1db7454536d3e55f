/*
 * Groups an OSS settings object with a group-cover upload sense object. The class has only getters
 * and setters and is not Serializable.
 */
package com.if1001.shuixibao.entity;

public class UploadConf {

  private OSSEntity oss;

  private GroupCoverUploadSense sense;

  public GroupCoverUploadSense getSense() {
    return sense;
  }

  public void setSense(GroupCoverUploadSense sense) {
    this.sense = sense;
  }

  public OSSEntity getOss() {
    return oss;
  }

  public void setOss(OSSEntity oss) {
    this.oss = oss;
  }
}
