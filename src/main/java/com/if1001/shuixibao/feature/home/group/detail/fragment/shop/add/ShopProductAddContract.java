/*
 * Declares the calls between the product add/edit screen and its presenter. The view receives the
 * upload config, the save result and the loaded goods, and the presenter requests each of them.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class ShopProductAddContract {

    interface View extends IView {
        void setUploadConf(UploadConfEntity uploadConf);

        void showEditCircleGoods(BaseEntity info);

        void showGetGoodsDetail(RecordEntity info);

    }

    interface Presenter extends IPresenter<View> {
        void getUploadConf();

        /**
         * One call serves both modes. The id is sent as a string, and the activity passes an empty
         * string when adding.
         */
        void editCircleGoods(int cid,String goods_name,String goods_desc,String img,String goods_link, String goods_price,String goods_store,String id);

        void getGoodsDetail(int id,int code);
    }

}
