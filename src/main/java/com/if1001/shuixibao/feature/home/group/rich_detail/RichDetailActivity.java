/*
 * Shows one of four kinds of rich-text detail, chosen by the Intent's "type" extra. parseIntent
 * copies the extras into fields. init then builds the list and either asks RichDetailPresenter to
 * load data (types 1 and 3) or renders the Intent's "content" directly (types 2 and 4). The
 * presenter replies through setNoticeDetail or showAnnouncement, and both end in showContent.
 * setNavigationBarLisener stores the navigation bar, which init relies on, and wires its right
 * text to open NoticeEditActivity with the announcementId recorded by showAnnouncement.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.ForumAnnouncement;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.home.group.notice.edit.NoticeEditActivity;
import com.jakewharton.rxbinding2.view.RxView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RichDetailActivity extends BaseMvpActivity<RichDetailPresenter> implements RichDetailContract.RichDetailView {

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.app_bar)
    AppBarLayout appBarLayout;
    private List<RichTextItem> themList;
    private RichTextAdapter richAdapter;
    private int cid;
    /**
     * Only role 1 shows the right-hand text, and only on the announcement screen (type 3).
     */
    private int role = 0;//身份
    /**
     * 1 loads a notice by id, 2 shows the group introduction, 3 loads the announcement of group
     * cid, and 4 shows a notice taken from the Intent. Any other value leaves the list empty.
     */
    private int type = 0;//详情类型
    private String id;
    private NavigationBar navigationBar;
    /**
     * Stays 0 until showAnnouncement records an id. While it is 0, the last argument passed to
     * NoticeEditActivity.start is false.
     */
    private int announcementId;
    private static final int UPDATE = 100;

    @Override
    protected RichDetailPresenter initPresenter() {
        return new RichDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent must run before init, because init switches on type and passes id and cid to
        // the presenter.
        parseIntent();
        init();

    }

    private void parseIntent() {
        id = getIntent().getStringExtra("id");
        cid = getIntent().getIntExtra("cid", 0);
        role = getIntent().getIntExtra("role", 0);
        type = getIntent().getIntExtra("type", 0);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example after NoticeEditActivity closes, runs init again.
        // That builds a fresh adapter and reloads, so changes made elsewhere are shown.
        init();
    }

    private void init() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_content.setLayoutManager(manager);
        richAdapter = new RichTextAdapter(this);
        rv_content.setAdapter(richAdapter);
        // Only types 2 and 4 read these extras; types 1 and 3 get their text from the presenter.
        String content = getIntent().getStringExtra("content");
        String title = getIntent().getStringExtra("title");
        switch (type) {
            case 1:
                navigationBar.setMainTitle("圈子公告详情");
                mPresenter.setNoticeDetail(id);
                break;
            case 2:
                // The introduction view hides both the edit text and the app bar, so only the list
                // remains.
                navigationBar.getRightText().setVisibility(View.GONE);
                navigationBar.setMainTitle("圈子介绍详情");
                appBarLayout.setVisibility(View.GONE);
                getGroupDesc(content);
                break;
            case 3:
                navigationBar.setMainTitle("公告");
                mPresenter.getAnnouncement(cid);

                // Any role other than 1 hides the edit text, so only role 1 can reach the
                // announcement editor from here.
                if (role == 1) {
                    navigationBar.getRightText().setVisibility(View.VISIBLE);
                } else {
                    navigationBar.getRightText().setVisibility(View.GONE);
                }
                break;
            case 4:
                navigationBar.setMainTitle("圈子公告详情");
                showContent(title, content);
                break;
        }

    }

    //显示圈子介绍
    public void getGroupDesc(String content) {
        // An empty content shows the error layout. Content starting with "{" becomes one item and
        // "[" becomes a list. Anything else is wrapped as a single item of type "1", so "Hello"
        // becomes one RichTextItem with content "Hello".
        if (TextUtils.isEmpty(content)) {
            View error_view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
            richAdapter.setEmptyView(error_view);
        } else if (content.startsWith("{")) {
            themList = new ArrayList<>();
            themList.add(JSON.parseObject(content, RichTextItem.class));
            richAdapter.replaceData(themList);
        } else if (content.startsWith("[")) {
            themList = JSON.parseArray(content, RichTextItem.class);
            richAdapter.replaceData(themList);
        } else {
            themList = new ArrayList<>();
            RichTextItem textBean = new RichTextItem();
            textBean.setContent(content);
            textBean.setType("1");
            themList.add(textBean);
            richAdapter.replaceData(themList);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_rich_detail;
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        // The right text starts with the edit label; showAnnouncement swaps it for the create
        // label when no announcement exists.
        navigationBar.setRightText("修改");
        // throttleFirst ignores further taps for 2 seconds after one is accepted, so a double tap
        // opens a single editor. The click reads announcementId at tap time, not when the listener
        // is wired.
        addSubscription(RxView
                .clicks(navigationBar.getRightText())
                .throttleFirst(2, TimeUnit.SECONDS)
                .subscribe(o -> NoticeEditActivity.start(this, announcementId, cid, type, announcementId != 0),
                        throwable -> ToastUtils.showShort(throwable.getMessage())));
    }

    @Override
    public void setNoticeDetail(NoticeBean bean) {
        String content = bean.getContent();
        showContent(bean.getTitle(), content);
    }

    public void showContent(String title, String content) {
        // Unlike getGroupDesc, content that starts with neither "{" nor "[" adds no items. The
        // title is shown only when content is non-empty.
        if (TextUtils.isEmpty(content)) {
            View error_view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
            richAdapter.setEmptyView(error_view);
        } else {
            tv_title.setVisibility(View.VISIBLE);
            tv_title.setText(title);
            if (content.startsWith("{")) {
                themList = new ArrayList<>();
                themList.add(JSON.parseObject(content, RichTextItem.class));
                richAdapter.replaceData(themList);
            } else if (content.startsWith("[")) {
                themList = JSON.parseArray(content, RichTextItem.class);
                richAdapter.replaceData(themList);
            }
        }

    }

    @Override
    public void showAnnouncement(ForumAnnouncement bean) {
        // The edit label appears only for a nonzero id with non-empty content. Otherwise the
        // create label appears, which includes the empty ForumAnnouncement the model emits when
        // the request fails.
        if (bean.getId() != 0 && !TextUtils.isEmpty(bean.getContent())) {
            navigationBar.getRightText().setText("修改");
        } else {
            navigationBar.getRightText().setText("新建");
        }
        showContent(bean.getTitle(), bean.getContent());
        // Recorded for the right-text click handler, which reads it when tapped.
        announcementId = bean.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
