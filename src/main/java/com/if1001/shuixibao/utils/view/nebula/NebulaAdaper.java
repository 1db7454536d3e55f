/*
 * Abstract data source for the nebula: subclasses supply the count, items, star values and item
 * views, and they recolor a view when the theme color changes. notifyDataSetChanged forwards to
 * the single listener stored by setOnDataSetChangeListener.
 */
package com.if1001.shuixibao.utils.view.nebula;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class NebulaAdaper {
    private OnDataSetChangeListener onDataSetChangeListener;

    public interface OnDataSetChangeListener {
        void onChange();
    }

    public final void notifyDataSetChanged() {
        // The listener is null until setOnDataSetChangeListener runs, so calling this first throws
        // a NullPointerException.
        onDataSetChangeListener.onChange();
    }

    public final void setOnDataSetChangeListener(@NotNull OnDataSetChangeListener onDataSetChangeListener) {
        this.onDataSetChangeListener = onDataSetChangeListener;

    }


    public abstract int getCount();

    public abstract void setCount(int count);

    @Nullable
    public abstract Object getItem(int position);

    public abstract int getStar(int position);

    @Nullable
    public abstract View getView(@Nullable Context context, int position, @Nullable ViewGroup parent);

    public abstract void onThemeColorChanged(@Nullable View view, int themeColor, float progress);
}
