/*
 * Declares the find screen's contract. The presenter loads paged records, likes podcasts, talents
 * and experience entries, fetches a count, claims clock-in rewards and shares the app. The view
 * receives each result through its own show method. Like calls report back through a Callback
 * passed in with each call, not through the view.
 */
package com.if1001.shuixibao.feature.find;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class FindContract {
    interface Presenter extends IPresenter<View> {
        //获取发现首页数据
        void getData(boolean isRereash, int page, int pageSize);

        //点赞播客
        void getLike(int id, int vid, Callback callback);

        //点赞人气达人
        void getTalentLike(int id, Callback callback);

        //点赞体验官
        void getExperienceLike(int id, Callback callback);

        //获取滴乎果数量
        void getFoguoCount();

        //打卡完成获取奖励
        void getClockReward(int day, int num, int amount, int date_start, int date_end);

        //分享app
        void shareApp();
    }


    interface View extends IView {
        /**
         * isRereash mirrors the flag given to the presenter's getData call.
         */
        void showData(boolean isRereash, List<RecordEntity> list);

        /**
         * 显示分享结果
         *
         * @param gift
         */
        void showShareResult(Gift gift);

        /**
         * 显示获得果果
         *
         * @param foguoDetail
         */
        void showGetFoguoCount(FoguoDetail foguoDetail);

        void showClockReward(BaseEntity baseEntity);

    }
}
