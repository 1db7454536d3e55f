/*
 * Shows a group's nearby members in a pull-to-refresh list under a header that holds a search box
 * and a separate admin list. On lazy load it asks for location permission, takes one GPS fix and
 * stores lng and lat. Every later request carries that location along with the group id, the
 * stored type and the current keywords. Search, pull-to-refresh, load-more and the follow action
 * all end in onRefreshData, and the presenter answers through setMembers, setAdmin and the paging
 * and empty-state callbacks. The GPS listener is removed in onStop, onDestroyView and onDestroy.
 */
package com.if1001.shuixibao.feature.home.group.member.nearby;

import android.Manifest;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.router.IChatRouter;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.feature.adapter.GroupAdminAdapter;
import com.if1001.shuixibao.feature.adapter.GroupMemberAdapter;
import com.if1001.shuixibao.feature.mine.message.activity.chat.chat.MessageChatActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.GPSUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.galraro.plus.router.RouterService;

import java.util.List;
import java.util.Objects;

public class NearbyFragment extends BaseMvpFragment<P> implements C.IV, OnRefreshLoadMoreListener {

    /**
     * Not bound by Butter Knife: initHeader looks it up in the inflated header, so it is null
     * until onViewCreated has run.
     */
    RecyclerView rv_manager;
    AppCompatEditText et_search;
    @BindView(R.id.rv_list)
    RecyclerView rv_members;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Group id read from the "cid" argument, 0 when the argument is absent.
     */
    private int id; //cid
    private GroupAdminAdapter adminAdapter;
    private GroupMemberAdapter memberAdapter;

    private RxPermissions rxPermissions;

    /**
     * Set from the first GPS fix; until one arrives both stay 0.0 and are sent that way.
     */
    double lng,lat;

    /**
     * Last submitted search text; while it is null or empty, requests carry no keywords.
     */
    String keyWords;

    /**
     * Sent unchanged as the "type" parameter on every member load.
     */
    private int type = 2;

    private View header,empty;

    @Override
    protected P initPresenter() {
        return new P();
    }


    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    public static NearbyFragment getInstance(int id){
        NearbyFragment memberFragment = new NearbyFragment();
        // The id is stored under "cid", the key onCreate reads back.
        memberFragment.setArguments(new BundleHelper().putInt("cid", id).getBundle());
        return memberFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments()!=null) {
            id = getArguments().getInt("cid", 0);
            String title = getArguments().getString("title");

            // The title is optional; when set it replaces the host's navigation bar title, and the
            // cast requires the host to be a BaseMvpActivity.
            if(!TextUtils.isEmpty(title)){
                ((BaseMvpActivity) getActivity()).getNavigationBar().setMainTitle(title);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GPSUtils.getInstance(getContext()).removeListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        refresh.setOnRefreshLoadMoreListener(this);

        // initHeader must run before initEvent, because it assigns et_search, which initEvent
        // attaches its listener to.
        initHeader();
        initEvent();
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
        // Created once and reused when lazyLoad runs again.
        if(rxPermissions == null){
            rxPermissions = new RxPermissions(this);
        }

        NearbyFragment fragment = this;
        // The subscription is held by the base fragment; RxPermissions emits one combined result,
        // true only when both location permissions are granted.
        addSubscription(rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(granted -> {
            if (granted) {
                GPSUtils.getInstance(fragment.getContext())
                        .getLngAndLat(new GPSUtils.OnLocationResultListener() {
                            @Override
                            public void onLocationResult(Location location) {
                                // A null fix is ignored, so nothing loads and lng and lat keep
                                // their previous values.
                                if (location != null) {

                                    lat = location.getLatitude();
                                    lng = location.getLongitude();

                                    // Uses the current search text, so a fix that arrives after a
                                    // search keeps the filter.
                                    fragment.getMembers(fragment.keyWords);
                                }
                            }
                            @Override
                            public void OnLocationChange(Location location) { }
                        });
            } else {
                // 未获取权限
                ToastUtils.showShort("请开启定位权限!");
            }
        }));


    }

    private void initHeader() {
        // Empty-state view; showNoData attaches it to the member adapter.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout,null,false);
        ((ImageView)empty.findViewById(R.id.tv_default_image)).setImageResource(R.mipmap.ic_no_data_grey);

        // The header carries both the search box and the admin list and is added to the member
        // list, so admins scroll above members in one RecyclerView.
        header = LayoutInflater.from(getContext()).inflate(R.layout.if_member_header,null,false);

        rv_manager = header.findViewById(R.id.rv_manager);
        et_search = header.findViewById(R.id.et_search);

        adminAdapter = new GroupAdminAdapter();
        memberAdapter = new GroupMemberAdapter();

        rv_manager.setAdapter(adminAdapter);
        adminAdapter.setHeaderAndEmpty(true);
        adminAdapter.setNearby(true);
        rv_members.setAdapter(memberAdapter);
        memberAdapter.setHeaderAndEmpty(true);
        memberAdapter.setNearby(true);

        memberAdapter.addHeaderView(header);

        LinearLayoutManager managerLayoutManager = new LinearLayoutManager(getContext());
        rv_members.setLayoutManager(managerLayoutManager);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rv_manager.setLayoutManager(layoutManager);
        // Nested scrolling is off so the admin list moves with the outer member list instead of
        // scrolling on its own.
        rv_manager.setNestedScrollingEnabled(false);

        NearbyFragment fragment = this;

        // Admin rows react to three children: the avatar opens the profile through the session
        // listener, follow goes to the presenter, and the message button starts a chat with that
        // user in this group.
        adminAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberBean memberBean = fragment.adminAdapter.getData().get(position);

            switch (view.getId()){
                case R.id.iv_avatar:
                    if(view.getId() == R.id.iv_avatar){
                        SessionEventHelper.getSessionEventListener().onAvatarClicked(fragment.mContext,memberBean.getUid(),fragment.id);
                    }
                    break;
                case R.id.tv_focus:

                    // The dialog stays up until the follow callback hides it.
                    fragment.showDialogLoading();

                    fragment.mPresenter.focus(memberBean.getUid(), fragment.id, (Callback) entity -> {

                        fragment.hideDialogLoading();
                        ToastUtils.showShort(entity.getMessage());

                        // After the follow answer, both lists are fetched again from page 1 with
                        // the current keywords.
                        fragment.onRefresh(fragment.refresh);

                    });
                    break;
                case R.id.tv_send_message:
                    ToastUtils.showShort(fragment.getResources().getString(R.string.if_feature_no_open));
                    MessageChatActivity.startMessageChatActivity(fragment.getActivity(), id, memberBean.getUid());
                    break;
            }
        });

        memberAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            MemberBean memberBean = fragment.memberAdapter.getItem(position);

            // Member rows react only to avatar taps.
            if(view.getId() == R.id.iv_avatar){
                SessionEventHelper.getSessionEventListener().onAvatarClicked(fragment.mContext,memberBean.getUid(),fragment.id);
            }

        });
    }

    private void toChat(int position) {
        IChatRouter chatRouter = RouterService.service(IChatRouter.class);

        MemberBean memberBean = adminAdapter.getData().get(position);
        if(memberBean != null){
            // The chat is opened by the admin's faccid; a null entry is skipped.
            chatRouter.startChatSingleActivity(getContext(),memberBean.getFaccid());
        }
    }

    private void initEvent() {

        NearbyFragment fragment = this;
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action triggers a load, but the listener returns true for every
            // action, so each one counts as handled.
            if(actionId == EditorInfo.IME_ACTION_SEARCH){
                // The trimmed text is stored so later refresh and load-more requests reuse the
                // same filter; an empty box clears it.
                fragment.keyWords = fragment.et_search.getText().toString().trim();
                fragment.getMembers(fragment.keyWords);
            }
            return true;
        });
    }

    /**
     * Shows the loading state, then requests page 1 again.
     */
    final void getMembers(String keywords) {
        showLoading();
        onRefreshData(true, keywords);
    }


    @Override
    public void setMembers(boolean reload, List<MemberBean> members) {
        showContent();

        // Both adapters are told whether their rows are search results, based on whether a search
        // text is set.
        if(!TextUtils.isEmpty(keyWords)){
            memberAdapter.setSearchResult(true);
        }else {
            memberAdapter.setSearchResult(false);
        }

        // On reload the old rows are cleared before the new ones are added; on load-more the page
        // is appended.
        if(reload){
            memberAdapter.getData().clear();
            memberAdapter.notifyDataSetChanged();
        }

        // A null or empty page adds nothing.
        if(!CollectionUtils.isEmpty(members)){
            memberAdapter.addData(members);
        }
    }



    @Override
    public void setAdmin(boolean reload, List<MemberBean> members) {
        showContent();

        if(!TextUtils.isEmpty(keyWords)){
            adminAdapter.setSearchResult(true);
        }else {
            adminAdapter.setSearchResult(false);
        }

        // Admins are replaced only on reload; load-more responses leave the admin list unchanged.
        if(reload){
            adminAdapter.replaceData(members);
        }

    }

    @Override
    public void showLoadDataComplete() {
        // refresh becomes null once the view bindings are cleared, so a response arriving later
        // would throw here; the exception is caught and printed.
        try {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isComplete) {
        try {
            // true turns load-more off once the presenter reaches the last page.
            refresh.setNoMoreData(isComplete);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        try {
            // reload stays false, so the presenter continues from its stored page and the rows are
            // appended.
            onRefreshData(false, keyWords);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    @Override
    public void showHasData() {
        super.showHasData();

    }

    @Override
    public void showNoData() {
        super.showNoData();
        // The empty view goes to the member adapter, whose header keeps the search box visible.
        memberAdapter.setEmptyView(empty);
    }

    @Override
    public void onStop() {
        super.onStop();
        // requireNonNull throws if the fragment has already been detached from its context.
        GPSUtils.getInstance(Objects.requireNonNull(getContext())).removeListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GPSUtils.getInstance(getContext()).removeListener();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        onRefreshData(true, keyWords);
    }

    /**
     * Every load, whether a search, refresh, load-more or post-follow reload, passes through here
     * with the stored type, group id and last location.
     */
    public void onRefreshData(boolean reload,String keyword) {
        mPresenter.getMembers(reload,type,id,keyword,lng,lat);
    }
}
