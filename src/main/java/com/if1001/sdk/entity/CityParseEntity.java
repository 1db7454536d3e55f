/*
 * Holds a list of CityEntity records under a single RECORDS property with plain accessors.
 */
package com.if1001.sdk.entity;

import java.util.List;

public class CityParseEntity {

    private List<CityEntity> RECORDS;

    public List<CityEntity> getRECORDS() {
        return RECORDS;
    }

    public void setRECORDS(List<CityEntity> RECORDS){
        this.RECORDS = RECORDS;
    }

}
