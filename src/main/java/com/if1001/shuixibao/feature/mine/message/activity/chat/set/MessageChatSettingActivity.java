/*
 * Shows the "more" settings screen for one chat, identified by the cid and uid in the starting
 * Intent. On creation it reads those extras and asks the presenter for the group's details, and
 * the blacklist button stays hidden until those details report a role of 1. Clearing records only
 * asks for confirmation and returns RESULT_OK to the caller, which started this screen for a
 * result.
 */
package com.if1001.shuixibao.feature.mine.message.activity.chat.set;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.GroupDetailBean;

public class MessageChatSettingActivity extends BaseMvpActivity<MessageChatSettingPresenter> implements MessageChatSettingContract.View {

    @BindView(R.id.tv_add_black)
    TextView tv_add_black;

    private int cid;
    private int uid;


    /**
     * The caller must handle requestcode in onActivityResult to act on the clear-record result.
     */
    public static void startChatSetting(Activity activity, int cid, int uid, int requestcode){

        Intent intent = new Intent(activity, MessageChatSettingActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("uid", uid);
        activity.startActivityForResult(intent, requestcode);
    }


    @Override
    protected MessageChatSettingPresenter initPresenter() {
        return new MessageChatSettingPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_message_chat_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        setTitle("更多");
        super.onCreate(savedInstanceState);

        // Must run before getGroupData, which reads the cid set here.
        parseIntent();
        mPresenter.getGroupData(cid);
    }

    private void parseIntent() {

        // Missing extras fall back to -1.
        cid = getIntent().getIntExtra("cid", -1);
        uid = getIntent().getIntExtra("uid", -1);

        tv_add_black.setVisibility(View.GONE);
    }

    @Override
    public void showGroupData(GroupDetailBean bean) {

        // A null bean leaves the button as it was.
        if (bean != null){
            if (bean.getMyRole() == 1){
                tv_add_black.setVisibility(View.VISIBLE);
            }else {
                tv_add_black.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.tv_add_black)
    public void onClickAddBlack(View v){

        // The loading dialog stays up until showBlackList hides it.
        showDialogLoading();
        mPresenter.addBlackList(cid, uid);
    }

    @OnClick(R.id.ll_clear_record)
    public void onClickClearRecord(View v){

        CommonDialog.likeIosCenterDialog(this,"确定清空聊天记录吗？",
                "确定","取消", new CommonDialog.CustomDialogConfirmClickListener() {
                    @Override
                    public void clickConfirm(String inputContent) {
                        // No records are deleted here; the caller learns of the confirmed request
                        // only through RESULT_OK.
                        setResult(RESULT_OK);
                        finish();
                    }
                }, null ,false, 0);
    }

    @Override
    public void showBlackList(BaseEntity entity) {

        hideDialogLoading();
        ToastUtils.showShort(entity.getMessage());
    }
}
