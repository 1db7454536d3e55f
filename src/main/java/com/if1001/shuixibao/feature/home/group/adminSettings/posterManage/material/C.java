/*
 * Declares the view and presenter contracts for poster materials. The presenter takes paging,
 * upload-config, image-update and delete requests for a circle id, and answers through the view's
 * callbacks.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

import java.util.List;

public class C {
     interface IV extends IView {
        void showMaterials(boolean isRefresh, List<PosterMaterialEntity> entities);
        void uploadInit(UploadConfEntity entity);

        void showUpdateMaterialResult(BaseEntity entity);
    }

    interface IP extends IPresenter<C.IV> {
        /**
         * A true isRefresh restarts at the first page, and false asks for the page after the last
         * one received.
         */
        void getMaterial(boolean isRefresh, int cid);
        void getUploadInit();
        void updateMaterial(int cid, String image);
        void delete(int cid, List<Integer> ids, Callback callback);
    }
}
