/*
 * Shows the three group modes as a horizontally snapping card carousel and starts
 * BuildGroupActivity with the chosen one. init fills ModeAdapter with CLASSIC, UPGRADE and FAMILY,
 * then attaches ViewPagerSnapHelper and a scroll listener. That listener scales each visible card
 * and, when scrolling stops, stores the snapped card's 1-based position in mCurrentSelectedIndex.
 * Next passes that index on. The screen has no data to load, so its presenter has a null model.
 */
package com.if1001.shuixibao.feature.home.group.buildGroup.mode;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.mode.ModeType;
import com.if1001.shuixibao.feature.adapter.ModeAdapter;
import com.if1001.shuixibao.feature.home.group.buildGroup.BuildGroupActivity;
import com.if1001.shuixibao.utils.rv.HorizontalLayoutManager;
import com.if1001.shuixibao.utils.rv.ViewPagerSnapHelper;

import java.util.ArrayList;
import java.util.List;

public class GroupModeActivity extends BaseMvpActivity {
    @BindView(R.id.rv_mode)
    RecyclerView rv_mode;

    private ModeAdapter modeAdapter;
    private List<ModeType> modes;

    private ViewPagerSnapHelper mLinearSnapHelper;

    /**
     * 1-based position of the snapped card: 1 is CLASSIC and 3 is FAMILY. Starting at 1 means that
     * pressing Next before any scroll picks the first mode.
     */
    private int mCurrentSelectedIndex = 1;
    private static final float MAX_SCALE = 1f;
    private static final float MIN_SCALE = .8f;


    @Override
    protected int getLayout() {
        return R.layout.if_activity_new_group_choose_mode;
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        modes = new ArrayList<>();
        modes.add(ModeType.CLASSIC);
        modes.add(ModeType.UPGRADE);
        modes.add(ModeType.FAMILY);
        modeAdapter = new ModeAdapter(modes);
        HorizontalLayoutManager linearLayoutManager = new HorizontalLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rv_mode.setLayoutManager(linearLayoutManager);
        // 把RecyclerView 和 viewPagerSnapHelper 关联
        mLinearSnapHelper = new ViewPagerSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(rv_mode);
        rv_mode.setHasFixedSize(true);
        rv_mode.setAdapter(modeAdapter);

        rv_mode.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The snapped view is read only when scrolling comes to rest, so the index changes
                // once per settled scroll.
                if(newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if(recyclerView.getLayoutManager() != null) {
                        View view = mLinearSnapHelper.findSnapView(recyclerView.getLayoutManager());
                        if(view != null) {
                            // Adding 1 turns the 0-based adapter position into the 1-based index,
                            // so snapped position 2 gives 3.
                            mCurrentSelectedIndex = recyclerView.getLayoutManager().getPosition(view) + 1;
                            Log.e("mCurrentSelectedIndex","mCurrentSelectedIndex:"+mCurrentSelectedIndex);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = recyclerView.getChildCount();
                for(int i = 0; i < childCount; i++) {
                    // Each item root is cast to CardView, so item layouts must have a CardView as
                    // their root.
                    CardView cardView = (CardView)recyclerView.getChildAt(i);
                    int left = cardView.getLeft();
                    int right = ScreenUtils.getScreenWidth() - cardView.getRight();
                    float scale = 0f;
                    // The ratio of the smaller side gap to the larger one is 1 for a centred card
                    // and falls toward 0 near an edge; a card past either edge keeps 0. With a
                    // screen width of 1080 and a card from 40 to 800, the gaps are 40 and 280 and
                    // the scale is 0.143. The card is then drawn at 0.2 × 0.143 + 0.8 ≈ 0.83.
                    if(left >= 0 && right >= 0) {
                        scale = (Math.min(left, right) * 1.0f / Math.max(left, right));
                    }
                    scale = Math.abs(scale);
                    // Maps scale 0..1 linearly onto MIN_SCALE..MAX_SCALE, that is 0.8 to 1.
                    float currentScale = (MAX_SCALE - MIN_SCALE) * scale + MIN_SCALE;
                    cardView.setScaleX(currentScale);
                    cardView.setScaleY(currentScale);
                }
            }
        });
        // Posted so it runs once the list is laid out; any movement it causes goes through
        // onScrolled and applies the card scaling.
        rv_mode.post(new Runnable() {
            @Override
            public void run() {
                rv_mode.smoothScrollBy(-100, 0);
            }
        });

    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("新建圈子");
    }

    @OnClick(R.id.btn_next)
    public void onClickToNext(View view) {
        BuildGroupActivity.start(this, mCurrentSelectedIndex);
    }
}
