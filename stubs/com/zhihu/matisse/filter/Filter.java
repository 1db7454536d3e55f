// Stand-in for Matisse (com.zhihu.android:matisse, not served): a rule that can refuse an item (the cause is shown).
package com.zhihu.matisse.filter;

import android.content.Context;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

public abstract class Filter {
    public static final int MIN = 0;
    public static final int MAX = Integer.MAX_VALUE;
    public static final int K = 1024;

    /** The types this filter applies to. */
    protected abstract Set<MimeType> constraintTypes();

    /** Null when the item may be picked, otherwise why not. */
    public abstract IncapableCause filter(Context context, Item item);

    public boolean needFiltering(Context context, Item item) {
        for (MimeType type : constraintTypes()) if (type.toString().equals(item.mimeType)) return true;
        return false;
    }
}
