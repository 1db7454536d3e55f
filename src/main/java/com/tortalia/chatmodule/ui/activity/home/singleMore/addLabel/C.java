/*
 * Contract for this screen: the presenter loads the catalogue and updates tags, and the view only
 * receives the loaded list.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

import java.util.List;

public class C {
    public interface IP extends IPresenter<IV> {
        void getTagList();

        void updateTag(String uid, String tagName, DoResult doResult);
    }

    public interface IV extends IView {
        void showTagList(List<TagBean> list);
    }
}
