/*
 * Declares both sides of the witness-upload screen: each of the presenter's three requests answers
 * through one view callback, getData through initData, getSaveWitness through setSaveWitness and
 * getGroupData through showGroupData.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;

public class WitnessContract {

  interface PunchView extends IView {

    void initData(UploadConfEntity entity);

    void setSaveWitness(BaseEntity entity);

    void showGroupData(GroupDetailBean entity);
  }

  interface IPunchPresenter extends IPresenter<PunchView> {


    /**
     * The presenter treats the second argument as an optional cid and leaves it out of the request
     * when it is null.
     */
    void getData(String scene, Integer issue);

    void getSaveWitness(int type, int tid, int cid, String content, String image_file_url,
                        String audio_file_url, String video_file_url);

    void getGroupData(int group_id);
  }
}
