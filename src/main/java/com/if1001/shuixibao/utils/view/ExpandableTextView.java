package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text collapsed to a few lines that a tap expands and collapses again. In lists,
 * setText(text, position) keeps each row's state.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 5;
    private final SparseBooleanArray expandedRows = new SparseBooleanArray();
    private int position = -1;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            if (position >= 0) expandedRows.put(position, expanded);
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setText(CharSequence text, int position) {
        this.position = position;
        expanded = expandedRows.get(position, false);
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setText(text);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
