/*
 * Shows a grid of medals for either a circle or a user, chosen from the id and type passed to
 * start. In circle mode it requests the full medal list and the circle's lit medals. These arrive
 * separately in showAllMedal and showMedals, and each reply calls loadLitMedal, so the large image
 * loads once both are present, in either order. In user mode, showUserMedal totals, de-duplicates
 * and sorts the user's medals.
 */
package com.if1001.shuixibao.feature.home.group.medal;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.feature.adapter.MedalAdapter;

import java.util.Collections;
import java.util.List;

public class MedalActivity extends BaseMvpActivity<P> implements MedalContract.MedalView {

    /**
     * 类型 1：展示圈子勋章 2：展示用户勋章
     */
    private int type;
    /**
     * parseIntent sets only one of cid and uid; the other stays 0, and init chooses the mode from
     * cid.
     */
    private int cid;
    private int uid;
    private MedalAdapter mAdapter;

    @BindView(R.id.rv_medal_list)
    RecyclerView rvMedalList;

    @BindView(R.id.tv_medal_type)
    AppCompatTextView tvMedalType;

    @BindView(R.id.tv_medal_count)
    AppCompatTextView tvMedalCount;
    @BindView(R.id.iv_medal)
    ImageView ivMedal;
    private NavigationBar navigationBar;
    /**
     * Full medal list from showAllMedal and lit medals from showMedals; loadLitMedal draws only
     * when both are non-empty.
     */
    private List<MedalBean> medalBeans;
    private List<MedalBean> litMedalBeans;

    public static void start(Context context, int id, int type) {
        Intent intent = new Intent(context, MedalActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_group_medal;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        init();
    }

    private void parseIntent() {
        type = getIntent().getIntExtra("type", 0);
        // Any type other than 1, including the default 0, stores the id as a user id.
        if (type == 1) { //圈子勋章 需要展示当前已经点亮的勋章
            cid = getIntent().getIntExtra("id", 0);
        } else  // 用户勋章
            uid = getIntent().getIntExtra("id", 0);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.getMainTitle().setVisibility(View.GONE);
        navigationBar.setBackgroundColor(getResources().getColor(R.color.if_app_theme_color));
        navigationBar.setLeftIcon(R.mipmap.icon_back_white);
    }

    @SuppressLint("SetTextI18n")
    private void init() {
        AndroidBarUtils.setStatusBarColor(this, R.color.if_app_theme_color);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rvMedalList.setLayoutManager(gridLayoutManager);
        // The adapter uses mode 1 for a circle and mode 2 for a user; a circle id of 0 also falls
        // to mode 2.
        mAdapter = new MedalAdapter(cid == 0 ? 2 : 1);
        rvMedalList.setAdapter(mAdapter);
        // The full list is requested in both modes, even when uid is 0 and no further request
        // follows.
        mPresenter.getMedalJson();
        if (cid != 0) {
            ivMedal.setVisibility(View.VISIBLE);
            if (cid == 0) {
                return;
            }
            mPresenter.getMedals(cid);
            navigationBar.setMainTitle("圈子勋章");
            navigationBar.getMainTitle().setTextColor(Color.WHITE);
        } else {
            ivMedal.setVisibility(View.GONE);
            if (uid == 0) return;
            if (uid == PreferenceUtil.getInstance().getInt("uid", 0))
                tvMedalType.setText("我的勋章");
            else tvMedalType.setText("TA的勋章");
            mPresenter.getUserMedal(uid);
        }
    }

    /**
     * Sums each medal's count instead of counting entries, and returns 0 for a null or empty list.
     */
    private int calcMedalCount(List<MedalBean> data) {
        int count = 0;
        if (!CollectionUtils.isEmpty(data)) {
            for (MedalBean medalBean : data) {
                count += medalBean.getCount();
            }
        }
        return count;
    }

    /**
     * 勋章去重，按照medalID排序
     */
    private List<MedalBean> duplicateRemove(List<MedalBean> data) {
        // Removes later entries that share a medal id, working in place and scanning from the end
        // so a removal shifts only indexes already checked. For ids 3, 1, 3, 2 the list becomes 3,
        // 1, 2 and is then sorted to 1, 2, 3. The caller's list is modified and returned.
        for (int i = 0; i < data.size(); i++) {
            for (int j = data.size() - 1; j > i; j--) {
                if (data.get(i).getMedal() == data.get(j).getMedal()) {
                    data.remove(j);
                }
            }
        }
        Collections.sort(data, (o1, o2) -> o1.getMedal() - o2.getMedal());
        return data;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showMedals(int days, List<MedalBean> medalBeans) {
        mAdapter.setReward(medalBeans);
        tvMedalType.setText("已连续打卡" + days + "天");
        mAdapter.notifyDataSetChanged();
        tvMedalCount.setText("点亮了" + medalBeans.size() + "枚勋章");
        this.litMedalBeans = medalBeans;
        loadLitMedal();
    }

    private void loadLitMedal() {
        if (!CollectionUtils.isEmpty(litMedalBeans) && !CollectionUtils.isEmpty(this.medalBeans)) {
            // Picks the full-list entry at the position of the last lit medal: with three lit
            // medals it loads the complete image of medalBeans element 2.
            Glide.with(this)
                    .load(ApiPath.getBaseImageUrl() + this.medalBeans.get(litMedalBeans.size() - 1).getCompleteImageUrl())
                    .into(ivMedal);
        }
    }

    @Override
    public void showAllMedal(List<MedalBean> medalBeans) {
        this.medalBeans = medalBeans;
        // In circle mode the full list is appended as adapter data. In user mode it is set as the
        // reward list, and the user's medals later replace the data.
        if (mAdapter.getType() == 1) {  // 圈子勋章
            mAdapter.addData(medalBeans);
            loadLitMedal();
        } else  // 用户勋章
            mAdapter.setReward(medalBeans);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showUserMedal(List<MedalBean> medalBeans) {
        int medalCount = calcMedalCount(medalBeans);
        tvMedalCount.setText("共获得了" + medalCount + "枚勋章");
        mAdapter.replaceData(duplicateRemove(medalBeans));
    }
}
