/*
 * Pairs a list of KindEntity categories with one paged list of RecordEntity posts, as a single
 * object with plain getters and setters.
 */
package com.if1001.shuixibao.entity;

import java.util.List;

public class TalentKindList {

    private List<KindEntity> kindEntities;

    private BasePageListEntity<RecordEntity> recordEntities;

    public List<KindEntity> getKindEntities() {
        return kindEntities;
    }

    public void setKindEntities(List<KindEntity> kindEntities) {
        this.kindEntities = kindEntities;
    }

    public BasePageListEntity<RecordEntity> getRecordEntities() {
        return recordEntities;
    }

    public void setRecordEntities(BasePageListEntity<RecordEntity> recordEntities) {
        this.recordEntities = recordEntities;
    }
}
