/*
 * Screen for writing a group notice, backed by ViewModel through data binding. Intent extras seed
 * the view model's circle id, group id and notice text, and the circle id decides between edit
 * mode and plain mode. The notice field is capped in length and shows a live count. Saving,
 * validation and returning the result to the caller all happen in ViewModel.
 */
package com.tortalia.chatmodule.ui.activity.editNotice;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;

import com.if1001.sdk.utils.AndroidBarUtils;
import com.galraro.plus.base.activity.BaseVMActivity;
import com.tortalia.chatmodule.BR;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.databinding.IfActivityEditSubGroupNoticeBinding;

public class EditSubGroupNoticeActivity extends BaseVMActivity<IfActivityEditSubGroupNoticeBinding, com.tortalia.chatmodule.ui.activity.editNotice.ViewModel> {

    /**
     * Passes only the notice, so the cid and id extras are absent. They read back as 0, which
     * leaves the screen in non-edit mode.
     */
    public static void start(Context context, String notice){
        Intent intent = new Intent(context, EditSubGroupNoticeActivity.class);
        intent.putExtra("notice", notice);
        context.startActivity(intent);
    }
    /**
     * The caller gets RESULT_OK with a "notice" extra under request code `code` once the server
     * accepts the save. The notice may be null or empty for a new notice.
     */
    public static void startActivityForResult(Activity activity, int gid, int cid, String notice, final int code){
        Intent intent = new Intent(activity, EditSubGroupNoticeActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", gid);
        intent.putExtra("notice", notice);//新建公告可以传空
        activity.startActivityForResult(intent, code);
    }

    /**
     * Caps the typed notice at 40 characters and is the denominator of the counter shown below the
     * field.
     */
    private final static int MAX_LENGTH = 40;

    @Override
    protected int initVariableId() {
        return BR.vm;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.if_activity_edit_sub_group_notice;
    }

    @Override
    public void initData() {
        super.initData();
        AndroidBarUtils.setBarDarkMode(this, true);

        // getIntExtra falls back to 0 when an extra is missing, and 0 is what ViewModel.isValid
        // rejects. getStringExtra gives null when the notice is absent.
        viewModel.cid.set(getIntent().getIntExtra("cid", 0));
        viewModel.groupId.set(getIntent().getIntExtra("id", 0));
        viewModel.notice.set(getIntent().getStringExtra("notice"));

        if (viewModel.cid.get() == null || viewModel.cid.get() == 0){
            viewModel.isEdit.set(false);
            viewModel.title.set("公告");
        }
        else {
            viewModel.isEdit.set(true);
            viewModel.title.set("编辑公告");
        }

        // LengthFilter cuts off any insert or paste beyond 40 characters, so the counter never
        // goes past "40/40".
        binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        binding.etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            @SuppressLint("SetTextI18n")
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // After typing "hello" the counter reads "5/40".
                binding.tvLengthTip.setText(s.length() + "/" + MAX_LENGTH );
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }
}
