/*
 * Sets up the chat input area. with creates the helper, and each bind call stores a view, attaches
 * listeners and returns the helper so calls can be chained. The emoji button switches between the
 * bottom panel and the soft keyboard, and tapping the text field closes the panel and opens the
 * keyboard. The image button opens Matisse for one image, whose result returns to the activity
 * under MessageChatActivity.REQUEST_CODE_IMAGE_OPEN.
 */
package com.if1001.shuixibao.feature.mine.message.helper;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.message.activity.chat.chat.MessageChatActivity;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

/**
 * 私信输入区：表情面板与软键盘的切换、图片选择
 */
public class MessageChatUiHelper {
    /**
     * 16 entries laid out 8 per row, giving two rows.
     */
    private static final String[] EMOJIS = {"😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏", "🙏", "💪", "🌹", "❤", "🎉"};
    private Activity mActivity;
    private LinearLayout mContentLayout;
    private ViewGroup mBottomLayout;
    private ImageView mEmojiButton;
    private EditText mEditText;
    private InputMethodManager mInputManager;

    public static MessageChatUiHelper with(Activity activity) {
        MessageChatUiHelper helper = new MessageChatUiHelper();
        helper.mActivity = activity;
        // Fetched once and reused for every show and hide.
        helper.mInputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        return helper;
    }

    public MessageChatUiHelper bindContentLayout(LinearLayout contentLayout) {
        mContentLayout = contentLayout;
        return this;
    }

    public MessageChatUiHelper bindBottomLayout(ViewGroup bottomLayout) {
        mBottomLayout = bottomLayout;
        return this;
    }

    public MessageChatUiHelper bindToEmojiButton(ImageView emojiButton) {
        mEmojiButton = emojiButton;
        emojiButton.setOnClickListener(v -> {
            // This listener reads mBottomLayout without a null check, so bindBottomLayout must run
            // before the emoji button can be tapped.
            if (mBottomLayout.getVisibility() == View.VISIBLE) {
                hideBottomLayout(true);
            } else {
                // The keyboard is hidden before the panel appears so the two are never open
                // together.
                hideSoftInput();
                mBottomLayout.setVisibility(View.VISIBLE);
                // The icon switches to a keyboard while the panel is open, and hideBottomLayout
                // switches it back.
                emojiButton.setImageResource(R.mipmap.ic_chat_message_keyboard);
            }
        });
        return this;
    }

    public MessageChatUiHelper bindEditText(EditText editText) {
        mEditText = editText;
        editText.setOnClickListener(v -> hideBottomLayout(true));
        return this;
    }

    public MessageChatUiHelper bindIvImg(ImageView ivImg) {
        // The picker offers only images and allows only one to be chosen.
        ivImg.setOnClickListener(v -> Matisse.from(mActivity)
                .choose(MimeType.ofImage())
                .showSingleMediaType(true)
                .maxSelectable(1)
                .forResult(MessageChatActivity.REQUEST_CODE_IMAGE_OPEN));
        return this;
    }

    /**
     * 表情面板（rlEmotion）：点一个表情插入到输入框的光标处
     */
    public MessageChatUiHelper bindEmojiData() {
        LinearLayout panel = mActivity.findViewById(R.id.rlEmotion);
        // Does nothing when the activity's layout has no rlEmotion view.
        if (panel == null) return this;
        // Clearing first stops a repeated call from adding the emojis twice.
        panel.removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < EMOJIS.length; i++) {
            // A new row starts at i = 0 and at i = 8.
            if (i % 8 == 0) {
                row = new LinearLayout(mActivity);
                panel.addView(row);
            }
            TextView tv = new TextView(mActivity);
            tv.setText(EMOJIS[i]);
            tv.setTextSize(24);
            tv.setPadding(12, 12, 12, 12);
            tv.setOnClickListener(v -> {
                if (mEditText == null) return;
                // getSelectionStart is -1 when the field has no cursor, so it is clamped to 0 and
                // the emoji goes at the start. A selected range is not replaced.
                int start = Math.max(mEditText.getSelectionStart(), 0);
                mEditText.getText().insert(start, tv.getText());
            });
            row.addView(tv);
        }
        return this;
    }

    /**
     * 收起底部表情面板；showSoftInput 为 true 时随即弹出软键盘
     */
    public void hideBottomLayout(boolean showSoftInput) {
        // Each view is checked for null, so this can be called before everything is bound.
        if (mBottomLayout != null) mBottomLayout.setVisibility(View.GONE);
        if (mEmojiButton != null) mEmojiButton.setImageResource(R.mipmap.ic_chat_message_temper);
        if (showSoftInput && mEditText != null) {
            mEditText.requestFocus();
            mInputManager.showSoftInput(mEditText, 0);
        }
    }

    public void hideSoftInput() {
        if (mEditText != null) mInputManager.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
}
