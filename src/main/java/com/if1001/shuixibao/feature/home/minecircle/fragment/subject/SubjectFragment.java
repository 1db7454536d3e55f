/*
 * Shows the theme list of member/MyCircles through the shared list fragment. The presenter asks
 * for type 2 through MyCirclesApi::getSubjectList, and a SubjectAdapter item tap opens
 * ThemeDetailActivity.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.subject;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.bean.SubjectBean;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListPresenter;
import com.if1001.shuixibao.feature.home.minecircle.fragment.subject.adapter.SubjectAdapter;

/**
 * Tab 1 of MyCircleActivity: the themes (type 2 of member/MyCircles); a tap opens the theme.
 */
public class SubjectFragment extends MyCircleListFragment<SubjectBean> {

    public SubjectFragment() {
        super(1);
    }

    public static SubjectFragment getInstance() {
        return new SubjectFragment();
    }

    @Override
    protected MyCircleListPresenter<SubjectBean> initPresenter() {
        // The name "subject" keeps this tab's unread counter separate from the counters of the
        // other tabs.
        return new MyCircleListPresenter<>(2, "subject", MyCirclesApi::getSubjectList);
    }

    @Override
    protected BaseQuickAdapter<SubjectBean, BaseViewHolder> createAdapter() {
        SubjectAdapter adapter = new SubjectAdapter(getContext(), null);
        adapter.setOnItemClickListener((a, view, position) -> {
            // A position with no item does nothing. Otherwise the theme opens with its own id and
            // its cid.
            SubjectBean data = adapter.getItem(position);
            if (data == null) return;
            ThemeDetailActivity.start(getContext(), data.getId(), data.getCid(), 0);
        });
        return adapter;
    }
}
