package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A text collapsed to a few lines that a tap expands and collapses again. In lists,
 * setText(text, position) keeps each row's state.
 */
public class ExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 5;
    // Keyed by position and text, so rows of other lists do not share a row's state.
    private static final Map<String, Boolean> expandedRows = new HashMap<>();
    private String rowKey;
    private boolean expanded;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            if (rowKey != null) expandedRows.put(rowKey, expanded);
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }

    public void setText(CharSequence text, int position) {
        rowKey = position + ":" + text;
        expanded = Boolean.TRUE.equals(expandedRows.get(rowKey));
        setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        setText(text);
    }

    public boolean isExpanded() {
        return expanded;
    }
}
