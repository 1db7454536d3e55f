/*
 * Presenter for the questionnaire screen. It loads the questions with a signed token and turns the
 * selected answers into counts for each answer, which it submits. It also registers a bus observer
 * that finishes the activity after submission. The token and signing key are read once, when the
 * presenter is created.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.body.usertest;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiException;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.healthy.question.QuestionEntity;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestQuestionsPresenter extends BasePresenter<TestQuestionsContract.View, TestQuestionsModel> implements TestQuestionsContract.Presenter {

    @Override
    protected TestQuestionsModel getModel() {
        return new TestQuestionsModel();
    }

    /**
     * Read from preferences when the presenter is created, so a login change afterwards is not
     * seen by this instance.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The signing key is the stored uid as a string, which falls back to "0" when no uid is
     * stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    public void getCheckQuestion() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        // The signature is computed before "sign" is added, so it covers only the token.
        String sign = SignUtils.getSign(params, key);
        params.put("sign", sign);
        addSubscription(mModel.getCheckQuestion(params).subscribe(questionEntity -> {
            mView.showGetCheckQuestion(questionEntity);
        },new SimpleThrowableConsumer(mView)));
    }

    /**
     * 提交本次数据
     */
    @Override
    public void postCheckQuestion(Map<String, Object> params) {
        mView.showDialogLoading("正在分析中...");
        addSubscription(mModel.postCheckQuestion(params).subscribe(baseEntity -> {
                // Throwing inside the success consumer routes the ApiException to
                // SimpleThrowableConsumer, which puts server-reported failures on the same error
                // path as network failures.
                if (!baseEntity.getInfo()) {
                    throw new ApiException(baseEntity.getCode() + "", baseEntity.getMessage());
                }
                mView.showPostCheckQuestion(baseEntity.getMessage());
            },new SimpleThrowableConsumer(mView))
        );
    }

    public void finishActivity(){
        // The callback casts mView to Activity, so this presenter needs a view that is an
        // Activity.
        addRxbusObserver(DataRefreshEvent.class, new Consumer<DataRefreshEvent>() {
            @Override
            public void accept(DataRefreshEvent dataRefreshEvent) throws Exception {

                        if(dataRefreshEvent.getCode() == 4096){
                            ((Activity)mView).finish();
                        }
                }
        });
    }

    public void clearData(List<QuestionEntity.TopicBean> questionEntities){
        StringBuffer cacheString = new StringBuffer();
        if(CollectionUtils.isEmpty(questionEntities)){
            return;
        }
        for(QuestionEntity.TopicBean questionEntity:questionEntities){
            if(CollectionUtils.isEmpty(questionEntity.getData())){
                continue;
            }
            // Each selected answer is added followed by "or"; selected answers x, y and x give
            // "xoryorxor".
            for (QuestionEntity.TopicBean.DataBean question : questionEntity.getData()) {
                if(question.isSelected()){
                    cacheString.append(question.getAnswer()+"or");
                }
            }
        }
        // When nothing is selected across all topics, only a toast appears and no request is sent.
        if(TextUtils.isEmpty(cacheString)){
            ToastUtils.showShort("请至少选中一项症状");
        }else{
            // count how often each selected answer occurs
            String[] temp = cacheString.toString().split("or");
            Map<String,Object> cache = new HashMap<>();
            for(int i=0;i<temp.length;i++){

                if(TextUtils.isEmpty(temp[i])){
                    continue;
                }else{
                    if(cache.get(temp[i])!=null){
                        Integer integer = (Integer) cache.get(temp[i]);
                        cache.put(temp[i],integer+1);
                    }else{
                       cache.put(temp[i],1);
                    }
                }
            }


            Map<String,Object> params = new HashMap<>();
            // json_single and the token go into params before signing, so the signature covers
            // both; sign is added last.
            params.put("json_single",JSON.toJSON(cache));
            params.put("token", token);
            params.put("sign",SignUtils.getSign(params,key));
            Log.e("result",JSON.toJSONString(params.get("json_single")));

            postCheckQuestion(params);
        }

    }
}
