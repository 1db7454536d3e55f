/*
 * Edits either the group name or the caller's nickname in a group, chosen by an int type from the
 * launching Intent. start packs the current text, the group id and the type as extras, and
 * onCreate reads them back and sets the title and hint for that type. The completion handler hands
 * the entered text to the presenter P. On success it returns the text to the caller with RESULT_OK
 * under the key content.
 */
package com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.home.singleMore.DoResult;

public class NameSettingActivity extends BaseMvpActivity<P> implements C.IV {
    @BindView(R2.id.et_content)
    ClearEditText etContent;
    @BindView(R2.id.tv_complete)
    TextView tv_complete;

    /**
     * Stored by setNavigationBarLisener and read in initView for the title, so it must be set
     * before initView runs.
     */
    private NavigationBar navigationBar;
    private int type;
    private String content;
    private String teamId;

    /**
     * The caller gets the new text back in onActivityResult under requestCode; type must be one of
     * the NameSettingType values, or initView throws.
     */
    public static void start(Activity activity, String teamId, String content, int type, int requestCode) {
        Intent intent = new Intent(activity, NameSettingActivity.class);
        intent.putExtra("content", content);
        intent.putExtra("teamId", teamId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_name_setting;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseIntent();
        initView();
    }

    private void parseIntent() {
        // A missing type extra yields 0, which matches no case in initView and so ends in the
        // RuntimeException there.
        type = getIntent().getIntExtra("type",0);
        teamId = getIntent().getStringExtra("teamId");
        content = getIntent().getStringExtra("content");
    }

    private void initView() {
        switch (type) {
            case NameSettingType.TEAM_NAME:
                navigationBar.setMainTitle("群聊名称");
                etContent.setHint("请输入群聊名称");
                break;
            case NameSettingType.TEAM_NICK:
                navigationBar.setMainTitle("我在本群的昵称");
                etContent.setHint("请输入你在本群的昵称");
                break;
            default:
                throw new RuntimeException("暂无此类型！");
        }

        // The text is filled in before the watcher is attached, so this first fill does not run
        // afterTextChanged; the button state changes only on later edits.
        etContent.setText(content);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit rechecks the whole field: empty disables the button and switches it
                // to the disabled background and text colour, and any text enables it with the
                // other background.
                if (TextUtils.isEmpty(etContent.getText().toString())) {
                    tv_complete.setEnabled(false);
                    tv_complete.setBackgroundResource(R.drawable.if_bg_corner_4_e8e8e8);
                    tv_complete.setTextColor(Color.parseColor("#ff696969"));
                }else {
                    tv_complete.setEnabled(true);
                    tv_complete.setBackgroundResource(R.drawable.if_bg_corner_4_4cd0ca);
                    tv_complete.setTextColor(Color.parseColor("#ffffff"));
                }
            }
        });
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    public void complete(View view){
        // This local shadows the content field, and it is the value the success callback puts into
        // the result Intent.
        String content = etContent.getText().toString();

        // Empty input stops here with a toast, and no request is sent.
        if (TextUtils.isEmpty(content)) {
            ToastUtils.showShort("输入内容不能为空！");
            return;
        }
        mPresenter.updateName(type,teamId,content, new DoResult() {
            @Override
            public void success(BaseEntity entity) {
                ToastUtils.showShort("修改成功");


                // Reuses the launching Intent, so its teamId and type extras go back along with
                // the overwritten content.
                Intent intent = getIntent();
                intent.putExtra("content",content);
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void failed(Throwable throwable) {
                // The throwable's message is shown as is, and the screen stays open.
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }
}
