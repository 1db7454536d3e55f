/*
 * Shows one ranking list of a group, with up to three leaders in a podium header and the rest in a
 * paged RecyclerView, plus a header row for the current user. Arguments give the group id, group
 * name and ranking type. The presenter fetches pages and calls setRank, which splits the first
 * page between header and adapter on refresh and appends whole pages on load-more. The status
 * filter comes from the hosting PunchRankActivity, or from onRefresh(int) when the host pushes it.
 * Likes are toggled in the list at once and then sent through the presenter.
 */
package com.if1001.shuixibao.feature.home.group.rank.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ClockEntity;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.feature.adapter.RankAdapter;
import com.if1001.shuixibao.feature.home.group.rank.PunchRankActivity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public class CommonFragment extends BaseMvpFragment<RankPresenter> implements RankContract.RankView, OnRefreshLoadMoreListener {
    @BindView(R.id.rv_list)
    public RecyclerView rv_list;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private View headerView;

    private RelativeLayout rl_user;
    private ImageView iv_avatar;
    private TextView tv_author;
    private TextView tv_count;
    /**
     * Parallel lists for the three podium slots, indexed 0 to 2 in rank order and filled by
     * initHeaderView; showHeader and showBeforeThree index into them, so each must hold exactly
     * three views.
     */
    private List<ImageView> avatars;
    private List<TextView> names;
    private List<TextView> infos;
    private List<LinearLayout> linearLayouts;

    private RankAdapter rankAdapter;
    /**
     * Group id, sent as cid; while it stays 0 the first load in onViewCreated is skipped.
     */
    private int id;
    /**
     * Filter passed with every rank request; it starts at 1 and is overwritten from the host
     * activity on each pull-to-refresh or load-more.
     */
    private int status = 1;
    /**
     * Ranking type, handed to the adapter and used by showRankText and showHeader to choose the
     * label wording for values 1 to 4; any other value leaves those labels unset.
     */
    private int type = 1;
    private View emptyView;
    private String groupName;

    /**
     * Packs the group id, the group name under "groupName" and the ranking type under "type";
     * onCreate reads the same keys back.
     */
    public static CommonFragment getInstance(int id, String desc, int index) {
        Bundle bundle = new BundleHelper().putInt("id", id).putString("groupName", desc).putInt("type", index).getBundle();
        CommonFragment fragment = new CommonFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The lists are created here so they exist before initHeaderView clears and refills them.
     */
    public CommonFragment() {
        avatars = new ArrayList<>();
        names = new ArrayList<>();
        infos = new ArrayList<>();
        linearLayouts = new ArrayList<>();
    }

    @Override
    protected RankPresenter initPresenter() {
        return new RankPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_layout_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments id stays 0, type stays 1 and groupName stays null.
        if (getArguments() != null) {
            id = getArguments().getInt("id");
            type = getArguments().getInt("type");
            groupName = getArguments().getString("groupName");
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initEvent();
        if (id != 0) {
            mPresenter.getRank(true, id, type,status);
        }
    }

    @Override
    public void lazyLoad() {
        super.lazyLoad();
    }

    private void initEvent() {
        refresh.setOnRefreshLoadMoreListener(this);

    }

    private void initView() {
        RecyclerUtil.initList(getContext(), rv_list, 1);
        // Inflated without a parent so it can be given to the adapter as a header later; it is
        // only attached in showBeforeThree.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.if_header_punch_rank, null, false);
        initHeaderView();
        rankAdapter = new RankAdapter(type);
        rv_list.setAdapter(rankAdapter);
        // Avatar taps open that user's page through the session listener, passing this group's id.
        // Like taps flip isZan in place, send the like for that row's user and redraw the row, so
        // the icon changes before the server answers.
        rankAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            final ClockEntity item = rankAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.iv_avatar:
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(getContext(), item.getUid(), id);
                    break;
                case R.id.iv_like:
                    if (rankAdapter.getData().get(position).isZan()) {
                        rankAdapter.getData().get(position).setZan(false);
                    }else {
                        rankAdapter.getData().get(position).setZan(true);
                    }
                    mPresenter.getLike(rankAdapter.getData().get(position).getUid());
                    adapter.notifyItemChanged(position);
                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Collects the podium views in first, second, third order, so list index i matches ranking
     * slot i, and the views of the current user's row.
     */
    private void initHeaderView() {
        if (headerView == null) {
            return;
        }
        rl_user = headerView.findViewById(R.id.rl_user);
        avatars.clear();
        infos.clear();
        names.clear();
        linearLayouts.clear();
        linearLayouts.add(headerView.findViewById(R.id.ll_first));
        linearLayouts.add(headerView.findViewById(R.id.ll_second));
        linearLayouts.add(headerView.findViewById(R.id.ll_third));
        avatars.add(headerView.findViewById(R.id.iv_avatar_first));
        avatars.add(headerView.findViewById(R.id.iv_avatar_second));
        avatars.add(headerView.findViewById(R.id.iv_avatar_third));
        names.add(headerView.findViewById(R.id.tv_name_first));
        names.add(headerView.findViewById(R.id.tv_name_second));
        names.add(headerView.findViewById(R.id.tv_name_third));
        infos.add(headerView.findViewById(R.id.tv_info_first));
        infos.add(headerView.findViewById(R.id.tv_info_second));
        infos.add(headerView.findViewById(R.id.tv_info_third));

        iv_avatar = headerView.findViewById(R.id.iv_avatar);
        tv_author = headerView.findViewById(R.id.tv_author);
        tv_count = headerView.findViewById(R.id.tv_count);
    }

    @SuppressLint("SetTextI18n")
    private void showRankText(TextView textView, ClockEntity item) {
        switch (type) {
            case 1:
                textView.setText("打卡" + item.getClock_num() + "天" + " | 排名：" + item.getRanking());
                break;
            case 2:
                textView.setText("获赞" + item.getClock_num() + "个" + " | 排名：" + item.getRanking());
                break;
            case 3:
                textView.setText("评论" + item.getClock_num() + "条" + " | 排名：" + item.getRanking());
                break;
            case 4:
                textView.setText("福果" + item.getClock_num() + "个" + " | 排名：" + item.getRanking());
                break;
            default:
                break;
        }
    }

    /**
     * Splits the first page. With 5 entries, items 0 to 2 go to the podium and items 3 and 4 go to
     * the adapter. With 2 entries both go to the podium and the list stays empty. An empty page
     * returns early, so no header is added.
     */
    private void showListView(@NonNull List<ClockEntity> data) {
        if (CollectionUtils.isEmpty(data)) {
            return;
        }
        List<ClockEntity> subList;
        switch (data.size()) {
            case 1:
            case 2:
                subList = data.subList(0, data.size());
                showBeforeThree(subList);
                break;
            case 3:
            default:
                subList = data.subList(0, 3);
                showBeforeThree(subList);
                if (data.size() > 3) {
                    rankAdapter.addData(data.subList(3, data.size()));
                }
                break;
        }
        showHeader(subList);
    }

    /**
     * Hides all three slots, then shows only as many as there are leaders, so with two entries the
     * third slot stays INVISIBLE and keeps its space.
     */
    private void showBeforeThree(@NonNull List<ClockEntity> subList) {
        for (int i = 0; i < linearLayouts.size(); i++) {
            linearLayouts.get(i).setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < subList.size(); i++) {
            linearLayouts.get(i).setVisibility(View.VISIBLE);
        }
        rankAdapter.setHeaderView(headerView);
        rankAdapter.notifyDataSetChanged();
    }

    @SuppressLint("SetTextI18n")
    private void showHeader(@NonNull List<ClockEntity> sortData) {
        if (CollectionUtils.isEmpty(sortData)) {
            return;
        }
        for (int i = 0; i < sortData.size(); i++) {
            final ClockEntity entity = sortData.get(i);
            names.get(i).setText(entity.getNickname());
            linearLayouts.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(getContext(), entity.getUid(), id);
                }
            });
            switch (type) {
                case 1:
                    infos.get(i).setText("打卡" + entity.getClock_num() + "天");
                    break;
                case 2:
                    infos.get(i).setText("获赞" + entity.getClock_num() + "个");
                    break;
                case 3:
                    infos.get(i).setText("评论" + entity.getClock_num() + "条");
                    break;
                case 4:
                    infos.get(i).setText("福果" + entity.getClock_num() + "个");
                    break;
                default:
                    break;
            }
            Glide.with(getContext()).load(ApiPath.getBaseImageUrl() + entity.getHeadimg()).
                    placeholder(R.drawable.if_circle_grey).into(avatars.get(i));
        }
    }

    /**
     * Builds the achievement dialog for one entry. Share sends a bitmap of rl_content, and on
     * completion the presenter's shareApp reports a reward back through shareResult. Save writes
     * the same bitmap to the gallery unless RepeatClickUtils flags a repeated click.
     */
    private void showDialog(ClockEntity data) {
        final CustomDialog customDialog = new CustomDialog(getContext(), R.style.if_dialog, R.layout.if_dialog_achievement);
        customDialog.show();
        customDialog.setCanceledOnTouchOutside(true);
        showDialogView(customDialog, data);
        final RelativeLayout rl_content = customDialog.findViewById(R.id.rl_content);
        customDialog.findViewById(R.id.tv_share).setOnClickListener(v -> {
            ShareUtil.getInstance().showShare(getContext(), ImageUtils.loadBitmapFromView(rl_content)
                    , new PlatformActionListener() {
                        @Override
                        public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                            mPresenter.shareApp();
                        }

                        @Override
                        public void onError(Platform platform, int i, Throwable throwable) {
                            ToastUtils.showShort(throwable.getMessage());
                        }

                        @Override
                        public void onCancel(Platform platform, int i) {

                        }
                    });
        });
        customDialog.findViewById(R.id.tv_save).setOnClickListener(v -> {
            if (!RepeatClickUtils.isRepeatClick()) {
                ImageUtils.saveImageToGallery(getContext(), ImageUtils.loadBitmapFromView(rl_content));
                ToastUtils.showShort("已保存到saveImage目录下，快去看看吧");
            }
        });
    }

    private void showDialogView(CustomDialog customDialog, ClockEntity data) {
        TextView tv_achievement = customDialog.findViewById(R.id.tv_achievement);
        TextView tv_punch_days = customDialog.findViewById(R.id.tv_punch_days);
        TextView tv_get_honor = customDialog.findViewById(R.id.tv_get_honor);
        TextView tv_desc = customDialog.findViewById(R.id.tv_desc);
        TextView tv_date = customDialog.findViewById(R.id.tv_date);

        tv_achievement.setText(String.valueOf(data.getMedal()));
        tv_punch_days.setText(String.format("%1$s已在%2$s已连续打卡%3$d天", data.getNickname(), groupName, data.getMedal()));
        tv_get_honor.setText("获得" + data.getMedal() + "王者荣誉勋章一枚");
        tv_desc.setText("加入" + groupName + "大家一起谱写丰富的人生阅历吧");
        // getMedal_get_time holds seconds, so it is multiplied by 1000L to get milliseconds; the
        // long literal makes the product a long, so a value such as 1,600,000,000 does not
        // overflow int.
        tv_date.setText(DateUtils.sdf.format(data.getMedal_get_time() * 1000L) + "");
    }

    @Override
    public void setRank(boolean isRefresh, ClockEntity my, List<ClockEntity> others) {
        if (my == null) {
            rl_user.setVisibility(View.GONE);
        } else {
            rl_user.setVisibility(View.VISIBLE);
            if (my.getRanking() < 4) {
                rankAdapter.setBelongTop3(true);
            }else {
                rankAdapter.setBelongTop3(false);
            }
            Glide.with(this).load(ApiPath.getBaseImageUrl() + my.getHeadimg()).into(iv_avatar);
            tv_author.setText(my.getNickname());
            showRankText(tv_count, my);
        }
        // On refresh the old header and rows are dropped before showListView rebuilds them. On
        // load-more the whole page goes to the adapter, with no podium split.
        if (isRefresh) {
            rankAdapter.removeAllHeaderView();
            rankAdapter.getData().clear();
            rankAdapter.notifyDataSetChanged();
            showListView(others);
        }else {
            if (!CollectionUtils.isEmpty(others)){
                rankAdapter.addData(others);
            }
        }
    }

    @Override
    public void setLike(BaseEntity entity) {
        if (entity.getCode() == 1) {
            if (entity.getMessage().contains("点赞成功")) {
                ToastUtils.showShort(entity.getMessage());
            } else {
                ToastUtils.showShort(entity.getMessage());
            }
        }else {
            ToastUtils.showShort(entity.getMessage());
        }
    }

    @Override
    public void shareResult(Gift result) {
        // A positive count shows the gift toast with that number; zero or less shows the no-gift
        // toast.
        if (result.getNum() > 0) {
            CustomToastUtil.getInstance().showGift(1,result.getNum());
        }else {
            CustomToastUtil.getInstance().showNoGift(1);
        }
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        showContent();
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // The view binding sets refresh to null on unbind, so a response that arrives after the
        // view is gone would throw here; the exception is caught and printed.
        try {
            refresh.finishRefresh();
            refresh.finishLoadMore();
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        }
    }

    @Override
    public void showLoadAllDataFinish(boolean flag) {
        super.showLoadAllDataFinish(flag);
        try {
            refresh.setNoMoreData(flag);
        } catch (NullPointerException nullPointer) {
            nullPointer.printStackTrace();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Reads the current filter from the host. The cast needs the host to be PunchRankActivity,
        // and requireNonNull throws once the fragment is detached.
        status = ((PunchRankActivity) Objects.requireNonNull(getActivity())).status;
        mPresenter.getRank(false, id, type,status);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        status = ((PunchRankActivity) Objects.requireNonNull(getActivity())).status;
        mPresenter.getRank(true, id, type,status);
    }

    /**
     * Lets the host push a new filter; it always reloads from page 1.
     */
    public void onRefresh(int status) {
        this.status = status;
        mPresenter.getRank(true, id, type,status);
    }
}
