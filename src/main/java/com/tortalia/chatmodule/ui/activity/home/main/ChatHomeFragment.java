package com.tortalia.chatmodule.ui.activity.home.main;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.if1001.sdk.base.ui.BaseFragment;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.collection.MessageCollectionActivity;
import com.tortalia.chatmodule.ui.activity.friend.add.AddFriendActivity;
import com.tortalia.chatmodule.ui.activity.friend.list.ListFriendActivity;
import com.tortalia.chatmodule.ui.activity.group.tochat.LaunchTeamChatActivity;
import com.tortalia.chatmodule.ui.activity.home.fragment.group.ChatGroupFragment;
import com.tortalia.chatmodule.ui.activity.home.fragment.normal.ChatNormalFragment;
import com.tortalia.chatmodule.ui.activity.qr.QrCodeActivity;
import com.tortalia.chatmodule.ui.activity.searchall.activity.GlobalSearchActivity;
import com.tortalia.chatmodule.ui.adapter.ViewPagerAdapter;
import com.tortalia.chatmodule.ui.entity.NotReadEntity;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;
import com.tortalia.chatmodule.ui.widget.popwindow.ChatMainRightPopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The chat tab: conversations (people and chat groups) and circle sub-groups in two pages, search,
 * and the "+" menu. In select mode (sharing or forwarding) it runs in its own screen and a tap on
 * a conversation picks it as the target.
 */
public class ChatHomeFragment extends BaseMvpFragment<ChatHomePresenter> implements ChatHomeContract.View {

    private SlidingTabLayout mSlidingTabLayout;

    private ChatMainRightPopWindow mPopWindow;

    private boolean mIsContactSelect;

    private ChatNormalDialog.ContentTransEntity contentTransEntity;

    public static ChatHomeFragment getInstance() {
        return new ChatHomeFragment();
    }

    /** Opens the conversation picker, which shares the content to the picked conversation. */
    public static void startChatHomeActivity(Context context, boolean isContactSelect, ChatNormalDialog.ContentTransEntity entity) {
        BaseFragmentActivity.toFragmentActivity(context, "选择聊天", ChatHomeFragment.class.getName(), args(isContactSelect, entity));
    }

    /** As above; with content type 2 the picked conversation is returned as the result instead. */
    public static void startChatHomeActivity(Activity activity, boolean isContactSelect, ChatNormalDialog.ContentTransEntity entity, int requestCode) {
        BaseFragmentActivity.toFragmentActivityForResult(activity, "选择聊天", ChatHomeFragment.class.getName(), args(isContactSelect, entity), requestCode);
    }

    private static Bundle args(boolean isContactSelect, ChatNormalDialog.ContentTransEntity entity) {
        return new BundleHelper().putBoolean("mIsContactSelect", isContactSelect).putSerializable("content", entity).getBundle();
    }

    public SlidingTabLayout getmSlidingTabLayout() {
        return mSlidingTabLayout;
    }

    @Override
    protected ChatHomePresenter initPresenter() {
        return new ChatHomePresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_fragment_chat_home;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            mIsContactSelect = getArguments().getBoolean("mIsContactSelect", false);
            contentTransEntity = (ChatNormalDialog.ContentTransEntity) getArguments().getSerializable("content");
        }
        mSlidingTabLayout = view.findViewById(R.id.tab_layout);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        List<BaseFragment> fragments = new ArrayList<>();
        fragments.add(ChatNormalFragment.getInstance(mIsContactSelect, contentTransEntity));
        fragments.add(ChatGroupFragment.getInstance(mIsContactSelect, contentTransEntity));
        List<String> titles = Arrays.asList("消息", "圈中圈");
        viewPager.setAdapter(new ViewPagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(fragments.size());
        mSlidingTabLayout.setViewPager(viewPager, titles.toArray(new String[0]));

        View header = view.findViewById(R.id.ll_header);
        TextView search = view.findViewById(R.id.tv_search);
        ImageView add = view.findViewById(R.id.iv_add);
        // The picker has the host screen's title bar and only the two lists.
        header.setVisibility(mIsContactSelect ? View.GONE : View.VISIBLE);
        search.setOnClickListener(v -> GlobalSearchActivity.start(getActivity()));
        add.setOnClickListener(v -> showMenu(add));
        if (!mIsContactSelect) {
            mPresenter.getNotReadCount();
        }
    }

    private void showMenu(View anchor) {
        if (mPopWindow == null) {
            mPopWindow = new ChatMainRightPopWindow(getActivity(), anchor, new ChatMainRightPopWindow.OnPopupWindowItemClickListener() {
                @Override
                public void clickToAddFriend(View view) {
                    AddFriendActivity.start(getActivity());
                }

                @Override
                public void clickToTeamMessage(View view) {
                    LaunchTeamChatActivity.start(getActivity());
                }

                @Override
                public void clickToScan(View view) {
                    QrCodeActivity.start(getActivity());
                }

                @Override
                public void clickToCollection(View view) {
                    MessageCollectionActivity.start(getActivity());
                }

                @Override
                public void clickToContacts(View view) {
                    ListFriendActivity.start(getActivity());
                }
            });
        }
        mPresenter.getNotReadCount();
        mPopWindow.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && mPresenter != null && getView() != null && !mIsContactSelect) {
            mPresenter.getNotReadCount();
        }
    }

    @Override
    public void showNotReadCount(NotReadEntity response) {
        if (mPopWindow == null || mPopWindow.getTv_count() == null) {
            return;
        }
        int count = response == null ? 0 : response.getCount_msg();
        mPopWindow.getTv_count().setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        mPopWindow.getTv_count().setText(String.valueOf(count));
    }
}
