/*
 * Links the label view, which receives the fetched tag list, with the presenter that starts the
 * fetch; both interfaces are package-private.
 */
package com.if1001.shuixibao.feature.forgetAndRegister.label;

import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Tag;

import java.util.List;

public class LabelContract {


    interface LabelView extends IView{

        void setLabelData(List<Tag> tags);

    }


    interface ILabelPresenter extends IPresenter<LabelView>{
        void getLabelData();

    }

}
