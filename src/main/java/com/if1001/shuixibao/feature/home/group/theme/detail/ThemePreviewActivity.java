/*
 * Shows a read-only preview of a theme using the theme detail layout. goPreview passes the body as
 * a JSON string of RichTextItem entries, plus a title and a head image. onCreate hides the punch
 * button, then initData parses the JSON, resolves the head image path, loads the current user's
 * avatar and nickname from preferences, and fills the rich-text list. No network request is made.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.utils.RecyclerUtil;

import java.lang.reflect.Type;
import java.util.List;

public class ThemePreviewActivity extends BaseMvpActivity {

    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.tv_punch)
    TextView tv_punch;
    private RichTextAdapter richAdapter;
    private List<RichTextItem> themList;
    private String title;
    private String headImage;
    private String avatar;
    private String nickname;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_theme_detail;
    }

    /**
     * The presenter has no model, because the preview only renders what it was handed through the
     * intent.
     */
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
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("主题预览");
    }

    /**
     * All three extras are read back in initData; headImg must be non-null, since initData calls
     * startsWith on it.
     */
    public static void goPreview(Context context, String data, String title, String headImg) {
        Intent intent = new Intent(context, ThemePreviewActivity.class);
        intent.putExtra("data", data);
        intent.putExtra("title", title);
        intent.putExtra("headImage", headImg);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shared detail layout's punch button is hidden in the preview.
        tv_punch.setVisibility(View.GONE);
        initData();
    }


    private void initData() {
        // A TypeToken keeps the List<RichTextItem> element type, which a plain List.class would
        // lose to erasure.
        Type listType = new TypeToken<List<RichTextItem>>() {
        }.getType();
        title = getIntent().getStringExtra("title");
        themList = (List<RichTextItem>) GsonUtils.fromJson(getIntent().getStringExtra("data"), listType);
        headImage = getIntent().getStringExtra("headImage");
        // Relative server paths get the image base URL; remote URLs and local files are used as-is
        if (!headImage.startsWith("http") && !FileUtils.isFileExists(headImage)) {
            headImage = ApiPath.getBaseImageUrl().concat(headImage);
        }
        Glide.with(this)
                .load(headImage)
                .into(iv_head_image);

        // The avatar is always prefixed with the image base URL, unlike the head image, so a
        // stored full URL or local path would not load correctly.
        avatar = PreferenceUtil.getInstance().getString("headimg", "");
        nickname = PreferenceUtil.getInstance().getString("nickname", "");
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + avatar)
                .apply(new RequestOptions().circleCrop())
                .into(iv_avatar);
        // A missing nickname shows as empty text, while a missing title hides the title view
        // entirely.
        tv_name.setText(TextUtils.isEmpty(nickname) ? "" : nickname);
        tv_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tv_title.setText(title);
        RecyclerUtil.initList(this, rv_content);
        richAdapter = new RichTextAdapter(this);
        rv_content.setAdapter(richAdapter);

        // replaceData fills the adapter with the parsed items in one step, after the list and
        // adapter are set up.
        richAdapter.replaceData(themList);
    }
}
