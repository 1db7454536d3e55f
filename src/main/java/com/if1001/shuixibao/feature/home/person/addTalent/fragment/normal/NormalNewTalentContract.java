/*
 * Pairs the presenter and view interfaces of the normal add-talent fragment: each presenter
 * request has a matching view callback that receives its result, with categories going to
 * showGetBrillianceCategory, the upload reply to setUpload and the attachment configuration to
 * setUploadData.
 */
package com.if1001.shuixibao.feature.home.person.addTalent.fragment.normal;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

public class NormalNewTalentContract {
    /**
     * Each method only starts a request; its result arrives later through the View callback.
     */
    interface Presenter extends IPresenter<View> {
        /*分类数据*/
        void getBrillianceCategory();

        /*接收上传的数据*/
        void getUpload(int categoryId,
                       String content,
                       String contentExtra,
                       String imageUrl,
                       String videoUrl,
                       String audioUrl);

        /*上传附件配置*/
        void getUploadData();

    }

    interface View extends IView {
        /*分类数据*/
        void showGetBrillianceCategory(List<KindEntity> list);

        /*文本以及附件上传返回信息*/
        void setUpload(BaseEntity list);

        /*上传附件配置*/
        void setUploadData(UploadConfEntity entity);

    }
}
