/*
 * Shows one theme: its author, role tag, header image and rich-text body, with a paged list of
 * punch records under it that can be refreshed and extended. onCreate reads the intent and builds
 * the views, then asks the presenter for upload config, group data, theme detail and the first
 * record page; the answers arrive through the view callbacks further down. The group data gates
 * most taps: while it is missing they are ignored, and a group id of 0 is treated as dissolved. A
 * user who is not yet a member joins either directly or through a dialog that can upload an image
 * first. A paid theme (response code 1001) goes through certificate setup and an order request,
 * then hands off to SdkManager; the payment result comes back in onActivityResult, which triggers
 * a delayed order-status query.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.BuildCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import chinapnr.android.paysdk.SdkManager;
import chinapnr.android.paysdk.SdkParaException;
import chinapnr.android.paysdk.bean.AliWeChatPayInfo;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.NumberUtil;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.adapter.ThemeRecordAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.audio.AudioController;
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.common.comment.CommonCommentActivity;
import com.if1001.shuixibao.feature.common.comment.ToastLikeDialog;
import com.if1001.shuixibao.feature.home.group.detail.PostSuccessDialog;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.feature.home.group.detail.utils.JoinGroupDialog;
import com.if1001.shuixibao.feature.home.group.post_punch.PunchDiaryActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.feature.shop.ui.order.orderall.ShopOrderAllActivity;
import com.if1001.shuixibao.feature.shop.ui.order.orderpayresult.ShopPayResultActivity;
import com.if1001.shuixibao.feature.shop.utils.ShopPayUtils;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.download.DownloadUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 主题详情
 */
public class ThemeDetailActivity extends BaseMvpActivity<ThemeDetailPresenter> implements ThemeDetailContract.ThemeDetailView, OnRefreshLoadMoreListener, View.OnClickListener {

    /**
     * Request code for PunchDiaryActivity.startForResult in the default mode; when
     * onActivityResult gets RESULT_OK under this code, it asks the presenter for punch success
     * data.
     */
    private static final int PUNCH = 100;

    @BindView(R.id.rv_content)
    RecyclerView rv_content;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.rv_punch_list)
    RecyclerView rv_punch_list;

    /**
     * Has a header view (the punch count) at adapter position 0, so data index n sits at adapter
     * position n + 1. That is why every notifyItemChanged call below adds one to the data index.
     */
    private ThemeRecordAdapter recordAdapter;
    /**
     * Built anew in showThemeDetailView each time a theme body arrives in JSON array form.
     */
    private RichTextAdapter mAdapter;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_read_num)
    TextView tv_read_num;
    /**
     * Not bound by ButterKnife because it lives in the inflated list header. initPunchHeaderView
     * looks it up, so showPunchHeaderView needs initView to have run first.
     */
    TextView tv_punch_num;
    @BindView(R.id.tv_punch)
    TextView tv_punch;
    private List<RichTextItem> themList;
    ResponseThemeDetail themeDetail;
    /**
     * role, forbidden and allForbidden are copied from the group data in setGroupDetail only when
     * the group id is nonzero. They keep their previous values (0 at start) otherwise, and they
     * feed GroupManageByRole.checkForbidden.
     */
    private int role;
    private int forbidden;
    private int allForbidden;
    /**
     * cid and id come from the intent extras, with 0 as the default, and every presenter request
     * here is keyed by them.
     */
    int cid;
    int id;
    private String url;
    private String content;
    private String theme_name;
    private String author;
    private String masterUrl;
    /**
     * Uid of the theme author, set when the detail loads. goPersonDetailActivity ignores taps
     * while it is still 0, and the report action also targets this uid.
     */
    int publishUid = 0;
    private int like_position = -1;
    /**
     * Null until setGroupDetail runs; click handlers return silently while it is null.
     */
    private GroupDetailBean groupDetailBean;
    // 是否是加入群成员
    private boolean isJoin = true;
    /**
     * goPay reads 1 as SdkManager.gotoAliPay and 2 as gotoWechat; any other value starts neither.
     */
    int payType = 1;//支付宝支付
    //处于第几个item
    private int currentIndex = -1;
    /**
     * Order returned by showGoToPayOrder. handlePayCallback needs its order id for the status
     * query and stops early if it is null.
     */
    private ShopPayResultEntity mShopPayResultEntity;
    private LoadingProgressDialog mLoadingDialog;
    /**
     * mCurrentRewardCount is the amount picked in the recharge dialog. mCurrentRewardPosition is
     * the data index of the record being rewarded; the reward tap sets it before the balance is
     * fetched.
     */
    private int mCurrentRewardCount = -1;
    private int mCurrentRewardPosition = -1;
    private CustomRechargeDialog customRechargeDialog;
    /**
     * Arrives from getUploadData at startup and is passed to UploadService when a join request
     * carries an image.
     */
    UploadConfEntity uploadConfEntity;
    private AudioController controller;
    /**
     * Kept as a field so onActivityResult can forward activity results to the open join dialog.
     */
    JoinGroupDialog groupDialog;
    //页面模式：1 打卡不等待结果，3 点击打卡直接关闭页面，其余打卡后等待结果
    private int mode = 0;


    @Override
    protected ThemeDetailPresenter initPresenter() {
        return new ThemeDetailPresenter();
    }

    /**
     * The extra keys "id", "cid" and "mode" must match the ones parseIntent reads.
     */
    public static void start(Context activity, int id, int cid, int mode) {
        Intent intent = new Intent(activity, ThemeDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("cid", cid);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // EventBus throws if the same subscriber registers twice, so the check keeps a repeated
        // onCreate from failing. The matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initView has to run before getData: it fills id, cid and mode from the intent, which
        // getData sends, and it creates recordAdapter, which showPunchRecord fills.
        initView();
        getData();
    }


    @OnClick(R.id.tv_circle)
    void goGroupDetail() {
        if (null == groupDetailBean) return;
        if (0 == groupDetailBean.getId()) {
            ToastUtils.showShort("圈子已被解散");
        } else {
            // Goes to the group screen by the cid from the intent, not by the id inside
            // groupDetailBean.
            Router.goGroupDetailActivity(this, cid);
        }
    }


    @OnClick(R.id.rl_person)
    void goPersonDetailActivity() {
        if (null == groupDetailBean) return;
        if (0 == groupDetailBean.getId()) {
            ToastUtils.showShort("圈子已被解散");
        } else {
            if (0 != publishUid) {
                // Opens the author's profile through the session event listener, passing the group
                // id as context.
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, publishUid, cid);
            }
        }
    }

    void collectTheme() {
        // Asks the presenter to collect this theme, with 2 as the first argument; the result comes
        // back through showAddCollect.
        mPresenter.addCollect(2, id);
    }

    @OnClick(R.id.tv_punch)
    void punch() {
        if (null == groupDetailBean) return;
        //当前没有圈子存在
        if (0 == groupDetailBean.getId()) {
            ToastUtils.showShort("圈子已被解散");
            return;
        }
        if (isJoin) {
            if (mode == 1) {//只能打卡
                // checkForbidden returns true when the user may not act (muted one way or
                // another), and the punch is then dropped.
                if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden)) return;
                // PunchDiaryActivity.start takes the theme type before the theme name, while
                // startForResult below takes the name first.
                PunchDiaryActivity.start(this, cid, id, groupDetailBean.getTheme_type(), theme_name,
                        groupDetailBean.getMyRole(), groupDetailBean.getChild_category_id(), groupDetailBean.getParent_category_id());
            } else if (mode == 3) {//直接返回
                finish();
            } else {
                if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden)) return;
                // The result comes back under PUNCH and is handled in onActivityResult.
                PunchDiaryActivity.startForResult(this, cid, id, theme_name, groupDetailBean.getTheme_type(),
                        groupDetailBean.getMyRole(), groupDetailBean.getChild_category_id(), groupDetailBean.getParent_category_id(), PUNCH);
            }
        } else {
            //如果不是圈子成员, 直接调用加入圈子接口
            if (0 == groupDetailBean.getIs_examine_join_circle()) {//直接加入圈子
                // Empty reason and image for a direct join. Only when getInfo() is true is the
                // theme detail reloaded, so that isJoin and the button label update.
                mPresenter.getJoinGroup(cid, "", "", new Callback() {
                    @Override
                    public void success(BaseEntity entity) {
                        if (entity.getInfo()) {
                            ToastUtils.showShort(entity.getMessage());
                            mPresenter.getThemeDetailData(id);
                        }
                    }
                });
            } else {
                if (null == groupDetailBean) return;
                showJoinView(groupDetailBean);
            }
        }
    }

    /**
     * 显示加入圈子的弹窗
     *
     * @param bean
     */
    private void showJoinView(GroupDetailBean bean) {
        groupDialog = new JoinGroupDialog(ThemeDetailActivity.this, bean.getExamine_msg(), new JoinGroupDialog.JoinGroupListener() {
            @Override
            public void close(@NotNull View view) {
                // Closing the dialog only ends the screen in examine mode 2; in other modes the
                // user stays on the theme.
                if (2 == bean.getIs_examine_join_circle()) {
                    //审核方式为2时关闭当前页面
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void confirm(@NotNull String reason, @NotNull String imagePath) {
                // Without an image, the join request goes straight out. With one, the image is
                // uploaded first and its remote URL goes into the request.
                if (TextUtils.isEmpty(imagePath)) {//没有图片
                    mPresenter.getJoinGroup(cid, reason, "", data -> {
                        groupDialog.dismiss();
                        // Examine mode 0 means the join takes effect at once. Any other mode means
                        // the request waits for review, and the screen closes when that notice is
                        // cancelled.
                        if (0 == bean.getIs_examine_join_circle()) {
                            ToastLikeDialog.Companion.show(ThemeDetailActivity.this, "加入圈子成功!");
                        } else {
                            ToastLikeDialog.Companion.show(ThemeDetailActivity.this, "提交成功\n等待管理员审核", new DialogInterface.OnCancelListener() {
                                @Override
                                public void onCancel(DialogInterface dialog) {
                                    finish();
                                }
                            });
                        }
                    });
                } else {
                    // UploadService takes a list, so the one local path is wrapped in it; the
                    // callback's urlMap is keyed by that same local path.
                    List<String> files = new ArrayList<>();
                    files.add(imagePath);
                    UploadService uploadService = UploadService.getInstance();
                    // Uses the upload config that setUploadData stored at startup.
                    uploadService.init(ThemeDetailActivity.this, uploadConfEntity, new LoadingProgressDialog(ThemeDetailActivity.this));
                    uploadService.upLoadData(files, (urlMap, uploadedFiles) -> {
                        // An empty URL for the path means the upload failed. The flow stops here
                        // with a toast and leaves the join dialog open.
                        if (TextUtils.isEmpty((String) urlMap.get(imagePath))) {
                            ToastSingleUtils.showSingleToast("图片上传失败...");
                            return;
                        }
                        mPresenter.getJoinGroup(cid, reason, (String) urlMap.get(imagePath), new Callback() {
                            @Override
                            public void success(BaseEntity entity) {
                                groupDialog.dismiss();
                                ToastLikeDialog.Companion.show(ThemeDetailActivity.this, "提交成功\n等待管理员审核", new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        finish();
                                    }
                                });
                            }
                        });
                        //发送数据刷新事件
                        RxBus.INSTANCE.post(new DataRefreshEvent(0x1100));

                    });
                }
            }
        });
        groupDialog.show();

    }

    void transfer() {
        // Fields come from showThemeDetailView; before the detail arrives they are still null or
        // 0.
        GroupTransmitEntity entity = new GroupTransmitEntity();
        entity.setId(id);
        entity.setImg(masterUrl);
        entity.setName(author);
        entity.setContent(theme_name);
        Router.transfer(this, 1, entity);
    }

    private void initView() {
        // Created here so goPay, showOrderStatus and handlePayCallback can all show and dismiss
        // the same instance.
        mLoadingDialog = new LoadingProgressDialog(this);
        refresh.setOnRefreshLoadMoreListener(this);
        // Must come before getData, which sends id and cid.
        parseIntent();
        RecyclerUtil.initList(this, rv_content, 1);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_punch_list.setLayoutManager(linearLayoutManager);
        controller = new AudioController(this);
        recordAdapter = new ThemeRecordAdapter(this, controller);
        // Keeps the header visible while the empty view from showNoData is shown.
        recordAdapter.setHeaderAndEmpty(true);
        View header = LayoutInflater.from(this).inflate(R.layout.if_header_theme_detail_punch, null, false);
        initPunchHeaderView(header);
        // The header is set before the adapter is attached, which fixes the one-position offset
        // used by notifyItemChanged.
        recordAdapter.setHeaderView(header);
        rv_punch_list.setAdapter(recordAdapter);
        recordAdapter.bindToRecyclerView(rv_punch_list);
        initItemOnClick();
        initDialog();
    }

    private void parseIntent() {
        id = getIntent().getIntExtra("id", 0);
        cid = getIntent().getIntExtra("cid", 0);
        mode = getIntent().getIntExtra("mode", 0);
    }

    private void initPunchHeaderView(View header) {
        tv_punch_num = header.findViewById(R.id.tv_punch_number);
    }

    private void getData() {
        // The upload config is only needed if a join request later includes an image.
        mPresenter.getUploadData();//获取上传需要的配置
        mPresenter.getGroupData(cid);
        mPresenter.getThemeDetailData(id);
        // true requests the first page; onLoadMore passes false for the next one.
        mPresenter.getThemePunchRecord(true, id);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("主题详情");
        bar.setRightOneImage(R.mipmap.ic_more_h);
        bar.setRightOneImage(R.mipmap.ic_more_h, v -> {
            // The menu needs both the group data and the theme detail, so the tap is ignored until
            // both have arrived.
            if (null == groupDetailBean) return;
            if (0 == groupDetailBean.getId()) {
                ToastUtils.showShort("圈子已被解散");
                return;
            }
            if (null == themeDetail) return;
            // Drops rapid repeated taps so only one bottom dialog opens.
            if (RepeatClickUtils.isRepeatClick()) {
                return;
            }
            // Arguments in order: the author's forbidden state, 5, the viewer's role, the author's
            // role, the author's uid, two false flags, and the current collected state.
            new CommonBottomDialog(this, themeDetail.getIs_forbidden(),
                    5, groupDetailBean.getMyRole(), themeDetail.getUrole(),
                    themeDetail.getUid(), false, false, themeDetail.isCollect(), new ShareListener() {
                @Override
                public void chatListener() {
                    // Builds the chat share payload for this group with type 1 from the loaded
                    // theme detail.
                    ChatNormalDialog.ContentTransEntity entity = GenerateShareDatabase.Companion.generate(cid, 1, themeDetail);
                    ChatHomeFragment.startChatHomeActivity(ThemeDetailActivity.this, true, entity);
                }

                @Override
                public void talentListener() {
                    transfer();
                }

                @Override
                public void weChatListener() {
                    share(themeDetail, Wechat.NAME);
                }

                @Override
                public void friendGroupListener() {
                    share(themeDetail, WechatMoments.NAME);
                }

                @Override
                public void qqListener() {
                }

                @Override
                public void weiBoListener() {
                }
            }, new OtherTypeListener() {
                @Override
                public void report() {
                    // The report targets the theme author's uid.
                    Router.goReportActivity(ThemeDetailActivity.this, publishUid);
                }

                @Override
                public void essence() {

                }

                @Override
                public void styleCollect() {

                }

                @Override
                public void ban() {
                    // The toggle only covers 0 and 1; any other is_forbidden value does nothing
                    // here.
                    if (themeDetail.getIs_forbidden() == 0) {
                        //禁言
                        requestBan(1);
                    } else if (themeDetail.getIs_forbidden() == 1) {
                        //解除禁言
                        requestBan(0);
                    }
                }

                @Override
                public void top() {

                }

                @Override
                public void blackList() {

                    // A state other than 0 or 1 is lifted with 0, and otherwise the user is
                    // blacklisted with 2. For example, is_forbidden 2 sends requestBan(0), and
                    // is_forbidden 1 sends requestBan(2).
                    if (themeDetail.getIs_forbidden() != 0 && themeDetail.getIs_forbidden() != 1) {
                        requestBan(0);
                    } else {
                        //加入黑名单
                        requestBan(2);
                    }
                }

                @Override
                public void delete() {
                    new CommonDialog(ThemeDetailActivity.this, false, "是否删除这个主题？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                        @Override
                        public void commit() {
                            // After a successful delete the server message is shown and the screen
                            // closes.
                            mPresenter.deleteTheme(id, entity -> {
                                ToastUtils.showShort(entity.getMessage());
                                finish();
                            });
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                }

                @Override
                public void collect() {
                    collectTheme();
                }
            });
        });
    }

    final void share(ResponseThemeDetail entity, String platformName) {
        ShareContentEntity shareContentEntity = new ShareContentEntity();
        // The circle name falls back to an empty string when the group data has not arrived.
        shareContentEntity.setCircleName(groupDetailBean == null ? "" : groupDetailBean.getCircle_name());
        shareContentEntity.setId(entity.getId());
        shareContentEntity.setTitle("主题分享");
        shareContentEntity.setContent(entity.getTitle());
        if (!TextUtils.isEmpty(entity.getMaster_img())) {
            shareContentEntity.setImgUrl(entity.getMaster_img());
        } else {
            shareContentEntity.setImgUrl("");
        }
        // The share goes out with type 2 to the named ShareSDK platform. A completed share reports
        // to the presenter via shareApp, whose reward result arrives in shareResult.
        ShareUtil.getInstance().showShare(this, shareContentEntity, 2, ShareSDK.getPlatform(platformName).getName(), new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                mPresenter.shareApp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("分享已取消");
            }
        });
    }

    /* 请求禁言或拉黑，成功后刷新主题详情 */
    final void requestBan(final int forbiddenType) {
        // The author's uid comes from themeDetail, so this runs only from the menu, which requires
        // the detail to be loaded. Reloading the detail afterwards updates is_forbidden for the
        // next time the menu opens.
        mPresenter.ban(forbiddenType, themeDetail.getUid(), cid, response -> {
            ToastUtils.showShort(response.getMessage());
            ThemeDetailActivity.this.mPresenter.getThemeDetailData(ThemeDetailActivity.this.id);
        });
    }

    private void save(View view, String content) {
        // Popup with a save action anchored to the pressed view. The content argument is the
        // remote URL that DownloadUtil fetches.
        View popView = LayoutInflater.from(this).inflate(R.layout.if_layout_operate, null, false);
        CustomPopWindow customPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(popView)
                .enableBackgroundDark(true)
                .setBgDarkAlpha(0.7f)
                .enableOutsideTouchableDissmiss(true)
                .create()
                .showAsDropDown(view, view.getWidth() / 2, -view.getHeight() / 2);
        TextView tv_save = popView.findViewById(R.id.tv_save);
        tv_save.setOnClickListener(v -> {
            DownloadUtil.getInstance().download(ThemeDetailActivity.this, content);
            customPopWindow.dissmiss();
        });
    }

    @Override
    public void setThemeDetailData(BaseEntity<ResponseThemeDetail> entity) {
        // Code 1 shows the theme and code 1001 shows the pay prompt; any other code changes
        // nothing.
        switch (entity.getCode()) {
            case 1:
                showThemeDetailView(entity.getContent());
                break;
            case 1001:
                //显示主题支付
                showThemePay(entity.getContent());
                break;
        }
    }

    @Override
    public void setJoinGroup(BaseEntity entity) {

    }

    public void goPay(ShopPayResultEntity mShopPayResultEntity) {
        // The loading dialog stays up until an activity result or the order status response
        // dismisses it. A SdkParaException below dismisses it and shows the error.
        mLoadingDialog.showLoading(false, "正在支付中");
        // SdkManager.gotoAliPay and gotoWechat take only the activity, so the order parameters are
        // written into AliWeChatPayInfo's static fields before either call.
        AliWeChatPayInfo.MER_CUST_ID = mShopPayResultEntity.getMer_cust_id();
        AliWeChatPayInfo.ORDER_ID = mShopPayResultEntity.getOrder_id();
        AliWeChatPayInfo.ORDER_DATE = mShopPayResultEntity.getOrder_date();
        AliWeChatPayInfo.TRANS_AMT = mShopPayResultEntity.getTrans_amt();
        AliWeChatPayInfo.BG_RET_URL = mShopPayResultEntity.getBg_ret_url();
        AliWeChatPayInfo.APP_ID = mShopPayResultEntity.getApp_id();
        AliWeChatPayInfo.DIV_DETAIL = mShopPayResultEntity.getDiv_detail();
        if (this.payType == 1) {//支付宝
            try {
                SdkManager.gotoAliPay(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                ToastUtils.showShort(e.getMessage());
            }
        } else if (this.payType == 2) {//微信
            try {
                SdkManager.gotoWechat(this);
            } catch (SdkParaException e) {
                e.printStackTrace();
                mLoadingDialog.dismiss();
                ToastUtils.showShort(e.getMessage());
            }
        }
    }

    private void showThemeDetailView(ResponseThemeDetail entity) {
        themeDetail = entity;
        // The id from the intent is forced into the detail so that sharing and chat payloads carry
        // this theme's id.
        themeDetail.setId(id);
        publishUid = entity.getUid();
        masterUrl = entity.getMaster_img();
        //显示角色
        if (entity.getUrole() == 1) {
            tv_role.setVisibility(View.VISIBLE);
            tv_role.setText("圈主");
            tv_role.setBackgroundResource(R.drawable.if_shape_tag_1);
        } else if (entity.getUrole() == 2) {
            tv_role.setVisibility(View.VISIBLE);
            tv_role.setText("副圈主");
            tv_role.setBackgroundResource(R.drawable.if_shape_tag_2);
        } else {
            tv_role.setVisibility(View.GONE);
        }
        isJoin = entity.isJoin();
        tv_punch.setText(isJoin == true ? "打卡" : "加入");
        // Image paths in the response are relative and get the base image URL in front. The avatar
        // at the later line is built the same way.
        String imageUrl = ApiPath.getBaseImageUrl().concat(entity.getMaster_img());
        Glide.with(this).load(imageUrl).into(iv_head_image);
        // Returning false leaves the long press unconsumed after the save popup opens.
        iv_head_image.setOnLongClickListener(v -> {
            save(iv_head_image, entity.getMaster_img());
            return false;
        });
        author = entity.getUname();
        tv_name.setText(author);
        theme_name = entity.getTitle();
        tv_title.setText(theme_name);
        tv_read_num.setText(String.valueOf(entity.getRead_num()).concat("阅读"));
        // create_at is in seconds and the formatter needs milliseconds; for example, 60 becomes
        // 60000.
        tv_time.setText(DateUtils.sdf.format(entity.getCreate_at() * 1000L));
        url = ApiPath.getBaseImageUrl().concat(entity.getUheadimg());
        content = entity.getContent();
        Glide.with(this).load(url).apply(new RequestOptions().circleCrop()).into(iv_avatar);
        if (entity.getContent().startsWith("{")) {
            String json = entity.getContent();
            JSONObject jsonObject = JSON.parseObject(json);

        } else if (entity.getContent().startsWith("[")) {
            // A body that starts with "[" is parsed as a JSON array of RichTextItem and shown
            // through a fresh RichTextAdapter.
            themList = JSON.parseArray(entity.getContent(), RichTextItem.class);
            mAdapter = new RichTextAdapter(this);
            rv_content.setAdapter(mAdapter);
            mAdapter.replaceData(themList);
            // A long press on an image or video child offers to save that item's content URL;
            // other children are ignored.
            mAdapter.setOnItemChildLongClickListener((adapter, view, position) -> {
                String url1 = mAdapter.getData().get(position).getContent();
                switch (view.getId()) {
                    case R.id.iv_image:
                    case R.id.video:
                        save(view, url1);
                        break;
                }
                return false;
            });
        }
    }


    private void initItemOnClick() {
        // position is a data index, without the header. currentIndex is recorded before the null
        // check so that a later RecordEvent can find this record.
        recordAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            RecordEntity record = recordAdapter.getItem(position);
            currentIndex = position;
            if (null == groupDetailBean) return;
            switch (view.getId()) {
                case R.id.iv_avatar:
                    if (0 == groupDetailBean.getId()) {
                        ToastUtils.showShort("圈子已解散");
                        return;
                    }
                    // Opens the profile of the record's author, not the theme's author.
                    int uid = recordAdapter.getData().get(position).getUid();
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, uid, cid);
                    break;
                case R.id.tv_like:
                    if (0 == groupDetailBean.getId()) {
                        ToastUtils.showShort("圈子已解散");
                        return;
                    } else {
                        // A muted user cannot like.
                        if (GroupManageByRole.checkForbidden(this, role, forbidden, allForbidden))
                            return;
                        doLike(position, record, view);
                    }
                    break;
                case R.id.tv_comment:
                    if (0 == groupDetailBean.getId()) {
                        ToastUtils.showShort("圈子已解散");
                        return;
                    }
                    RecordEntity recordItem = recordAdapter.getData().get(position);
                    // The comment screen expects status and fabulousCount, so the like flag and
                    // count are copied into them. For example, a liked record with 12 likes is
                    // sent as status 1 and fabulousCount 12. refreshItem maps them back when an
                    // event of type 4104 returns.
                    recordItem.setStatus(recordItem.isLike() ? 1 : 0);
                    recordItem.setFabulousCount(recordItem.getLikeCount());
                    CommonCommentActivity.start(this, 3, 4104, GsonUtils.toJson(recordItem));
                    break;
                case R.id.tv_reward://打赏
                    if (0 == groupDetailBean.getId()) {
                        ToastUtils.showShort("圈子已解散");
                        return;
                    }
                    // Reward flow: remember the record, fetch the balance, and showGetFoguoCount
                    // opens the amount dialog whose callback in initDialog sends the reward.
                    mCurrentRewardPosition = position;
                    mPresenter.getFoguoCount();
                    break;
            }
        });
    }

    private void doLike(int position, RecordEntity record, View view) {
        // These locals shadow the id and cid fields; they belong to the tapped record.
        int id = recordAdapter.getData().get(position).getId();
        int cid = (recordAdapter.getData().get(position).getCid());
        this.like_position = position;
        mPresenter.getLike(id, cid, response -> {
            // The current user's uid and avatar path come from preferences, to edit the record's
            // liker list without a reload.
            String headimg = PreferenceUtil.getInstance().getString("headimg", "");
            int uid = PreferenceUtil.getInstance().getInt("uid", 0);
            // The record changes only when the server reports success, so a failed request leaves
            // the like state as it was.
            if (response.getInfo()) {
                int likeCount = record.getLikeCount();
                // Unliking takes one off the count, for example 8 to 7, and removes the first
                // liker whose uid matches the current user.
                if (record.isLike()) {
                    record.setLike(false);
                    record.setLikeCount(likeCount - 1);
                    if (!CollectionUtils.isEmpty(record.getDoLikePerson())) {
                        Iterator<Avatarbean> iterator = record.getDoLikePerson().iterator();
                        while (iterator.hasNext()) {
                            Avatarbean bean = iterator.next();
                            if (bean.getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }

                } else {
                    record.setLike(true);
                    new AnimateUtil(this, view).showLikeAnimate();
                    record.setLikeCount(likeCount + 1);
                    // When the liker list exists, the user's avatar goes in at index 0 whatever
                    // its size; a null list stays null.
                    if (record.getDoLikePerson() != null && record.getDoLikePerson().size() < 5) {
                        record.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                    } else {
                        if (record.getDoLikePerson() != null && record.getDoLikePerson().size() >= 5) {
                            record.getDoLikePerson().add(0, new Avatarbean(headimg, uid));
                        }
                    }
                }
                // The data index plus one for the header row.
                recordAdapter.notifyItemChanged(position + 1);
            }
        });
    }

    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(this);
        // type is the chosen amount. The record is read at the position that the reward tap
        // stored.
        customRechargeDialog.setOnSuccessResult(type -> {
            mCurrentRewardCount = type;
            RecordEntity recordItem = recordAdapter.getData().get(mCurrentRewardPosition);
            if (recordItem == null) return;
            //打赏福果
            mPresenter.getClockReward(type, recordItem.getId(), recordItem.getCid(), recordItem.getUid(), 1, response -> {
                ToastSingleUtils.showSingleToast(response.getMessage());
                customRechargeDialog.dismiss();
                if (mCurrentRewardPosition == -1) return;
                recordItem.setReward(true);
                // The shown total grows locally instead of reloading; for example, reward_num 10
                // plus a 20 reward shows 30.
                recordItem.setReward_num(recordItem.getReward_num() + mCurrentRewardCount);
                recordAdapter.notifyItemChanged(mCurrentRewardPosition + 1);
            });
        });
    }

    private void showThemePay(ResponseThemeDetail content) {
        // id here is the lambda parameter from showPayTheme, which shadows the theme id field, and
        // it is the id sent to goToPayOrder.
        CustomDialogUtil.getInstance().showPayTheme(this, (view, id) -> {
            // Certificate setup and ordering run only when SDK_INT is 28 or lower and BuildCompat
            // reports below Q.
            if (Build.VERSION.SDK_INT <= 28 && !BuildCompat.isAtLeastQ()) {
                //判读是否有证书
                if (SdkManager.isExistCertificate(this)) {
                    //删除本地证书
                    SdkManager.delAllCertificate(this, new SdkManager.Callback() {
                        @Override
                        public void onFailed(String message) {
                            // Failure messages are posted to the UI thread before the toast is
                            // shown.
                            ThemeDetailActivity.this.runOnUiThread(() -> ToastSingleUtils.showSingleToast(message));
                        }

                        @Override
                        public void onSuccess() {
                            //初始化证书内容
                            initCert(new SdkManager.Callback() {
                                @Override
                                public void onFailed(String message) {
                                    ThemeDetailActivity.this.runOnUiThread(() -> ToastSingleUtils.showSingleToast(message));
                                }

                                @Override
                                public void onSuccess() {
                                    mPresenter.goToPayOrder(id, ThemeDetailActivity.this.payType);
                                }
                            });
                        }
                    });
                } else {
                    initCert(new SdkManager.Callback() {
                        @Override
                        public void onFailed(String message) {
                            ThemeDetailActivity.this.runOnUiThread(() -> ToastSingleUtils.showSingleToast(message));
                        }

                        @Override
                        public void onSuccess() {
                            mPresenter.goToPayOrder(id, ThemeDetailActivity.this.payType);
                        }
                    });

                }
            }
        }, content);
    }

    final void initCert(SdkManager.Callback callback) {
        // Certificate setup runs on the io scheduler. The subscription is registered through
        // addSubscription, and the callback decides what follows.
        addSubscription(Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(integer -> {
                    ShopPayUtils.getInstance().setContext(ThemeDetailActivity.this).initCertUtils(callback);
                }));
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that number; zero or less shows the
        // no-gift toast.
        if (gift.getNum() > 0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, gift.getNum()));
        } else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    @Override
    public void showAddCollect(boolean success, String message) {
        ToastSingleUtils.showSingleToast(message);
        if (success) {
            // Only success marks the theme collected, which changes the state the next bottom
            // dialog receives.
            themeDetail.setCollect(true);
        }
    }

    @Override
    public void showPunchRecord(boolean refresh, List<RecordEntity> entityList) {
        if (refresh) {
            // A refresh clears the old records first; a null or empty page then adds nothing.
            recordAdapter.getData().clear();
            recordAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(entityList)) {
            recordAdapter.addData(entityList);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshItem(RecordEvent event) {
        if (event.getType() == 4104) {
            // Without a tapped record there is no index to replace, so the event is ignored.
            if (currentIndex > -1) {
                // The reverse of the mapping in the comment tap: status 1 becomes liked, and
                // fabulousCount becomes the like count.
                event.getItem().setLike(event.getItem().getStatus() == 1 ? true : false);
                event.getItem().setLikeCount(event.getItem().getFabulousCount());
                recordAdapter.setData(currentIndex, event.getItem());
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void showPunchHeaderView(int num) {
        // The count text sits in the list header, which is why this view is looked up by hand.
        tv_punch_num.setText(NumberUtil.convertString(num) + "人已打卡");
    }

    @Override
    public void showGoToPayOrder(ShopPayResultEntity data) {
        mShopPayResultEntity = data;
        // Stored first, because handlePayCallback needs the order id after the payment screen
        // returns.
        goPay(data);//下单成功调起支付页面
    }

    @Override
    public void showOrderStatus(Object object) {
        mLoadingDialog.dismiss();
        // The status object is converted to a fastjson JSONObject. Type 4 opens the pay result
        // screen, and any other type shows the cancel toast and opens the order list.
        JSONObject jsonObject = (JSONObject) JSON.toJSON(object);
        if (jsonObject.getIntValue("type") == 4) {//支付成功
            startActivity(new Intent(this, ShopPayResultActivity.class));
        } else {//支付失败或待支付
            ToastUtils.showShort("用户取消了支付");
            startActivity(new Intent(this, ShopOrderAllActivity.class));
        }
    }

    @Override
    public void showOrderStatusError(String message) {
        mLoadingDialog.dismiss();
        ToastUtils.showShort(message);
    }

    @Override
    public void setPunchSuccess(PunchSuccessEntity entity) {
        // Reloads the first record page so the new punch appears, then shows the success dialog
        // named after the circle.
        mPresenter.getThemePunchRecord(true, id);
        new PostSuccessDialog(this, entity, groupDetailBean.getCircle_name()).setShareListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // A completed share is reported so the gift result reaches shareResult.
                mPresenter.shareApp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShort("已取消分享");
            }
        });
    }

    @Override
    public void showGetFoguoCount(FoguoDetail object) {
        // The balance comes from total_integral. The seven fixed amounts are 5, 10, 20, 50, 100,
        // 200 and 500, and the chosen one returns through the dialog callback set in initDialog.
        int totalIntegral = object.getTotal_integral();
        List<MoneyEntity> moneyEntityList = new ArrayList<>();
        MoneyEntity item = new MoneyEntity();
        item.setMoney(5);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(10);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(20);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(50);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(100);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(200);
        moneyEntityList.add(item);

        item = new MoneyEntity();
        item.setMoney(500);
        moneyEntityList.add(item);


        customRechargeDialog.showLoading("福果", totalIntegral, moneyEntityList);
    }


    @Override
    public void setGroupDetail(GroupDetailBean bean) {
        this.groupDetailBean = bean;
        // The bean is stored even when its id is 0, so click handlers can report a dissolved
        // group, but the role and mute values are then left as they were.
        if (0 != this.groupDetailBean.getId()) {
            this.role = bean.getMyRole();
            this.forbidden = bean.getIs_forbidden();
            this.allForbidden = bean.getAll_is_forbidden();
        }
    }

    @Override
    public void setUploadData(UploadConfEntity entity) {
        // Kept for join requests that upload an image.
        uploadConfEntity = entity;
    }


    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The same controller is shared with recordAdapter for audio in records; pausing it stops
        // playback when the screen leaves the foreground.
        if (null != controller) {
            controller.onPause();
        }
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both finish calls run, so whichever of refresh or load-more was active is ended.
        if (null == refresh) return;
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    public void showNoData() {
        super.showNoData();
        // A new error layout is inflated on each call. With setHeaderAndEmpty(true), the punch
        // header stays above it.
        View view = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        recordAdapter.setEmptyView(view);
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showLoadAllDataFinish(boolean finish) {
        super.showLoadAllDataFinish(finish);
        // With finish true, SmartRefreshLayout stops offering load-more.
        refresh.setNoMoreData(finish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The audio controller is released last, after EventBus can no longer deliver events here.
        if (null != controller) {
            controller.release();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getThemePunchRecord(false, id);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getThemePunchRecord(true, id);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before anything else, whatever the request code, so the join dialog sees every
        // result.
        if (groupDialog != null){
            groupDialog.onActivityResult(requestCode, resultCode, data);
        }
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case PUNCH:
                    // Only a successful punch under PUNCH fetches the success data that
                    // setPunchSuccess shows.
                    mPresenter.getPunchSuccess(cid);
                    break;
            }
        }
        // Runs for every result, punch results included.
        handlePayCallback(requestCode, resultCode, data);
    }


    /**
     * 处理支付调用结果
     *
     * @param requestCode 请求码
     * @param resultCode  结果码
     * @param i           结果数据
     */
    private void handlePayCallback(int requestCode, int resultCode, Intent i) {
        // Dismissed for any result, so returning from any started screen hides the payment
        // spinner.
        mLoadingDialog.dismiss();
        if (requestCode == 986) {
            // Result 191 shows the code and description extras from the returned intent.
            if (resultCode == 191) {
                String code = i.getStringExtra("PAY_RESULT_KEY_CODE");
                String resultDesc = i.getStringExtra("PAY_RESULT_KEY_DESC");
                Toast.makeText(this, "tips\n code:" + code + "\n desc:" + resultDesc, Toast.LENGTH_LONG).show();
            } else if (resultCode == 180) {
                Toast.makeText(this, "支付宝已处理", Toast.LENGTH_LONG).show();
                if (mShopPayResultEntity == null) return;
                mLoadingDialog.showLoading(false, "正在处理中");
                //延迟一秒调用状态查询
                getWindow().getDecorView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPresenter.getOrderStatus(mShopPayResultEntity.getOrder_id());
                    }
                }, 1000);
            }
        }
    }

    @Override
    protected int getLayout() {
        // Layout that must contain every view id bound above except the punch count, which comes
        // from the header layout.
        return R.layout.if_activity_theme_detail;
    }
}
