/*
 * Admin dashboard for one group. It reads the group id, the viewer's role and category details
 * from the launching Intent, then asks AdminPresenter for the group record. For roles 1 and 2 it
 * also asks for two pending-message counts. It shows a six-entry menu grid whose taps open
 * sub-screens with the stored ids. Presenter callbacks fill the header and statistics and set the
 * badge numbers on menu entries 2 and 3. The Intent must be read before any request, and the menu
 * list must exist before the count callbacks index into it.
 */
package com.if1001.shuixibao.feature.home.group.admin;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Admin;
import com.if1001.shuixibao.entity.CommonMenu;
import com.if1001.shuixibao.feature.adapter.CommonMenuAdapter;
import com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity;
import com.if1001.shuixibao.utils.DateUtils;
import com.tortalia.chatmodule.utils.LogUtil;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CircleImageView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 小组管理-后台
 */
public class AdminActivity extends BaseMvpActivity<AdminPresenter> implements AdminContract.AdminView {

    private static final String TAG = "AdminActivity";

    //圈子
   private int cid;
    //权限
   private int role;
    @BindView(R.id.iv_cover)
    CircleImageView iv_cover;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_group_no)
    TextView tv_group_no;
    @BindView(R.id.tv_visited)
    TextView tv_visited;
    @BindView(R.id.tv_punched)
    TextView tv_punched;
    @BindView(R.id.tv_click_love)
    TextView tv_click_love;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_data_update_date)
    TextView tv_data_update_date;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private CommonMenuAdapter adapter1;
    /**
     * Group name from the latest setAdminData call. It stays empty until the first reply arrives,
     * and whatever it holds is what menu entry 0 passes to the base settings screen.
     */
    private String name = "";
    private List<CommonMenu> list;
    /**
     * Icons for the six menu entries in click order. Its length decides how many entries initData
     * builds, so R.array.if_group_admin must hold at least that many strings, or initData throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] images = new int[]{R.mipmap.ic_admin_base_setting, R.mipmap.ic_admin_group_theme, R.mipmap.ic_admin_memeber_manage,
            R.mipmap.ic_admin_communicate_manage, R.mipmap.ic_admin_group_master_school, R.mipmap.ic_admin_help_advice};
    private Intent intent;
    private int parent_id;
    private int cate_id;
    private String parent_name;
    private String cate_name;
    private String group_cover;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initParam runs first because both requests read cid and role from the fields it fills.
        initParam();
        getAdminData();
        getSystemMsg();
        init();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Each return from the stopped state, such as coming back from a menu screen, requests the
        // record and counts again. init is not repeated, so the same list and adapter receive the
        // new values.
        getAdminData();
        getSystemMsg();
    }


    private void initParam() {
        group_cover = getIntent().getStringExtra("group_cover");
        role = getIntent().getIntExtra("role", 0);
        cid = getIntent().getIntExtra("cid", 0);
        parent_id = getIntent().getIntExtra("parent_id", 0);
        cate_id = getIntent().getIntExtra("cate_id", 0);
        parent_name = getIntent().getStringExtra("parent_name");
        cate_name = getIntent().getStringExtra("cate_name");
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationbar) {
        super.setNavigationBarLisener(navigationbar);
        navigationbar.setMainTitle("管理后台");
    }

    private void getAdminData() {
        mPresenter.getAdminData(cid);
    }

    private void getSystemMsg() {
        // Counts are requested only for roles 1 and 2; for any other role setGroupMemberMsg and
        // setGroupCommunicateMsg are never called.
        if (1 == role || 2 == role) {
            // The presenter sends the type 1 reply to the member badge and the type 2 reply to the
            // communication badge.
            mPresenter.getGroupSystemMsg(cid, 1);
            mPresenter.getGroupSystemMsg(cid, 2);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected AdminPresenter initPresenter() {
        return new AdminPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_admin_manage;
    }

    private void init() {
        // Three columns, so the six entries form two rows.
        RecyclerUtil.initGridView(this, rv_list, 3);
        initData();
        adapter1 = new CommonMenuAdapter(this, R.layout.if_item_menu, list);
        rv_list.setHasFixedSize(true);
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(adapter1);
        adapter1.setOnItemClickListener((adapter, view, position) -> {
            // Positions equal indices in list, which follow the order of images and the string
            // array; reordering either one changes which screen each cell opens.
            switch (position) {
                case 0://基础设置
                    Router.goAdminBaseSettings(this, role, cid, parent_id, cate_id, name, group_cover, parent_name, cate_name);
                    break;
                case 1://圈子题库
                    // The question-bank screen gets its type from this activity's own Intent
                    // extra, which defaults to 0 when absent.
                    ThemeCategoryActivity.goAllThemeActivity(this, role, cid, getIntent().getIntExtra("type", 0), false);
                    break;
                case 2://成员管理
                    Router.goAdminMemberManage(this, role, cid);
                    break;
                case 3://交流管理
                    Router.goAdminQuestionManage(this, cid);
                    break;
                case 4://大管家校区

                    ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
                    break;
                case 5://帮助与建议

                    ToastUtils.showShort(getResources().getString(R.string.if_feature_no_open));
                    break;

            }
        });
    }

    private void initData() {
        list = new ArrayList<>();
        String[] groups = getResources().getStringArray(R.array.if_group_admin);
        for (int i = 0; i < images.length; i++) {
            CommonMenu group = new CommonMenu();
            // Each entry's id equals its position in the grid.
            group.setId(i);
            group.setName(groups[i]);
            group.setResId(images[i]);
            list.add(group);
        }
    }

    @OnClick(R.id.tv_authority)
    void authority() {
        ActivityUtils.startActivity(AuthorityActivity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void setAdminData(Admin admin) {
        LogUtil.d(TAG, admin.toString());
        try {
            name = admin.getCircle_name();
            // Posted as a sticky event, so a subscriber that registers later still receives the
            // most recent Admin.
            EventBus.getDefault().postSticky(admin);
            // The cover image comes from the launching Intent, not from the server reply.
            Glide.with(this).load(group_cover).into(iv_cover);
            tv_group_name.setText(name);
            tv_group_no.setText("圈子编号：" + admin.getCircle_no());
            // Without a report, all four statistics show 0 instead of stale numbers.
            if (admin.getReport() == null) {
                tv_visited.setText("0");
                tv_click_love.setText("0");
                tv_comment.setText("0");
                tv_punched.setText("0");
            } else {
                tv_visited.setText(String.valueOf(admin.getReport().getAccess_num()));
                tv_click_love.setText(String.valueOf(admin.getReport().getZan_num()));
                tv_comment.setText(String.valueOf(admin.getReport().getComment_num()));
                tv_punched.setText(String.valueOf(admin.getReport().getClock_num()));
            }
            // The stamp is the device's current time when the reply is handled, formatted with
            // DateUtils.sdf, not a time sent by the server.
            tv_data_update_date.setText("数据更新至：" + DateUtils.sdf.format(new Date()));
        } catch (Exception ex) {
            LogUtil.d(TAG, ex.getMessage());
        }
    }

    @Override
    public void setGroupCommunicateMsg(int num) {
        // Index 3 is the communication management entry. Only that cell is redrawn.
        list.get(3).setNum(num);
        adapter1.refreshNotifyItemChanged(3);
    }

    @Override
    public void setGroupMemberMsg(int num) {
        // Index 2 is the member management entry. Only that cell is redrawn.
        list.get(2).setNum(num);
        adapter1.refreshNotifyItemChanged(2);
    }
}
