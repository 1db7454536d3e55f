/*
 * Shows a QR-code card for a user on two tabs: a friend card whose code is built from the user's
 * uid, and a share card built from the user's invite code or from default share content. The user
 * comes from a JSON "user" intent extra parsed as KnowMeEntity, or from values stored in
 * PreferenceUtil when that extra is absent or empty. Each tab switch redraws the same views and
 * toggles which name and description views are visible. The save button captures the whole card
 * container as a bitmap and stores it in the gallery once storage permissions are granted.
 */
package com.if1001.shuixibao.feature.home.group;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.Role;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import java.util.ArrayList;

public class CodeActivity extends BaseMvpActivity {
    @BindView(R.id.mTabLayout)
    CommonTabLayout mTabLayout;

    @BindView(R.id.iv_code)
    ImageView iv_code;

    @BindView(R.id.iv_logo_code)
    ImageView iv_logo_code;

    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_friend_name)
    TextView tv_friend_name;

    @BindView(R.id.tv_role)
    TextView tv_role;

    @BindView(R.id.tv_user_desc)
    TextView tv_user_desc;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.cl_content)
    ConstraintLayout cl_content;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Tab labels, one tab per entry. Only the first two positions change the card, so any further
     * entry gives a tab that does nothing when picked.
     */
    @BindArray(R.array.if_qr_code_title)
    String[] titles;
    /**
     * Set in setNavigationBarLisener and used there only to set the title.
     */
    private NavigationBar navigationBar;

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        this.navigationBar.setMainTitle("二维码");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_code;
    }

    @Override
    protected BasePresenter initPresenter() {
        // The screen loads nothing through a model, so the presenter's getModel returns null.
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
        // Draws the friend card for tab 0 up front. The select listener is attached after
        // setTabData, so nothing else has drawn the card yet, and without this call it would stay
        // blank until the user switches tabs.
        initTabLayout();
        initFriendQRView();
    }

    private void initTabLayout() {
        // Builds one TabEntity per title in array order, so a tab's position equals its title's
        // index.
        ArrayList<CustomTabEntity> list = new ArrayList<>();
        for (String title : titles) {
            TabEntity entity = new TabEntity();
            entity.setName(title);
            list.add(entity);
        }

        mTabLayout.setTabData(list);

        mTabLayout.setVisibility(View.VISIBLE);

        // Position 0 redraws the friend card and position 1 the share card. Reselecting the
        // current tab is ignored, so the card is not rebuilt.
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                switch (position) {
                    case 0:
                        initFriendQRView();
                        break;
                    case 1:
                        initView();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Draws the share card. The code image comes from CommonUtils.createShare, called with no
     * argument for the stored user or with the parsed user's invite code, and the center logo is
     * the bundled icon_code_logo bitmap rather than the avatar. It shows tv_name and tv_user_desc
     * and hides tv_friend_name, the reverse of initFriendQRView, so after any tab switch only one
     * name view is visible.
     */
    private void initView() {
        String json = getIntent().getStringExtra("user");
        // An absent or empty extra means the card shows the user whose data is stored in
        // preferences. The defaults are -1 for uid, empty strings for nickname and avatar path,
        // and 0 for role.
        if (TextUtils.isEmpty(json)) {
            int uid = PreferenceUtil.getInstance().getInt("uid", -1);
            String userName = PreferenceUtil.getInstance().getString("nickname", "");
            String headImg = PreferenceUtil.getInstance().getString("headimg", "");
            int role = PreferenceUtil.getInstance().getInt("role", 0);
            tv_role.setText(Role.getInstance().getRoleName(role));
            tv_name.setText(TextUtils.isEmpty(userName) ? "" : userName);
            // The stored avatar value is a path appended to the base image URL. With the empty
            // default, the request goes to the base URL alone.
            Glide.with(this).load(ApiPath.getBaseImageUrl() + headImg).into(iv_avatar);
            Glide.with(this).load(CommonUtils.createShare()).into(iv_code);
        }else {
            // Every field used below is read through getInfo(), so the extra has to hold JSON with
            // an info object matching KnowMeEntity.
            KnowMeEntity knowMeEntity = GsonUtils.fromJson(json, KnowMeEntity.class);
            tv_role.setText(Role.getInstance().getRoleName(knowMeEntity.getInfo().getRole()));
            tv_name.setText(TextUtils.isEmpty(knowMeEntity.getInfo().getNickname()) ? "" : knowMeEntity.getInfo().getNickname());
            Glide.with(this).load(ApiPath.getBaseImageUrl() + knowMeEntity.getInfo().getHeadimg()).into(iv_avatar);
            Glide.with(this).load(CommonUtils.createShare(knowMeEntity.getInfo().getInvite_code())).into(iv_code);
        }
        Glide.with(this).load(BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.icon_code_logo)).into(iv_logo_code);
        // tv_role is filled above but stays hidden on both tabs.
        tv_role.setVisibility(View.GONE);
        tv_user_desc.setVisibility(View.VISIBLE);
        tv_friend_name.setVisibility(View.GONE);
        tv_name.setVisibility(View.VISIBLE);
        tv_desc.setText("扫码下载裕道树APP");

    }

    /**
     * Draws the friend card. The code image comes from CommonUtils.createCard with the uid, and
     * the avatar is loaded twice: into iv_avatar and into iv_logo_code at the code's center. It
     * shows tv_friend_name and hides tv_name and tv_user_desc.
     */
    private void initFriendQRView() {
        String json = getIntent().getStringExtra("user");
        if (TextUtils.isEmpty(json)) {
            int uid = PreferenceUtil.getInstance().getInt("uid", -1);
            String userName = PreferenceUtil.getInstance().getString("nickname", "");
            String headImg = PreferenceUtil.getInstance().getString("headimg", "");
            int role = PreferenceUtil.getInstance().getInt("role", 0);
            tv_role.setText(Role.getInstance().getRoleName(role));
            tv_friend_name.setText(TextUtils.isEmpty(userName) ? "" : userName);
            // With no stored uid, the default -1 is what createCard receives.
            Glide.with(this).load(CommonUtils.createCard(uid)).into(iv_code);
            Glide.with(this).load(ApiPath.getBaseImageUrl() + headImg).into(iv_avatar);
            Glide.with(this).load(ApiPath.getBaseImageUrl() + headImg).into(iv_logo_code);
        }else {
            KnowMeEntity knowMeEntity = GsonUtils.fromJson(json, KnowMeEntity.class);
            tv_role.setText(Role.getInstance().getRoleName(knowMeEntity.getInfo().getRole()));
            tv_friend_name.setText(TextUtils.isEmpty(knowMeEntity.getInfo().getNickname()) ? "" : knowMeEntity.getInfo().getNickname());
            Glide.with(this).load(CommonUtils.createCard(knowMeEntity.getInfo().getUid())).into(iv_code);
            Glide.with(this).load(ApiPath.getBaseImageUrl() + knowMeEntity.getInfo().getHeadimg()).into(iv_avatar);
            Glide.with(this).load(ApiPath.getBaseImageUrl() + knowMeEntity.getInfo().getHeadimg()).into(iv_logo_code);
        }
        tv_role.setVisibility(View.GONE);
        tv_user_desc.setVisibility(View.GONE);
        tv_friend_name.setVisibility(View.VISIBLE);
        tv_name.setVisibility(View.GONE);
        tv_desc.setText("扫码加我为裕道树好友");
    }

    /**
     * Saves exactly what cl_content shows, so the card of the tab currently selected is what lands
     * in the gallery.
     */
    @OnClick(R.id.tv_save)
    void save() {
        // Both storage permissions are requested together, and granted is true only when all of
        // them are granted.
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if(granted) {
                        try {

                            // A null bitmap skips both the save and the success toast without any
                            // message. Any exception is printed, and no toast appears.
                            Bitmap bitmap = ImageUtils.loadBitmapFromView(cl_content);
                            if(bitmap != null) {
                                ImageUtils.saveImageToGallery(this, bitmap);
                                // Centers the default toast maker before showing the custom
                                // success layout.
                                ToastUtils.getDefaultMaker().setGravity(Gravity.CENTER, 0, 0);
                                ToastUtils.getDefaultMaker().show(View.inflate(this, R.layout.if_toast_bg, null));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A denial shows a short toast asking for storage permission instead of
                        // saving.
                        ToastUtils.showShort("请开启存储权限！");
                    }
                }));
    }

}
