/*
 * Shows a refreshable, pageable list of RecordEntity rows for one sort and sub-sort pair passed in
 * the fragment arguments. The presenter loads pages and answers through showData,
 * showLoadDataComplete and showLoadAllDataFinish. Taps on a row's child views open detail, comment
 * or profile screens, toggle likes, or start the reward flow. The reward flow is: tv_reward
 * requests the balance, showGetFoguoCount opens the dialog, the dialog's success callback calls
 * getClockReward, and showClockReward updates the row. The fields currentIndex and type remember
 * which row was tapped and which screen code was opened, so results from EventBus or
 * onActivityResult patch that same row. The AudioController shared with the adapter is paused
 * whenever the fragment is hidden or paused, and released on destroy.
 */
package com.if1001.shuixibao.feature.find.child;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.find.adapter.CommonAdapter;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.home.group.transmit.detail.GroupInformationTransmitDetailActivity;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FunnyFindFragment extends BaseMvpFragment<FunnyFindPresenter> implements FunnyFindContract.View, OnRefreshLoadMoreListener {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private View emptyView;

    private CommonAdapter mAdapter;
    private AudioController controller;

    //当前标题
    private int mCurrentTitleStatus1 = -1;
    /**
     * Sub-title index read from the "sortChild" argument. It sets the adapter's mode and picks the
     * like endpoint, the comment route and the reward type; only 1, 2 and 3 get their own
     * branches.
     */
    private int mCurrentTitleStatus2 = -1;
    /**
     * Built once in initDialog; its success callback is what sends the reward request.
     */
    private CustomRechargeDialog customRechargeDialog;
    /**
     * Amount picked in the dialog. It is kept so showClockReward can add it to the row's
     * reward_num; it stays -1 until the first pick.
     */
    private int mCurrentRewardCount = -1;
    /**
     * Screen code of the last detail or comment screen opened from a child click.
     * refreshItem(RecordEvent) applies only events whose type equals it, then resets it to -1 so
     * one event patches the row once.
     */
    private int type = -1;

    /**
     * 当前点击的item
     */
    private int currentIndex = -1;
    /**
     * Reused for every launch; each branch builds a fresh Intent before filling extras.
     */
    private Intent intent;


    /**
     * Packs the two indexes under "sort" and "sortChild"; parseIntent reads them back under the
     * same keys.
     */
    public static FunnyFindFragment getInstance(int sort, int sortChildTitleIndex) {

        FunnyFindFragment fragment = new FunnyFindFragment();

        fragment.setArguments(new BundleHelper().putInt("sort", sort).putInt("sortChild", sortChildTitleIndex).getBundle());

        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }


    @Override
    protected FunnyFindPresenter initPresenter() {
        return new FunnyFindPresenter();
    }

    /**
     * The isRegistered guard stops a second EventBus registration if the view is created again
     * while this instance lives. Registration is undone only in onDestroy. parseIntent must run
     * before initView because the adapter is built with mCurrentTitleStatus2. onRefresh then
     * triggers the first page load.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        //解析意图
        parseIntent();
        //初始化布局
        initView();
        //请求数据
        onRefresh(refresh);
    }

    /**
     * With no arguments both indexes stay -1. With arguments but a missing key, the index becomes
     * 0. Either way it matches no switch case below.
     */
    private void parseIntent() {
        if (getArguments() == null) {
            return;
        }
        //父标题
        mCurrentTitleStatus1 = getArguments().getInt("sort", 0);
        //父标题下的标题
        mCurrentTitleStatus2 = getArguments().getInt("sortChild", 0);
    }

    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        initRv();
        initDialog();

    }

    /**
     * Maps the sub-title index to the reward type: 1, 2 and 3 map to themselves, anything else
     * gives -1. For example, sub-title 3 with a pick of 20 stores 20 in mCurrentRewardCount and
     * sends type 3.
     */
    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(getActivity());
        customRechargeDialog.setOnSuccessResult(rewardCount -> {
            int type = -1;
            this.mCurrentRewardCount = rewardCount;
            switch (mCurrentTitleStatus2) {
                case 1:
                    //实业
                    type = 1;
                    break;
                case 2:
                    //医疗
                    type = 2;
                    break;
                case 3:
                    //人才
                    type = 3;
                    break;
                default:
                    break;
            }
            // Reads the row chosen by the last child click. The dialog opens only after a
            // tv_reward click, which also sets currentIndex.
            this.mPresenter.getClockReward(mCurrentRewardCount, mAdapter.getData().get(currentIndex).getId(), mAdapter.getData().get(currentIndex).getCid(), mAdapter.getData().get(currentIndex).getUid(), type);
        });
    }

    /**
     * The adapter starts with no data and shows the inflated error-state layout as its empty view
     * until showData adds rows.
     */
    private void initRv() {
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.if_default_error_state_layout, null, false);
        controller = new AudioController(getContext());
        mAdapter = new CommonAdapter(this, mCurrentTitleStatus2, null, controller);

        mAdapter.setEmptyView(emptyView);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {

            // Stored before the switch, so later async callbacks (reward, EventBus, activity
            // results) know which row to update.
            currentIndex = position;
            RecordEntity entity = mAdapter.getData().get(position);

            switch (view.getId()) {

                case R.id.img_header:
                    if (TextUtils.isEmpty(entity.getMaster_img())) {
                        return;
                    }
                    ZoomActivity.start(getContext(), ApiPath.getBaseImageUrl() + entity.getMaster_img());
                    break;

                // ll_theme falls through, so tapping it behaves the same as tapping the record
                // text.
                case R.id.ll_theme:

                case R.id.tv_record_content:
                    jumpToDetail(mAdapter, position);
                    break;

                // Sub-title 2 uses one pair of type codes and every other sub-title uses another
                // pair. Within the chosen pair, sort 1 picks the first code and any other sort
                // picks the second. The code goes both into the Intent and into the type field, so
                // the matching RecordEvent can update this row.
                case R.id.mCardView:
                    if (mCurrentTitleStatus2 == 2) {

                        if (entity == null) {
                            return;
                        }

                        intent = new Intent(getContext(), TalentDetailActivity.class);
                        intent.putExtra("entity", GsonUtils.toJson(entity));
                        //区分实业的 一级跟二级
                        if (mCurrentTitleStatus1 == 1) {
                            type = 4371;
                            intent.putExtra("type", 4371);
                            startActivity(intent);
                        } else {
                            type = 4099;
                            intent.putExtra("type", 4099);
                            startActivity(intent);
                        }

                    } else {

                        if (entity == null) {
                            return;
                        }

                        intent = new Intent(getContext(), TalentDetailActivity.class);
                        intent.putExtra("entity", GsonUtils.toJson(entity));
                        //区分实业的 一级跟二级
                        if (mCurrentTitleStatus1 == 1) {
                            type = 4372;
                            intent.putExtra("type", 4372);
                            startActivity(intent);
                        } else {
                            type = 4100;
                            intent.putExtra("type", 4100);
                            startActivity(intent);
                        }
                    }
                    break;

                // Only sub-title 1 passes the record's circle id along with the uid.
                case R.id.iv_avatar:
                    if (mCurrentTitleStatus2 == 1) {
                        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, entity.getUid(), entity.getCid());
                    } else {
                        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, entity.getUid());
                    }
                    break;

                // A record with a theme opens the theme detail for that theme id and circle. A
                // record without one opens the group detail for its circle.
                case R.id.tv_circle_type:
                    if (mAdapter.getData().get(position).getTheme() != null) {
                        int theme_id = mAdapter.getData().get(position).getTheme().getTheme_id();
                        Router.goThemeDetailActivity(getContext(), theme_id, mAdapter.getData().get(position).getCid(), 0);
                    } else {
                        Router.goGroupDetailActivity(getContext(), mAdapter.getData().get(position).getCid());
                    }
                    break;

                // Sub-title 1 opens the comment screen with role 3. Sub-title 2 opens the talent
                // detail for type-0 records and the transmit detail for all others. Sub-title 3
                // opens the talent detail. Each branch stores its type code for the later EventBus
                // update; other sub-titles do nothing.
                case R.id.tv_comment:

                    switch (mCurrentTitleStatus2) {
                        case 1:
                            if (mCurrentTitleStatus1 == 1) {
                                //实业家庭
                                type = 4370;
                                CommonCommentActivity.start(getContext(), 3, 4370, GsonUtils.toJson(entity));

                            } else {
                                //实业其他
                                type = 4098;
                                CommonCommentActivity.start(getContext(), 3, 4098, GsonUtils.toJson(entity));
                            }

                            break;

                        case 2:
                            RecordEntity record = mAdapter.getData().get(position);
                            if (record.getType() == 0) {
                                intent = new Intent(getContext(), TalentDetailActivity.class);
                                intent.putExtra("entity", GsonUtils.toJson(record));
                                //区分实业的 一级跟二级
                                if (mCurrentTitleStatus1 == 1) {
                                    type = 4371;
                                    intent.putExtra("type", 4371);
                                    startActivity(intent);
                                } else {
                                    type = 4099;
                                    intent.putExtra("type", 4099);
                                    startActivity(intent);
                                }
                            } else {
                                intent = new Intent(getContext(), GroupInformationTransmitDetailActivity.class);
                                intent.putExtra("entity", GsonUtils.toJson(mAdapter.getData().get(position)));
                                //区分实业的 一级跟二级
                                if (mCurrentTitleStatus1 == 1) {
                                    type = 4371;
                                    intent.putExtra("type", 4371);
                                    startActivity(intent);
                                } else {
                                    type = 4099;
                                    intent.putExtra("type", 4099);
                                    startActivity(intent);
                                }
                            }
                            break;
                        case 3:
                            intent = new Intent(getContext(), TalentDetailActivity.class);
                            intent.putExtra("entity", GsonUtils.toJson(entity));
                            //区分实业的 一级跟二级
                            if (mCurrentTitleStatus1 == 1) {
                                type = 4372;
                                intent.putExtra("type", 4372);
                                startActivity(intent);
                            } else {
                                type = 4100;
                                intent.putExtra("type", 4100);
                                startActivity(intent);
                            }
                            break;

                        default:
                            break;
                    }
                    break;

                // Each sub-title calls its own like endpoint, and all of them route the answer to
                // showLikeResult with the entity, position and view captured at click time. Other
                // sub-titles send no request.
                case R.id.tv_like:
                    switch (mCurrentTitleStatus2) {
                        case 1:
                            mPresenter.getLike(entity.getId(), entity.getCid(), result -> showLikeResult(result, entity, position, view));
                            break;
                        case 2:
                            mPresenter.getTalentLike(entity.getId(), result -> showLikeResult(result, entity, position, view));
                            break;
                        case 3:
                            mPresenter.getExperienceLike(entity.getId(), result -> showLikeResult(result, entity, position, view));
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.tv_reward:
                    //打赏
                    mPresenter.getFoguoCount();
                    break;
                // When getSelectionStart and getSelectionEnd are both -1, the TextView holds no
                // selection, so the tap counts as a plain tap and opens the detail. A tap while
                // text is selected does nothing.
                case R.id.tv_transfer_content:
                    TextView textView = (TextView) view;

                    if (textView.getSelectionStart() == -1 && textView.getSelectionEnd() == -1) {
                        //正常点击
                        intent = new Intent(getActivity(), GroupInformationTransmitDetailActivity.class);
                        intent.putExtra("entity", new Gson().toJson(mAdapter.getData().get(position)));
                        //区分实业的 一级跟二级
                        if (mCurrentTitleStatus1 == 1) {
                            type = 8209;
                        } else {
                            type = 8210;
                        }
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    }
                    break;

                default:
                    break;


            }
        });

        // Fixed size is declared because item changes do not resize the RecyclerView itself.
        // bindToRecyclerView links the adapter to this list.
        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.setHasFixedSize(true);
        rv_list.setAdapter(mAdapter);
        mAdapter.bindToRecyclerView(rv_list);
        //解决item闪屏问题
        ((SimpleItemAnimator) Objects.requireNonNull(rv_list.getItemAnimator())).setSupportsChangeAnimations(false);

    }

    /**
     * A type-0 record opens its own detail. Types 1 to 6 open the record's transmit and do nothing
     * when the transmit is null. Types 0, 2, 3, 4 and 5 start for a result with request codes
     * 8193, 8194 or 8199, which onActivityResult accepts. Types 1 and 6 go through Router with no
     * result. This method leaves the type field unchanged.
     */
    private void jumpToDetail(@NonNull BaseQuickAdapter adapter, int position) {
        RecordEntity listBean = (RecordEntity) adapter.getData().get(position);
        RecordEntity transmit = listBean.getTransmit();
        switch (listBean.getType()) {
            case 0:
                intent = new Intent(getContext(), TalentDetailActivity.class);
                intent.putExtra("entity", GsonUtils.toJson(listBean));
                intent.putExtra("type", 8193);
                startActivityForResult(intent, 8193);
                break;
            case 1:

                if (transmit == null) return;
                Router.goThemeDetailActivity(mContext, transmit.getId(), transmit.getCid(), 0);
                break;
            case 2:
            case 3:

                if (transmit == null) return;
                intent = new Intent(getContext(), CommonCommentActivity.class);
                intent.putExtra("role", 3);
                intent.putExtra("entity", GsonUtils.toJson(transmit));
                intent.putExtra("type", 8199);
                startActivityForResult(intent, 8199);
                break;
            case 4:

                if (transmit == null) return;
                intent = new Intent(getContext(), TalentDetailActivity.class);
                intent.putExtra("entity", GsonUtils.toJson(transmit));
                intent.putExtra("type", 8193);
                startActivityForResult(intent, 8193);
                break;
            case 5:

                if (transmit == null) return;
                intent = new Intent(getContext(), TalentDetailActivity.class);
                intent.putExtra("entity", GsonUtils.toJson(transmit));
                intent.putExtra("type", 8194);
                startActivityForResult(intent, 8194);
                break;
            case 6:

                if (transmit == null) return;
                Router.goForumDetailActivity(getContext(), transmit.getId(), transmit.getCid());
                break;
            default:
                break;
        }
    }

    /**
     * Runs only when the server reports success, and then toggles the local like state instead of
     * reloading. Example: a liked row with count 3 becomes unliked with count 2, and the first
     * avatar whose uid matches the stored uid is removed. An unliked row plays the animation,
     * becomes liked, and puts the user's avatar first. The stored headimg and uid default to ""
     * and 0.
     */
    private void showLikeResult(BaseEntity result, RecordEntity item, int position, View view) {
        String headimg = PreferenceUtil.getInstance().getString("headimg", "");
        int uid = PreferenceUtil.getInstance().getInt("uid", 0);
        if (result.getInfo()) {
            int fabulousCount = item.getFabulousCount();
            // 已点赞，取消点赞
            if (item.getStatus() == 1) {
                item.setStatus(0);
                item.setFabulousCount(--fabulousCount);
                if (!CollectionUtils.isEmpty(item.getDoLikePerson())) {
                    Iterator<Avatarbean> iterator = item.getDoLikePerson().iterator();
                    while (iterator.hasNext()) {
                        if (iterator.next().getUid() == uid) {
                            iterator.remove();
                            break;
                        }
                    }

                }
            } else {
                // When the fragment is detached, it returns before changing the item, so the row
                // keeps its old state.
                if (getActivity() == null) return;
                AnimateUtil animateUtil = new AnimateUtil((AppCompatActivity) getActivity(), view);
                animateUtil.showLikeAnimate();
                item.setStatus(1);
                item.setFabulousCount(++fabulousCount);
                if (item.getDoLikePerson() != null && item.getDoLikePerson().size() < 5) {
                    item.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                } else if (item.getDoLikePerson() != null && item.getDoLikePerson().size() >= 5) {
                    item.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                }
            }
            // Redraws only this row; the change animation is turned off in initRv.
            mAdapter.notifyItemChanged(position);
        }
    }

    /**
     * A false flag makes showData append the page instead of replacing the list.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(false, mCurrentTitleStatus1, mCurrentTitleStatus2);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getData(true, mCurrentTitleStatus1, mCurrentTitleStatus2);
    }

    /**
     * A refresh clears the list first. A null or empty page adds nothing but still notifies. So a
     * refresh returning no rows empties the list and lets the adapter's empty view appear.
     */
    @Override
    public void showData(boolean refresh, List<RecordEntity> items) {

        if (refresh) mAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(items)) mAdapter.getData().addAll(items);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showHasData() {

    }

    @Override
    public void showNoData() {

    }

    /**
     * Shows the gift toast with the count when the share earned any gift, otherwise the no-gift
     * toast.
     */
    @Override
    public void showShareResult(Gift gift) {
        if (gift.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1, gift.getNum());
        } else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
    }

    /**
     * The server message is shown whether or not the reward succeeded. Only on success is the
     * dialog closed and the row marked rewarded, with the stored amount added. For example,
     * reward_num 10 after a pick of 20 becomes 30.
     */
    @Override
    public void showClockReward(BaseEntity entity) {
        ToastSingleUtils.showSingleToast(entity.getMessage());
        if (entity.getInfo()) {
            customRechargeDialog.dismiss();
            if (currentIndex != -1) {
                RecordEntity item = mAdapter.getItem(currentIndex);
                if (item != null) {
                    item.setReward(true);
                    item.setReward_num(item.getReward_num() + mCurrentRewardCount);
                }
                mAdapter.notifyItemChanged(currentIndex);
            }

        }
    }

    /**
     * Offers seven fixed amounts (5, 10, 20, 50, 100, 200, 500) and passes the user's
     * total_integral as the balance shown in the dialog.
     */
    @Override
    public void showGetFoguoCount(FoguoDetail foguoDetail) {
        int integral_amount = foguoDetail.getTotal_integral();
        List<MoneyEntity> foguoCounts = new ArrayList<>();
        MoneyEntity moneyEntity1 = new MoneyEntity();
        moneyEntity1.setMoney(5);
        foguoCounts.add(moneyEntity1);
        MoneyEntity moneyEntity2 = new MoneyEntity();
        moneyEntity2.setMoney(10);
        foguoCounts.add(moneyEntity2);
        MoneyEntity moneyEntity3 = new MoneyEntity();
        moneyEntity3.setMoney(20);
        foguoCounts.add(moneyEntity3);
        MoneyEntity moneyEntity4 = new MoneyEntity();
        moneyEntity4.setMoney(50);
        foguoCounts.add(moneyEntity4);
        MoneyEntity moneyEntity5 = new MoneyEntity();
        moneyEntity5.setMoney(100);
        foguoCounts.add(moneyEntity5);
        MoneyEntity moneyEntity6 = new MoneyEntity();
        moneyEntity6.setMoney(200);
        foguoCounts.add(moneyEntity6);
        MoneyEntity moneyEntity7 = new MoneyEntity();
        moneyEntity7.setMoney(500);
        foguoCounts.add(moneyEntity7);

        customRechargeDialog.showLoading("福果", integral_amount, foguoCounts);

    }

    /**
     * Delivered on the main thread, so the adapter can be changed directly. It replaces the tapped
     * row only when the event's type equals the screen code stored at click time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(RecordEvent recordEvent) {
        if (recordEvent.getType() == type) {
            if (currentIndex != -1) {
                mAdapter.setData(currentIndex, recordEvent.getItem());
                type = -1;
            }
        }
    }

    /**
     * Pauses audio when a pager hides this page, since onPause does not run on such a switch.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            if (controller != null) {
                controller.onPause();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (controller != null) {
            controller.onPause();
        }
    }

    /**
     * Unregisters from EventBus and releases the player, because both live as long as the fragment
     * instance.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (controller != null) {
            controller.release();
        }
    }

    /**
     * The null check covers calls that arrive after the view is gone. Both finishes are called
     * because the same callback ends either a refresh or a load-more.
     */
    @Override
    public void showLoadDataComplete() {
        if (refresh != null) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean isNoMoreData) {
        if (refresh != null) {
            refresh.setNoMoreData(isNoMoreData);
        }
    }

    /**
     * A result with no item means the record is gone, so the tapped row is removed. Otherwise a
     * type-0 row is replaced whole, and any other row keeps its wrapper and only gets its transmit
     * record swapped.
     */
    public void refreshItem(@NonNull Intent data) {
        RecordEvent recordEvent = ((RecordEvent) data.getSerializableExtra("item"));
        if (recordEvent.getItem() == null) {
            if (currentIndex == -1) return;
            mAdapter.getData().remove(currentIndex);
            mAdapter.notifyItemRemoved(currentIndex);
        } else {
            RecordEntity item = mAdapter.getItem(currentIndex);
            if (item == null) return;
            if (currentIndex == -1) return;
            if (item.getType() == 0) {
                mAdapter.setData(currentIndex, recordEvent.getItem());
            } else {
                item.setTransmit(recordEvent.getItem());
                mAdapter.notifyItemChanged(currentIndex);
            }
        }
    }

    /**
     * Handles only the three request codes used by jumpToDetail, and only when the screen returned
     * RESULT_OK with data.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 8193:
            case 8194:
            case 8199:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    refreshItem(data);
                }
                break;
            default:
                break;
        }
    }

}
