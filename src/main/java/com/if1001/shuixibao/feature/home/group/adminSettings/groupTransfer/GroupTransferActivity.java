/*
 * Shows a searchable, paged list of a circle's members, lets the user tick exactly one of them,
 * and after a confirm dialog asks the presenter to transfer the circle to that member. The
 * presenter fetches pages by cid and keywords. It answers through setMemberList, showHasData or
 * showNoData, showLoadAllDataFinish and showLoadDataComplete, and reports the transfer through
 * showTransferCircle. The choice is held twice: as the selected flag on the adapter's items and in
 * selectedMember. cid comes from the intent before any fetch is made.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.groupTransfer;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.feature.adapter.group.transfer.GroupTransferAdapter;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * @ClassName: GroupTransferActivity
 * @Description: 圈子转让
 */
@Deprecated
public class GroupTransferActivity extends BaseMvpActivity<GroupTransferActivityPresenter> implements GroupTransferActivityContract.View, OnRefreshLoadMoreListener {


    /**
     * Empty-state views; of these only defaultLayout is shown or hidden by this class.
     */
    @BindView(R.id.tv_default_image)
    ImageView tvDefaultImage;
    @BindView(R.id.tv_default_text1)
    TextView tvDefaultText1;
    @BindView(R.id.tv_default_text2)
    TextView tvDefaultText2;
    @BindView(R.id.default_layout)
    LinearLayout defaultLayout;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refresh_layout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Created in initRv with no data; setMemberList edits its getData() list in place, so it must
     * exist before the first page arrives.
     */
    GroupTransferAdapter mAdapter;

    /**
     * Circle id from the "cid" extra, 0 when the extra is missing; it is sent with every request.
     */
    private int cid;
    /**
     * Current search text, null until the first edit; the presenter leaves out the keywords
     * parameter when it is null or empty.
     */
    private String keywords;
    /**
     * Set only by a checkbox tap and read when the transfer is confirmed.
     */
    private MemberEntity selectedMember = null;

    @Override
    protected GroupTransferActivityPresenter initPresenter() {
        return new GroupTransferActivityPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("圈子转让");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_transfer;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initRv, because initRv already starts a fetch with this id.
        cid = getIntent().getIntExtra("cid", 0);
        initRv();
        initEvent();
        mPresenter.getMemberList(cid, keywords,true);
    }

    private void initEvent() {
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit, even one typed character, reloads from page 1 with the new text;
                // clearing the field sends no keywords.
                keywords = s.toString();
                onRefresh(refresh_layout);
            }
        });
    }

    @BindView(R.id.et_search)
    EditText et_search;

    private void initRv() {
        refresh_layout.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        // Null initial data; rows come only from setMemberList filling the adapter's own list.
        mAdapter = new GroupTransferAdapter(this, null);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberEntity mItem = mAdapter.getData().get(position);
            int id = view.getId();
            // Only checkbox taps change the choice: all flags are cleared, this item is flagged
            // and the whole list is redrawn, so at most one row is ticked.
            if (id == R.id.mCheckBox) {
                //checkbox点击
                clearStatus();
                mItem.setSelected(true);
                selectedMember = mItem;
                mAdapter.notifyDataSetChanged();
            }
        });
        rv_list.setAdapter(mAdapter);
        mPresenter.getMemberList(cid, keywords,true);
    }

    //清空所有checkbox的选中状态，当checkbox被选中时调用
    private void clearStatus() {
        int size = mAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            // Works on the adapter's list in place; nothing is redrawn here.
            mAdapter.getData().get(i).setSelected(false);
        }
    }

    @Override
    public void setMemberList(boolean refresh, List<MemberEntity> data) {
        // true replaces the rows with page 1, false appends the next page; e.g. 10 rows plus a
        // load-more page of 10 gives 20, and null data still triggers a redraw.
        if (refresh) {
            mAdapter.getData().clear();
        }
        if (data != null) {
            mAdapter.getData().addAll(data);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showTransferCircle(BaseEntity data) {
        hideDialogLoading();
        ToastSingleUtils.showSingleToast(data.getMessage());
        // On success every open instance of this activity is finished and a DataRefreshEvent is
        // posted for listeners to reload; on failure only the message is shown and the screen
        // stays open.
        if (data.getInfo()) {
            ActivityUtils.finishActivity(GroupTransferActivity.class);
            RxBus.INSTANCE.post(new DataRefreshEvent(4353));
        }
    }

    @Override
    public void showHasData() {
        defaultLayout.setVisibility(View.GONE);
    }

    @Override
    public void showNoData() {
        defaultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadDataComplete() {
        // Ends both animations because the same callback follows both a refresh and a load-more.
        refresh_layout.finishRefresh();
        refresh_layout.finishLoadMore();
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        // true stops further load-more requests until a reload resets it.
        refresh_layout.setNoMoreData(finish);
    }

    @OnClick(R.id.btn_submit)
    public void onTransfer(View view) {
        // Nothing is sent until a member is ticked.
        if (selectedMember == null) {
            ToastUtils.showShort("选择一位成员");
            return;
        }
        CommonDialog.likeIosCenterDialog(this, "转让圈子后，你将不再是本圈子的圈主",
                "转让",
                "取消",
                (view1) -> {
                    // The loading dialog is closed in showTransferCircle; the uid is taken from
                    // selectedMember at the moment of confirming.
                    showDialogLoading();
                    mPresenter.transferCircle(cid, selectedMember.getUid());
                }, null, false, 0);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // false keeps the presenter's page counter, so the following page is fetched.
        mPresenter.getMemberList(cid, keywords,false);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // true makes the presenter reset to page 1 and replace the list.
        mPresenter.getMemberList(cid, keywords,true);
    }
}
