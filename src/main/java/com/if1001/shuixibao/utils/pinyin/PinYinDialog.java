/*
 * Builds a city picker that slides in from the right, drawn as an overlay inside a host
 * FrameLayout. The constructor inflates the overlay, adds it hidden to the host and wires the
 * list. setData fills the list, show and dismiss fade a shadow while sliding the list, and
 * onDestroy detaches the overlay. The overlay view's visibility is the only showing state: VISIBLE
 * from the start of show until the hide animation ends.
 */
package com.if1001.shuixibao.utils.pinyin;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.entity.CityEntity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.DividerItemDecoration;

import java.util.List;

/**
 * 通讯录城市排序dialog样式
 */
public class PinYinDialog {

    private Context mContext;
    private int dialogWidth = 0;
    private FrameLayout mDecorView;
    private View mDialogView;
    /**
     * ButterKnife binds this from the inflated overlay in init, so it is null before then. The
     * shadow also serves as a tap-to-close area.
     */
    @BindView(R.id.tv_bg)
    View mShadowBg;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private CitySortAdapter citySortAdapter;
    private SelectedListener selectedListener;

    public PinYinDialog(Context context, FrameLayout decorView, SelectedListener selectedListener) {
        this.mContext = context;
        this.mDecorView = decorView;
        this.selectedListener = selectedListener;
        // init must run before initRv because init binds mRecyclerView, which initRv configures.
        init(context);
        initRv();
    }

    private void init(Context context) {
        mDialogView = LayoutInflater.from(context).inflate(R.layout.if_dialog_address_select, null, false);
        mDialogView.setVisibility(View.GONE);
        // Binding must come before the click listener below, which uses mShadowBg.
        ButterKnife.bind(this, mDialogView);

        // The screen width is the slide distance, so the list starts and ends fully off-screen to
        // the right.
        dialogWidth = CommonUtils.getScreenWidth(mContext);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.gravity = Gravity.RIGHT;

        // Added last and at full size, the overlay covers the host's earlier children.
        mDecorView.addView(mDialogView, params);

        mShadowBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    private void initRv() {
        citySortAdapter = new CitySortAdapter(null);

        citySortAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both listener overloads are called, name first and then name with code. The
                // picker closes only when a listener is set.
                CityEntity cityEntity = (CityEntity) adapter.getItem(position);
                if (selectedListener != null){
                    selectedListener.citySelected(cityEntity.getName());
                    selectedListener.citySelected(cityEntity.getName(),cityEntity.getCode());
                    dismiss();
                }
            }
        });

        mRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setAdapter(citySortAdapter);
    }

    public void setData(List<CityEntity> data){
        // Replaces the rows in place, so setData(null) or an empty list leaves the picker with no
        // rows.
        citySortAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(data)){
            citySortAdapter.getData().addAll(data);
        }
        citySortAdapter.notifyDataSetChanged();
    }

    public void show() {
        // During a hide animation the overlay is still VISIBLE, so calling show then does nothing.
        if (isShowing()) {
            return;
        }
        showDialog();
    }

    public boolean isShowing() {
        return mDialogView.getVisibility() == View.VISIBLE;
    }

    public void dismiss() {
        hideDialog();
    }

    public void onDestroy() {
        dismiss();
        // Removal happens only while the overlay is still a child of this host, so a second call
        // skips it.
        if (mDecorView != null && mDialogView != null && mDialogView.getParent() != null && mDialogView.getParent() == mDecorView)
            mDecorView.removeView(mDialogView);

    }

    /**
     * 显示dialog
     */
    private void showDialog() {
        // Nothing animates once the overlay is detached from the host, for example after
        // onDestroy.
        if (!isViewExist())
            return;

        mDialogView.setVisibility(View.VISIBLE);

        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(mShadowBg, "alpha", 0, 1);
        // Over 200 ms, linearly, the shadow alpha goes from 0 to 1 while the list moves from
        // translationX equal to the screen width (say 1080) to 0.
        ObjectAnimator scaleRecyclerAnimator = ObjectAnimator.ofFloat(mRecyclerView, "translationX", dialogWidth, 0);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bgObjectAnimator, scaleRecyclerAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        animatorSet.start();
    }

    /**
     * 隐藏dialog
     */
    private void hideDialog() {
        if (!isViewExist())
            return;

        ObjectAnimator bgObjectAnimator = ObjectAnimator.ofFloat(mShadowBg, "alpha", 1, 0);
        ObjectAnimator scaleRecyclerAnimator = ObjectAnimator.ofFloat(mRecyclerView, "translationX", 0, dialogWidth);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(bgObjectAnimator, scaleRecyclerAnimator);
        animatorSet.setInterpolator(new LinearInterpolator());
        animatorSet.setDuration(200);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Setting GONE only after the slide-out keeps the overlay drawn during the
                // animation, and it is what makes isShowing return false again.
                mDialogView.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        animatorSet.start();
    }

    /**
     * 判断view是否存在
     */
    private boolean isViewExist() {
        if (mShadowBg == null || mDecorView == null
                || mDialogView == null || mDialogView.getParent() == null
                || mDialogView.getParent() != mDecorView) {
            return false;
        }
        return true;
    }

    /**
     * Each selection calls both methods, in declaration order.
     */
    public interface SelectedListener{
        void citySelected(String cityName);
        void citySelected(String cityName,String code);
    }
}
