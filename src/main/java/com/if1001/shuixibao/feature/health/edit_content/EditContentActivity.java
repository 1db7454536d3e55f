/*
 * Screen for editing a single text. It shows the string passed in the "message" extra in an
 * EditText. Tapping the right-hand "完成" (done) text returns the edited string under the "content"
 * extra with RESULT_OK and closes the screen. The caller sends under "message" but must read the
 * result under "content".
 */
package com.if1001.shuixibao.feature.health.edit_content;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RichTextItem;

public class EditContentActivity extends BaseMvpActivity {
    @BindView(R.id.et_content)
    EditText et_content;

    private String content = "";
    private RichTextItem bean;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_edit_content;
    }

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
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the caller passed no "message". TextView.setText treats
        // null as empty text, so the field starts blank.
        content = getIntent().getStringExtra("message");
        et_content.setText(content);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("编辑内容");
        bar.setRightText("完成");
        // The current text is read only on this tap. Typing is not copied into content before
        // that.
        bar.setRightTextOnclickListener(view -> {
            content = et_content.getText().toString();
            Intent data = new Intent();
            data.putExtra("content", content);
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
