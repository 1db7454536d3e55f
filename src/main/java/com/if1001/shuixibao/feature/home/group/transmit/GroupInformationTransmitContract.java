/*
 * Pairs presenter requests with view callbacks: getKind ends in showKind, transmitData in
 * showTransmitData, and getUploadData in showUploadData.
 */
package com.if1001.shuixibao.feature.home.group.transmit;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;

import java.util.List;

public class GroupInformationTransmitContract {

  interface View extends IView {
    void showKind(List<KindEntity> kind);

    void showTransmitData(BaseEntity baseEntity);

    void showUploadData(UploadConfEntity baseEntity);
  }

  interface Presenter extends IPresenter<View> {
    void getKind();

    /**
     * The presenter treats a categoryId of -1 as no category chosen and rejects an empty content
     * before sending.
     */
    void transmitData(
        int categoryId,
        String content,
        String resFileUrl,
        int transmit_id,
        int typeId);

    void getUploadData();
  }
}
