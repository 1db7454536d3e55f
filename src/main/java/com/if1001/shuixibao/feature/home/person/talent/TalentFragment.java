/*
 * Shows one user's talent records as a row of category tags above a paged, pull-to-refresh list,
 * and handles likes, rewards, sharing, reporting and navigation for each row. Work goes through
 * the presenter: onViewCreated asks for the categories, showKindList selects the first one and
 * requests its first page, and showTalent feeds each page into the adapter through showList. Row
 * taps store the tapped index in currentIndex, and screens opened for a result report back through
 * onActivityResult, which uses that index to remove or replace the row. The reward flow spans
 * several callbacks that share mCurrentRewardPosition: a tap fetches the balance,
 * showGetFoguoCount opens the recharge dialog, and the dialog's success callback sends the reward
 * and raises the row's count.
 */
package com.if1001.shuixibao.feature.home.person.talent;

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

import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.person.talent.PersonTalentAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.detail.GroupInformationTransmitDetailActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.home.person.talent_type.TalentTypeEditActivity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.recycler.SlideUtils;
import com.if1001.shuixibao.utils.router.Router;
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
 * Acts as both the MVP view the presenter calls back and the refresh layout's listener, so
 * pull-down and pull-up both end in getTalentList for the current category.
 */
public class TalentFragment extends BaseMvpFragment<TalentPresenter> implements TalentContract.TalentView,
        OnRefreshLoadMoreListener {

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tags)
    TagFlowLayout tags;
    @BindView(R.id.img_edit)
    ImageView img_edit;

    private PersonTalentAdapter recordAdapter;
    private TagAdapter adapter;
    /**
     * Category whose records are listed; it stays 0 until showKindList picks the first category,
     * so a refresh before then asks for category 0.
     */
    private int cate_id = 0;
    private Intent intent;
    private TextView tv_collect;
    private TextView tv_transfer, tv_report;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Id of the user whose profile is shown, read from the arguments in init and compared with the
     * logged-in id to decide the edit button and the popup options.
     */
    private int uid;
    /**
     * Gift count and row index of the reward in progress; the position is set when the reward
     * button is tapped and read again in the dialog callback, so it must stay valid across the
     * balance request.
     */
    private int mCurrentRewardCount = -1;
    private int mCurrentRewardPosition = -1;
    private CustomRechargeDialog customRechargeDialog;
    /**
     * Index of the last row whose child view was tapped; refreshItem and refreshItemTransfer use
     * it to find the row an opened screen changed, and -1 means no row has been tapped yet.
     */
    private int currentIndex = -1;
    private AudioController controller;


    /**
     * Maps each category id to a flag, false for the first category and true for the others,
     * filled in showKindList.
     */
    private Map<Integer, Boolean> mapIsFirstInit;

    /**
     * Puts the profile owner's uid into the arguments, which init reads back, so the fragment
     * should be created through this method.
     */
    public static TalentFragment getInstance(int uid) {
        TalentFragment fragment = new TalentFragment();
        BundleHelper bundleHelper = new BundleHelper();
        bundleHelper.putInt("uid", uid);
        fragment.setArguments(bundleHelper.getBundle());
        return fragment;
    }

    @Override
    protected TalentPresenter initPresenter() {
        return new TalentPresenter();
    }

    public SmartRefreshLayout getRefresh() {
        return refresh;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_user_talent;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init must run first so uid is set before the presenter calls, and initView must run
        // before initDialog because initDialog returns early, without wiring the reward callback,
        // while recordAdapter is still null.
        init();
        initView();
        initDialog();
        // Created before getKind so showKindList can fill it when the categories arrive.
        mapIsFirstInit = new HashMap<>();
        mPresenter.getKind(uid);
        mPresenter.refreshData();
    }


    private void init() {
        Bundle bundle = getArguments();
        uid = bundle.getInt("uid", 0);
        // Shows the category edit button only when the profile belongs to the logged-in user.
        if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) {
            img_edit.setVisibility(View.VISIBLE);
        } else {
            img_edit.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        if (null == recordAdapter) {
            return;
        }
        customRechargeDialog.setOnSuccessResult(giftCount -> {
            showDialogLoading();
            mCurrentRewardCount = giftCount;
            // Sends the chosen count with the record id and author uid of the row at
            // mCurrentRewardPosition, plus the fixed value 2.
            mPresenter.getClockReward(giftCount, recordAdapter.getData().get(mCurrentRewardPosition).getId(),
                    recordAdapter.getData().get(mCurrentRewardPosition).getUid(), 2, entity -> {
                        // When the reward answers, the dialog closes and the row's reward total
                        // grows locally by the gift count, e.g. 3 plus a gift of 20 gives 23,
                        // without reloading the list.
                        hideDialogLoading();
                        ToastSingleUtils.showSingleToast(entity.getMessage());
                        customRechargeDialog.dismiss();
                        // 刷新条目
                        recordAdapter.getData().get(mCurrentRewardPosition).setReward_num(recordAdapter.getData().get(mCurrentRewardPosition).getReward_num() + mCurrentRewardCount);
                        recordAdapter.notifyItemChanged(mCurrentRewardPosition);
                    });
        });
    }

    @OnClick(R.id.img_edit)
    void talentTypeEdit(View view) {
        intent = new Intent(getActivity(), TalentTypeEditActivity.class);
        startActivity(intent);
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        new SlideUtils().slideLoad(getContext(), rv_list);
        controller = new AudioController(getContext());
        recordAdapter = new PersonTalentAdapter(this, 2, controller);
        rv_list.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rv_list);
        ((SimpleItemAnimator) Objects.requireNonNull(rv_list.getItemAnimator())).setSupportsChangeAnimations(false);
        initItemOnClick();
    }


    @Override
    public void showTalent(boolean isRefresh, List<RecordEntity> record) {
        showList(isRefresh, record);
    }

    @Override
    public void showKind(List<KindEntity> kind) {
        // A null or empty category list leaves the tags and the list untouched, which also keeps
        // showKindList from reading the first element of an empty list.
        if (CollectionUtils.isEmpty(kind)) {
            return;
        }
        showKindList(kind);
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that count; zero or less shows the
        // no-gift toast.
        if (gift.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1, gift.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }

    }

    @Override
    public void refreshData() {
        // Reloads the categories, which through showKindList also resets the selection to the
        // first category and reloads its first page; the check covers calls before the presenter
        // exists.
        if (null != mPresenter) {
            mPresenter.getKind(uid);
        }
    }

    @Override
    public void showGetFoguoCount(FoguoDetail detail) {
        // Ends the loading indicator started by the reward tap.
        hideDialogLoading();
        int total_integral = detail.getTotal_integral();
        // Offers seven fixed amounts, 5 through 500, and passes the user's balance from the detail
        // so the dialog can show it alongside them.
        List<MoneyEntity> totalMoney = new ArrayList<>();
        MoneyEntity _5 = new MoneyEntity();
        _5.setMoney(5);
        totalMoney.add(_5);
        MoneyEntity _10 = new MoneyEntity();
        _10.setMoney(10);
        totalMoney.add(_10);
        MoneyEntity _20 = new MoneyEntity();
        _20.setMoney(20);
        totalMoney.add(_20);
        MoneyEntity _50 = new MoneyEntity();
        _50.setMoney(50);
        totalMoney.add(_50);
        MoneyEntity _100 = new MoneyEntity();
        _100.setMoney(100);
        totalMoney.add(_100);
        MoneyEntity _200 = new MoneyEntity();
        _200.setMoney(200);
        totalMoney.add(_200);
        MoneyEntity _500 = new MoneyEntity();
        _500.setMoney(500);
        totalMoney.add(_500);
        customRechargeDialog.showLoading("福果", total_integral, totalMoney);
    }

    private void showList(boolean isRefresh, List<RecordEntity> record) {
        // A refresh replaces the list and a load-more appends; a null or empty page on refresh
        // leaves the list empty, and the whole list is redrawn either way.
        if (isRefresh) {
            recordAdapter.getData().clear();
        }
        if (!CollectionUtils.isEmpty(record)) {
            recordAdapter.getData().addAll(record);
        }
        recordAdapter.notifyDataSetChanged();
    }

    private void initItemOnClick() {
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Stored before the switch so any result coming back from a screen opened below can
            // find this row.
            currentIndex = position;
            RecordEntity item = recordAdapter.getItem(position);
            if (item != null) {
                switch (view.getId()) {
                    case R.id.ll_theme:
                    case R.id.tv_record_content:
                        jumpToDetail(recordAdapter, position);
                        break;
                    case R.id.iv_add_experience_report:
                        // The popup layout is inflated afresh on each tap, and the tapped view is
                        // the anchor used to position it.
                        initPopViewEvent(position, LayoutInflater.from(getContext()).inflate(R.layout.if_exprience_report,
                                null, false), view);
                        break;
                    case R.id.tv_like:
                        doLike(position, item, view);
                        break;
                    case R.id.tv_comment:
                    case R.id.mCardView:
                        RecordEntity mTalentBean = recordAdapter.getData().get(position);
                        // Type 0 rows open the talent detail with request code 8193; every other
                        // type opens the transmit detail with 8208, whose result goes to
                        // refreshItemTransfer.
                        if (mTalentBean.getType() == 0) {
                            TalentDetailActivity.startForResult(this, 8193,
                                    GsonUtils.toJson(mTalentBean), this.getClass().getSimpleName(), 8193);
                        } else {
                            GroupInformationTransmitDetailActivity.start(this,
                                    GsonUtils.toJson(recordAdapter.getData().get(position)), this.getClass().getSimpleName(), 8208);
                        }
                        break;
                    case R.id.tv_reward:
                        // Remembers the row for the dialog callback and asks for the balance;
                        // showGetFoguoCount continues the flow.
                        showDialogLoading();
                        mCurrentRewardPosition = position;
                        mPresenter.getFoguoCount();
                        break;

                    case R.id.tv_transfer_content: {
                        TextView textView = (TextView) view;
                        // TextView reports -1 for both ends when the text has no selection or
                        // cursor, so a plain tap opens the detail while selecting text does not.
                        if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                            GroupInformationTransmitDetailActivity.start(this,
                                    GsonUtils.toJson(recordAdapter.getData().get(position)), this.getClass().getSimpleName(), 8208);
                        }
                        break;
                    }

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Toggles the like on the server first and changes the row only when the response reports
     * success, so a failed request leaves the count and avatars as they were.
     */
    private void doLike(int position, RecordEntity item, View view) {
        mPresenter.getLikeAndQuit((recordAdapter.getData().get(position)).getId(), response -> {
            // The logged-in user's avatar and uid are used to add or remove that user among the
            // row's liker avatars.
            String headImgStr = PreferenceUtil.getInstance().getString("headimg", "");
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            boolean hasHeadImg = !TextUtils.isEmpty(headImgStr);  // 跳过没有头像的用户
            boolean likeSuccess = response.getInfo();
            if (likeSuccess) {
                int isLike = item.getStatus(); // 否赞过
                int fabulousCount = item.getFabulousCount();
                if (isLike == 1) {  // 已点赞 -> 取消点赞
                    item.setStatus(0);
                    item.setFabulousCount(fabulousCount - 1);
                    // Removes only the first avatar whose uid matches the logged-in user; the
                    // count still drops by one, e.g. from 4 to 3, even when no avatar matches.
                    if (!CollectionUtils.isEmpty(item.getDoLikePerson())) {
                        for (Iterator<Avatarbean> iterator = item.getDoLikePerson().iterator(); iterator.hasNext(); ) {
                            if (iterator.next().getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else { // 未点赞 -> 点赞
                    // Without an attached activity the like animation cannot be built, so the row
                    // is left unchanged and is not redrawn.
                    if (getActivity() == null) {
                        return;
                    }
                    AnimateUtil animateUtil = new AnimateUtil((AppCompatActivity) getActivity(), view);
                    animateUtil.showLikeAnimate();
                    item.setStatus(1);
                    item.setFabulousCount(fabulousCount + 1);
                    // The logged-in user's avatar is prepended whenever they have a head image and
                    // the list exists, whatever its current size; users without a head image only
                    // change the count.
                    if (hasHeadImg && null != item.getDoLikePerson() && item.getDoLikePerson().size() < 5) {
                        item.getDoLikePerson().add(0, new Avatarbean(headImgStr, uid));
                    } else if (hasHeadImg && null != item.getDoLikePerson() && item.getDoLikePerson().size() >= 5) {
                        item.getDoLikePerson().add(0, new Avatarbean(headImgStr, uid));
                    }
                }
                recordAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * type = 0 跳转到TalentDetailActivity
     * type = 1 跳转到ThemeDetailActivity
     * type = 2、3 跳转到CommonCommentActivity
     * type = 4 跳转到TalentDetailActivity
     */
    private void jumpToDetail(@NonNull BaseQuickAdapter adapter, int position) {
        // Type 0 opens the row itself; every other case opens the inner transmit record. The request code chosen
        // here decides how onActivityResult patches the row.
        RecordEntity entity = (RecordEntity) adapter.getData().get(position);
        RecordEntity transmit = entity.getTransmit();
        switch (entity.getType()) {
            case 0:
                TalentDetailActivity.startForResult(this, 8193,
                        GsonUtils.toJson(entity), this.getClass().getSimpleName(), 8193);
                break;
            case 1:
                // Every case except 0 needs the inner transmit record and does nothing when it is
                // absent.
                if (transmit == null) {
                    return;
                }
                Router.goThemeDetailActivity(mContext, transmit.getId(), transmit.getCid(), 0);
                break;
            case 5:
                if (transmit == null) {
                    return;
                }
                // Type 5 uses request code 8194, which onActivityResult handles the same way as
                // 8193.
                TalentDetailActivity.startForResult(this, 8194, GsonUtils.toJson(transmit),
                        this.getClass().getSimpleName(), 8194);
                break;
            case 3:
            case 2:
                if (transmit == null) {
                    return;
                }
                // Types 2 and 3 open the comment screen with role 3 and request code 8199, whose
                // result also goes through refreshItem.
                Intent intent = new Intent(getContext(), CommonCommentActivity.class);
                intent.putExtra("role", 3);
                intent.putExtra("entity", GsonUtils.toJson(transmit));
                intent.putExtra("type", 8199);
                startActivityForResult(intent, 8199);
                break;
            case 4:
                if (transmit == null) {
                    return;
                }
                TalentDetailActivity.startForResult(this, 8193, GsonUtils.toJson(transmit),
                        this.getClass().getSimpleName(), 8193);
                break;
            case 6:
                if (transmit == null) {
                    return;
                }
                Router.goForumDetailActivity(getContext(), transmit.getId(), transmit.getCid());
                break;
            // Unlisted types ignore the tap.
            default:
                break;
        }
    }

    private void initPopViewEvent(int position, View view, View anchorView) {
        int currentLoginUid = PreferenceUtil.getInstance().getInt("uid", 0);
        tv_collect = view.findViewById(R.id.tv_collection);
        tv_transfer = view.findViewById(R.id.tv_transfer);
        tv_report = view.findViewById(R.id.tv_report);
        // Report is shown in both branches; transfer appears only on another user's profile and
        // only for type 0 rows.
        if (uid == currentLoginUid) {  // 当前的uid和用户本人的uid相同，只显示举报
            tv_report.setVisibility(View.VISIBLE);
            tv_transfer.setVisibility(View.GONE);
        } else {
            tv_report.setVisibility(View.VISIBLE);
            if (recordAdapter.getData().get(position).getType() == 0) {
                tv_transfer.setVisibility(View.VISIBLE);
            } else {
                tv_transfer.setVisibility(View.GONE);
            }
        }
        // The listeners dismiss mCustomPopWindow, which is assigned just below, before any click
        // on them can happen.
        handleLogic(position, view);
        // The popup is placed at the position computed from the anchor and the content view,
        // shifted left by 15dp.
        int offsetY = CommonUtils.dp2px(15f);
        int xy[] = PopupWindowUtil.calculatePopWindowPos(anchorView, view);
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(getActivity())
                .setView(view)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAtLocation(anchorView, Gravity.TOP | Gravity.LEFT, xy[0] - offsetY,
                        xy[1]);
    }

    private void handleLogic(int position, View contentView) {
        tv_transfer.setOnClickListener(v -> {
            GroupTransmitEntity entity = new GroupTransmitEntity();
            entity.setId(recordAdapter.getData().get(position).getId());
            entity.setName(recordAdapter.getData().get(position).getUname());
            // Non-theme records use the first entry of the comma-separated image list, e.g.
            // "a.jpg,b.jpg" gives "a.jpg", plus their content; themes use the master image and the
            // title.
            if (recordAdapter.getData().get(position).getIs_theme() == 0) {  // 闪记
                entity.setImg(TextUtils.isEmpty(recordAdapter.getData().get(position).getImage_file_url().split(",")[0]) ? "" :
                        recordAdapter.getData().get(position).getImage_file_url().split(",")[0]);
                entity.setContent(recordAdapter.getData().get(position).getContent());
            } else {  // 主题
                entity.setImg(recordAdapter.getData().get(position).getMaster_img());
                entity.setContent(recordAdapter.getData().get(position).getTitle());
            }
            intent = new Intent(getActivity(), GroupInformationTransmitActivity.class);
            // Hands the built entity to the transmit screen with type 4, then closes the popup.
            intent.putExtra("type", 4);
            intent.putExtra("entity", entity);
            startActivity(intent);
            mCustomPopWindow.dissmiss();
        });

        tv_report.setOnClickListener(v -> {
            intent = new Intent(getContext(), ReportActivity.class);
            // The report screen receives the row author's uid and name, not the profile owner's.
            intent.putExtra("uid", recordAdapter.getData().get(position).getUid());
            intent.putExtra("name", recordAdapter.getData().get(position).getUname());
            startActivity(intent);
            mCustomPopWindow.dissmiss();
        });
    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showNoData() {

    }

    private void showKindList(List<KindEntity> kind) {
        adapter = new TagAdapter(kind) {
            @Override
            public View getView(FlowLayout parent, int position, Object o) {
                View view = LayoutInflater.from(Utils.getApp()).inflate(R.layout.if_tag, null,
                        false);
                TextView tv_tag = view.findViewById(R.id.tv_tag);
                // Each tag shows the category name and its count separated by a space.
                tv_tag.setText(kind.get(position).getName() + " " + kind.get(position).getNum());
                return view;
            }
        };
        tags.setAdapter(adapter);
        // Choosing a tag marks it selected, stores its id in cate_id and reloads page one, so
        // later refresh and load-more stay in that category.
        tags.setOnTagClickListener((view, position, parent) -> {
            adapter.setSelectedList(position);
            cate_id = kind.get(position).getId();
            mPresenter.getTalentList(true, uid, cate_id);
            return true;
        });

        // Preselects the first category and loads it; kind is non-empty here because showKind
        // returns early on an empty list.
        adapter.setSelectedList(0);
        cate_id = kind.get(0).getId();
        mPresenter.getTalentList(true, uid, cate_id);
        for (int i = 0; i < kind.size(); i++) {
            if (i == 0) {
                mapIsFirstInit.put(kind.get(i).getId(), false);
            } else {
                mapIsFirstInit.put(kind.get(i).getId(), true);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Pauses audio playback when the fragment stops being visible to the user; the null check
        // covers calls before initView has created the controller.
        if (!isVisibleToUser) {
            if (null != controller) {
                controller.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (null != controller) {
            controller.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (null != controller) {
            // Releases the audio controller with the view; initView creates a new one if the view
            // is recreated.
            controller.release();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isNoMoreData) {
        if (null != refresh) {
            // Tells the refresh layout whether more pages exist, which stops or re-enables
            // load-more.
            refresh.setNoMoreData(isNoMoreData);
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if (null != refresh) {
            // Both animations are ended because the same completion callback serves refresh and
            // load-more.
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page of the selected category, while refresh asks for the
        // first page.
        mPresenter.getTalentList(false, uid, cate_id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getTalentList(true, uid, cate_id);
    }

    public void refreshItem(@NonNull Intent data) {
        // Applies a result from a detail or comment screen to the row at currentIndex: a null item
        // means the record was deleted and the row is removed, otherwise a type 0 row is replaced
        // and other rows get the edited record as their inner transmit record.
        RecordEvent event = (RecordEvent) data.getSerializableExtra("item");
        if (event == null) {
            return;
        }
        if (event.getItem() == null) {  // 已删除
            if (currentIndex == -1) {
                return;
            }
            recordAdapter.getData().remove(currentIndex);
            recordAdapter.notifyItemRemoved(currentIndex);
        } else {  // 编辑
            RecordEntity desItem = recordAdapter.getItem(currentIndex);
            if (desItem != null) {
                if (currentIndex == -1) {
                    return;
                }
                if (desItem.getType() == 0) {
                    recordAdapter.setData(currentIndex, event.getItem());
                } else { // 内部闪记信息只更新闪记内容
                    desItem.setTransmit(event.getItem());
                    recordAdapter.notifyItemChanged(currentIndex);
                }
            }
        }
    }

    // 转播的信息
    private void refreshItemTransfer(Intent data) {
        RecordEvent event = (RecordEvent) data.getSerializableExtra("item");
        // Ignores the result when no row was tapped or no event came back; a null item removes the
        // row, otherwise the whole row is replaced, since these rows are the transmit records
        // themselves.
        if (currentIndex < 0 || event == null) return;
        if (event.getItem() == null) {  // 已删除
            recordAdapter.getData().remove(currentIndex);
            recordAdapter.notifyItemRemoved(currentIndex);
        } else {  // 编辑
            recordAdapter.setData(currentIndex, event.getItem());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are applied; 8193, 8194 and 8199 come from the detail and
        // comment screens, and 8208 comes from the transmit detail.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 8193:
                case 8194:
                case 8199:
                    if (data != null) {
                        refreshItem(data);
                    }
                    break;
                case 8208:
                    if (data != null) {
                        refreshItemTransfer(data);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
