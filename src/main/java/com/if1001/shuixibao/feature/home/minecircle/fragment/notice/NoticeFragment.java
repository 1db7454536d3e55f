/*
 * Shows the notice list of member/MyCircles through the shared list fragment. Its presenter
 * requests type 6 with MyCirclesApi::getNoticeList and keeps the unread count under "notice".
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.notice;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.feature.home.minecircle.bean.NoticeBean;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListPresenter;
import com.if1001.shuixibao.feature.home.minecircle.fragment.notice.adapter.NoticeAdapter;

/**
 * Tab 5 of MyCircleActivity: the notices (type 6 of member/MyCircles).
 */
public class NoticeFragment extends MyCircleListFragment<NoticeBean> {

    public NoticeFragment() {
        super(5);
    }

    public static NoticeFragment getInstance() {
        return new NoticeFragment();
    }

    @Override
    protected MyCircleListPresenter<NoticeBean> initPresenter() {
        return new MyCircleListPresenter<>(6, "notice", MyCirclesApi::getNoticeList);
    }

    @Override
    protected BaseQuickAdapter<NoticeBean, BaseViewHolder> createAdapter() {
        // This fragment adds no tap handling to the adapter.
        return new NoticeAdapter(getContext(), null);
    }
}
