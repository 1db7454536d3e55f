/*
 * Holds a display name plus enable and selected flags, defaulting to enabled and unselected.
 */
package com.if1001.shuixibao.feature.shop.bean.detail.size;

/**
 * 商品详情 size细节适配器bean
 */

public class ParameterEntity {
   public boolean enable=true;
   public boolean selected=false;
    public String name;
    public ParameterEntity( String name){
        this.name=name;
    }
}
