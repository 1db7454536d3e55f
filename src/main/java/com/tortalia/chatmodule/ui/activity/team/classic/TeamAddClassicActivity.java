/*
 * Collects a title for a set of chat messages passed in by the launching intent, turns each
 * message into a MessageClassicEntity and hands the title, ids and list to the presenter.
 * parseIntent reads the ids and the message list before findView wires the submit button. The
 * button refuses an empty title and otherwise runs handleData, which builds the list and calls the
 * presenter. The presenter answers through showAddClassicList, which shows the server message and
 * closes the screen with RESULT_OK only when the result's info flag is true.
 */
package com.tortalia.chatmodule.ui.activity.team.classic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.model.UserInfo;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.MessageClassicEntity;
import com.tortalia.chatmodule.ui.entity.MessageSelectedEntity;
import com.tortalia.chatmodule.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：编辑语录标题
 */
public class TeamAddClassicActivity extends BaseMvpActivity<TeamAddClassicPresenter> implements TeamAddClassicContract.View, View.OnClickListener {

    private String tid;
    private String cid;

    public static final String INTENT_EXTRA_DATA="INTENT_EXTRA_DATA";

    EditText edt_content;
    Button btn_submit;

    List<MessageSelectedEntity> messageSelectedEntities;

    @Override
    protected TeamAddClassicPresenter initPresenter() {
        return new TeamAddClassicPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_team_add_classic;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("添加标题");
        super.onCreate(savedInstanceState);

        parseIntent();

        findView();

    }

    private void parseIntent() {
        // "circle_in_circle_id" becomes tid and is later sent as the request's gid; "circle_id"
        // becomes cid.
        tid=getIntent().getStringExtra("circle_in_circle_id");
        cid=getIntent().getStringExtra("circle_id");
        // The selected messages arrive as a Parcelable ArrayList under INTENT_EXTRA_DATA, so
        // callers must put them under this same key.
        messageSelectedEntities=getIntent().getParcelableArrayListExtra(INTENT_EXTRA_DATA);
    }

    private void findView() {
        edt_content=findViewById(R.id.edt_content);
        btn_submit=findViewById(R.id.btn_submit);

        btn_submit.setOnClickListener(v -> {
            // TextUtils.isEmpty rejects only a zero-length title, so a title made only of spaces
            // still passes and is submitted.
            if (TextUtils.isEmpty(edt_content.getText().toString())){
                ToastUtils.showShort("请填写一个语录标题");
                return;
            }

            handleData(messageSelectedEntities);
        });
    }

    /**
     * For each selected message, looks up the sender's UserInfo through SessionHelper's provider
     * for the nickname and avatar, maps the message body by type and formats its time. The list
     * keeps the selection order. An empty selection still sends a request with an empty list.
     */
    public void handleData(List<MessageSelectedEntity> messageSelectedEntities) {
        List<MessageClassicEntity> list=new ArrayList<MessageClassicEntity>();
        MessageClassicEntity entity=null;
        for (MessageSelectedEntity messageSelectedEntity : messageSelectedEntities) {
            IMMessage im=messageSelectedEntity.getImMessage();

            String account_id = im.getFromAccount();
            UserInfo user = SessionHelper.getUserInfoProvider().getUserInfo(account_id);

            entity=new MessageClassicEntity();
            entity.setNickname(user.getName());
            entity.setHeadimg(user.getAvatar());

            // Audio, image and video store their attachment URL as msg, and audio also stores its
            // duration. Text stores the message content. Any other type is still added, with an
            // empty type and msg but with the sender and time filled in.
            switch (im.getMsgType()){
                case audio:
                    entity.setType("audio");
                    entity.setMsg(((AudioAttachment)im.getAttachment()).getUrl());
                    entity.setAudioDuration((((AudioAttachment)im.getAttachment()).getDuration()));
                    break;
                case image:
                    entity.setType("image");
                    entity.setMsg(((ImageAttachment)im.getAttachment()).getUrl());
                    break;
                case text:
                    entity.setType("text");
                    entity.setMsg(im.getContent());
                    break;
                case video:
                    entity.setType("video");
                    entity.setMsg(((VideoAttachment)im.getAttachment()).getUrl());
                    break;
                default:
                    entity.setType("");
                    entity.setMsg("");
                    break;
            }
            // The message timestamp is formatted with the "yyyy-MM-dd HH:mm:ss" pattern as the
            // record's creation time.
            entity.setCreate_at(TimeUtils.getDateTimeString(messageSelectedEntity.getImMessage().getTime(),"yyyy-MM-dd HH:mm:ss"));
            list.add(entity);
        }

        // The title is read again from the field here, so it is the text present at the moment of
        // submission.
        mPresenter.addClassicList(edt_content.getText().toString(),tid,cid,list);
    }

    /**
     * The submit button has its own lambda listener, so this interface callback has no work to do.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void showAddClassicList(BaseEntity result) {
        ToastUtils.showShort(result.getMessage());
        // Only a result whose info is true closes the screen; otherwise the toast is shown and the
        // user can edit the title and retry.
        if(result.getInfo()){
            setResult(RESULT_OK);
            finish();
        }
    }
}
