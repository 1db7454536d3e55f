/*
 * Backs the editable list of phone rows. A bound row removes itself when the delete key is pressed
 * on an empty field or its clear icon is tapped, and then calls the OnKeyListener so the owner can
 * update its add button. Typed text stays in the view and is not written back to PhoneBean.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

public class PhoneAdapter extends BaseQuickAdapter<PhoneBean, BaseViewHolder> {

    private OnKeyListener onKeyListener;

    public PhoneAdapter() {
        super(R.layout.chat_phone_view);
    }

    public void setOnKeyListener(OnKeyListener onKeyListener) {
        this.onKeyListener = onKeyListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, PhoneBean item) {
        helper.setText(R.id.et_phone, item.getPhone());
        AppCompatEditText etPhone = helper.getView(R.id.et_phone);
        etPhone.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down of delete counts, and the position check skips rows that have
                // no layout position (-1).
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {

                    if (helper.getLayoutPosition() > -1) {
                        String content = etPhone.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            getData().remove(helper.getLayoutPosition());
                            notifyItemRemoved(helper.getLayoutPosition());
                            if (onKeyListener != null) {
                                onKeyListener.onKeyListener();
                            }
                        }
                    }
                }
                // Returning false lets the EditText still handle the key, so deleting characters
                // keeps working.
                return false;
            }
        });

        // The watcher is kept as a tag on the field. A recycled view is rebound here, so the
        // previous watcher must be removed first or watchers would pile up and each react to every
        // change.
        Object oldWatcher = etPhone.getTag(R.id.et_phone);
        if (oldWatcher instanceof TextWatcher) {
            etPhone.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String content = etPhone.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    // The clear icon is shown only while the trimmed text is non-empty, so text of
                    // only spaces hides it.
                    helper.setGone(R.id.iv_clear, false);
                } else {
                    helper.setGone(R.id.iv_clear, true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etPhone.addTextChangedListener(watcher);
        etPhone.setTag(R.id.et_phone, watcher);

        // Places the cursor after the bound text.
        etPhone.setSelection(etPhone.getText().toString().length());
        helper.addOnClickListener(R.id.iv_clear);
        // Replaces the click listener on the clear icon: it empties the field, removes the row at
        // its current position and notifies the owner.
        helper.getView(R.id.iv_clear).setOnClickListener(view -> {

            etPhone.setText("");
            getData().remove(helper.getLayoutPosition());
            notifyItemRemoved(helper.getLayoutPosition());
            if (onKeyListener != null) {
                onKeyListener.onKeyListener();
            }
        });
    }

    public interface OnKeyListener {
        void onKeyListener();
    }
}
