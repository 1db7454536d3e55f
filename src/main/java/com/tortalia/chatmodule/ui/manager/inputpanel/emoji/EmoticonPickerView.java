/*
 * Emoji panel view that inflates its own layout and, on the first show, builds an EmoticonView
 * over that layout's grid and delete view. Each show then refills the emoji.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tortalia.chatmodule.R;

/**
 * The emoji panel of the comment screens: show(listener) builds the grid and reports each key.
 */
public class EmoticonPickerView extends FrameLayout {

    private EmoticonView emoticonView;

    public EmoticonPickerView(Context context) {
        this(context, null);
    }

    public EmoticonPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attachToRoot true, so the layout's views are this view's children and
        // findViewById finds them in show.
        LayoutInflater.from(context).inflate(R.layout.chat_emoticon_picker_view, this, true);
    }

    public void show(IEmoticonSelectedListener listener) {
        // The EmoticonView is built once, so the listener passed to the first show is the one
        // used, and listeners passed later are ignored.
        if (emoticonView == null) {
            RecyclerView recyclerView = findViewById(R.id.mRecyclerView);
            TextView delete = findViewById(R.id.tv_delete);
            emoticonView = new EmoticonView(getContext(), listener, recyclerView, delete);
        }
        emoticonView.showEmojis();
    }
}
