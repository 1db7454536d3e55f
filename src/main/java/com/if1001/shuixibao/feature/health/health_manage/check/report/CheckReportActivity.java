/*
 * Shows one health check report. It asks the presenter for the report and, in showCheckReport,
 * plots "later" and "now" scores on the radar by title. It then shows advice text and image cards
 * for the title picked in a four-column grid. The title list comes from the radar view and is
 * shared by the radar columns, the grid and the detail lookup, while nowReportBeans holds the
 * latest response for initDataDetail. initRv runs before the first response arrives, so each
 * section shows the healthy message until showCheckReport renders it again for the selected title.
 */
package com.if1001.shuixibao.feature.health.health_manage.check.report;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.healthy.report.CheckReportEntity;
import com.if1001.shuixibao.entity.healthy.report.CheckReportTitleEntity;
import com.if1001.shuixibao.feature.adapter.AdapterDecoration.SimpleGridDecoration;
import com.if1001.shuixibao.feature.adapter.healthy.report.HealthyReportTitleAdapter;
import com.if1001.shuixibao.feature.health.health_manage.check.reportdetail.CheckReportDetailActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.vip.MemberCenterActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.shop.ui.detail.detail.ShopDetailActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.GlideBlurFormation;
import com.if1001.shuixibao.utils.view.ReportRadarViewHealthy;

import java.util.ArrayList;
import java.util.List;

public class CheckReportActivity extends BaseMvpActivity<CheckReportPresenter> implements CheckReportContract.View{
    @BindView(R.id.tv_describe)
    TextView tv_describe;
    @BindView(R.id.mRadarView)
    ReportRadarViewHealthy mRadarView;
    @BindView(R.id.mRecyclerView_title)
    RecyclerView      mRecyclerView_title;
    @BindView(R.id.tv_system)
    TextView           tv_system;
    @BindView(R.id.tv_reportContent)
    TextView           tv_reportContent;
    @BindView(R.id.ll_yinshi)
    LinearLayout       ll_yinshi;
    @BindView(R.id.ll_qiju)
    LinearLayout       ll_qiju;
    @BindView(R.id.ll_gongfa)
    LinearLayout       ll_gongfa;
    @BindView(R.id.ll_xingqing)
    LinearLayout       ll_xingqing;
    @BindView(R.id.tv_yinshi)
    TextView tv_yinshi;
    @BindView(R.id.tv_qiju)
    TextView tv_qiju;
    @BindView(R.id.tv_gongfa)
    TextView tv_gongfa;
    @BindView(R.id.tv_xingqing)
    TextView tv_xingqing;

    @BindView(R.id.hs_yinshi)
    HorizontalScrollView hs_yinshi;
    @BindView(R.id.hs_qiju)
    HorizontalScrollView hs_qiju;
    @BindView(R.id.hs_gongfa)
    HorizontalScrollView hs_gongfa;
    @BindView(R.id.hs_xingqing)
    HorizontalScrollView hs_xingqing;

    @BindColor(R.color.if_color_585858)
    int textColor;

    /**
     * Holds the title items whose selected flag showCheckReport reads, so a reload keeps the
     * section the user picked.
     */
    HealthyReportTitleAdapter  mAdapter_title;

    /**
     * Replaced on each response and searched by initDataDetail; it is null until the first
     * response, so every title then shows the healthy message.
     */
    List<CheckReportEntity.NowReportBean>   nowReportBeans;
    List<CheckReportEntity.LaterReportBean> laterReportBeans;
    /**
     * Row 0 holds later values and row 1 holds now values, each column at the radar title's index.
     * There are 8 columns, so more than 8 titles would go out of bounds. Cells are reset on each
     * load, so a title missing from a newer response shows zero.
     */
    double[][] develop = new double[2][8];

    /**
     * Set once in onCreate and 0 when the extra is absent; the presenter then sends the request
     * without a frequency parameter.
     */
    private Integer reportId;

    /**
     * Read in the constructor and again in onRestart, so coming back from the member center picks
     * up a changed status for both the link text and the click target.
     */
    private boolean isVip;


    public CheckReportActivity() {
        isVip = PreferenceUtil.getInstance().getBoolean("is_vip", false);
    }

    @Override
    protected CheckReportPresenter initPresenter() {
        return new CheckReportPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("健康体检");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        reportId = getIntent().getIntExtra("reportId", 0);
        // The grid and the first title's detail are built before the request is made, so the
        // adapter exists by the time showCheckReport reads its selection.
        initLayout();
        initRv();
        mPresenter.getCheckReport(reportId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        isVip = PreferenceUtil.getInstance().getBoolean("is_vip", false);
        // The link text and the report are both refreshed on every restart, because the VIP status
        // may have changed while another screen was open.
        initLayout();
        mPresenter.getCheckReport(reportId);
    }

    private void initLayout() {
        if (isVip) {
            tv_describe.setTextColor(Color.parseColor("#0238A4"));
            tv_describe.setText("查看详情 >");
        } else {
            tv_describe.setTextColor(Color.parseColor("#E4941C"));
            tv_describe.setText("成为会员 >");
        }
    }

    @Override
    public void showCheckReport(CheckReportEntity entity) {
        // The order of these titles is the column order of develop and the order of the grid items
        // built in initRv.
        String[] titles = mRadarView.getTitles();

        develop = new double[2][8];

        //后天保养数据
        laterReportBeans = entity.getLater_report();
        if (!CollectionUtils.isEmpty(laterReportBeans)) {
            for (CheckReportEntity.LaterReportBean laterReportBean : laterReportBeans) {
                for (int i = 0; i < titles.length; i++) {
                    // Matching is by substring, so an answer "AB" fills the columns for both
                    // titles "A" and "B". If two beans hit the same column, the later one in the
                    // list wins.
                    if (laterReportBean.getAnswer().contains(titles[i])) {
                        develop[0][i] = laterReportBean.getNum();
                    }
                }
            }
        }

        //当前健康状态数据
        nowReportBeans = entity.getNow_report();
        if (!CollectionUtils.isEmpty(nowReportBeans)) {
            for (CheckReportEntity.NowReportBean nowReportBean : nowReportBeans) {
                for (int i = 0; i < titles.length; i++) {
                    if (nowReportBean.getAnswer().contains(titles[i])) {
                        // The same substring rule fills row 1 from the now-report list.
                        develop[1][i] = nowReportBean.getNum();
                    }
                }
            }
        }

        // The new array is handed over first and then invalidate asks the view to redraw with it.
        mRadarView.setData(develop);
        mRadarView.invalidate();

        // Details follow the title selected in the grid. Assumes at least one title.
        String selectedTitle = titles[0];
        // If more than one item were selected, the last one wins. tv_system is not touched here,
        // so the header keeps the user's choice.
        for (CheckReportTitleEntity item : mAdapter_title.getData()) {
            if (item.isSelected()) {
                selectedTitle = item.getTitle();
            }
        }
        initDataDetail(selectedTitle);
    }

    private void initRv() {
        String[] titles = mRadarView.getTitles();

        List<CheckReportTitleEntity> list = new ArrayList<>();
        for (String title : titles) {
            CheckReportTitleEntity titleEntity = new CheckReportTitleEntity();
            titleEntity.setTitle(title);
            titleEntity.setSelected(false);
            list.add(titleEntity);
        }

        // The first title starts selected and its name goes into the header, so the grid and the
        // detail area agree before any click.
        if (!CollectionUtils.isEmpty(list)) {
            if (list.get(0) == null) {
                return;
            }

            String title = list.get(0).getTitle();
            tv_system.setText(TextUtils.isEmpty(title) ? "" : title);
            list.get(0).setSelected(true);
            // nowReportBeans is still null on this first call, so this only clears the sections
            // and shows the healthy message.
            initDataDetail(title);
        }


        mAdapter_title = new HealthyReportTitleAdapter(this, list);
        mAdapter_title.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every item is deselected first. A tap on tv_question therefore leaves only the
                // tapped title selected, while a tap on any other child view leaves none selected
                // but still switches the detail to that title.
                for (CheckReportTitleEntity item : (List<CheckReportTitleEntity>) adapter.getData()) {
                    item.setSelected(false);
                }

                CheckReportTitleEntity pos = (CheckReportTitleEntity) adapter.getData().get(position);

                switch (view.getId()) {
                    case R.id.tv_question: {
                        if (pos.isSelected())
                            pos.setSelected(false);
                        else
                            pos.setSelected(true);

                        break;
                    }
                }

                // A full refresh redraws every cell so the old selection highlight goes away.
                adapter.notifyDataSetChanged();
                tv_system.setText(TextUtils.isEmpty(pos.getTitle()) ? "" : pos.getTitle());

                initDataDetail(pos.getTitle());
            }
        });

        // The span count of 4 matches the decoration's column count, so the 5dp spacing falls
        // between the columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4);

        mRecyclerView_title.addItemDecoration(new SimpleGridDecoration(4, CommonUtils.dp2px(5)));
        mRecyclerView_title.setLayoutManager(layoutManager);
        mRecyclerView_title.setHasFixedSize(true);
        mRecyclerView_title.setAdapter(mAdapter_title);

    }

    private void initDataDetail(String title) {
        // The rows are cleared first because addView appends: without this, each title switch or
        // reload would stack new cards after the old ones.
        clearData();

        //当前健康状态数据
        CheckReportEntity.NowReportBean nowReportBean = null;

        if (!CollectionUtils.isEmpty(nowReportBeans)) {
            for (CheckReportEntity.NowReportBean nowReportBean1 : nowReportBeans) {
                // Unlike the radar's substring match, this needs an exact case-insensitive match.
                // An answer "AB" plots under titles "A" and "B" but shows detail for neither; if
                // several beans match, the last one wins.
                if (nowReportBean1.getAnswer().equalsIgnoreCase(title)) {
                    nowReportBean = nowReportBean1;
                }
            }
        }

        // Any title with no matching bean gets the healthy message and no plan text or cards.
        if (nowReportBean == null) {
            tv_reportContent.setText("恭喜您，身体此部位很健康。");
            return;
        }

        // An empty description also shows the healthy message, but the plan sections below still
        // render.
        tv_reportContent.setText(TextUtils.isEmpty(nowReportBean.getResults_described()) ? "恭喜您，身体此部位很健康。" : nowReportBean.getResults_described());

        CheckReportEntity.NowReportBean.DietBean dietBean = nowReportBean.getDiet_plan();
        CheckReportEntity.NowReportBean.DailyBean dailyBean = nowReportBean.getDaily_plan();
        CheckReportEntity.NowReportBean.GongBean gongBean = nowReportBean.getGong_plan();
        CheckReportEntity.NowReportBean.TemperBean temperBean = nowReportBean.getTemper_plan();

        // Each of the four plans is optional; a null plan keeps the empty text and empty row left
        // by clearData. Each plan item becomes one card in its row.
        if (dietBean != null) {
            tv_yinshi.setText(TextUtils.isEmpty(dietBean.getDiet_fangan()) ? "" : dietBean.getDiet_fangan());
            if (!CollectionUtils.isEmpty(dietBean.getDiet_param())) {
                for (int i = 0; i < dietBean.getDiet_param().size(); i++) {
                    ll_yinshi.addView(createImgView(dietBean.getDiet_param().get(i).getOption_type(), dietBean.getDiet_param().get(i).getId(), dietBean.getDiet_param().get(i).getName(), dietBean.getDiet_param().get(i).getImg()));
                }
            }
        }

        if (dailyBean != null) {
            tv_qiju.setText(TextUtils.isEmpty(dailyBean.getDaily_fangan()) ? "" : dailyBean.getDaily_fangan());
            if (!CollectionUtils.isEmpty(dailyBean.getDaily_param())) {
                for (int i = 0; i < dailyBean.getDaily_param().size(); i++) {
                    ll_qiju.addView(createImgView(dailyBean.getDaily_param().get(i).getOption_type(), dailyBean.getDaily_param().get(i).getId(), dailyBean.getDaily_param().get(i).getName(), dailyBean.getDaily_param().get(i).getImg()));
                }
            }
        }

        if (gongBean != null) {
            tv_gongfa.setText(TextUtils.isEmpty(gongBean.getGong_fangan()) ? "" : gongBean.getGong_fangan());
            if (!CollectionUtils.isEmpty(gongBean.getGong_param())) {
                for (int i = 0; i < gongBean.getGong_param().size(); i++) {
                    ll_gongfa.addView(createImgView(gongBean.getGong_param().get(i).getOption_type(), gongBean.getGong_param().get(i).getId(), gongBean.getGong_param().get(i).getName(), gongBean.getGong_param().get(i).getImg()));
                }
            }
        }

        if (temperBean != null) {
            tv_xingqing.setText(TextUtils.isEmpty(temperBean.getTemper_fangan()) ? "" : temperBean.getTemper_fangan());
            if (!CollectionUtils.isEmpty(temperBean.getTemper_param())) {
                for (int i = 0; i < temperBean.getTemper_param().size(); i++) {
                    ll_xingqing.addView(createImgView(temperBean.getTemper_param().get(i).getOption_type(), temperBean.getTemper_param().get(i).getId(), temperBean.getTemper_param().get(i).getName(), temperBean.getTemper_param().get(i).getImg()));
                }
            }
        }
    }

    /**
     * Builds one card: a blurred, center-cropped image with the name below it. The card's click
     * opens a group or a product, depending on type.
     */
    public View createImgView(final String type, final String id, String name, String url) {
        LinearLayout rootLinearLayout = new LinearLayout(this);
        rootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        rootLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        ImageView img_qiju = new ImageView(this);
        // 156 by 88 dp, turned into pixels so the card size is the same across screen densities.
        int img_width = CommonUtils.dp2px(156);
        int img_height = CommonUtils.dp2px(88);
        img_qiju.setScaleType(ImageView.ScaleType.CENTER_CROP);
        img_qiju.setLayoutParams(new LinearLayout.LayoutParams(img_width, img_height));
        img_qiju.setBackgroundResource(R.color.if_color_f1f1f1);

        // The item's path is appended to the image base URL. The loading, error and null-source
        // states all show the same grey as the background.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + url)
                .apply(new RequestOptions().transform(new GlideBlurFormation(this)).centerCrop().placeholder(R.color.if_color_f1f1f1).error(R.color.if_color_f1f1f1).fallback(R.color.if_color_f1f1f1))
                .into(img_qiju);

        TextView tv_qiju = new TextView(this);
        // This padding is in raw pixels, not dp, so the gap under the image changes with screen
        // density.
        tv_qiju.setPadding(0, 10, 0, 0);
        tv_qiju.setTextSize(12f);
        tv_qiju.setTextColor(textColor);
        tv_qiju.setGravity(Gravity.LEFT);
        tv_qiju.setText(name);

        rootLinearLayout.addView(img_qiju);
        rootLinearLayout.addView(tv_qiju);
        // The card carries the item id as its tag.
        rootLinearLayout.setTag(id);

        rootLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A type equal to "circle", in any case, opens the group screen with "id"; every
                // other type opens the product screen with "goods_id". In both cases id must parse
                // as an integer, or Integer.valueOf throws NumberFormatException.
                if ("circle".equalsIgnoreCase(type)) {
                    Intent intent = new Intent(CheckReportActivity.this, GroupDetailActivity.class);
                    intent.putExtra("id", Integer.valueOf(id));
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(CheckReportActivity.this, ShopDetailActivity.class);
                    intent.putExtra("goods_id", Integer.valueOf(id));
                    startActivity(intent);
                }
            }
        });

        return rootLinearLayout;
    }

    /**
     * Resets the description, the four plan texts and the four card rows before initDataDetail
     * fills them.
     */
    private void clearData() {
        tv_reportContent.setText("");
        tv_yinshi.setText("");
        tv_qiju.setText("");
        tv_gongfa.setText("");
        tv_xingqing.setText("");

        ll_yinshi.removeAllViews();
        ll_qiju.removeAllViews();
        ll_gongfa.removeAllViews();
        ll_xingqing.removeAllViews();
    }

    @OnClick(R.id.tv_describe)
    public void onClickSeeMore(View view) {
        // VIP users go to the full report with the same reportId, 0 included.
        if (isVip) {
            Intent intent = new Intent(this, CheckReportDetailActivity.class);
            intent.putExtra("reportId", reportId);
            startActivity(intent);


        } else {
            // Non-VIP users go to the member center; coming back triggers onRestart, which
            // re-reads the VIP flag.
            startActivity(new Intent(this, MemberCenterActivity.class));
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_check_report;
    }
}
