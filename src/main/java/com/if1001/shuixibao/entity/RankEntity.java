/*
 * Holds a ranking response: the JSON key my fills mine, the caller's own ClockEntity, and the key
 * other fills a paged list of other entries' ClockEntity records.
 */
package com.if1001.shuixibao.entity;

import com.google.gson.annotations.SerializedName;
import com.if1001.sdk.base.entity.BasePageListEntity;

import java.io.Serializable;

/**
 * 排行榜
 */
public class RankEntity implements Serializable {
    @SerializedName(value = "my")
    private ClockEntity mine;

    /**
     * Wraps the other entries in BasePageListEntity, so they come with that type's paging data
     * rather than as a bare list.
     */
    @SerializedName(value = "other")
    private BasePageListEntity<ClockEntity> other;

    public ClockEntity getMine() {
        return mine;
    }

    public void setMine(ClockEntity mine) {
        this.mine = mine;
    }

    public BasePageListEntity<ClockEntity> getOther() {
        return other;
    }

    public void setOther(BasePageListEntity<ClockEntity> other) {
        this.other = other;
    }
}
