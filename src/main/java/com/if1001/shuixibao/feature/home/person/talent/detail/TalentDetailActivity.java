/*
 * Shows one record passed in as JSON, with its header media or rich text, its like and reward
 * counters, and a paged comment list that the user can extend, reply to, like, copy, report or
 * delete. User actions go to TalentDetailPresenter, and results come back through the DetailView
 * callbacks, which update the adapters, counters and the shared record. onCreate must run
 * parseIntent, then initData, then initView, because the adapter setup reads type and tag, and
 * initView reads the record that initData parses. mCurrentState, commonCommentEntity and
 * mCurrentOperationIndex carry the chosen comment from a click to the later send or delete result.
 * On back press the updated record goes to the caller and onto EventBus.
 */
package com.if1001.shuixibao.feature.home.person.talent.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.GsonUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AgreeEntity;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.entity.Avatarbean;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.entity.message.RecordEvent;
import com.if1001.shuixibao.feature.adapter.GridViewAdapter;
import com.if1001.shuixibao.feature.adapter.LikeAvatarAdapter;
import com.if1001.shuixibao.feature.adapter.RichTextAdapter;
import com.if1001.shuixibao.feature.adapter.TalentCommentAdapter;
import com.if1001.shuixibao.feature.common.audio.AudioPlayerAgency;
import com.if1001.shuixibao.feature.common.comment.reply.CommonReplyDetailActivity;
import com.if1001.shuixibao.feature.common.like.DoLikePersonActivity;
import com.if1001.shuixibao.feature.home.person.experience.ExperienceFragment;
import com.if1001.shuixibao.feature.home.person.talent.TalentFragment;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.anim.AnimateUtil;
import com.if1001.shuixibao.utils.keyboard.SoftKeyBoardListener;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;
import com.if1001.shuixibao.utils.view.rechargedialog.CustomRechargeDialog;
import com.if1001.shuixibao.utils.view.rechargedialog.MoneyEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmojiManager;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.EmoticonPickerView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.IEmoticonSelectedListener;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.ClipboardUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 才华评论界面
 */
public class TalentDetailActivity extends BaseMvpActivity<TalentDetailPresenter>   implements TalentDetailContract.DetailView, OnRefreshLoadMoreListener, IEmoticonSelectedListener{


    /**
     * Overlapping horizontal row of liker avatars, rebuilt by initView() and capped at five
     * entries.
     */
    @BindView(R.id.rvLikes)
    RecyclerView rvLikes;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.tv_like)
    TextView tv_like;
    @BindView(R.id.tv_comment)
    TextView tv_comment;
    /**
     * Comment list fed by TalentCommentAdapter, paged through the refresh layout's refresh and
     * load-more callbacks.
     */
    @BindView(R.id.rv_message)
    RecyclerView rv_message;
    /**
     * Three-column grid of the video and image tiles, used only when is_theme is 0.
     */
    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    /**
     * Rich-text list, used only when is_theme is not 0 and the content is a JSON array.
     */
    @BindView(R.id.rv_theme_content)
    RecyclerView rv_theme_content;
    @BindView(R.id.tv_theme_title)
    TextView tv_theme_title;
    @BindView(R.id.tv_reward)
    TextView tv_reward;
    @BindView(R.id.iv_head_image)
    ImageView iv_head_image;

    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_content)
    TextView tv_content;
    /**
     * Audio control, bound to an AudioPlayerAgency only when the audio URL ends in ".mp3", hidden
     * otherwise.
     */
    @BindView(R.id.ll_play_pause)
    LinearLayout ll_play_pause;
    /**
     * Deletes the whole record. Its visibility is first set from isCollect in initData, then set
     * again by ownership in initView(RecordEntity) when the entity parses.
     */
    @BindView(R.id.tv_delete)
    TextView tv_delete;
    @BindView(R.id.edit_text)
    EditText edit_text;
    /**
     * Emoji picker inside the expand panel. Each pick arrives at onEmojiSelected through the
     * IEmoticonSelectedListener this activity implements.
     */
    @BindView(R.id.mEmoticonView)
    EmoticonPickerView emoticonPickerView;
    /**
     * Collapsible panel holding the emoji picker; it is collapsed whenever the soft keyboard
     * appears or an input mode is chosen, so the two never stack.
     */
    @BindView(R.id.expand)
    ExpandableLayout expand;
    @BindView(R.id.emotion_button)
    ImageView emotion_button;

    private Intent intent;
    /**
     * Copied from the record in initView(RecordEntity) and used for sending comments, liking,
     * paging comments and deleting the record.
     */
    private int id;//记录id
    /**
     * Read from the "type" extra with default 0; the switch statements below map it to the numeric
     * kinds that each presenter call expects.
     */
    private int type;//类型
    private int comment_count = 0;//评论数量
    private int like_num = 0;//点赞数量
    /**
     * Read from the "isCollect" extra; startForResult does not put that extra, so screens opened
     * through it start with false.
     */
    private boolean isCollect = false;//是否隐藏删除按钮
    private TalentCommentAdapter commentAdapter;//评论适配器

    /**
     * Adapter position of the comment last clicked or long-pressed. showDeleteComment removes the
     * row at this index when the server confirms the delete.
     */
    private int mCurrentOperationIndex = -1;//当前操作索引
    /**
     * Chooses the send path: 0 posts a top-level comment with sendComment, 1 replies to
     * commonCommentEntity with commentReply.
     */
    private int mCurrentState = 0;//当前输入状态： 0 发表评论 1 回复评论
    /**
     * Reply or delete target, set before mCurrentState becomes 1 so that send() has an id and uid
     * to reply to.
     */
    private CommonCommentEntity commonCommentEntity = null;//当前操作的评论实体
    CustomRechargeDialog customRechargeDialog;
    /**
     * Amount last chosen in the recharge dialog, passed as the reward quantity to getClockReward.
     */
    int mCurrentRewardCount = 0;//打赏福果数量
    private int currentPosition = -1;//当前评论用户所处位置
    /**
     * 记录来源的tag
     */
    private String tag = "";

    /**
     * Input cap applied twice: by the LengthFilter on edit_text, and by the length check in
     * onEmojiSelected before an emoji key is inserted.
     */
    private static final int MAX_TEXT_SIZE = 255;
    /**
     * Set only when the "entity" extra parses to an object; initView(), initAdapter, onRestart,
     * like and reward all read its fields.
     */
    RecordEntity record;
    /**
     * Packs the record JSON, type and tag as extras. The caller receives a RecordEvent under
     * "item" in onActivityResult, either from onBackPressed or from showDelResult.
     */
    public static void startForResult(Fragment fragment, int type,String record,String tag,int requestCode) {
        Intent intent = new Intent(fragment.getContext(), TalentDetailActivity.class);
        intent.putExtra("entity",record);
        intent.putExtra("type",type);
        intent.putExtra("tag",tag);
        fragment.startActivityForResult(intent,requestCode);
    }


    @Override
    protected TalentDetailPresenter initPresenter() {
        return new TalentDetailPresenter();
    }



    @Override
    protected int getLayout() {
        return R.layout.if_activity_talent_detail;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar mainBar) {
        super.setNavigationBarLisener(mainBar);
        mainBar.setMainTitle("评论");
    }

    /**
     * The order is required: initAdapter reads type and tag from parseIntent, and initView() reads
     * record, which initData sets through initView(RecordEntity).
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initData();
        initView();
        initKeyListener();
    }

    /**
     * tag can end up null when the extra is missing; both callers of isTalentOrExperience check
     * TextUtils.isEmpty first, so equals is never reached with a null tag.
     */
    private void parseIntent() {
        type = getIntent().getIntExtra("type",0);
        isCollect = getIntent().getBooleanExtra("isCollect",false);//是否隐藏删除按钮
        tag = getIntent().getStringExtra("tag");
    }

    /**
     * Reloads the first page of comments whenever the activity comes back to the front, for
     * example from the reply detail screen, so counts and replies changed there are shown.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        mPresenter.getComment(true, record.getId(),type);
    }

    /**
     * Private copy of the last ACTION_DOWN. operate passes it to
     * PopupWindowUtil.calculatePopWindowPos so the popup opens near the touch point.
     */
    private MotionEvent motionEvent;
    /**
     * 记录按下事件，用于计算弹窗位置
     *
     * @param ev
     * @return
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // MotionEvent.obtain copies the event because the framework reuses the original after
        // dispatch; the previous copy is recycled first so only one copy is held at a time.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            if (motionEvent != null) {
                motionEvent.recycle();
            }
            motionEvent = MotionEvent.obtain(ev);
            return super.dispatchTouchEvent(ev);
        }
        // 交给窗口下的视图分发
        if (getWindow().superDispatchTouchEvent(ev)) {
            return true;
        }
        // 如果所有事件都没有消费掉才进入到onTouchEvent方法
        return onTouchEvent(ev);
    }

    /**
     * Builds the liker row, its click handling and the input watcher. like() calls it again after
     * toggling, so the avatar row and the like counter redraw from the updated record.
     */
    private void initView() {
        rvLikes.setLayoutManager(new OverlapLinearManager(mContext,OverlapLinearManager.HORIZONTAL,false));
        LikeAvatarAdapter adapter = new LikeAvatarAdapter(record.getUid());
        rvLikes.setAdapter(adapter);
        // An empty or missing liker list is replaced with a new ArrayList, so like() can insert
        // the user's avatar without a null check.
        if(CollectionUtils.isEmpty(record.getDoLikePerson())){
            record.setDoLikePerson(new ArrayList<Avatarbean>());
        }

        List<Avatarbean> doLikePersons = record.getDoLikePerson();
        // Only the first five likers are drawn. With seven likers, subList(0,5) shows indexes 0 to
        // 4; the full list opens through the avatar click.
        if(doLikePersons != null && doLikePersons.size() > 5){
            adapter.replaceData(doLikePersons.subList(0,5));
        }else {
            adapter.replaceData(doLikePersons);
        }
        tv_like.setText(NumberUtil.convertString(record.getFabulousCount()));
        tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(record.getLikeImage(), 0, 0, 0);
        // Any avatar click opens the full liker list: mode 2 for types 4099, 4371, 8193 and 8208,
        // and mode 3 for every other type.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            switch (type){
                case 4099:
                case 4371:
                case 8193:
                case 8208: {
                    //获取点赞人
                    DoLikePersonActivity.start(TalentDetailActivity.this, 2,record.getId());
                    break;
                }
                default:{
                    //获取点赞人
                    DoLikePersonActivity.start(TalentDetailActivity.this, 3,record.getId());
                    break;
                }
            }
        });

        //设置表情输入框长度
        edit_text.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_TEXT_SIZE)});
        // Turns emoji key text in newly typed or pasted input into emoji images, using the range
        // that onTextChanged records.
        edit_text.addTextChangedListener(new TextWatcher() {
            private int start;
            private int count;
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Records the inserted range: pasting four characters at offset 10 gives start 10
                // and count 4, so only those four characters are scanned afterwards.
                this.start = start;
                this.count = count;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }
            @Override
            public void afterTextChanged(Editable editable) {
                // Only the changed span is converted, so text that was already converted is not
                // scanned again.
                MoonUtil.replaceEmoticons(TalentDetailActivity.this, editable, start, count);
                int selectionEnd = edit_text.getSelectionEnd();
                // The watcher is detached while the cursor goes back to the captured end position,
                // so any change event raised by that call does not run the conversion again.
                edit_text.removeTextChangedListener(this);
                edit_text.setSelection(selectionEnd);
                edit_text.addTextChangedListener(this);
            }
        });
        //返回表情监听
        emoticonPickerView.show(this);
    }

    /**
     * Parses the record, fills the header, sets up the comment adapter and its listeners, then
     * asks for the first comment page.
     */
    private void initData() {
        // Sets the first visibility from isCollect; initView(RecordEntity) below sets it again by
        // ownership when the entity parses.
        if(isCollect){
            tv_delete.setVisibility(View.GONE);
        }else {
            tv_delete.setVisibility(View.VISIBLE);
        }
        refresh.setOnRefreshLoadMoreListener(this);
        // GsonUtils turns the "entity" extra back into a RecordEntity; initView(RecordEntity)
        // fills the header only when this gives an object.
        RecordEntity recordEntity = GsonUtils.fromJson(getIntent().getStringExtra("entity"), RecordEntity.class);
        initView(recordEntity);
        initAdapter();
        //评论点击事件
        commentAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CommonCommentEntity clickItem = commentAdapter.getData().get(position);
            mCurrentOperationIndex = position;
            switch (view.getId()){
                case R.id.ll_reply:{//跳转详情
                    // The reply detail gets deleted=true only when tag names TalentFragment or
                    // ExperienceFragment, and isTa=true when the record owner's uid equals the
                    // stored "uid" (default 0).
                    boolean deleted = !TextUtils.isEmpty(tag) && isTalentOrExperience();
                    boolean isTa = recordEntity.getUid() == PreferenceUtil.getInstance().getInt("uid",0);
                    CommonReplyDetailActivity.start(TalentDetailActivity.this,type,clickItem.getId(), GsonUtils.toJson(clickItem),deleted,isTa);
                    break;
                }
                // Makes this comment the reply target and switches the input into reply mode.
                case R.id.tv_comment:{//回复
                    commonCommentEntity = commentAdapter.getData().get(position);
                    onReplyContent(commonCommentEntity);
                    break;
                }
                // The like kind sent depends on type: 4 for 4099, 4371 and 8193; 7 for 4100, 4372
                // and 8194; 9 for 4105. No other type has a case here. On a success response the
                // local like state flips: a liked comment with zan_num 3 becomes unliked with 2.
                case R.id.tv_like:{//点赞
                    switch (type){
                        case 4099:
                        case 4371:
                        case 8193:
                            //点赞评论
                            mPresenter.talentReplyLike(clickItem.getId(), 4,(bean ->{
                                if(bean.getInfo()){
                                    if(clickItem.isLike()){
                                        clickItem.setLike(false);
                                        clickItem.setZan_num(clickItem.getZan_num() - 1);
                                    }else {
                                        new AnimateUtil(TalentDetailActivity.this, view).showLikeAnimate();
                                        clickItem.setLike(true);
                                        clickItem.setZan_num(clickItem.getZan_num() + 1);
                                    }
                                    // The item is looked up again because a refresh may have
                                    // replaced the list while the request was pending; indexOf
                                    // returns -1 then, and the notify is skipped.
                                    int index = commentAdapter.getData().indexOf(clickItem);
                                    if(index >= 0){
                                        commentAdapter.notifyItemChanged(index);
                                    }
                                }
                            }));

                            break;
                        // Same toggle as above, using like kind 7 for this group of types.
                        case 4100:
                        case 4372:
                        case 8194:
                            //点赞评论
                            mPresenter.talentReplyLike(clickItem.getId(), 7,(bean ->{
                                if(bean.getInfo()){
                                    if(clickItem.isLike()){
                                        clickItem.setLike(false);
                                        clickItem.setZan_num(clickItem.getZan_num() - 1);
                                    }else {
                                        new AnimateUtil(TalentDetailActivity.this, view).showLikeAnimate();;
                                        clickItem.setLike(true);
                                        clickItem.setZan_num(clickItem.getZan_num() + 1);
                                    }
                                    int index = commentAdapter.getData().indexOf(clickItem);
                                    if(index >= 0){
                                        commentAdapter.notifyItemChanged(index);
                                    }
                                }
                            }));

                            break;
                        // Same toggle again, using like kind 9 for type 4105.
                        case 4105:
                            //点赞评论
                            mPresenter.talentReplyLike(clickItem.getId(), 9,(bean ->{
                                if(bean.getInfo()){
                                    if(clickItem.isLike()){
                                        clickItem.setLike(false);
                                        clickItem.setZan_num(clickItem.getZan_num() - 1);
                                    }else {
                                        new AnimateUtil(TalentDetailActivity.this, view).showLikeAnimate();;
                                        clickItem.setLike(true);
                                        clickItem.setZan_num(clickItem.getZan_num() + 1);
                                    }
                                    int index = commentAdapter.getData().indexOf(clickItem);
                                    if(index >= 0){
                                        commentAdapter.notifyItemChanged(index);
                                    }
                                }
                            }));
                    }
                    break;
                }
            }
        });
        //评论长按事件
        commentAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.ll_container:{
                        mCurrentOperationIndex = position;
                        commonCommentEntity = commentAdapter.getData().get(position);
                        //弹出popwindow
                        operate(view,position,commonCommentEntity);
                        break;
                    }
                }
                return true;
            }
        });
        // The first load passes refresh=true, so showComment clears the list before adding the
        // page.
        mPresenter.getComment(true,recordEntity.getId(),type);
    }

    /**
     * Sets up the list and the adapter's display flags. It reads record, so it must run after
     * initView(RecordEntity) has set it.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rv_message.setLayoutManager(layoutManager);
        //评论适配器
        commentAdapter = new TalentCommentAdapter(null);
        rv_message.setAdapter(commentAdapter);
        // Types 4097, 4098, 4104, 4370, 8195, 8197 and 8198 set setAccessByPunch(true); every
        // other type sets false.
        switch (type){
            case 4097:
            case 4098:
            case 4104:
            case 4370:
            case 8195:
            case 8197:
            case 8198:
                commentAdapter.setAccessByPunch(true);//设置是否是打卡进入
                break;
            default:
                commentAdapter.setAccessByPunch(false);//设置是否是打卡进入
                break;
        }
        // setMyself is true only when tag is non-empty and names TalentFragment or
        // ExperienceFragment; an empty or null tag always gives false.
        if(!TextUtils.isEmpty(tag)){
            if(isTalentOrExperience()){
                commentAdapter.setMyself(true);//设置是否从才华人生进入
            }else {
                commentAdapter.setMyself(false);//设置是否从才华人生进入
            }
        }else {
            commentAdapter.setMyself(false);//设置是否从才华人生进入
        }
        // belongUser compares the record owner's uid with the stored "uid", which defaults to 0
        // when none is saved.
        commentAdapter.setBelongUser(record.getUid() == PreferenceUtil.getInstance().getInt("uid",0));//设置是否属于当前用户 true：是，false:不是
    }
    /**
     * Compares tag with the simple class names of the two fragments; callers must first make sure
     * tag is non-empty.
     */
    private boolean isTalentOrExperience(){
        return tag.equals(TalentFragment.class.getSimpleName()) || tag.equals(ExperienceFragment.class.getSimpleName());
    }
    /**
     * Collapses the emoji panel whenever the soft keyboard opens, so the two never overlap; hiding
     * the keyboard needs no action.
     */
    private void initKeyListener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if(expand.isExpanded()){
                    expand.collapse(true);
                }
            }

            @Override
            public void keyBoardHide(int height) {

            }
        });
    }
    /**
     * Builds the long-press popup. Reply and copy are always shown; delete is shown only to the
     * comment's author, and report only to everyone else.
     */
    private void operate(View v, int position, CommonCommentEntity clickItem) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.if_exprience_report, null);
        TextView tv_reply = contentView.findViewById(R.id.tv_reply);
        TextView tv_copy = contentView.findViewById(R.id.tv_copy);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        TextView tv_report = contentView.findViewById(R.id.tv_report);
        tv_reply.setVisibility(View.VISIBLE);
        tv_copy.setVisibility(View.VISIBLE);
        if(PreferenceUtil.getInstance().getInt("uid",0) == clickItem.getUid()){
            tv_delete.setVisibility(View.VISIBLE);
            tv_report.setVisibility(View.GONE);
        }else {
            tv_delete.setVisibility(View.GONE);
            tv_report.setVisibility(View.VISIBLE);
        }

        // The popup position comes from the last ACTION_DOWN copy stored by dispatchTouchEvent, so
        // it opens next to the finger.
        int[] xy = PopupWindowUtil.calculatePopWindowPos(v, contentView, motionEvent);
        final CustomPopWindow mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .setView(contentView)
                .enableOutsideTouchableDissmiss(true)
                .setBgDarkAlpha(0.7f)
                .enableBackgroundDark(true)
                .create().showAtLocation(v, Gravity.TOP | Gravity.LEFT, xy[0], xy[1]);
        //回复消息
        tv_reply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                onReplyContent(clickItem);
            }
        });
        //复制消息
        tv_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCustomPopWindow.dissmiss();
                onCopyMessageItem(clickItem.getContent());
            }
        });
        //删除评论
        tv_delete.setOnClickListener(v1 -> {
            mCustomPopWindow.dissmiss();
            if(!RepeatClickUtils.isRepeatClick()){
                // Repeated taps are filtered out, and the position is checked against the current
                // list size in case the list shrank after the popup opened. The delete kind is 3
                // for 4099, 4371 and 8193; 4 for 4100, 4372 and 8194; 1 for 4105; 0 otherwise. For
                // example, type 8194 sends kind 4.
                if(position < commentAdapter.getData().size()){
                    int type_ = 0;
                    switch (type){
                        case 4099:
                        case 4371:
                        case 8193:
                            type_ = 3;
                            break;
                        case 4100:
                        case 4372:
                        case 8194:
                            type_ = 4;
                            break;
                        case 4105:
                            type_ = 1;
                            break;
                    }
                    // The server answer arrives in showDeleteComment, which removes the row at
                    // mCurrentOperationIndex.
                    mPresenter.deleteComment(clickItem.getId(),type_);
                }
            }
        });
        //举报
        tv_report.setOnClickListener(v12 -> {
            mCustomPopWindow.dissmiss();
            // Report is keyed by the comment author's uid, not by the comment id.
            Router.goReportActivity(TalentDetailActivity.this, clickItem.getUid());
        });
    }
    /**
     * Enters reply mode: it clears the text, shows the target's name in the hint, focuses the
     * field, opens the keyboard and collapses the emoji panel.
     */
    private void onReplyContent(CommonCommentEntity commonCommentEntity) {
        mCurrentState = 1;
        edit_text.setText("");
        edit_text.setHint("回复@" + commonCommentEntity.getUname());
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if(expand.isExpanded()){
            expand.collapse(true);
        }
    }

    /**
     * Returns to top-level comment mode with the default hint and opens the keyboard.
     */
    private void onDefaultContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.requestFocus();
        InputMethodUtils.showInputSoft(this, edit_text);
        if(expand.isExpanded()){
            expand.collapse(true);
        }
    }

    /**
     * Same reset to top-level mode as onDefaultContent, but it drops focus and hides the keyboard;
     * it runs after a comment or reply succeeds.
     */
    private void onDefaultHideContent() {
        mCurrentState = 0;
        edit_text.setText("");
        edit_text.setHint("说点什么吧");
        edit_text.clearFocus();
        InputMethodUtils.hideInputSoft(this, edit_text);
        if(expand.isExpanded()){
            expand.collapse(true);
        }
    }
    /**
     * Copies the comment text to the clipboard and confirms with a short toast.
     */
    private void onCopyMessageItem(String content) {
        ClipboardUtil.clipboardCopyText(this, content);
        ToastUtils.showShort("文本已复制");
    }
    /**
     * Fills the header from the parsed record. A null argument leaves the fields and views
     * unchanged.
     */
    private void initView(RecordEntity recordEntity) {
        if (recordEntity != null) {
            record = recordEntity;
            this.id = recordEntity.getId();
            //打赏
            tv_reward.setText(NumberUtil.convertString(recordEntity.getReward_num()));
            // The reward icon has a filled or an outline variant, chosen by isReward.
            tv_reward.setCompoundDrawablesRelativeWithIntrinsicBounds(recordEntity.isReward() ? R.mipmap.ic_foguo : R.mipmap.icon_foguo, 0, 0, 0);
            tv_like.setCompoundDrawablesRelativeWithIntrinsicBounds(recordEntity.getLikeImage(), 0, 0, 0);
            tv_name.setText(TextUtils.isEmpty(recordEntity.getUname()) ? "" : recordEntity.getUname());
            like_num = recordEntity.getFabulousCount();
            tv_like.setText(String.valueOf(like_num));
            comment_count = recordEntity.getCommentCount();
            tv_comment.setText(String.valueOf(comment_count));
            // The record delete button appears only when the record owner's uid equals the stored
            // "uid".
            if(recordEntity.getUid() == PreferenceUtil.getInstance().getInt("uid",0)){
                tv_delete.setVisibility(View.VISIBLE);
            }else {
                tv_delete.setVisibility(View.GONE);
            }
            //设置内容
            String urlImg = recordEntity.getUheadimg() == null ? "" : recordEntity.getUheadimg();
            // The avatar path is added to the base image URL; a null path becomes "", so only the
            // base URL is requested.
            Glide.with(this).load(ApiPath.getBaseImageUrl().concat(urlImg)).apply(new RequestOptions().circleCrop()).into(iv_avatar);

            String date;
            // actual_at is used when it is non-zero, with create_at as the fallback. The seconds
            // are multiplied by 1000L as a long, because any value above 2,147,483 seconds would
            // pass the int limit when multiplied by 1000.
            if (recordEntity.getActual_at() != 0) {
                date = DateUtils.getYudaoshuFriendlytime(new Date(recordEntity.getActual_at() * 1000L));
            } else {
                date = DateUtils.getYudaoshuFriendlytime(new Date(recordEntity.getCreate_at() * 1000L));
            }
            tv_date.setText(date);

            // is_theme 0 shows plain content, audio and a media grid; any other value shows the
            // main image, the title and rich text.
            if (recordEntity.getIs_theme() == 0) {//普通成长(非文档)
                //content
                tv_content.setVisibility(View.VISIBLE);
                ll_play_pause.setVisibility(View.VISIBLE);
                rv_images.setVisibility(View.VISIBLE);
                iv_head_image.setVisibility(View.GONE);
                tv_theme_title.setVisibility(View.GONE);
                rv_theme_content.setVisibility(View.GONE);

                tv_content.setText(TextUtils.isEmpty(recordEntity.getContent()) ? "" : recordEntity.getContent());

                // Only ".mp3" URLs get a player. Adding the agency as a lifecycle observer ties
                // its playback to the activity's lifecycle events.
                if (recordEntity.getAudio_file_url().endsWith(".mp3")){
                    ll_play_pause.setVisibility(View.VISIBLE);
                    //初始化播放器
                    String path = ApiPath.getBaseImageUrl().concat(recordEntity.getAudio_file_url());

                    AudioPlayerAgency agency = new AudioPlayerAgency();
                    agency.bindParam(path, ll_play_pause);
                    getLifecycle().addObserver(agency);
                }else {
                    ll_play_pause.setVisibility(View.GONE);
                }

                String image_file_url = recordEntity.getImage_file_url();
                String video_file_url = recordEntity.getVideo_file_url();

                ArrayList<AlbumBean> albummList = new ArrayList<>();
                //添加视频地址
                if (video_file_url.endsWith(".mp4")) {
                    AlbumBean albumBean = new AlbumBean();
                    video_file_url = ApiPath.getBaseImageUrl().concat(video_file_url);
                    albumBean.setUrl(video_file_url);
                    albummList.add(albumBean);
                }

                // An empty value or "0" means no images. Comma-separated paths each get the base
                // URL: "a.jpg,b.jpg" becomes two tiles. A single value is kept unchanged only when
                // it already starts with "http".
                if (!TextUtils.isEmpty(image_file_url) && !"0".equals(image_file_url)) {
                    if (image_file_url.contains(",")) {
                        String[] split = image_file_url.split(",");
                        for (String url : split) {
                            AlbumBean albumBean = new AlbumBean();
                            url = ApiPath.getBaseImageUrl().concat(url);
                            albumBean.setUrl(url);
                            albummList.add(albumBean);
                        }

                    } else {
                        if (image_file_url.startsWith("http")) {
                            AlbumBean albumBean = new AlbumBean();
                            albumBean.setUrl(image_file_url);
                            albummList.add(albumBean);
                        } else {
                            AlbumBean albumBean = new AlbumBean();
                            image_file_url = ApiPath.getBaseImageUrl().concat(image_file_url);
                            albumBean.setUrl(image_file_url);
                            albummList.add(albumBean);
                        }
                    }
                }
                // Three-column grid with a new adapter that holds the combined video and image
                // list.
                RecyclerUtil.initGridView(this, rv_images, 3);
                GridViewAdapter adapter = new GridViewAdapter();
                adapter.addData(albummList);
                rv_images.setAdapter(adapter);
            } else {//按照文档加载
                //content
                ll_play_pause.setVisibility(View.GONE);
                rv_images.setVisibility(View.GONE);
                tv_content.setVisibility(View.GONE);
                iv_head_image.setVisibility(View.VISIBLE);
                tv_theme_title.setVisibility(View.VISIBLE);
                rv_theme_content.setVisibility(View.VISIBLE);

                //显示主图
                String urlImgMaster = recordEntity.getMaster_img() == null ? "" : recordEntity.getMaster_img();
                // The main image path, or "" when null, is added to the base URL in the same way
                // as the avatar.
                urlImgMaster = ApiPath.getBaseImageUrl().concat(urlImgMaster);
                Glide.with(this).load(urlImgMaster).into(iv_head_image);

                //显示标题
                tv_theme_title.setText(recordEntity.getTitle());
                RecyclerUtil.initList(this, rv_theme_content, 1);
                // 若为 JSONobject
                if (recordEntity.getContent().startsWith("{")) {
                    JSON.parseObject(recordEntity.getContent());
                } else if (recordEntity.getContent().startsWith("[")) {
                    // Content starting with "[" is parsed as a RichTextItem list and shown one
                    // item per row; other content leaves rv_theme_content without an adapter.
                    List<RichTextItem> richTextItems = JSON.parseArray(recordEntity.getContent(), RichTextItem.class);
                    RichTextAdapter adapter = new RichTextAdapter(this);
                    rv_theme_content.setAdapter(adapter);
                    adapter.replaceData(richTextItems);
                }
            }

        }

    }

    /**
     * Tapping the comment counter opens the input in top-level comment mode.
     */
    @OnClick(R.id.tv_comment)
    void toComment() {
        onDefaultContent();
    }

    /**
     * Switches between the emoji panel and the keyboard: it collapses the panel and shows the
     * keyboard, or hides the keyboard and then expands the panel.
     */
    @OnClick(R.id.emotion_button)
    void emotion(View view) {
        if(expand.isExpanded()){
            expand.collapse(true);
            KeyboardUtils.showSoftInput(this);
        }else {
            KeyboardUtils.hideSoftInput(this);
            expand.expand(true);
        }
    }

    /**
     * Repeated taps are filtered out, and whitespace-only input is rejected with a toast. Mode 0
     * posts a comment on the record; mode 1 replies to commonCommentEntity with kind 3 for 4099,
     * 4371 and 8193, or kind 4 for 4100, 4372 and 8194. The input is cleared after a request is
     * sent.
     */
    @OnClick(R.id.tv_send)
    void send(View view) {
        // The name is misleading: trim holds the untrimmed text; trim() is only used for the
        // emptiness check, and the text is sent as typed.
        String trim = edit_text.getText().toString();
        if (!RepeatClickUtils.isRepeatClick()){
            if(TextUtils.isEmpty(trim.trim())){
                ToastUtils.showShort("评论不能为空！");
                return;
            }
            if(mCurrentState == 0){
                mPresenter.sendComment(id,trim,type);
            }else {
                switch (type){
                    case 4099:
                    case 4371:
                    case 8193:
                        mPresenter.commentReply(commonCommentEntity.getId(),commonCommentEntity.getUid(),trim,3,0);
                        break;
                    case 4100:
                    case 4372:
                    case 8194:
                        mPresenter.commentReply(commonCommentEntity.getId(),commonCommentEntity.getUid(),trim,4,0);
                }
            }
            edit_text.setText("");
        }
    }

    @OnClick(R.id.tv_like)
    void like(View view) {
        // On success, status 1 means already liked, so the tap unlikes: for example, count 5 with
        // status 1 becomes 4 with status 0, and the first avatar matching the user's uid is
        // removed. Otherwise the count goes up and the user's avatar is inserted at the front, so
        // initView() shows it first.
        mPresenter.getLike(id, type,(bean -> {
            String headImg = PreferenceUtil.getInstance().getString("headimg","");
            int uid = PreferenceUtil.getInstance().getInt("uid",0);
            if (bean.getInfo()) {
                int fabulousCount = record.getFabulousCount();
                if (record.getStatus() == 1) {//取消赞
                    record.setStatus(0);
                    record.setFabulousCount(fabulousCount - 1);
                    if(!CollectionUtils.isEmpty(record.getDoLikePerson())){
                        for(Iterator<Avatarbean> iterator = record.getDoLikePerson().iterator(); iterator.hasNext();){
                            Avatarbean next = iterator.next();
                            if (next.getUid() == uid) {
                                iterator.remove();
                                break;
                            }
                        }
                    }
                } else {//点赞
                    new AnimateUtil(TalentDetailActivity.this, view).showLikeAnimate();
                    record.setStatus(1);
                    record.setFabulousCount(fabulousCount + 1);
                    if(record.getDoLikePerson() != null && record.getDoLikePerson().size() < 5){
                        //添加头像到第一位
                        record.getDoLikePerson().add(0,new Avatarbean(headImg,uid));
                    }else if(record.getDoLikePerson() != null && record.getDoLikePerson().size() >= 5){
                        //添加头像到第一位
                        record.getDoLikePerson().add(0,new Avatarbean(headImg,uid));
                    }
                }
                // Rebuilds the avatar row and the counter from the changed record; the row still
                // draws at most five avatars.
                initView();
            }
        }));
    }

    @OnClick(R.id.tv_reward)
    void giveGift(View view) {
        // Owners cannot reward their own record; the tap is ignored when the uids match.
        if (record.getUid() != PreferenceUtil.getInstance().getInt("uid",0)) {
            reward();
        }
    }

    @OnClick(R.id.tv_delete)
    void delete() {
        // After the repeat-click filter, a confirmation dialog must be accepted before the record
        // is deleted; the answer arrives in showDelResult.
        if(!RepeatClickUtils.isRepeatClick()){
            CustomDialogUtil.getInstance().show(this, "提示", "确认删除？", new CustomDialogUtil.OnDialogClick() {
                @Override
                public void setOnPositiveOnclick(View view) {
                    mPresenter.delete(id,type);
                }

                @Override
                public void setOnNegativeOnClick(View view) {
                }
            });
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more asks for the next page without clearing, so showComment appends it.
        mPresenter.getComment(false, id,type);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Also called directly after a successful comment or reply, so the list reloads from the
        // first page.
        mPresenter.getComment(true, id, type);
    }

    @Override
    public void showLoadAllDataFinish(boolean b) {
        // Checked for null because the bound view can be gone when a late presenter callback
        // arrives.
        if (refresh != null) {
            this.refresh.setNoMoreData(b);
        }
    }

    @Override
    public void showHasData() {
        super.showHasData();
    }

    @Override
    public void showNoData() {
        super.showNoData();
    }

    @Override
    public void showLoadDataComplete() {
        super.showLoadDataComplete();
        // Both indicators are stopped, so this works whether the load came from a pull-down or a
        // load-more.
        refresh.finishRefresh();
        refresh.finishLoadMore();
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    public void showComment(boolean refresh, List<CommonCommentEntity> list,int commentCount) {
        // The server's count is stored on record as well as shown, so onBackPressed returns the
        // new count. A refresh clears the list before the page is added.
        record.setCommentCount(commentCount);
        if(refresh){
             commentAdapter.getData().clear();
             commentAdapter.notifyDataSetChanged();
        }
        if (!CollectionUtils.isEmpty(list)) {
            commentAdapter.addData(list);
        }
        tv_comment.setText(String.valueOf(commentCount));
    }

    @Override
    public void showCommentResult(Gift bean) {
        // A positive gift number shows the gift toast, and zero or less shows the no-gift toast;
        // both are posted to the UI thread. The input is then reset and the list reloaded.
        if(bean.getNum() > 0){
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2,bean.getNum()));
        }else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onDefaultHideContent();
        onRefresh(refresh);
    }

    /**
     * 记录删除后的返回结果
     * @param bean
     */
    @Override
    public void showDelResult(BaseEntity bean) {
        // Returns a RecordEvent with a null record to the caller, which tells it the record is
        // gone, then closes the screen.
        ToastSingleUtils.showSingleToast(bean.getMessage());
        RecordEvent event = new RecordEvent(type,null);
        Intent intent = new Intent();
        intent.putExtra("item",event);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // The event carries the current record with its updated counts; it is posted and set as
        // the result before super.onBackPressed closes the activity.
        RecordEvent event = new RecordEvent(type,record);
        //post记录事件
        EventBus.getDefault().post(event);
        Intent intent = new Intent();
        intent.putExtra("item",event);
        setResult(RESULT_OK,intent);
        super.onBackPressed();
    }

    @Override
    public void showAddCollect(boolean result, String msg) {
        // The message toast is shown whether or not the operation succeeded.
        if(result){
            ToastSingleUtils.showSingleToast(msg);
        }else {
            ToastSingleUtils.showSingleToast(msg);
        }
    }

    @Override
    public void showDeleteComment(BaseEntity bean) {
        ToastUtils.showShort(bean.getMessage());
        // Only a positive answer removes the row at mCurrentOperationIndex and lowers the stored
        // and displayed comment count by one.
        if(bean.getInfo()){
            commentAdapter.getData().remove(mCurrentOperationIndex);
            commentAdapter.notifyItemRemoved(mCurrentOperationIndex);
            record.setCommentCount(record.getCommentCount() - 1);
            tv_comment.setText(String.valueOf(record.getCommentCount()));
        }
    }

    @Override
    public void showCommentReply(Gift bean) {
        // Same handling as showCommentResult: a toast chosen by gift number, an input reset, then
        // a first-page reload.
        if(bean.getNum() > 0){
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(2,bean.getNum()));
        }else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(2));
        }
        onDefaultHideContent();
        onRefresh(refresh);
    }

    /**
     * Required by DetailView; this screen takes no action on it.
     */
    @Override
    public void showLike(boolean b, List<AgreeEntity> o) {

    }

    /**
     * Required by DetailView; reward results here come through the Callback passed in reward().
     */
    @Override
    public void showClockReward(BaseEntity o) {

    }

    /**
     * Required by DetailView; this screen shows no recommended circles.
     */
    @Override
    public void showRecomendCircle(List<GroupDetailBean> list) {

    }

    private void reward(){
        // Asks for the user's balance; showGetFoguoCount then fills customRechargeDialog, which
        // this method assigns.
        mPresenter.getFoguoCount();
        //打赏
        customRechargeDialog = new CustomRechargeDialog(this);
        customRechargeDialog.setOnSuccessResult((money)->{
            mCurrentRewardCount = money;
            if(record != null){
                // Reward kind 2 for 4099, 4371 and 8193, 3 for 4100, 4372 and 8194, and 1 for
                // every other type.
                int type_ = 1;
                switch (type){
                    case 4099:
                    case 4371:
                    case 8193:
                        type_ = 2;
                        break;
                    case 4100:
                    case 4372:
                    case 8194:
                        type_ = 3;
                        break;
                }
                mPresenter.getClockReward(mCurrentRewardCount, record.getId(), record.getCid(), record.getUid(), type_, new Callback() {
                    @Override
                    public void success(BaseEntity entity) {
                        ToastSingleUtils.showSingleToast(entity.getMessage());
                        // On success the dialog closes and the chosen amount is added locally:
                        // reward_num 10 with money 20 becomes 30, and the icon switches to the
                        // filled variant.
                        if (entity.getInfo()) {
                            customRechargeDialog.dismiss();
                            try {
                                int reward_num = record.getReward_num();
                                record.setReward_num(reward_num + money);
                                tv_reward.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.ic_foguo, 0, 0, 0);
                                tv_reward.setText(NumberUtil.convertString(record.getReward_num()));
                            } catch (Exception e) {
                            }
                        }
                    }
                });
            }
        });
    }

    @Override
    public void showGetFoguoCount(FoguoDetail foguoDetail) {
        // The balance and seven fixed choices, 5, 10, 20, 50, 100, 200 and 500, are handed to the
        // dialog for display.
        int cow = foguoDetail.getTotal_integral();
        List<MoneyEntity> moneyList = new ArrayList<>(); //金额选项集合
        MoneyEntity moneyEntity = new MoneyEntity();
        moneyEntity.setMoney(5);
        moneyList.add(moneyEntity);

        MoneyEntity moneyEntity2 = new MoneyEntity();
        moneyEntity2.setMoney(10);
        moneyList.add(moneyEntity2);

        MoneyEntity moneyEntity3 = new MoneyEntity();
        moneyEntity3.setMoney(20);
        moneyList.add(moneyEntity3);

        MoneyEntity moneyEntity4 = new MoneyEntity();
        moneyEntity4.setMoney(50);
        moneyList.add(moneyEntity4);

        MoneyEntity moneyEntity5 = new MoneyEntity();
        moneyEntity5.setMoney(100);
        moneyList.add(moneyEntity5);

        MoneyEntity moneyEntity6 = new MoneyEntity();
        moneyEntity6.setMoney(200);
        moneyList.add(moneyEntity6);

        MoneyEntity moneyEntity7 = new MoneyEntity();
        moneyEntity7.setMoney(500);
        moneyList.add(moneyEntity7);
        customRechargeDialog.showLoading("福果", cow, moneyList);
    }

    /**
     * Sticker picks are ignored; only emoji keys change the input.
     */
    @Override
    public void onStickerSelected(String categoryName, String stickerName) {

    }

    @Override
    public void onEmojiSelected(String key) {
        Editable mEditable =  edit_text.getText();
        // "/DEL" is sent as a backspace key event, so it removes one character before the cursor
        // the same way the keyboard does.
        if (key.equals("/DEL")) {
            edit_text.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }else{
            // An emoji key that would push the text past MAX_TEXT_SIZE is dropped entirely: 250
            // characters plus a 6-character key gives 256, which is rejected.
            if(edit_text.getText().length() + key.length() > MAX_TEXT_SIZE){
                return;
            }
            // The key replaces the current selection, or is inserted at the cursor when nothing is
            // selected. A negative start (no cursor) becomes 0, and the key is saved as recently
            // used.
            int start = edit_text.getSelectionStart();
            int end = edit_text.getSelectionEnd();
            start = (start < 0 ? 0 : start);
            end = (start < 0 ? 0 : end);
            mEditable.replace(start, end, key);
            EmojiManager.putTextIntoSharePreferences(key);
        }
    }
}
