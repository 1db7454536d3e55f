/*
 * Lets the user search for people to add as friends. Pressing the keyboard's search action sends
 * the trimmed keywords to AddFriendPresenter. The presenter returns results through
 * showSearchFriendData, which replaces the list's contents. Tapping the add icon on a row opens
 * AddFriendDetailActivity with that row's id.
 */
package com.tortalia.chatmodule.ui.activity.friend.add;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.android.gms.common.util.InputMethodUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.friend.add2.AddFriendDetailActivity;
import com.tortalia.chatmodule.ui.adapter.friend.AddFriendAdapter;
import com.tortalia.chatmodule.ui.entity.friend.ChatFriendEntity;

import java.util.List;

public class AddFriendActivity extends BaseMvpActivity<AddFriendPresenter> implements AddFriendContract.View {
    @BindView(R2.id._et_search)
    EditText et_search;
    @BindView(R2.id._recyclerview)
    RecyclerView mRecyclerView;

    AddFriendAdapter mAdapter;
    String keywords;

    public static void start(Context context) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected AddFriendPresenter initPresenter() {
        return new AddFriendPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_add_friend;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The title is set before super.onCreate. The search box and list are wired only after it
        // has run.
        setTitle("添加好友");
        super.onCreate(savedInstanceState);
        initSearchView();
        initRv();
    }

    private void initSearchView() {
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed. Returning false for any other action lets
                // the editor handle it as it normally would.
                if (actionId ==  EditorInfo.IME_ACTION_SEARCH) {
                    et_search.clearFocus();
                    //搜索功能
                    keywords = et_search.getText().toString().trim();
                    mPresenter.getSearchFriendData(keywords);
                    InputMethodUtils.hideSoftInput(AddFriendActivity.this, et_search);
                    return true;
                }
                return false;
            }
        });
    }

    private void initRv() {
        // BaseQuickAdapter substitutes an empty list for null data. showSearchFriendData relies on
        // this to clear and refill that same list.
        mAdapter = new AddFriendAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, so it matches the most recent
                // search results.
                ChatFriendEntity item = mAdapter.getData().get(position);
                // Only the add icon reacts; clicks on other child views of the row are ignored.
                if (view.getId() == R.id.img_operation_add) {
                    // The id is passed as a string; for example, an id of 12 becomes "12".
                    AddFriendDetailActivity.start(AddFriendActivity.this, String.valueOf(item.getId()));
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void showSearchFriendData(List<ChatFriendEntity> list) {
        // The backing list is changed in place and then a full refresh is requested. A null or
        // empty result leaves the list blank, with no stale rows left over.
        mAdapter.getData().clear();
        if(!CollectionUtils.isEmpty(list)){
            mAdapter.getData().addAll(list);
        }
        mAdapter.notifyDataSetChanged();
    }
}
