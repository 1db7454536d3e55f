/*
 * Shows one user's posts grouped by category tags: a TagFlowLayout lists the categories, and the
 * RecyclerView below shows the selected category's posts through PersonTalentAdapter.
 * onViewCreated reads uid from the arguments, wires the list, audio controller and reward dialog,
 * then calls mPresenter.getKind. showKind builds the tag row, selects the first tag and requests
 * its first page, and showTalent passes each page to showList, which replaces or appends rows
 * depending on isRefresh. Row clicks open a popup menu, the detail screen, a like toggle or the
 * reward dialog, and currentIndex and mCurrentRewardPosition remember which row a later callback
 * or activity result applies to.
 */
package com.if1001.shuixibao.feature.home.person.experience;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.person.talent.PersonTalentAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.home.person.experience.kind.ExperienceTypeEditActivity;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * cate_id holds the selected category, so pull-to-refresh, load-more and tag clicks all query the
 * same category for uid.
 */
public class ExperienceFragment extends BaseMvpFragment<com.if1001.shuixibao.feature.home.person.experience.P> implements C.IV, OnRefreshLoadMoreListener{

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tags)
    TagFlowLayout tags;
    @BindView(R.id.img_edit)
    ImageView img_edit;

    private int uid;//用户id
    /**
     * Category id of the selected tag; it stays 0 until showKindList picks the first tag, so a
     * refresh before then queries with 0.
     */
    private int cate_id = 0;
    /**
     * Stores uid in the arguments Bundle under "uid"; init reads it back with a default of 0, so a
     * fragment created without this method gets uid 0.
     */
    public static ExperienceFragment getInstance(int uid){
        Bundle bundle = new BundleHelper().putInt("uid", uid).getBundle();
        ExperienceFragment fragment = new ExperienceFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_user_talent;
    }
    PersonTalentAdapter recordAdapter;
    @Override
    protected com.if1001.shuixibao.feature.home.person.experience.P initPresenter() {
        return new com.if1001.shuixibao.feature.home.person.experience.P();
    }
    private TagAdapter adapter;
    private Map<Integer, Boolean> mapIsFirstInit;//每个标签是否进行第一次进入初始化

    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: init must set uid before getKind uses it, and initView creates
        // recordAdapter, which the reward dialog's callback and showList read.
        init();
        initView();
        initDialog();

        mapIsFirstInit = new HashMap<>();//每个标签是否进行第一次进入初始化
        mPresenter.getKind(uid);//获得标签，显示成功后会自动刷新第一个标签
        mPresenter.refreshData();
    }

    /**
     * Shows the edit icon only when the profile's uid equals the "uid" stored in PreferenceUtil,
     * so it appears only on the signed-in user's own page; both sides default to 0.
     */
    private void init() {
        uid = getArguments().getInt("uid", 0);
        if (uid == PreferenceUtil.getInstance().getInt("uid",0)) {
            img_edit.setVisibility(View.VISIBLE);
        }else{
            img_edit.setVisibility(View.GONE);
        }
    }

    CustomRechargeDialog customRechargeDialog;
    /**
     * When an amount is chosen, the dialog shows loading and calls getClockReward for the row at
     * mCurrentRewardPosition with 3 as the fourth argument. On success it hides the loading,
     * closes the dialog and adds the amount to that row's reward_num locally, then redraws only
     * that row, so the list is not reloaded.
     */
    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        customRechargeDialog.setOnSuccessResult((reward_num) -> {
            showDialogLoading();

            mPresenter.getClockReward(reward_num, recordAdapter.getData().get(mCurrentRewardPosition).getId(), recordAdapter.getData().get(mCurrentRewardPosition).getUid(), 3, new Callback() {
                @Override
                public void success(BaseEntity entity) {
                    ToastSingleUtils.showSingleToast(entity.getMessage());
                    hideDialogLoading();
                    customRechargeDialog.dismiss();

                    // Worked example: a row whose reward_num is 12 becomes 32 after a reward of
                    // 20.
                    recordAdapter.getData().get(mCurrentRewardPosition).setReward_num(recordAdapter.getData().get(mCurrentRewardPosition).getReward_num()+reward_num);
                    recordAdapter.notifyItemChanged(mCurrentRewardPosition);
                }
            });
        });
    }
    private Intent intent;
    /**
     * Opens the category editor with startActivity, not for a result, so the tag row here is
     * rebuilt only when getKind runs again, for example through refreshData.
     */
    @OnClick(R.id.img_edit)
    void talentTypeEdit(View view){
        intent = new Intent(getActivity(), ExperienceTypeEditActivity.class);
        startActivity(intent);
    }
    private AudioController controller;
    private void initView() {
        // The fragment itself handles both pull-to-refresh and load-more, and both call
        // getTalentList with the current cate_id.
        refresh.setOnRefreshLoadMoreListener(this);

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        new SlideUtils().slideLoad(getContext(), rv_list);

        controller = new AudioController(getContext());
        // One AudioController is shared by the adapter's rows, and the lifecycle methods below
        // pause and release it.
        recordAdapter = new PersonTalentAdapter(this, 3, controller);
        rv_list.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rv_list);
        ((SimpleItemAnimator)Objects.requireNonNull(rv_list.getItemAnimator())).setSupportsChangeAnimations(false);
        initItemOnClick();
    }

    @Override
    public void showTalent(boolean isRefresh, List<RecordEntity> record) {
        showList(isRefresh, record);
    }

    @Override
    public void showKind(List<KindEntity>  kind) {
        if(CollectionUtils.isEmpty(kind)){
            //当没有标签时不显示标签列表和talent列表
            return;
        }
        showKindList(kind);
    }

    /**
     * runOnUiThread lets this be called from any thread. A positive num shows the gift toast with
     * that count, and zero or less shows the no-gift toast.
     */
    @Override
    public void shareResult(Gift entity) {
        if(entity.getNum()>0){
            ThreadUtils.runOnUiThread(()-> CustomToastUtil.getInstance().showGift(1, entity.getNum()));
        }else{
            ThreadUtils.runOnUiThread(()-> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    /**
     * The null check allows calls before the presenter exists. Reloading the categories makes
     * showKindList reselect the first tag and reload its first page, so the tag that was selected
     * before is not kept.
     */
    @Override
    public void refreshData() {
        if(mPresenter!=null){
            mPresenter.getKind(uid);
        }
    }

    /**
     * Arrives after the reward button's getFoguoCount request. It clears the loading shown at the
     * click and opens the recharge dialog with total_integral as the balance and seven fixed
     * amounts from 5 to 500.
     */
    @Override
    public void showGetFoguoCount(FoguoDetail foguoDetail) {
        hideDialogLoading();
        int total_jifen = foguoDetail.getTotal_integral();
        List<MoneyEntity> list = new ArrayList<>();
        MoneyEntity money1 = new MoneyEntity();
        money1.setMoney(5);
        list.add(money1);
        MoneyEntity money2 = new MoneyEntity();
        money2.setMoney(10);
        list.add(money2);
        MoneyEntity money3 = new MoneyEntity();
        money3.setMoney(20);
        list.add(money3);
        MoneyEntity money4 = new MoneyEntity();
        money4.setMoney(50);
        list.add(money4);
        MoneyEntity money5 = new MoneyEntity();
        money5.setMoney(100);
        list.add(money5);
        MoneyEntity money6 = new MoneyEntity();
        money6.setMoney(200);
        list.add(money6);
        MoneyEntity money7 = new MoneyEntity();
        money7.setMoney(500);
        list.add(money7);

        customRechargeDialog.showLoading("福果", total_jifen, list);
    }

    /**
     * isRefresh true clears the rows first (first page or tag switch), and false appends them
     * (load-more). An empty or null page still triggers notifyDataSetChanged, so a refresh with no
     * results leaves the list empty.
     */
    private void showList(boolean isRefresh, List<RecordEntity> record){
        if(isRefresh){
            recordAdapter.getData().clear();
        }

        if (!CollectionUtils.isEmpty(record)) {
            recordAdapter.getData().addAll(record);
        }

        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Sends the clicked row as JSON and starts the detail screen with request code 8194, which
     * onActivityResult routes to refreshItem using the currentIndex recorded at click time.
     */
    private void jumpToDetail(BaseQuickAdapter adapter, int position) {
        Intent intent = new Intent(getContext(), TalentDetailActivity.class);
        intent.putExtra("entity", GsonUtils.toJson(adapter.getData().get(position)));
        intent.putExtra("type", 8194);
        startActivityForResult(intent, 8194);
    }

    /**
     * Position of the last row child click; refreshItem and refreshItemTransfer apply activity
     * results to this row, and -1 means no click yet.
     */
    private int currentIndex = -1;
    /**
     * Set on the reward click before getFoguoCount, so the dialog's success callback knows which
     * row to credit.
     */
    int mCurrentRewardPosition = -1;

    private void initItemOnClick() {
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The position is recorded before the null check, so any later activity result refers
            // to this click.
            currentIndex = position;
            RecordEntity entity = recordAdapter.getItem(position);
            if(entity == null){
                return;
            }
            switch (view.getId()) {
                case R.id.iv_add_experience_report://举报
                    // The menu layout is inflated again on each click, so initPopViewEvent rebinds
                    // tv_transfer, tv_collect and tv_report to the new views every time.
                    View popView = LayoutInflater.from(getContext()).inflate(R.layout.if_exprience_report, null, false);
                    initPopViewEvent(position, popView, view);
                    break;
                case R.id.mCardView://进入详情页
                case R.id.tv_comment://进入详情页
                    jumpToDetail(recordAdapter, position);
                    break;
                case R.id.tv_like://点赞
                    doLike(position, entity, view);
                    break;
                case R.id.tv_reward://打赏
                    // This loading stays up until showGetFoguoCount hides it.
                    showDialogLoading();
                    mCurrentRewardPosition = position;
                    mPresenter.getFoguoCount();

                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Changes the row only after the request succeeds, meaning response.getInfo() is true; status
     * 1 means liked. Unliking decrements fabulousCount and removes the first liker avatar whose
     * uid matches the signed-in user. Liking plays the animation and puts that user's avatar at
     * the front of a non-null liker list. Example: status 1 with a count of 8 becomes status 0
     * with 7.
     */
    private void doLike(int position, RecordEntity entity, View view) {
        mPresenter.getLikeAndQuit(entity.getId(), response -> {
            String headimg = PreferenceUtil.getInstance().getString("headimg", "");
            // This local uid is the signed-in user and hides the field uid, which is the profile
            // being viewed.
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            if(response.getInfo()){
                int fabulousCount = entity.getFabulousCount();

                //先请求接口成功 再处理逻辑
                if(entity.getStatus() == 1){//取消
                    entity.setStatus(0);
                    entity.setFabulousCount(--fabulousCount);

                    if(!CollectionUtils.isEmpty(entity.getDoLikePerson())){
                        Iterator<Avatarbean> iterator  = entity.getDoLikePerson().iterator();

                        while (iterator.hasNext()) {
                            Avatarbean value = iterator.next();
                            if (value.getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                }else{//可点
                    // The animation needs the host as an AppCompatActivity. If the fragment is no
                    // longer attached when the response arrives, the row is left unchanged.
                    if(getActivity() == null){
                        return;
                    }
                    new AnimateUtil((AppCompatActivity)getActivity(), view).showLikeAnimate();//点赞动画
                    entity.setStatus(1);
                    entity.setFabulousCount(++fabulousCount);
                    if(entity.getDoLikePerson() != null && entity.getDoLikePerson().size()<5){
                        entity.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                    }else if(entity.getDoLikePerson() != null && entity.getDoLikePerson().size()>=5){
                        entity.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                    }
                }
                // Only this row is redrawn, and the change animation is off, so the like appears
                // without a flicker.
                recordAdapter.notifyItemChanged(position);
            }
        });
    }
    private TextView tv_transfer;
    private TextView tv_collect;
    private TextView tv_report;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Sets up the menu for one row. Report is visible in both branches, and transfer shows only on
     * another user's page when the post's type is 0. It then attaches the handlers and shows the
     * darkened popup.
     */
    private void initPopViewEvent(int position, View contentView, View anchorView) {
        RecordEntity item = recordAdapter.getItem(position);
        if(item == null){
            return;
        }
        int mine_uid = PreferenceUtil.getInstance().getInt("uid",0);

        tv_transfer = contentView.findViewById(R.id.tv_transfer);
        tv_collect = contentView.findViewById(R.id.tv_collection);
        tv_report = contentView.findViewById(R.id.tv_report);
        tv_collect.setVisibility(View.VISIBLE); // the menu's entries are hidden until shown: 收藏 is offered on every post

        //自己主页不显示转发；非自己主页时类型为 0 才有转发按钮
        if(uid == mine_uid){
            tv_transfer.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }else{
            tv_report.setVisibility(View.VISIBLE);
            if(item.getType() == 0){
                tv_transfer.setVisibility(View.VISIBLE);
            }else {
                tv_transfer.setVisibility(View.GONE);
            }
        }

        handleLogic(position, contentView);

        // The computed x is moved 15dp left, converted to pixels, before the popup is placed at
        // the top-left gravity point.
        int[] location =  PopupWindowUtil.calculatePopWindowPos(anchorView, contentView);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(contentView)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)
                .create().showAtLocation(anchorView, Gravity.TOP|Gravity.LEFT,  location[0]-CommonUtils.dp2px(15f), location[1]);
    }

    /**
     * Each handler dismisses mCustomPopWindow. initPopViewEvent assigns that field right after
     * this call, so when a click arrives the field holds the popup for these views.
     */
    private void handleLogic(int position, View contentView){
        RecordEntity item = recordAdapter.getItem(position);
        if(item != null){
            tv_transfer.setOnClickListener(v -> {// 群里转发
                GroupTransmitEntity transfer = new GroupTransmitEntity();
                transfer.setId(item.getId());
                transfer.setName(item.getUname());

                if(item.getIs_theme() == 0){
                    // For non-theme posts the image is the first comma-separated entry of
                    // image_file_url, for example "a.jpg,b.jpg" gives "a.jpg", and the content is
                    // the post text. Theme posts send master_img and title instead.
                    transfer.setImg(TextUtils.isEmpty(item.getImage_file_url().split(",")[0])?"":item.getImage_file_url().split(",")[0]);//图片
                    transfer.setContent(item.getContent());
                }else{
                    transfer.setImg(item.getMaster_img());
                    transfer.setContent(item.getTitle());
                }

                intent = new Intent(getContext(), GroupInformationTransmitActivity.class);
                intent.putExtra("type", 5);
                intent.putExtra("entity", transfer);
                startActivity(intent);

                mCustomPopWindow.dissmiss();
            });
        }

        tv_collect.setOnClickListener(v -> {

            // The popup closes at once. The callback later hides the loading and shows the
            // returned message.
            showDialogLoading();//收藏
            mPresenter.collect(item.getId(), (result)->{
                hideDialogLoading();
                ToastUtils.showShort(result.getMessage());
            });

            mCustomPopWindow.dissmiss();
        });

        tv_report.setOnClickListener(v -> {// 举报
            intent = new Intent(getContext(), ReportActivity.class);
            // The report screen receives the post author's uid and name, not the viewed profile's.
            intent.putExtra("uid", item.getUid());
            intent.putExtra("name", item.getUname());
            startActivity(intent);

            mCustomPopWindow.dissmiss();
        });

    }

    /**
     * Builds one tag per category, labelled name, a space, then num. For example, a category with
     * num 3 shows its name followed by " 3". A tag click marks that tag selected, stores its id in
     * cate_id and reloads page one; returning true consumes the click. Afterwards it selects tag 0
     * and loads that category's first page.
     */
    private void showKindList(List<KindEntity> kind) {
        //标签列表
        adapter = new TagAdapter<KindEntity>(kind) {
            @Override
            public View getView(FlowLayout parent, int position, KindEntity s) {
                // Each tag view is inflated with the application context and no parent.
                View inflate = LayoutInflater.from(Utils.getApp()).inflate(R.layout.if_tag, null, false);
                TextView tv = inflate.findViewById(R.id.tv_tag);
                tv.setText(kind.get(position).getName()+" "+kind.get(position).getNum());//标签、数量
                return inflate;
            }
        };
        tags.setAdapter(adapter);
        tags.setOnTagClickListener((view, position, parent) -> {
            adapter.setSelectedList(position);
            // cate_id must change before getTalentList so later refresh and load-more calls use
            // the tapped category.
            cate_id = kind.get(position).getId();
            //标签点击 刷新
            mPresenter.getTalentList(true, uid, cate_id);

            return true;
        });
        //默认选择第一个
        adapter.setSelectedList(0);

        //显示第一个标签的talent列表
        cate_id = kind.get(0).getId();
        mPresenter.getTalentList(true, uid, cate_id);

        // The first tag's id is stored as false and every other tag's id as true.
        for(int i=0;i<kind.size();i++){
            if(i == 0){
                mapIsFirstInit.put(kind.get(i).getId(), false);
            }else{
                mapIsFirstInit.put(kind.get(i).getId(), true);
            }
        }
    }

    @Override
    public void showHasData() {
    }

    @Override
    public void showNoData() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before the view exists, so controller may still be null. Audio pauses
        // only when the page becomes invisible.
        if (!isVisibleToUser && controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(controller != null) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases audio when the view is torn down; initView creates a new controller if the view
        // is built again.
        if(controller != null) {
            controller.release();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isFinish) {
        // refresh is set to null when the view binding unbinds, so a callback that arrives after
        // that does nothing.
        if(refresh != null) {
            refresh.setNoMoreData(isFinish);//如果为true 则不会触发加载更多监听器
        }
    }

    @Override
    public void showLoadDataComplete() {
        // Both indicators are stopped because the same callback ends refresh and load-more.
        super.showLoadDataComplete();
        if(refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // isRefresh false makes showList append the next page for the same uid and cate_id.
        mPresenter.getTalentList(false, uid, cate_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getTalentList(true, uid, cate_id);
    }

    /**
     * 刷新回复数or显示为删除状态
     */
    public void refreshItem(@NonNull Intent data){
        // An event whose getItem() is null means the post was deleted, so the row at currentIndex
        // is removed. Otherwise a type 0 row is replaced by the returned item, and other rows get
        // it as their transmit content and are redrawn.
        RecordEvent item = (RecordEvent) data.getSerializableExtra("item");
        if(item != null) {
            if(item.getItem() == null){//刷新为删除
                if(currentIndex == -1){
                    return;
                }
                recordAdapter.getData().remove(currentIndex);
                recordAdapter.notifyItemRemoved(currentIndex);
            }else {
                RecordEntity recordEntity = recordAdapter.getItem(currentIndex);
                if (recordEntity != null) {
                    if (currentIndex == -1) {
                        return;
                    }

                    //刷新回复数
                    if (  recordEntity.getType() == 0 ) {
                        recordAdapter.setData(currentIndex, item.getItem());
                    } else {
                        recordEntity.setTransmit(item.getItem());
                        recordAdapter.notifyItemChanged(currentIndex);
                    }
                }
            }
        }
    }
    /**
     * Handles request code 8224 results: a null item removes the row at currentIndex, and any
     * other item replaces it without the type check refreshItem makes.
     */
    private void refreshItemTransfer(Intent data){
        RecordEvent item = (RecordEvent) data.getSerializableExtra("item");
        if(item != null){
            if(item.getItem() == null){//刷新为删除
                recordAdapter.getData().remove(currentIndex);
                recordAdapter.notifyItemRemoved(currentIndex);
            }else{
                recordAdapter.setData(currentIndex, item.getItem());//刷新item状态
            }
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results with non-null data reach the handlers; 8194 is the code
        // jumpToDetail starts the detail screen with.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8224:
                    if(data != null) {
                        refreshItemTransfer(data);
                    }
                    break;
                case 8194://进入详情页返回数据
                    if(data != null) {
                        refreshItem(data);
                    }
                    break;
                default:
                    break;
            }
        }

    }
}
