/*
 * Adapter for the emoji grid, which writes each key string into the item's et_emoji view. It takes
 * either the first count keys from EmojiManager or a list it is given, such as the recent history.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Emoji grid: the first count keys of the keyboard, or a given list (the recently used).
 */
public class EmojiAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Indices past the emoji list give null items, because getDisplayText returns null outside its
     * range.
     */
    public EmojiAdapter(Context context, int count) {
        this(context, keys(count));
    }

    public EmojiAdapter(Context context, List<String> data) {
        super(R.layout.item_emoji, data);
    }

    private static List<String> keys(int count) {
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            keys.add(EmojiManager.getDisplayText(i));
        }
        return keys;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.et_emoji, item);
    }
}
