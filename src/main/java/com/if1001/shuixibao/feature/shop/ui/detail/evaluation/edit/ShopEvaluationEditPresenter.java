/*
 * Builds signed request maps for the review screen, hands them to the model and routes results
 * back to the view. Both requests carry the stored token plus a sign computed by SignUtils from
 * the map and the uid key. Successes go to showEvaluation or showUploadRule, errors to
 * SimpleThrowableConsumer.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit;

import android.text.TextUtils;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 评价页面 Presenter
 */
public class ShopEvaluationEditPresenter extends BasePresenter<ShopEvaluationEditContract.View,ShopEvaluationEditModel> implements ShopEvaluationEditContract.Presenter {

    /**
     * Both values are read once when the presenter is constructed, so a later change in
     * preferences is not seen by this instance.
     */
    private  String token = PreferenceUtil.getInstance().getString("token","");
    private  String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));

    @Override
    protected ShopEvaluationEditModel getModel() {
        return new ShopEvaluationEditModel();
    }

    @Override
    public void getEvaluation(int goods_id, int is_praise, String content, String images) {
        // Null or empty text stops here: the dialog is hidden, a toast shown and no request sent.
        if(TextUtils.isEmpty(content)){
            mView.hideDialogLoading();
            mView.showToast("评价内容不能为空");
            return;
        }

        Map<String,Object> maps = new HashMap<String,Object>();
        maps.put("token",token);
        maps.put("goods_id",goods_id);
        maps.put("content",content);
        maps.put("is_praise",is_praise);
        // Reviews from this screen are always sent as not anonymous.
        maps.put("is_anonymous",0);
        maps.put("images",images);
        maps.put("token",token);
        //获取签名
        maps.put("sign",SignUtils.getSign(maps,key));
        addSubscription(mModel.putShopGoodsDetailEvaluate(maps).subscribe( detailEntity -> {
                    mView.showEvaluation(detailEntity);
                },
                new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getUploadRule() {
        Map<String, Object> maps = new HashMap<>();
        // Asks for the rule of the evaluate_images scene, the one used for review images.
        maps.put("sence", "evaluate_images");
        maps.put("token",token);
        maps.put("sign",SignUtils.getSign(maps,key));
        addSubscription(mModel.getUploadRule(maps).subscribe(item -> {
                    mView.showUploadRule(item);
                },
                new SimpleThrowableConsumer(mView)));

    }


}
