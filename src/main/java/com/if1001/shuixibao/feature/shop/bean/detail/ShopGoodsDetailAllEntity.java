/*
 * Groups the parts of one goods detail into a single holder: the main ShopGoodsDetailEntity, lists
 * of evaluations, recommended circles and recommended goods, and one problems entity. It has
 * nothing beyond getters and setters and implements neither Serializable nor Parcelable. As it
 * stands, it cannot be put into an Intent or Bundle by itself, although several of the objects it
 * holds can be.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import java.util.List;

public class ShopGoodsDetailAllEntity {
    /**
     * Every field starts as null until its setter runs. Callers reading one of the lists should
     * expect null rather than an empty list when nothing was set.
     */
    private ShopGoodsDetailEntity shopGoodsDetailEntity;

    private List<ShopGoodsDetailEvaluateEntity> shopGoodsDetailEvaluateEntities;

    private List<ShopGoodsDetailRecomCirclesEntity> shopGoodsDetailRecomCirclesEntities;

    private List<ShopGoodsDetailRecomGoodsEntity> shopGoodsDetailRecomGoodsEntities;

    /**
     * A single entity despite the plural name, unlike the three List fields above; its getter and
     * setter keep the same spelling.
     */
    private ShopGoodsDetilsProblemsEntity shopGoodsDetilsProblemsEntities;



    public ShopGoodsDetailEntity getShopGoodsDetailEntity() {
        return shopGoodsDetailEntity;
    }

    public void setShopGoodsDetailEntity(ShopGoodsDetailEntity shopGoodsDetailEntity) {
        this.shopGoodsDetailEntity = shopGoodsDetailEntity;
    }

    public List<ShopGoodsDetailEvaluateEntity> getShopGoodsDetailEvaluateEntities() {
        return shopGoodsDetailEvaluateEntities;
    }

    public void setShopGoodsDetailEvaluateEntities(List<ShopGoodsDetailEvaluateEntity> shopGoodsDetailEvaluateEntities) {
        this.shopGoodsDetailEvaluateEntities = shopGoodsDetailEvaluateEntities;
    }

    public List<ShopGoodsDetailRecomCirclesEntity> getShopGoodsDetailRecomCirclesEntities() {
        return shopGoodsDetailRecomCirclesEntities;
    }

    public void setShopGoodsDetailRecomCirclesEntities(List<ShopGoodsDetailRecomCirclesEntity> shopGoodsDetailRecomCirclesEntities) {
        this.shopGoodsDetailRecomCirclesEntities = shopGoodsDetailRecomCirclesEntities;
    }

    public List<ShopGoodsDetailRecomGoodsEntity> getShopGoodsDetailRecomGoodsEntities() {
        return shopGoodsDetailRecomGoodsEntities;
    }

    public void setShopGoodsDetailRecomGoodsEntities(List<ShopGoodsDetailRecomGoodsEntity> shopGoodsDetailRecomGoodsEntities) {
        this.shopGoodsDetailRecomGoodsEntities = shopGoodsDetailRecomGoodsEntities;
    }

    public ShopGoodsDetilsProblemsEntity getShopGoodsDetilsProblemsEntities() {
        return shopGoodsDetilsProblemsEntities;
    }

    public void setShopGoodsDetilsProblemsEntities(ShopGoodsDetilsProblemsEntity shopGoodsDetilsProblemsEntities) {
        this.shopGoodsDetilsProblemsEntities = shopGoodsDetilsProblemsEntities;
    }
}
