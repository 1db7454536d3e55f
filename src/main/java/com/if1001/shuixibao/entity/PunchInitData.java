/*
 * Bundles three results the punch page needs at start (upload configuration, a base response
 * entity and an OSS entity) into one object so they can be passed around together; it only stores
 * and returns them.
 */
package com.if1001.shuixibao.entity;

import com.if1001.sdk.base.entity.BaseEntity;

/**
 * 打卡页面初始化数据
 */
public class PunchInitData {
    UploadConfEntity entity;
    BaseEntity baseEntity;
    OSSEntity ossEntity;

    public OSSEntity getOssEntity() {
        return ossEntity;
    }

    public void setOssEntity(OSSEntity ossEntity) {
        this.ossEntity = ossEntity;
    }

    public UploadConfEntity getEntity() {
        return entity;
    }

    public void setEntity(UploadConfEntity entity) {
        this.entity = entity;
    }

    public BaseEntity getBaseEntity() {
        return baseEntity;
    }

    public void setBaseEntity(BaseEntity baseEntity) {
        this.baseEntity = baseEntity;
    }
}
