/*
 * Shows the forum-post list of member/MyCircles through the shared list fragment. It supplies only
 * a presenter and a HomeForumAdapter with two tap routes. The presenter's Call is the unbound
 * reference MyCirclesApi::getCommulicateList, and its unread counter is kept under the name
 * "communicate".
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment.commulicate;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.api.MyCirclesApi;
import com.if1001.shuixibao.feature.home.custom.adapter.HomeForumAdapter;
import com.if1001.shuixibao.feature.home.custom.entity.ForumItemBean;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListFragment;
import com.if1001.shuixibao.feature.home.minecircle.fragment.MyCircleListPresenter;

/**
 * Tab 3 of MyCircleActivity: the forum posts (type 4 of member/MyCircles); a tap opens the post,
 * the circle's name opens the circle.
 */
public class CommunicateFragment extends MyCircleListFragment<ForumItemBean> {

    public CommunicateFragment() {
        // The value given to the base fragment is one less than the list type 4 given to the
        // presenter, as in the other tab fragments here.
        super(3);
    }

    public static CommunicateFragment getInstance() {
        return new CommunicateFragment();
    }

    @Override
    protected MyCircleListPresenter<ForumItemBean> initPresenter() {
        return new MyCircleListPresenter<>(4, "communicate", MyCirclesApi::getCommulicateList);
    }

    @Override
    protected BaseQuickAdapter<ForumItemBean, BaseViewHolder> createAdapter() {
        HomeForumAdapter adapter = new HomeForumAdapter();
        adapter.setOnItemClickListener((a, view, position) -> {
            // A position with no item is skipped. The post detail needs both the circle id and the
            // post id.
            ForumItemBean item = adapter.getItem(position);
            if (item == null) return;
            ForumPostDetailActivity.start(getContext(), item.getGroupId(), item.getId());
        });
        adapter.setOnItemChildClickListener((a, view, position) -> {
            ForumItemBean item = adapter.getItem(position);
            // Of the row's child views, only tvGroupName is handled here, and it opens the circle
            // by its group id.
            if (item != null && view.getId() == R.id.tvGroupName) {
                GroupDetailActivity.start(getContext(), item.getGroupId());
            }
        });
        return adapter;
    }
}
