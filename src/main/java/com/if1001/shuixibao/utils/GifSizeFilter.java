/*
 * A Matisse filter that refuses a GIF whose pixel size is below the minimum or whose file is above
 * the byte limit. Matisse hands each picked item to filter, and a returned IncapableCause is shown
 * as a dialog.
 */
package com.if1001.shuixibao.utils;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

import java.util.Set;

/**
 * Refuses GIFs smaller than minWidth x minHeight or bigger than maxSize bytes.
 */
public class GifSizeFilter extends Filter {

    private final int mMinWidth;
    private final int mMinHeight;
    private final int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    protected Set<MimeType> constraintTypes() {
        return MimeType.of(MimeType.GIF);
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        // Items outside the GIF type set given by constraintTypes pass with no check.
        if (!needFiltering(context, item)) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the image header is decoded, which fills outWidth and outHeight without allocating
        // pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(item.path, options);
        if (options.outWidth < mMinWidth || options.outHeight < mMinHeight || item.size > mMaxSize) {
            // The size limit is shown divided twice by Filter.K using integer division, so any
            // fraction of a unit is dropped from the message.
            return new IncapableCause(IncapableCause.DIALOG, "GIF 需至少 " + mMinWidth + "x" + mMinHeight + "，且不超过 " + mMaxSize / Filter.K / Filter.K + "M");
        }
        return null;
    }
}
