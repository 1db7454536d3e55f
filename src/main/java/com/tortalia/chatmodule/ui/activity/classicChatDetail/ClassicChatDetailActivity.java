/*
 * Shows one saved classic chat as a read-only list of its messages, and lets the viewer delete it
 * when the isRoot extra is set. initData decodes the launching Intent into the chat bean, the cid
 * and groupId ids and the message list, then fills the RecyclerView through
 * ClassicChatDetailAdapter. Taps on message bodies open images, videos or voice playback, and
 * voice playback keeps the single animated icon in ivAudio in step with MediaManager. The delete
 * entry in the popup menu calls the ViewModel, whose deleteSuccess event makes the screen return
 * RESULT_OK and close.
 */
package com.tortalia.chatmodule.ui.activity.classicChatDetail;

import com.tortalia.chatmodule.ui.activity.classicChat.ClassicChatBean;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.CommonUtils;
import com.if1001.shuixibao.utils.PopupWindowUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.utils.view.CustomPopWindow;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityClassicDetailChatBinding;
import com.tortalia.chatmodule.ui.widget.MediaManager;

import java.util.List;

public class ClassicChatDetailActivity extends BaseVMActivity<IfActivityClassicDetailChatBinding, ViewModel> {

    /**
     * Chat record decoded from the item extra; null if decoding failed, in which case delete does
     * nothing.
     */
    private ClassicChatBean bean;
    private CustomPopWindow customPopWindow;
    /**
     * Read from the cid and groupId extras; 0 is the default when an extra is missing, and delete
     * refuses to run while either is 0.
     */
    private int cid, groupId;
    private boolean mIsRoot;

    /**
     * Messages decoded from the bean's content; stays null when decoding fails.
     */
    private List<ClassicChatBean> mData;
    private ClassicChatDetailAdapter mAdapter;

    /**
     * 当前正在播放动画的语音图标
     */
    public ImageView ivAudio;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_classic_detail_chat;
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);

        // Any decoding failure is caught, including a null bean whose getContent call throws, so
        // the adapter and the more button are still set up below, just with no messages and no
        // title.
        try {
            cid = getIntent().getIntExtra("cid",0);
            groupId = getIntent().getIntExtra("groupId",0);
            // The item extra is JSON for a ClassicChatBean whose content field is itself a JSON
            // array of ClassicChatBean messages, which is decoded next into mData.
            bean = GsonUtils.fromJson(getIntent().getStringExtra("item"), ClassicChatBean.class);
            mIsRoot = getIntent().getBooleanExtra("isRoot",false);

            // 转集合
            mData = new Gson().fromJson(bean.getContent(), new TypeToken<List<ClassicChatBean>>(){}.getType());
            viewModel.title.set(bean.getTitle());
        } catch (Exception e) {
            ToastUtils.showShort("解析失败！");
        }
        initAdapter();
        // The more button, and with it the delete menu, is shown only when the isRoot extra is
        // true.
        binding.ivMore.setVisibility(mIsRoot ? View.VISIBLE : View.GONE);
    }

    @Override
    public void initView() {
        super.initView();

        binding.ivMore.setOnClickListener(v-> {
            // The menu layout is inflated again on each tap, so its listeners are bound afresh
            // every time.
            View contentView = LayoutInflater.from(this).inflate(R.layout.if_layout_sub_group_chat_detail_operate, null,false);
            initHandleView(contentView);

            // Returns an x,y pair for placing the menu next to the tapped button; x is then moved
            // 15dp to the left.
            int contentViewSize[] = PopupWindowUtil.calculatePopWindowPos(v, contentView);
            // Kept in a field so the delete handler can dismiss the menu.
            customPopWindow = new CustomPopWindow.PopupWindowBuilder(ClassicChatDetailActivity.this)
                    .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                    .enableOutsideTouchableDissmiss(true)   //是否点击外部dissmiss
                    .setBgDarkAlpha(0.5f) //控制亮度
                    .setFocusable(true)
                    .setView(contentView)
                    .create()
                    .showAtLocation(v.getRootView(), Gravity.TOP|Gravity.LEFT, contentViewSize[0]
                            - CommonUtils.dip2px(ClassicChatDetailActivity.this, 15), contentViewSize[1]);
        });

        // Fires after the delete request succeeds; RESULT_OK lets the launching screen know the
        // chat was removed before this screen closes.
        viewModel.deleteSuccess.observe(this, success->{
            if(success) {
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private void initHandleView(View contentView) {
        TextView tv_send_friend = contentView.findViewById(R.id.tv_send_friend);
        TextView tv_delete = contentView.findViewById(R.id.tv_delete);
        TextView tv_edit_title = contentView.findViewById(R.id.tv_edit_title);

        tv_send_friend.setOnClickListener(v->{

        });

        tv_edit_title.setOnClickListener(v->{

        });

        // Delete dismisses the menu first, then needs a decoded bean and non-zero cid and groupId
        // before sending the request with the bean id.
        tv_delete.setOnClickListener(v->{
            if(customPopWindow != null) {
                customPopWindow.dissmiss();
            }

            if(bean == null) return;

            if(cid == 0 || groupId == 0) {
                ToastUtils.showShort("获取信息失败！");
                return;
            }
            viewModel.deleteClassicChat(bean.getId(), cid, groupId);
        });
    }

    /**
     * Builds a vertical list whose only tap handling is on the message body view, dispatched by
     * message type.
     */
    private void initAdapter() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.rvList.setLayoutManager(linearLayoutManager);
        mAdapter = new ClassicChatDetailAdapter();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The adapter registers only chat_item_layout_content for child clicks, and this
                // guard drops any other id.
                if(view.getId() != R.id.chat_item_layout_content) return;

                ClassicChatBean chatMessage = mAdapter.getData().get(position);
                if (view.getId() == R.id.chat_item_layout_content) {
                    // Messages with no type, and text messages, do nothing on tap; image, video
                    // and audio use the content string as the media URL or path.
                    if (chatMessage.getType() == null) return;
                    switch (chatMessage.getType()) {
                        case "image":
                            CommonDialog.likeCenterPhotoShowDialog(ClassicChatDetailActivity.this, chatMessage.getContent());
                            break;
                        case "video":
                            RouterService.service(IAppRouter.class).startZoomActivity(ClassicChatDetailActivity.this, chatMessage.getContent(), "video");
                            break;
                        case "audio":
                            playAudio(ClassicChatDetailActivity.this,chatMessage.getContent(),view);
                            break;
                    }
                }
            }
        });

        binding.rvList.setAdapter(mAdapter);
        // Skips adding when decoding left mData null or empty.
        if(!com.google.android.gms.common.util.CollectionUtils.isEmpty(mData)) {
            mAdapter.addData(mData);
        }
    }

    /**
     * Plays one voice message at a time: the previously animated icon goes back to its still
     * frame, the tapped row's ivAudio is switched to the animation list and started, and
     * MediaManager is reset before the new clip is played.
     */
    private void playAudio(Context mContext,String url, View view) {
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
            ivAudio = null;
        }
        ivAudio = view.findViewById(R.id.ivAudio);
        ivAudio.setBackgroundResource(R.drawable.audio_animation_right_list);
        MediaManager.getInstance().reset();
        // The cast relies on the drawable set just above being an animation list.
        AnimationDrawable anim = (AnimationDrawable) ivAudio.getBackground();
        anim.start();
        // On completion the still frame is restored on whichever icon is current, and the player
        // is released.
        MediaManager.getInstance().playSound(mContext, url, mp -> {
            if (ivAudio != null) {
                ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
            }
            MediaManager.getInstance().release();
        });
    }

    /**
     * Leaving the screen resets MediaManager and returns the animated icon to its still frame,
     * forgetting it so the next tap starts clean.
     */
    @Override
    protected void onStop() {
        super.onStop();
        MediaManager.getInstance().reset();
        if (ivAudio != null) {
            ivAudio.setBackgroundResource(R.mipmap.audio_animation_list_right_3);
            ivAudio = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Releases the MediaManager player when the screen is destroyed.
        MediaManager.getInstance().release();
    }
}
