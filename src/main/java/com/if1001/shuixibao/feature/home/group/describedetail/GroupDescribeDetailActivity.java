/*
 * Shows a group's introduction screen: cover image, name, view or participation count, check-in
 * count, a member strip and a rich-text description. start puts the circle id and group type into
 * the intent, and init reads them and asks the presenter for the description. The presenter calls
 * showDescContent with the response, and showView spreads it across the widgets. The members from
 * the response are kept in list so that expandShrink can swap the member strip between the full
 * list and its first three entries.
 */
package com.if1001.shuixibao.feature.home.group.describedetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDescEntity;
import com.if1001.shuixibao.entity.MemberBean;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.feature.adapter.DescMemberAdapter;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.number.NumberUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupDescribeDetailActivity extends BaseMvpActivity<P> implements C.IV {
    private NavigationBar navigationBar;
    @BindView(R.id.tv_view)
    TextView tv_view;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.rv_member)
    RecyclerView rv_member;
    @BindView(R.id.iv_group_cover)
    ImageView iv_group_cover;
    @BindView(R.id.tv_punch_take)
    TextView tv_punch_take;
    @BindView(R.id.iv_expand_shrink)
    ImageView iv_expand_shrink;
    /**
     * Items parsed from the description string by getGroupDesc, then appended to richAdapter.
     */
    private List<RichTextItem> themList;
    private RichTextAdapter richAdapter;

    /**
     * Participation count from the response; when it is zero the check-in label shows 0 whatever
     * the check-in count is.
     */
    private int punch_take = 0;

    private String group_cover;
    private String group_name;
    private DescMemberAdapter mAdapter;
    private int groupType;

    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * The two extras are read back in init, and a missing extra falls back to 0 there.
     */
    public static void start(Context context, int cid, int groupType) {
        Intent intent = new Intent(context, GroupDescribeDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("groupType", groupType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        RecyclerUtil.initList(this, rv_member, 0, false, true);
        mAdapter = new DescMemberAdapter();
        rv_member.setAdapter(mAdapter);

        // The same cid is captured by the avatar click listener below, so both the request and the
        // avatar callback use the intent value.
        int cid = getIntent().getIntExtra("cid", 0);
        groupType = getIntent().getIntExtra("groupType", 0);
        // The loading state set here is cleared by showContent once the response reaches
        // showDescContent.
        showLoading();
        mPresenter.getDescContent(cid);
        RecyclerUtil.initList(this, rv_content);
        navigationBar.setMainTitle("圈子介绍");
        // getGroupDesc writes into richAdapter, so this adapter has to exist before the response
        // reaches showDescContent.
        richAdapter = new RichTextAdapter(this);
        rv_content.setAdapter(richAdapter);

        mAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            int i = view.getId();
            if (i == R.id.iv_avatar) {
                int uid = mAdapter.getData().get(position).getUid();
                // A uid of 0 is treated as no user, and the avatar tap is ignored.
                if (0 != uid) {
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(GroupDescribeDetailActivity.this, uid, cid);
                }
            }
        }));
    }

    /**
     * Starts empty and is replaced only when a response carries a non-empty member list, so
     * toggling before that shows nothing.
     */
    private List<GroupDescEntity.MembersBean> list = new ArrayList<>();
    private boolean isExpand;

    {
        // Starts collapsed, so the first tap sets it to true and shows the full list, even though
        // showView already added every member.
        isExpand = false;
    }

    @OnClick(R.id.iv_expand_shrink)
    void expandShrink() {
        isExpand = !isExpand;
        if (isExpand) {
            iv_expand_shrink.setImageResource(R.mipmap.ic_up);
            mAdapter.replaceData(list);
        } else {
            // Collapsing keeps at most three members: with 5 members this is subList(0, 3), and
            // with 2 members it is subList(0, 2), so short lists never go out of range.
            mAdapter.replaceData(list.subList(0, Math.min(3, list.size())));
            iv_expand_shrink.setImageResource(R.mipmap.ic_down);
        }
    }

    // The description is either a JSON array of rich-text items or plain text.
    public void getGroupDesc(String groupDesc) {
        try {
            // A null or empty description takes the else branch and shows the empty-data layout
            // instead of any items.
            if (groupDesc != null && !TextUtils.isEmpty(groupDesc)) {
                if (groupDesc.startsWith("{")) {
                    JSON.parseObject(groupDesc);
                } else if (groupDesc.startsWith("[")) {
                    themList = JSON.parseArray(groupDesc, RichTextItem.class);
                    // addData appends, so a second call would add to the items already shown
                    // rather than replace them.
                    richAdapter.addData(themList);
                } else {
                    // Text that does not start with a bracket becomes one item: "hello" turns into
                    // a single RichTextItem with content "hello" and type "1".
                    themList = new ArrayList<>();
                    RichTextItem item = new RichTextItem();
                    item.setContent(groupDesc);
                    item.setType("1");
                    themList.add(item);
                    richAdapter.addData(themList);
                }
            } else {
                View emptyView = LayoutInflater.from(this).inflate(R.layout.if_layout_empty_data, null, false);
                richAdapter.setEmptyView(emptyView);
            }
        } catch (Exception ex) {
            // Parse failures such as malformed JSON are only printed, and the adapter keeps
            // whatever it held before.
            ex.printStackTrace();
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // Kept so that init and showView can set the title, which means this callback has to run
        // before init.
        this.navigationBar = navigationBar;
        navigationBar.getMainTitle().setMaxEms(10);
        navigationBar.getMainTitle().setSingleLine(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_group_describe_detail_activity;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void showDescContent(GroupDescEntity entity) {
        showContent();
        showView(entity);
    }

    @SuppressLint("SetTextI18n")
    private void showView(GroupDescEntity groupDescEntity) {
        // The description goes first, and the other fields follow even when it fails to parse,
        // because getGroupDesc catches its own exceptions.
        getGroupDesc(groupDescEntity.getCircle_desc());
        // The response holds a relative cover path, and it is joined to the base image URL.
        group_cover = ApiPath.getBaseImageUrl() + groupDescEntity.getCircle_cover();
        group_name = TextUtils.isEmpty(groupDescEntity.getCircle_name()) ? "" : groupDescEntity.getCircle_name();
        punch_take = groupDescEntity.getPartake_num();

        int screenWidth = CommonUtils.getScreenWidth(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) iv_group_cover.getLayoutParams();
        layoutParams.width = screenWidth;
        // The cover keeps a 25:14 width-to-height ratio with integer division: a 1080-pixel screen
        // gives 1080 * 14 / 25 = 604.
        layoutParams.height = screenWidth * 14 / 25;
        iv_group_cover.setLayoutParams(layoutParams);
        Glide.with(this).load(group_cover).into(iv_group_cover);
        navigationBar.setMainTitle(TextUtils.isEmpty(group_name) ? "" : group_name);

        // Group type 1 shows the participation count, and any other type, including the default 0,
        // shows the page-view count.
        if (groupType != 1) {
            tv_view.setText("浏览 " + NumberUtil.convertString(groupDescEntity.getPv_num()) + "人");
        } else {
            tv_view.setText("参与 " + NumberUtil.convertString(groupDescEntity.getPartake_num()) + "人");
        }

        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append("打卡").append(" ");
        // The check-in count is shown only when the participation count is non-zero; otherwise the
        // label reads 0.
        if (punch_take == 0) {
            stringBuffer.append("0");
        } else {
            stringBuffer.append(NumberUtil.convertString(groupDescEntity.getClock_num()));
        }
        stringBuffer.append("次");
        tv_punch_take.setText(stringBuffer.toString());
        // An empty or missing member list leaves both list and the adapter untouched.
        if (!CollectionUtils.isEmpty(groupDescEntity.getMembers())) {
            list = groupDescEntity.getMembers();
            mAdapter.addData(groupDescEntity.getMembers());
        }
    }
}
