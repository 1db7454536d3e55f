/*
 * Shows a paged list of themes for one category, with a header about a user, and lets the user
 * add, top or delete themes. onCreate reads cid, uid, type, role and isPunch from the launching
 * Intent, builds the adapter with its header and asks ThemeMorePresenter for the first page. The
 * presenter answers through the C.IV methods: showThemeCategory fills the adapter,
 * showUserIntroduction fills the header, and the paging callbacks drive SmartRefreshLayout. A
 * successful top or delete hides the loading dialog and reloads from the first page.
 */
package com.if1001.shuixibao.feature.home.group.theme.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Role;
import com.if1001.shuixibao.entity.ThemeEntity;
import com.if1001.shuixibao.entity.UserThemeCategory;
import com.if1001.shuixibao.feature.adapter.UserThemeCategoryAdapter;
import com.if1001.shuixibao.feature.home.group.theme.buidCategory.ThemeCategoryActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.if1001.shuixibao.utils.view.RecyclerViewNoBugLinearLayoutManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.List;

/**
 * 更多分类下的主题Activity
 */
@Deprecated
public class MoreThemeCategoryActivity extends BaseMvpActivity<ThemeMorePresenter> implements C.IV,OnRefreshLoadMoreListener {

    /**
     * rv_list, refresh and tv_add are assigned by MoreThemeCategoryActivity_ViewBinding, which
     * also routes clicks on tv_add to build().
     */
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.tv_add_notice)
    TextView tv_add;

    UserThemeCategoryAdapter mAdapter;

    /**
     * The header views are not bound by ButterKnife; initHeaderView looks them up in the inflated
     * header layout.
     */
    CustomRoundAngleImageView iv_avatar;
    TextView tv_author,tv_introduction,tv_status;
    private int cid,uid,type;
    /**
     * role 1 or 2 shows the add button; role 1 may also edit or delete themes written by other
     * users.
     */
    int role;

    @Override
    protected ThemeMorePresenter initPresenter() {
        return new ThemeMorePresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("更多分类主题");
    }

    /**
     * This overload puts no isPunch extra, so the screen reads it as false.
     */
    public static void goMoreThemeCategoryActivity(Context context,int cid,int uid,int type,int role){
        Intent intent = new Intent(context,MoreThemeCategoryActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("uid",uid);
        intent.putExtra("type",type);
        intent.putExtra("role",role);
        context.startActivity(intent);
    }

    public static void goMoreThemeCategoryActivity(Context context,int cid,int uid,int type,int role,boolean isPunch){
        Intent intent = new Intent(context,MoreThemeCategoryActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("uid",uid);
        intent.putExtra("type",type);
        intent.putExtra("role",role);
        intent.putExtra("isPunch",isPunch);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initData has to come first, since initEvent reads role and cid from the fields it fills.
        initData();

        initEvent();
    }

    private void initData() {
        cid = getIntent().getIntExtra("cid",0);
        uid = getIntent().getIntExtra("uid",0);
        type = getIntent().getIntExtra("type",0);
        role = getIntent().getIntExtra("role",0);
    }

    private void initEvent() {
        if(role == 1 || role == 2){
            tv_add.setVisibility(View.VISIBLE);
        }else{
            tv_add.setVisibility(View.GONE);
        }
        refresh.setOnRefreshLoadMoreListener(this);
        RecyclerViewNoBugLinearLayoutManager linearLayoutManager = new RecyclerViewNoBugLinearLayoutManager(this);
        rv_list.setLayoutManager(linearLayoutManager);

        mAdapter = new UserThemeCategoryAdapter(cid,role);

        // isPunch is read here rather than in initData and is passed only to the adapter.
        boolean isPunch = getIntent().getBooleanExtra("isPunch", false);

        mAdapter.setPunch(isPunch);

        rv_list.setAdapter(mAdapter);

        View headerView = LayoutInflater.from(this).inflate(R.layout.if_user_theme_category_header, null,false);
        // The header views are looked up before the first request is sent, so showUserIntroduction
        // finds them already assigned.
        initHeaderView(headerView);
        mAdapter.setHeaderView(headerView);

        // The first load is a refresh, so showThemeCategory clears the adapter before adding the
        // result.
        mPresenter.getMoreThemeCategory(true,cid,uid);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()){
                case R.id.tv_edit:
                    // Editing is only refused here: when the user is allowed, this branch does
                    // nothing further.
                    int authorUid = mAdapter.getData().get(position).getUid();
                    int myUid = PreferenceUtil.getInstance().getInt("uid", 0);
                    // Example: with role 2, author uid 5 and own uid 7 the toast is shown; with
                    // role 1, or with both uids 7, it is not.
                    if(role != 1 && authorUid != myUid){
                        ToastUtils.showShort("没有权限修改别人的的主题！");
                    }
                    break;
                case R.id.tv_delete:
                    // The confirmation dialog is skipped entirely when isRepeatClick() reports a
                    // repeated tap.
                    if(!RepeatClickUtils.isRepeatClick()){
                        //删除
                        CustomDialogUtil.getInstance().show(MoreThemeCategoryActivity.this, "提示", "一旦删除该主题分类，该分类下所有主题数据将被删除！是否删除？", new CustomDialogUtil.OnDialogClick() {
                            @Override
                            public void setOnPositiveOnclick(View dialogView) {
                                // The permission check runs again when the user confirms, reading
                                // the item at the same position from the adapter's current data.
                                int authorUid = mAdapter.getData().get(position).getUid();
                                int myUid = PreferenceUtil.getInstance().getInt("uid", 0);
                                if(role != 1 && authorUid != myUid){
                                    ToastUtils.showShort("没有权限修改别人的的主题！");
                                }else{
                                    // The loading dialog is hidden in showDeleteOrder once the
                                    // presenter reports success.
                                    MoreThemeCategoryActivity.this.showDialogLoading();

                                    mPresenter.deleteOrder(mAdapter.getData().get(position).getId());
                                }
                            }

                            @Override
                            public void setOnNegativeOnClick(View dialogView) {

                            }
                        });
                    }
                    break;
                case R.id.tv_top:
                    // Topping has no permission check or confirmation on this screen; the loading
                    // dialog is hidden in showSetTop.
                    MoreThemeCategoryActivity.this.showDialogLoading();

                    mPresenter.putSetTop(mAdapter.getData().get(position).getId());
                    break;
            }
        });
    }

    private void initHeaderView(View view) {
        iv_avatar = view.findViewById(R.id.iv_avatar);
        tv_author = view.findViewById(R.id.tv_author);
        tv_introduction = view.findViewById(R.id.tv_introduction);
        tv_status = view.findViewById(R.id.tv_status);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_list_bottom_button;
    }

    @Override
    public void showThemeCategory(boolean refresh, List<ThemeEntity> list) {
         // A refresh clears the adapter before the empty check, so a refresh that returns no
         // themes leaves the list empty.
         if(refresh){
             mAdapter.getData().clear();
             mAdapter.notifyDataSetChanged();
         }
         if(CollectionUtils.isEmpty(list)){
             return;
         }
        mAdapter.addData(list);
    }

    @Override
    public void showUserIntroduction(UserThemeCategory category) {
        // A null avatar path clears the avatar. Any other null field of the category ends the
        // update at that point. The header views already set keep their new values and the rest
        // keep their old ones.
        try {
            // The avatar URL is the base image URL with the server's relative path appended.
            String url = category.getUheadimg() == null ? null : ApiPath.getBaseImageUrl().concat(category.getUheadimg());

            Glide.with(this).load(url).into(iv_avatar);

            tv_author.setText(category.getUname());

            tv_introduction.setText(category.getSelfSec());

            tv_status.setText(Role.getInstance().getRoleString(category.getUrole()));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showSetTop(BaseEntity entity) {
        hideDialogLoading();
        // Reloads from the first page with refresh as the RefreshLayout argument, so the new top
        // order is shown.
        onRefresh(refresh);
    }

    @Override
    public void showDeleteOrder(BaseEntity entity) {
        hideDialogLoading();
        // Reloading from the first page drops the deleted theme from the list.
        onRefresh(refresh);
    }

    @OnClick(R.id.tv_add_notice)
    void build(){
        //新建主题
        ThemeCategoryActivity.goBigThemeActivity(this,1,cid,0,null);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new empty-state view is inflated on each call and set as the adapter's empty view.
        View inflate = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null,false);
        mAdapter.setEmptyView(inflate);
    }

    @Override
    public void showLoadAllDataFinish(boolean isAllLoaded) {
        super.showLoadAllDataFinish(isAllLoaded);
        // With true, SmartRefreshLayout stops offering load more; a later call with false turns it
        // back on.
        refresh.setNoMoreData(isAllLoaded);
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both finish calls are made because this one callback ends either a refresh or a load
        // more.
        refresh.finishLoadMore();
        refresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load more passes refresh false, so the result is appended to the adapter.
        mPresenter.getMoreThemeCategory(false,cid,uid);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getMoreThemeCategory(true,cid,uid);
    }
}
