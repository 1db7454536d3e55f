package com.if1001.shuixibao.feature.home.person.addTalent;

import com.if1001.sdk.base.ui.mvp.IPresenter;

/**
 * Contract used by P, over the same view methods as AddTalentContract.
 */
public class C {

    interface IV extends AddTalentContract.View2 {
    }

    interface IP extends IPresenter<IV> {

        void getUpload(int categoryId, String content, String contentExtra, String imageUrl, String videoUrl, String audioUrl);

        void getUploadData();
    }
}
