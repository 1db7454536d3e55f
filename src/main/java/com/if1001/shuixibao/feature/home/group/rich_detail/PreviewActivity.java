/*
 * Shows a read-only preview of rich-text content handed over by the launching Intent: a JSON array
 * of RichTextItem under "data" and an optional heading under "title". After the base class's
 * onCreate, initData decodes the JSON, shows or hides the heading, and gives the items to a
 * RichTextAdapter in the RecyclerView. Nothing is loaded from the network; the presenter built in
 * initPresenter supplies no model.
 */
package com.if1001.shuixibao.feature.home.group.rich_detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.R;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.utils.RecyclerUtil;

import java.lang.reflect.Type;
import java.util.List;

public class PreviewActivity extends BaseMvpActivity {

    @BindView(com.if1001.shuixibao.R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private List<RichTextItem> themList;
    private RichTextAdapter richAdapter;
    private String title;

    @Override
    protected BasePresenter initPresenter() {
        // This anonymous presenter returns a null model, so nothing on this screen can reach a
        // model; the activity only renders what arrives in the Intent.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("预览");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // initData reads tv_title and rv_content, so it is called after super.onCreate rather than
        // before it.
        super.onCreate(savedInstanceState);
        initData();
    }

    private void initData() {
        // The anonymous TypeToken subclass keeps the generic List<RichTextItem> type, which a
        // plain class literal cannot express, so Gson builds RichTextItem objects instead of
        // generic maps.
        Type listType = new TypeToken<List<RichTextItem>>() {
        }.getType();
        title = getIntent().getStringExtra("title");
        themList = GsonUtils.fromJson(getIntent().getStringExtra("data"), listType);
        // A null or empty title sets GONE, so the heading takes no space. For example, "" gives
        // GONE, while "Notes" gives VISIBLE with that text.
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        RecyclerUtil.initList(this, rv_content);
        richAdapter = new RichTextAdapter(this);
        rv_content.setAdapter(richAdapter);
        richAdapter.replaceData(themList);
    }

    @Override
    protected int getLayout() {
        return com.if1001.shuixibao.R.layout.if_activity_rich_detail;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
