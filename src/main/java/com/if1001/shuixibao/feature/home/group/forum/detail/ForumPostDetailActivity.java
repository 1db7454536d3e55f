/*
 * Shows one group forum post with its header, rich-text body, like, reward and comment counters,
 * and a paged comment list that can be filtered and sorted, and hands each user action to the
 * presenter. onCreate reads the post id and group id, builds the reward dialog and both lists,
 * then asks the presenter for group data, upload settings and the post detail; the first comment
 * page is requested only inside the detail callback. Results come back through the View methods,
 * which fill forumBean, groupData, myRole and the forbidden flags that later click handlers read.
 * Comment filtering lives in type and sort, and each comment-list request in this class passes
 * both. Like, reward and comment counters are changed in place after a successful call, while top,
 * essence, ban and follow reload the page through onRefresh.
 */
package com.if1001.shuixibao.feature.home.group.forum.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.ForumBean;
import com.if1001.shuixibao.entity.ForumCommentBean;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.TabEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.feature.adapter.ForumCommentAdapter;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.common.CommonDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.CommonBottomDialog;
import com.if1001.shuixibao.feature.common.bottomDialog.OtherTypeListener;
import com.if1001.shuixibao.feature.common.bottomDialog.ShareListener;
import com.if1001.shuixibao.feature.common.comment.group.JoinGroupStatusOperate;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.common.comment.send.SendMessageActivity;
import com.if1001.shuixibao.feature.home.group.detail.utils.GroupManageByRole;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GenerateShareDatabase;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.activity.home.main.ChatHomeFragment;
import com.tortalia.chatmodule.ui.widget.dialog.ChatNormalDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * Acts as the presenter's view and as the listener for the refresh layout's pull-to-refresh and
 * load-more gestures.
 */
public class ForumPostDetailActivity extends BaseMvpActivity<ForumPostDetailPresenter> implements ForumPostDetailContract.View, OnRefreshLoadMoreListener {

    /**
     * Group id taken from the launch intent, or -1 when absent; it is sent with nearly every
     * presenter request and passed on to child screens.
     */
    int cid;

    /**
     * Stays null until showGetCardDetail receives a non-null entity, so handlers such as
     * operateMore and goPersonDetail return early before then.
     */
    ForumBean forumBean;
    CustomRechargeDialog customRechargeDialog;
    private GroupDetailBean groupData;
    private UploadConfEntity uploadConf;
    private int id;
    /**
     * -1 means the author is not yet known, and focus() ignores taps until initData stores the
     * post author's uid here.
     */
    private int fuid = -1;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_role)
    TextView tv_role;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(com.if1001.sdk.R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_focus)
    TextView tv_focus;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_view_num)
    TextView tv_view_num;
    @BindView(R.id.iv_reward)
    ImageView iv_reward;
    @BindView(R.id.iv_like)
    ImageView iv_like;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.ll_like)
    LinearLayout ll_like;
    @BindView(R.id.ll_reward)
    LinearLayout ll_reward;
    @BindView(R.id.ll_comment)
    LinearLayout ll_comment;
    @BindView(R.id.tab)
    CommonTabLayout tab;
    @BindView(R.id.rv_comment)
    RecyclerView rv_comment;
    @BindView(R.id.tv_filter)
    TextView tv_filter;
    /**
     * Refresh container whose spinners are stopped in showLoadDataComplete and whose no-more-data
     * state is set in showLoadAllDataFinish.
     */
    @BindView(2131297364)
    SmartRefreshLayout refresh;
    private int[] pos;

    /**
     * Request code used when opening SendMessageActivity and matched in onActivityResult to reload
     * comments and raise the counter.
     */
    private static final int COMMENT = 100;
    ForumCommentAdapter mAdapter;

    /**
     * Created only when a user who is not a group member taps comment; it is kept so that
     * onActivityResult can forward results to it.
     */
    private JoinGroupStatusOperate operate;

    @Override
    protected ForumPostDetailPresenter initPresenter() {
        return new ForumPostDetailPresenter();
    }

    /**
     * Puts both ids as int extras under the keys that parseIntent reads back.
     */
    public static void start(Context context, int cid, int id) {
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // parseIntent must run before the presenter calls because they read id and cid, and both
        // adapters must exist before any result can arrive.
        super.onCreate(savedInstanceState);
        parseIntent();
        initDialog();
        initRv();
        initCommentView();
        mPresenter.getGroupData(cid);
        mPresenter.getUploadData();
        // The comment list is chained inside the detail callback so comments load only after the
        // detail request completes; onRefresh repeats the same chain.
        mPresenter.getCardDetail(id,cid,()->{
            mPresenter.getCommentList(true, id,cid,type, sort);
        });
    }

    private void parseIntent() {
        // Both extras default to -1, which is then sent to the server unchanged if the caller left
        // them out.
        id = getIntent().getIntExtra("id", -1);
        cid = getIntent().getIntExtra("cid", -1);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("帖子详情");
        // The more icon opens the post action sheet; the repeat-click check stops a fast double
        // tap from stacking two sheets.
        navigationBar.setRightTwoImage(R.mipmap.ic_more_h,v->{
            if (!com.if1001.shuixibao.utils.RepeatClickUtils.isRepeatClick())
                operateMore();
        });
    }

    private void operateMore() {
        if (forumBean == null) return;
        // The sheet receives the post's forbidden state, the viewer's role and the author's role,
        // uid, top, essence and collect flags, and uses them to choose its entries; the 4 is
        // passed as it stands.
        new CommonBottomDialog(ForumPostDetailActivity.this, forumBean.getIs_forbidden(), 4, myRole, forumBean.getUrole(), forumBean.getUid(),forumBean.isTop(),forumBean.isEssence(),forumBean.isCollect(), new ShareListener() {
            @Override
            public void chatListener() {
                // Builds a chat message payload from the post with cid and the constant 6, then
                // opens the chat home screen in forwarding mode.
                ChatNormalDialog.ContentTransEntity generate = GenerateShareDatabase.Companion.generate(cid, 6, forumBean);
                ChatHomeFragment.startChatHomeActivity(ForumPostDetailActivity.this, true, generate);
            }

            @Override
            public void talentListener() {
                // Forwards inside the app using a summary built by createTransEntity: first media
                // URL, title and first text block.
                GroupTransmitEntity groupTransmitEntity = createTransEntity();
                Router.transfer(ForumPostDetailActivity.this, 6, groupTransmitEntity);
            }

            @Override
            public void qqListener() {

            }

            @Override
            public void weChatListener() {
                share(forumBean, Wechat.NAME);
            }

            @Override
            public void friendGroupListener() {
                share(forumBean, WechatMoments.NAME);
            }

            @Override
            public void weiBoListener() {

            }
        }, new OtherTypeListener() {
            @Override
            public void report() {
                Router.goReportActivity(ForumPostDetailActivity.this,forumBean.getUid());
            }

            @Override
            public void ban() {
                // Toggles the author's ban: state 0 asks for 1 and state 1 asks for 0; any other
                // state sends nothing.
                if(forumBean.getIs_forbidden()==0){
                    requestBan(1);
                }else if (forumBean.getIs_forbidden()==1){
                    requestBan(0);
                }
            }

            @Override
            public void blackList() {
                // States 0 and 1 ask for state 2, and any other value, for example 2, asks for 0,
                // so the same entry both adds to and removes from the blacklist.
                if(forumBean.getIs_forbidden()==0||forumBean.getIs_forbidden()==1){
                    requestBan(2);
                }else {
                    requestBan(0);
                }
            }

            @Override
            public void delete() {
                // Asks for confirmation first; on success it broadcasts a DataRefreshEvent with
                // code 12291 carrying the deleted post on the default EventBus, returns RESULT_OK
                // and closes this screen.
                new CommonDialog(ForumPostDetailActivity.this, false, "是否删除这个帖子？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                    @Override
                    public void commit() {
                        mPresenter.deleteForum(forumBean.getId(),forumBean.getCid(),entity -> {
                            ToastUtils.showShort(entity.getMessage());
                            DataRefreshEvent event = new DataRefreshEvent(12291);
                            event.setObject(forumBean);
                            EventBus.getDefault().post(event);
                            setResult(RESULT_OK);
                            finish();
                        });

                    }

                    @Override
                    public void cancel() {

                    }
                });
            }

            @Override
            public void top() {
                // Sends the post id with the constant 9 and then reloads the whole page so the new
                // top state shows.
                mPresenter.setTopping(forumBean.getId(),forumBean.getCid(),9,entity -> {
                    ToastUtils.showShort(entity.getMessage());
                    onRefresh(refresh);
                });
            }

            @Override
            public void essence() {
                mPresenter.setEssence(forumBean.getId(),forumBean.getCid(),entity -> {
                    ToastUtils.showShort(entity.getMessage());
                    onRefresh(refresh);
                });
            }

            @Override
            public void collect() {
                mPresenter.collect(forumBean.getId(),entity -> {
                    ToastUtils.showShort(entity.getMessage());
                    // Only the local flag is set, which is enough for the next sheet to open with
                    // the collected state since the sheet reads isCollect on construction.
                    forumBean.setCollect(true);
                });
            }

            @Override
            public void styleCollect() {

            }
        });
    }

    /**
     * Builds the external share card: circle name is blank while group data is missing, and the
     * preview is the first video URL, else the first image URL, else an empty string.
     */
    private void share(ForumBean forumBean, String Name){
        ShareContentEntity shareContent = new ShareContentEntity();
        shareContent.setCircleName(groupData == null ? "" : groupData.getCircle_name());
        shareContent.setId(forumBean.getId());
        shareContent.setTitle("帖子分享");
        shareContent.setContent(forumBean.getTitle());
        List<String> videoList = RichTextShowUtils.getVideoList(forumBean.getContent());
        List<String> imageList = RichTextShowUtils.getImageList(forumBean.getContent());
        if (!CollectionUtils.isEmpty(videoList)) {
            shareContent.setImgUrl(videoList.get(0));
        } else if (!CollectionUtils.isEmpty(imageList)) {
            shareContent.setImgUrl(imageList.get(0));
        } else {
            shareContent.setImgUrl("");
        }
        // On a completed share the presenter is told through shareApp, and its reward result
        // arrives later in shareResult.
        ShareUtil.getInstance().showShare(ForumPostDetailActivity.this, shareContent, 4, ShareSDK.getPlatform(Name).getName(), new PlatformActionListener() {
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

    /**
     * Sends the requested ban state for the post author in this group and then reloads the page so
     * the new state appears.
     */
    final void requestBan(int type){
        mPresenter.ban(type,forumBean.getUid(),cid,entity -> {
            ToastUtils.showShort(entity.getMessage());
            onRefresh(refresh);
        });
    }

    /**
     * Sets up the two reply tabs, the comment adapter and every per-comment click action.
     */
    private void initCommentView() {
        refresh.setOnRefreshLoadMoreListener(this);
        String[] mTitles = {"全部回复", "只看圈主"};
        ArrayList<CustomTabEntity> mData = new ArrayList<>();
        for (String title : mTitles) {
            TabEntity component = new TabEntity();
            component.setName(title);
            mData.add(component);
        }
        tab.setTabData(mData);
        //评论列表展示
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rv_comment.setLayoutManager(linearLayoutManager);
        mAdapter = new ForumCommentAdapter();
        rv_comment.setAdapter(mAdapter);
        ((SimpleItemAnimator) Objects.requireNonNull(rv_comment.getItemAnimator())).setSupportsChangeAnimations(false);
        //评论tab切换
        tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab position 0 maps to type 1 and position 1 to type 2, and the new tab always
                // reloads from the first page.
                type = position + 1;
                mPresenter.getCommentList(true, id,cid,type, sort);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        //评论点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ForumCommentBean item = mAdapter.getItem(position);
            switch (view.getId()) {
                case R.id.img_more:
                    if (!com.if1001.shuixibao.utils.RepeatClickUtils.isRepeatClick()) {
                        View contentView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);
                        // The popup is placed at the position calculated from the tapped icon,
                        // shifted 15 dp to the left.
                        int[] pos = PopupWindowUtil.calculatePopWindowPos(view, contentView);
                        TextView tv_toTop = contentView.findViewById(R.id.tv_toTop);
                        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
                        TextView tv_report = contentView.findViewById(R.id.tv_report);
                        int urole = mAdapter.getData().get(position).getUrole();
                        // Decides from the viewer's role, the comment author's role and uid which
                        // of the top, delete and report entries are shown.
                        initOperateView(mAdapter.getData().get(position).getUid(),urole, tv_toTop, tv_delete, tv_report);
                        CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                                .setView(contentView)
                                .setBgDarkAlpha(0.7f)
                                .enableBackgroundDark(true)
                                .setOutsideTouchable(true)
                                .create();
                        popWindow.showAtLocation(
                                view,
                                Gravity.TOP | Gravity.LEFT,
                                pos[0] - CommonUtils.dp2px(15),
                                pos[1]);
                        handleOperateEvent(position, tv_toTop, tv_delete, tv_report, popWindow);
                    }
                    break;
                case R.id.iv_avatar:
                    SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext,item.getUid(),cid);
                    break;
                //回复点击
                case R.id.ll_reply:
                case R.id.tv_comment:
                    // Opens the reply thread for this comment, passing the comment as JSON of a
                    // CommonCommentEntity, the viewer's role and the constant type 8201.
                    Intent intent = new Intent(this, CommonReplyDetailActivity.class);
                    intent.putExtra("id", mAdapter.getData().get(position).getId());
                    intent.putExtra("cid", cid);
                    intent.putExtra("role", myRole);

                    intent.putExtra("entity", GsonUtils.toJson(transferEntity(mAdapter.getData().get(position))));

                    intent.putExtra("type", 8201);
                    startActivity(intent);
                    break;
                //点赞
                case R.id.tv_like:
                    // checkForbidden returns true when the viewer may not act, and the tap is then
                    // dropped.
                    if (GroupManageByRole.checkForbidden(ForumPostDetailActivity.this,myRole,forbidden,allForbidden)){
                        return;
                    }
                    ForumCommentBean bean = mAdapter.getData().get(position);
                    // State changes only when getInfo() is true; for example an unliked comment
                    // with 4 likes becomes liked with 5, and the animation plays only on like
                    // because isLike is read before the flip.
                    mPresenter.commentLike(mAdapter.getData().get(position).getId(), cid, entity -> {
                        if (entity.getInfo()) {
                            if (!bean.isLike())
                                new AnimateUtil(this, view).showLikeAnimate();
                            bean.setLike(!bean.isLike());
                            bean.setZan_num(bean.getZan_num() + (bean.isLike()?1:-1));
                            mAdapter.notifyItemChanged(position);
                        }
                    });
                    break;
                case R.id.iv_content:
                    // Comment images are stored as relative paths, so the base image URL is put in
                    // front before opening the zoom screen.
                    Router.goZoomActivity(this, ApiPath.getBaseImageUrl()+ mAdapter.getData().get(position).getImage_file_url());

                    break;
                default:
                    break;
            }
        });
    }

    /**
     * Copies a forum comment into the shared comment model used by the reply screen, renaming
     * headimg to uheadimg, releasePerson to uname, reply_num to count_reply and image_file_url to
     * img_url.
     */
    private CommonCommentEntity transferEntity(ForumCommentBean oldData) {
        CommonCommentEntity newData = new CommonCommentEntity();
        newData.setZan_num(oldData.getZan_num());
        newData.setLike(oldData.isLike());
        newData.setContent(oldData.getContent());
        newData.setCreate_at(oldData.getCreate_at());
        newData.setUheadimg(oldData.getHeadimg());
        newData.setId(oldData.getId());
        newData.setUrole(oldData.getUrole());
        newData.setUname(oldData.getReleasePerson());
        newData.setReply_nickname(oldData.getReply_nickname());
        newData.setCount_reply(oldData.getReply_num());
        newData.setUid(oldData.getUid());
        newData.setImg_url(oldData.getImage_file_url());
        return newData;
    }

    /**
     * Opens the post author's profile through the session listener; before the detail loads there
     * is no uid, so it returns.
     */
    @OnClick({2131296854})
    void goPersonDetail() {
        if (forumBean == null) return;
        SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext,forumBean.getUid(),cid);
    }

    /**
     * Follow or unfollow the author, then reload so the button restyles from the fresh detail.
     */
    @OnClick({2131297899})
    void focus() {
        if (fuid != -1) {
            mPresenter.focus(fuid, cid, entity -> {
                ToastUtils.showShort(entity.getMessage());
                onRefresh(refresh);
            });
        }
    }

    /**
     * Viewer's role in the group, 0 until setGroupData runs; initOperateView treats 0 as unknown
     * and shows a toast instead of changing the menu.
     */
    private int myRole = 0;
    /**
     * Forbidden flags from group data, passed to checkForbidden before likes and to the
     * send-comment screen.
     */
    private int forbidden;
    private int allForbidden;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Wires the three popup entries for the comment at the given position; the position is
     * captured when the popup opens and is used later inside the callbacks.
     */
    private void handleOperateEvent(int position, TextView tv_toTop, TextView tv_delete, TextView tv_report, CustomPopWindow popWindow) {
        tv_toTop.setOnClickListener(v -> {
            // Sends the constant 10 for a comment top request; on success the comment is moved to
            // index 0 and the whole list is redrawn because every row above it shifts.
            mPresenter.setTopping(mAdapter.getData().get(position).getId(), cid,  10, new Callback() {
                @Override
                public void success(BaseEntity entity) {
                    ToastUtils.showShort(entity.getMessage());
                    if (entity.getInfo()) {
                        ForumCommentBean temp = mAdapter.getData().get(position);
                        mAdapter.getData().remove(position);
                        mAdapter.getData().add(0, temp);
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });
            popWindow.dissmiss();
        });
        tv_delete.setOnClickListener(v -> {
            // After a confirmed delete the post's comment counter drops by one and only the
            // removed row is animated out.
            new CommonDialog((AppCompatActivity) mContext, false, "是否删除这条评论？", "删除", Color.parseColor("#CB380C"), new CommonDialog.DialogInterface() {
                @Override
                public void commit() {
                    mPresenter.deleteComment(mAdapter.getData().get(position).getId(), cid, entity -> {
                        ToastUtils.showShort(entity.getMessage());
                        if (entity.getInfo()) {
                            if (forumBean != null) {
                                forumBean.setComment_num(forumBean.getComment_num() - 1);
                                tv_comment.setText(String.valueOf(forumBean.getComment_num()));
                            }
                            mAdapter.getData().remove(position);
                            mAdapter.notifyItemRemoved(position);
                        }
                    });
                }

                @Override
                public void cancel() {

                }
            });

            popWindow.dissmiss();
        });
        tv_report.setOnClickListener(v -> {
            String releasePerson = mAdapter.getData().get(position).getReleasePerson();
            // Reports the comment's author by uid, not the post author.
            Router.goReportActivity(this,mAdapter.getData().get(position).getUid());
            popWindow.dissmiss();
        });

    }

    /**
     * Only ever makes top and delete visible, so their default visibility comes from the inflated
     * layout; role 1 sees both, and role 2 sees them for a comment by a role 3 author or for the
     * viewer's own comment.
     */
    private void initOperateView(int uid,int urole, TextView toView, TextView deleteView, TextView replyView) {
        if (myRole == 0) {
            ToastUtils.showShort("权限获取失败");
            return;
        }
        //角色1，或角色2且对方角色为3或是自己的评论时，显示置顶和删除
        if (myRole == 1||
                (myRole == 2&&  (urole ==3 )) ||
                (myRole == 2&&(PreferenceUtil.getInstance().getInt("uid", 0) == uid))) {
            toView.setVisibility(View.VISIBLE);
            deleteView.setVisibility(View.VISIBLE);

        }
        //自己的评论不显示举报
        if (PreferenceUtil.getInstance().getInt("uid", 0) == uid) {
            replyView.setVisibility(View.GONE);
        } else {
            replyView.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Adapter for the post body, filled in initData from the parsed content array; themList keeps
     * the last parsed items.
     */
    private RichTextAdapter richAdapter;
    private List<RichTextItem> themList;

    /**
     * The body list shows an empty-data view whenever no rich text items are loaded.
     */
    private void initRv() {
        rv_list.setLayoutManager(new LinearLayoutManager(this));
        View emptyView = LayoutInflater.from(this).inflate(R.layout.if_layout_empty_data, null, false);
        RelativeLayout rl_empty = emptyView.findViewById(R.id.rl_empty);
        rl_empty.setVisibility(View.VISIBLE);
        richAdapter = new RichTextAdapter(this);
        richAdapter.setEmptyView(emptyView);
        // Nested scrolling is turned off so that the body list does not take nested scroll events
        // itself.
        rv_list.setNestedScrollingEnabled(false);
        rv_list.setAdapter(richAdapter);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * When the user confirms an amount, the count is remembered for showClockReward and a reward
     * request is sent for the post with the constant 4.
     */
    private void initDialog() {
        customRechargeDialog = new CustomRechargeDialog(this);
        customRechargeDialog.setOnSuccessResult(count -> {
            mCurrentRewardCount = count;
            mPresenter.getClockReward(count, forumBean.getId(), forumBean.getCid(), forumBean.getUid(), 4);
        });
    }


    /**
     * Last reward amount confirmed in the dialog, -1 until one is chosen; showClockReward adds it
     * to the post's reward total.
     */
    private int mCurrentRewardCount = -1;

    @Override
    public void showGetCardDetail(ForumBean entity) {
        // A null detail only shows a toast, so forumBean keeps any earlier value and the header is
        // not changed.
        if (entity == null) {
            ToastUtils.showShort("暂无数据");
            return;
        }
        iv_like.setImageResource(entity.isLike()?R.mipmap.icon_heart_red:R.mipmap.icon_heart);
        // On the viewer's own post the follow button is hidden and the reward row is disabled.
        if (entity.getUid() == PreferenceUtil.getInstance().getInt("uid", 0)) {
            tv_focus.setVisibility(View.GONE);
            ll_reward.setEnabled(false);
        } else {
            tv_focus.setVisibility(View.VISIBLE);
            ll_reward.setEnabled(true);
        }
        // forumBean must be set before initData, because later handlers read it rather than the
        // argument.
        forumBean = entity;
        initData(entity);
    }

    /**
     * Reuses the comment action layout as a sort menu by showing all three entries and relabelling
     * them with the three sort names.
     */
    private void initSortView(TextView toView, TextView deleteView, TextView replyView){
        toView.setVisibility(View.VISIBLE);
        deleteView.setVisibility(View.VISIBLE);
        replyView.setVisibility(View.VISIBLE);
        toView.setText("正序");
        deleteView.setText("倒序");
        replyView.setText("最热");

    }

    private void handleSortEvent(TextView toView, TextView deleteView, TextView replyView,CustomPopWindow popupWindow){
        // Entries map to sort 1, 2 and 3, in the order of the labels set in initSortView.
        toView.setOnClickListener(v -> handleStatusChange(popupWindow, "正序", 1));
        deleteView.setOnClickListener(V -> handleStatusChange(popupWindow, "倒序", 2));
        replyView.setOnClickListener(v -> handleStatusChange(popupWindow, "最热", 3));
    }

    /**
     * Stores the new sort, updates the filter label, closes the popup and reloads detail and first
     * comment page.
     */
    private void handleStatusChange(CustomPopWindow popupWindow,  String comment, int status) {
        tv_filter.setText(comment);
        sort = status;
        popupWindow.dissmiss();
        onRefresh(refresh);
    }

    @Override
    public void showClockReward(BaseEntity entity) {
        ToastSingleUtils.showSingleToast(entity.getMessage());
        // On success the confirmed amount is added locally; for example 20 already given plus a
        // new 50 shows 70.
        if (entity.getInfo()) {
            customRechargeDialog.dismiss();
            forumBean.setReward_num(forumBean.getReward_num() + mCurrentRewardCount);
            iv_reward.setImageResource(R.mipmap.ic_foguo);
            tv_reward.setText(String.valueOf(forumBean.getReward_num()));
        }
    }

    @Override
    public void showGetFoguoCount(FoguoDetail entity) {
        // Offers the fixed amounts 5, 10, 20, 50, 100, 200 and 500 together with the user's
        // current balance.
        int total_integral = entity.getTotal_integral();
        List<MoneyEntity> list = new ArrayList<>();
        MoneyEntity rainbow1 = new MoneyEntity();
        rainbow1.setMoney(5);
        list.add(rainbow1);
        MoneyEntity rainbow2 = new MoneyEntity();
        rainbow2.setMoney(10);
        list.add(rainbow2);
        MoneyEntity rainbow3 = new MoneyEntity();
        rainbow3.setMoney(20);
        list.add(rainbow3);
        MoneyEntity rainbow4 = new MoneyEntity();
        rainbow4.setMoney(50);
        list.add(rainbow4);
        MoneyEntity rainbow5 = new MoneyEntity();
        rainbow5.setMoney(100);
        list.add(rainbow5);
        MoneyEntity rainbow6 = new MoneyEntity();
        rainbow6.setMoney(200);
        list.add(rainbow6);
        MoneyEntity rainbow7 = new MoneyEntity();
        rainbow7.setMoney(500);
        list.add(rainbow7);
        customRechargeDialog.showLoading("福果", total_integral, list);
    }

    @Override
    public void showCommentList(boolean action, List<ForumCommentBean> bean) {
        // action true means first page, so the list is cleared before new items are added; false
        // appends the next page.
        if(action){
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
        // A null or empty page adds nothing, which leaves the cleared list empty on a refresh.
        if(!CollectionUtils.isEmpty(bean)){
            mAdapter.addData(bean);
        }
    }

    @Override
    public void setGroupData(GroupDetailBean data) {
        // Stores the group and the viewer's role and forbidden flags, which the like, comment and
        // menu handlers read later.
        groupData = data;
        myRole = data.getMyRole();
        forbidden = data.getIs_forbidden();
        allForbidden = data.getAll_is_forbidden();
    }


    @Override
    public void setUploadData(UploadConfEntity entity) {
        uploadConf = entity;
    }

    /**
     * Shown on the UI thread because the share result may arrive on another thread; a positive
     * number shows the gift amount, otherwise the no-gift toast.
     */
    @Override
    public void shareResult(Gift entity) {
        if (entity.getNum() > 0 ) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, entity.getNum()));
        } else{
            runOnUiThread(() ->  CustomToastUtil.getInstance().showNoGift(1));
        }
    }

    /**
     * Fills the header and body from the detail and stores the author uid for follow requests.
     */
    public void initData(ForumBean entity) {
        fuid = entity.getUid();
        // Unfollowed shows an outlined button with a plus icon and white text; followed shows a
        // filled button without the icon.
        if (!entity.isIs_follow()) {
            Drawable drawable= getResources().getDrawable(R.mipmap.icon_add_white_little);
            tv_focus.setTextColor(Color.parseColor("#FFFFFF"));
            tv_focus.setCompoundDrawablesWithIntrinsicBounds(drawable,null,null,null);
            tv_focus.setCompoundDrawablePadding(5);
        }else{
            tv_focus.setTextColor(Color.parseColor("#FF4CD0CA"));
            tv_focus.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_focus.setCompoundDrawablePadding(0);
        }
        tv_focus.setBackgroundResource(entity.isIs_follow() ? R.drawable.if_bg_corner_20_solid_4cd0ca : R.drawable.if_bg_corner_20_4cd0ca);
        tv_focus.setText(entity.isIs_follow() ? "已关注" : "关注");
        tv_title.setText(entity.getTitle());
        tv_view_num.setText(entity.getView_num() + "次浏览" + " | " + entity.getComment_num() + "次评论");
        Glide.with(this).load(ApiPath.getBaseImageUrl() + entity.getHeadimg()).apply(new RequestOptions().circleCrop()).into(iv_avatar);
        tv_name.setText(entity.getUname());
        if (TextUtils.isEmpty(entity.getUroleName())) {
            tv_role.setVisibility(View.GONE);
        } else {
            tv_role.setVisibility(View.VISIBLE);
            tv_role.setText(entity.getUroleName());
        }
        // create_at is in seconds and Date needs milliseconds, so for example 1 becomes 1000.
        tv_time.setText(DateUtils.sdf.format(new Date(entity.getCreate_at() * 1000L)));
        tv_reward.setText(String.valueOf(entity.getReward_num()));
        tv_comment.setText(String.valueOf(entity.getComment_num()));
        tv_like.setText(String.valueOf(entity.getZan_num()));
        richAdapter.getData().clear();
        // Content is parsed as a JSON array of rich text items only when it starts with "[";
        // otherwise the body stays empty and the empty view appears.
        if (entity.getContent().startsWith("[")) {
            themList = JSON.parseArray(entity.getContent(), RichTextItem.class);
            richAdapter.getData().addAll(themList);
        }
        richAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.ll_reward)
    public void onRewardClick(View view) {
        mPresenter.getFoguoCount();
    }

    @OnClick(R.id.ll_comment)
    public void onCommentClick(View view) {
        // Members open the send screen for a result, non-members get the join flow, and nothing
        // happens while group data is still missing.
        if (forumBean != null && groupData != null && groupData.isJoin()) {
            SendMessageActivity.startActivityForResult(this, forumBean.getId(), cid, COMMENT, myRole,forbidden,allForbidden);
        } else if (groupData != null && !groupData.isJoin()) {
            operate = new JoinGroupStatusOperate(this, cid, groupData, uploadConf, view);
            operate.checkStatusInGroup(entity -> {

            });
        }
    }

    @OnClick(R.id.ll_like)
    public void onLikeClick(View view) {
        // The new state follows the local flag, not the response; for example liked with 10 likes
        // becomes unliked with 9.
        if (forumBean == null) return;
        if (GroupManageByRole.checkForbidden(ForumPostDetailActivity.this,myRole,forbidden,allForbidden)){
            return;
        }
        mPresenter.getForumLike(forumBean.getId(), forumBean.getCid(), entity -> {
            customRechargeDialog.dismiss();
            if (forumBean.isLike()) {
                forumBean.setLike(false);
                forumBean.setZan_num(forumBean.getZan_num() - 1);
                iv_like.setImageResource(R.mipmap.icon_heart);
            } else {
                new AnimateUtil(this,view).showLikeAnimate();
                forumBean.setLike(true);
                forumBean.setZan_num(forumBean.getZan_num() + 1);
                iv_like.setImageResource(R.mipmap.icon_heart_red);
            }
            tv_like.setText(NumberUtil.convertString(forumBean.getZan_num()));
        });
    }

    /**
     * Builds the in-app forward summary with the same media choice as share: first video, else
     * first image, else empty, plus the title and the first text block.
     */
    @NotNull
    private GroupTransmitEntity createTransEntity() {
        GroupTransmitEntity groupTransmitEntity = new GroupTransmitEntity();

        groupTransmitEntity.setId(forumBean.getId());

        List<String> imageList = RichTextShowUtils.getImageList(forumBean.getContent());

        List<String> videoList = RichTextShowUtils.getVideoList(forumBean.getContent());

        if (CollectionUtils.isEmpty(videoList)) {
            if (CollectionUtils.isEmpty(imageList)) {
                groupTransmitEntity.setImg("");
            } else {
                groupTransmitEntity.setImg(imageList.get(0));
            }
        } else {
            groupTransmitEntity.setImg(videoList.get(0));
        }

        groupTransmitEntity.setName(forumBean.getTitle());

        List<String> textList = RichTextShowUtils.getTextList(forumBean.getContent());

        if (CollectionUtils.isEmpty(textList)) {
            groupTransmitEntity.setContent("");
        } else {
            groupTransmitEntity.setContent(textList.get(0));
        }
        return groupTransmitEntity;
    }

    /**
     * Stops both the refresh and the load-more spinners, guarded in case the layout is not bound.
     */
    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        if (refresh != null) {
            refresh.finishLoadMore();
            refresh.finishRefresh();
        }
    }

    @Override
    public void showHasData() {
        super.showHasData();

    }

    @Override
    public void showLoadAllDataFinish(boolean showNoMoreData) {
        super.showLoadAllDataFinish(showNoMoreData);
        if (refresh != null)
            refresh.setNoMoreData(showNoMoreData);
    }

    @Override
    public void showNoData() {
        super.showNoData();
        View inflate = LayoutInflater.from(this).inflate(R.layout.if_default_error_state_layout, null, false);
        mAdapter.setEmptyView(inflate);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCommentList(false, id,cid, type, sort);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getCardDetail(id,cid,()->{
            mPresenter.getCommentList(true, id,cid,type, sort);
        });
    }

    //评论状态
    private int type = 1;
    /**
     * Sort order 1, 2 or 3 as set by handleSortEvent; starting at 1 matches the first sort label.
     */
    private int sort = 1;

    //评论排序弹窗
    @OnClick({R.id.tv_filter})
    void sort(View view) {
        // Repeat-click guard stops a double tap from opening two sort popups.
        if (!com.if1001.shuixibao.utils.RepeatClickUtils.isRepeatClick()) {
            View contentView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);
            TextView tv_transfer = contentView.findViewById(R.id.tv_transfer);
            TextView tv_collection = contentView.findViewById(R.id.tv_collection);
            TextView tv_toTop = contentView.findViewById(R.id.tv_toTop);
            initSortView(tv_transfer, tv_collection, tv_toTop);
            CustomPopWindow popWindow = new CustomPopWindow.PopupWindowBuilder(this)
                    .setView(contentView)
                    .setBgDarkAlpha(0.7f)
                    .enableBackgroundDark(true)
                    .setOutsideTouchable(true)
                    .create();
            // The sort menu drops down below the filter label, unlike the comment menu which is
            // placed at a calculated position.
            popWindow.showAsDropDown(view);
            handleSortEvent(tv_transfer, tv_collection, tv_toTop, popWindow);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results count; the join flow gets the result when it exists and data is
        // present.
        if (resultCode == RESULT_OK) {
            if (operate != null && data != null) {
                operate.onActivityResult(requestCode, resultCode, data);
            }
            // A new comment reloads the first page with the current filter and raises the counter
            // by one without refetching the detail.
            if(requestCode == COMMENT){
                mPresenter.getCommentList(true,id,cid,type,sort);
                if (forumBean != null) {
                    forumBean.setComment_num(forumBean.getComment_num()+ 1);
                    tv_comment.setText(String.valueOf(forumBean.getComment_num()));
                }
            }
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_forum_post_detail;
    }
}
