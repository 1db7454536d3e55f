/*
 * Shows a user's profile page for the "uid" passed in the launching intent. It works out whether
 * that is the signed-in user by comparing it with the "uid" stored in preferences. onCreate sets
 * up the views and adapters, then asks the presenter for the profile and medals; the presenter
 * answers through showUserInfo and showMedal. showUserInfo stores the entity in userInfo and
 * showView fills every section from it. Click handlers read userInfo and mRole, and both stay
 * empty until the first profile arrives. The profile is fetched again on onRestart and after the
 * friend-label screen returns RESULT_OK.
 */
package com.if1001.shuixibao.feature.mine.knowMe;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.DisplayUtils;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.MedalBean;
import com.if1001.shuixibao.entity.PersonDetail;
import com.if1001.shuixibao.feature.adapter.HonorAdapter;
import com.if1001.shuixibao.feature.adapter.knowme.KnowMeCircleAdapter;
import com.if1001.shuixibao.feature.adapter.knowme.KnowMeTagAdapter;
import com.if1001.shuixibao.feature.container.ContainerActivity;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.home.group.CodeActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.mine.edit.EditInfoActivity;
import com.if1001.shuixibao.feature.mine.edit.edituser.EditUserFragment;
import com.if1001.shuixibao.feature.mine.label.FriendLabelActivity;
import com.if1001.shuixibao.utils.router.Router;

import java.util.List;

public class KnowMeActivity extends BaseMvpActivity<KnowMePresenter> implements KnowMeContract.IV {
    /**
     * Request code for the friend-label screen, checked again in onActivityResult so that only
     * that screen's result triggers a reload.
     */
    private static final int LABEL = 100;
    KnowMeCircleAdapter mKnowMeCircleAdapter;
    KnowMeTagAdapter mKnowMeTagAdapter;
    @BindView(R.id.mRecyclerViewCircle)
    RecyclerView mRecyclerViewCircle;
    @BindView(R.id.mRecyclerViewTag)
    RecyclerView mRecyclerViewTag;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_userNo)
    TextView tv_userNo;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.tv_desc)
    TextView tv_desc;


    @BindView(R.id.tv_user_birth_day)
    TextView tv_user_birth_day;
    @BindView(R.id.tv_user_address)
    TextView tvAddress;
    @BindView(R.id.tv_user_school)
    TextView tv_user_school;
    @BindView(R.id.tv_user_job)
    TextView tv_user_job;
    @BindView(R.id.tv_user_favorite)
    TextView tv_user_favorite;

    @BindView(R.id.tv_edit)
    TextView tv_edit_info;

    @BindView(R.id.tv_circle)
    TextView tv_circle;

    @BindView(R.id.tv_add_tag)
    TextView tv_add_tag;

    @BindView(R.id.img_video)
    ImageView img_video;

    @BindView(R.id.ll_container)
    LinearLayout ll_container;

    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_vip)
    ImageView iv_vip;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.iv_background_tag)
    View iv_background_tag;
    @BindView(R.id.iv_gender)
    ImageView iv_gender;
    @BindView(R.id.tv_video_upload)
    TextView tv_video_upload;
    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.ll_medal)
    LinearLayout llMedal;

    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.tv_day)
    AppCompatTextView tvDay;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.iv_access)
    AppCompatImageView ivAccess;

    private HonorAdapter honorAdapter;
    private int uid;
    /**
     * Stays -1 until showRole runs. goEditActivity ignores any value outside 1–4, so tapping edit
     * before the profile loads does nothing.
     */
    private int mRole = -1;

    /**
     * Null until the first showUserInfo call. The circle, video, tag and code click handlers
     * return early while it is null.
     */
    private KnowMeEntity userInfo;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_know_me;
    }

    @Override
    protected KnowMePresenter initPresenter() {
        return new KnowMePresenter();
    }

  /**
   * Fetches the profile again whenever the activity comes back to the foreground. Changes made on
   * the edit screens it launches then show on return without further wiring.
   */
  @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getUserInfo(uid);
   }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is missing. If the stored "uid" is also missing (default
        // 0), the two match and the page is treated as the user's own.
        uid = getIntent().getIntExtra("uid", 0);
        init();
        initData();
        // initRv must create the adapters before getUserInfo, because showView writes straight
        // into their data lists.
        initRv();
        mPresenter.getUserInfo(uid);
    }


    private void initRv() {
        mKnowMeCircleAdapter = new KnowMeCircleAdapter(this, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRecyclerViewCircle.setLayoutManager(linearLayoutManager);
        mRecyclerViewCircle.setAdapter(mKnowMeCircleAdapter);
        // Only taps on an item's ll_container child are handled. position indexes the adapter's
        // current data, which showView replaces on every load.
        mKnowMeCircleAdapter.setOnItemChildClickListener(((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.ll_container:
                    Intent intent = new Intent(KnowMeActivity.this, GroupDetailActivity.class);
                    intent.putExtra("id", mKnowMeCircleAdapter.getData().get(position).getId());
                    startActivity(intent);
            }
        }));
        mKnowMeTagAdapter = new KnowMeTagAdapter(this, null);
        // Tags are laid out four per row. With nested scrolling off, the grid moves with the
        // surrounding page instead of scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        mRecyclerViewTag.setLayoutManager(gridLayoutManager);
        mRecyclerViewTag.setNestedScrollingEnabled(false);
        mRecyclerViewTag.setAdapter(mKnowMeTagAdapter);

        // Horizontal medal strip; showView puts at most five medals into it.
        honorAdapter = new HonorAdapter();
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvReward.setLayoutManager(linearLayoutManager2);
        rvReward.setAdapter(honorAdapter);
    }
    private void init() {
        initFullScreen();
    }

    private void initFullScreen() {
        AndroidBarUtils.setTranslucent(this);
        AndroidBarUtils.StatusBarLightMode(this);
        // Push the content below the translucent status bar
        int statusHeight = AndroidBarUtils.getStatusBarHeight(this);
        // The cast assumes ll_container sits directly inside a ConstraintLayout. The top margin
        // equals the status-bar height, so the header starts just below the translucent bar.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ll_container.getLayoutParams();
        params.setMargins(0, statusHeight, 0, 0);
        ll_container.setLayoutParams(params);
    }


    private void initData() {
        mPresenter.getMedal();
        // Own profile: the edit button and QR-code row are shown and the video action reads
        // "upload". Anyone else's: they are hidden and the upload text is blanked. goEditActivity
        // also refuses to act for another user, so tapping the empty text does nothing.
        if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) {
            tv_edit_info.setVisibility(View.VISIBLE);
            tv_circle.setText("我的圈子");
            tv_video_upload.setText("上传");
            ll_code.setVisibility(View.VISIBLE);

        } else {
            tv_edit_info.setVisibility(View.GONE);
            tv_circle.setText("TA的圈子");
            tv_video_upload.setText("");
            ll_code.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.back)
    void back() {
        finish();
    }

    @OnClick(R.id.ll_circle)
    void onClickCircle() {
        // Uses the uid from the loaded profile rather than the intent uid.
        if (userInfo != null) Router.goGroupAboutUser(this,userInfo.getInfo().getUid());
    }

    @OnClick(R.id.img_video)
    void onClickMovie() {
        if (userInfo != null) {
            String video_presentation = userInfo.getInfo().getVideo_presentation();
            // The stored video value is a path, so the image base URL is prefixed before it is
            // handed to ZoomActivity.
            if (!TextUtils.isEmpty(video_presentation)) {
                Intent intent = new Intent(mContext, ZoomActivity.class);
                intent.putExtra("url", ApiPath.getBaseImageUrl() + video_presentation);
                mContext.startActivity(intent);
            }
        }
    }

    @OnClick(R.id.tv_video_upload)
    void onClickAddMovie() {
        goEditActivity();
    }

    @OnClick(R.id.ll_add_tag)
    void onClickAddTag() {
        // Impressions can only be added to someone else who is a friend. Any existing impressions
        // go to the label screen as JSON, or as an empty string when there are none.
        if (userInfo == null) return;
        if (uid == PreferenceUtil.getInstance().getInt("uid", 0)) return;
        if (!userInfo.getInfo().isFriend()) return;
        List<KnowMeEntity.InfoBean.FriendImpressionBean> my_friend_impression = userInfo.getInfo().getMy_friend_impression();
        String text = CollectionUtils.isEmpty(my_friend_impression) ? "" : GsonUtils.toJson(my_friend_impression);
        FriendLabelActivity.Companion.startFriendLabelActivityForResult(this, uid, text, LABEL);
    }

    @OnClick({R.id.ll_medal,R.id.rv_reward, R.id.ll_right})
    void startMedalActivity() {
        // Uses the intent uid, so this works even before the profile has loaded.
        Router.goGroupMedalActivity(this,uid,2);
    }

    @OnClick(R.id.ll_code)
    void code(){
        if (userInfo==null)return;
        Intent intent = new Intent(this, CodeActivity.class);
        // The whole loaded entity is serialized to JSON and passed as the "user" extra.
        intent.putExtra("user", GsonUtils.toJson(userInfo));
        ActivityUtils.startActivity(intent);
    }

    @OnClick(R.id.tv_edit)
    void editInfo() {
        goEditActivity();
    }

    private void goEditActivity() {
        // Only the user's own profile can be edited. Role 1 opens EditInfoActivity, and roles 2–4
        // open EditUserFragment inside ContainerActivity with a title bar. Role 0 and the unloaded
        // value -1 fall through with no action.
        if (uid != PreferenceUtil.getInstance().getInt("uid", 0)) return;
        switch (mRole) {
            case 1:
                ActivityUtils.startActivity(EditInfoActivity.class);
                break;
            case 2:
            case 3:
            case 4:
                ContainerActivity.startActivity(KnowMeActivity.this, EditUserFragment.class, new BundleHelper()
                        .putBoolean("isShowTitle", true)
                        .getBundle());
                break;
        }
    }


    private void showView(KnowMeEntity me) {
        KnowMeEntity.InfoBean info = me.getInfo();
        // With no info block, every view keeps what it showed before.
        if (info == null) return;
        tvDay.setText(info.getDevelopDays());
        // The marker view over the background is shown only when the profile has a background
        // image. The placeholder colour fills the background while the image loads.
        iv_background_tag.setVisibility(TextUtils.isEmpty(info.getBg_image()) ? View.GONE : View.VISIBLE);
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + info.getBg_image())
                .apply(new RequestOptions().placeholder(R.color.if_color_4cd0ca))
                .into(iv_background);
        Glide.with(this)
                .load(ApiPath.getBaseImageUrl() + info.getHeadimg())
                .into(iv_avatar);
        tv_name.setText(info.getNickname());
        String address = info.getAddress();
        if (TextUtils.isEmpty(address)) {
            tvAddress.setText("未知");
        } else {
            // Dashes become spaces, so "A-B-C" is shown as "A B C". An empty address is shown as
            // "未知".
            tvAddress.setText(address.replace("-"," "));
        }
        String invite_code = info.getInvite_code();
        tv_userNo.setText("ID:" + invite_code);
        tv_level.setText("");
        String self_desc = info.getSelf_desc();

        tv_desc.setText(TextUtils.isEmpty(self_desc) ? "" : self_desc);
        tv_user_birth_day.setText(info.getBirthday());
        tv_user_school.setText(info.getSchool());
        tv_user_job.setText(info.getOccupation());
        tv_user_favorite.setText(info.getHobby());

        // The video frame is hidden entirely when there is no video. Otherwise the frame is loaded
        // as an image, and a load failure falls back to the no-data picture.
        if (TextUtils.isEmpty(info.getVideo_presentation())) {
            fl_video.setVisibility(View.GONE);
        } else {
            fl_video.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(ApiPath.getBaseImageUrl() + info.getVideo_presentation())
                    .error(R.mipmap.if_bg_no_data)
                    .into(img_video);
        }
        List<KnowMeEntity.MyCirclesBean> my_circles = me.getMy_circles();
        List<KnowMeEntity.InfoBean.FriendImpressionBean> friend_impression = info.getFriend_impression();
        List<MedalBean> medal = info.getMedal();
        // Each list is cleared and then refilled, so a reload replaces the earlier circles and
        // tags instead of appending to them.
        mKnowMeCircleAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(my_circles)) {
            mKnowMeCircleAdapter.getData().addAll(my_circles);
        }
        mKnowMeCircleAdapter.notifyDataSetChanged();
        mKnowMeTagAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(friend_impression)) {
            mKnowMeTagAdapter.getData().addAll(friend_impression);
        }
        mKnowMeTagAdapter.notifyDataSetChanged();
        honorAdapter.getData().clear();
        if (!CollectionUtils.isEmpty(medal)){
            llMedal.setVisibility(View.VISIBLE);
            // Show at most five medals
            List<MedalBean> honorBeans ;
            // For example, 8 medals give subList(0, 5), which holds the first five (indexes 0–4).
            // With 5 or fewer, the whole list is used.
            if (medal.size() > 5){
               honorBeans = medal.subList(0, 5);
            } else {
                honorBeans = medal;
            }
            honorAdapter.addData(honorBeans);
        }else {
            // With no medals the whole medal row is hidden.
            llMedal.setVisibility(View.GONE);
        }

        // showGender must run first, because showRole can override iv_gender. Roles 1–3 with
        // gender 1 or 2 hide it, and role 4 makes it visible even after gender 3 has hidden it.
        showGender(me);
        showRole(me);

        // The "add friend impression" entry appears only when the viewed user is a friend, the
        // same condition onClickAddTag checks.
        if (info.isFriend()) {
            tv_add_tag.setVisibility(View.VISIBLE);
            tv_add_tag.setText("添加好友印象");
        } else {
            tv_add_tag.setVisibility(View.GONE);
        }
    }

    private void showRole(KnowMeEntity me) {
        // Stored here so that goEditActivity can later pick the editor that matches the role.
        mRole = me.getInfo().getRole();
        // Role 0 hides the badge. Role 4 hides it again in its own case below.
        iv_vip.setVisibility(mRole==0?View.GONE:View.VISIBLE);
        // The avatar offset depends on the frame drawn for each role and gender
        switch (mRole){
            // Each role and gender pair has its own badge image and avatar offset in dp; for
            // example role 2 with gender 1 gives 6dp left and 9.5dp top. Gender values other than
            // 1 or 2 leave the margins and badge image as they were.
            case 1:
                switch (me.getInfo().getGender()){
                    case 1:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px(8.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_shop_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 2:
                switch (me.getInfo().getGender()){
                    case 1:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px(9.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(5.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_svip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 3:
                switch (me.getInfo().getGender()){
                    case 1:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(6), DisplayUtils.dp2px(9.5f), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_man);
                        iv_gender.setVisibility(View.GONE);
                        break;
                    case 2:
                        ((FrameLayout.LayoutParams)iv_avatar.getLayoutParams()).setMargins(DisplayUtils.dp2px(7), DisplayUtils.dp2px(6), 0, 0);
                        iv_vip.setImageResource(R.mipmap.icon_user_vip_female);
                        iv_gender.setVisibility(View.GONE);
                        break;
                }
                break;
            case 4:
                iv_vip.setVisibility(View.GONE);
                iv_gender.setVisibility(View.VISIBLE);
                break;
        }

    }

    private void showGender(KnowMeEntity me) {
        // Gender 3 hides the icon. Any other value outside 1–3 leaves the icon exactly as it was.
        switch (me.getInfo().getGender()){
            case 1:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_man);
                break;
            case 2:
                iv_gender.setVisibility(View.VISIBLE);
                iv_gender.setImageResource(R.mipmap.ic_gender_woman);
                break;
            case 3:
                iv_gender.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mNavigationBar) {
        super.setNavigationBarLisener(mNavigationBar);
        // The base class's navigation bar is hidden because this layout draws its own header with
        // a back button.
        mNavigationBar.setVisibility(View.GONE);
    }


    @OnClick(R.id.ll_user_birth_edit)
    void onClickBirthday() {

    }


    @OnClick(R.id.ll_user_school_edit)
    void onClickSchool() {

    }

    @OnClick(R.id.ll_user_job_edit)
    void onClickJob() {

    }

    @OnClick(R.id.ll_user_favorite_edit)
    void onClickFavorite() {

    }

    @Override
    public void showInfo(PersonDetail personDetail) {

    }

    @Override
    public void showUserInfo(KnowMeEntity me) {
        // The entity is stored before rendering so click handlers always act on the latest loaded
        // profile.
        userInfo = me;
        showView(me);
    }

    @Override
    public void showMedal(List<MedalBean> list) {
        // This list goes to the adapter through setRewardList, apart from the medals showView adds
        // as items.
        honorAdapter.setRewardList(list);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The profile is reloaded only when the label screen finishes with RESULT_OK, so newly
        // added impressions show in the tag grid.
        if (resultCode == RESULT_OK && requestCode == LABEL){
           mPresenter.getUserInfo(uid);
        }
    }
}
