/*
 * Applies shared RecyclerView presets. These are a grid or linear layout manager, a view cache of
 * 20, a high-quality drawing cache, a fixed size and nested scrolling turned off. The overloads
 * differ in which of these they set and which they let the caller choose. None of them sets an
 * adapter, so callers attach one afterwards. Each call changes the view it is given, so calling
 * one twice on the same view repeats every step.
 */
package com.if1001.shuixibao.utils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerUtil {

    public static void initGridView(Context context, RecyclerView recyclerView, int spanCount, int spaceDp) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        // Each call adds another decoration, so initialising the same view twice leaves two
        // SpaceItemDecoration instances on it.
        recyclerView.addItemDecoration(new SpaceItemDecoration(spanCount, spaceDp));
        // Up to 20 off-screen item views are kept and reused without being bound again.
        recyclerView.setItemViewCacheSize(20);
        //开启drawingCache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setLayoutManager(layoutManager);
        // A fixed size tells RecyclerView that adapter changes do not change its own size. This
        // holds only when the view's dimensions do not depend on its content.
        recyclerView.setHasFixedSize(true);
        // With nested scrolling off, an enclosing scrolling parent handles the scroll gestures.
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Same preset as the four-argument grid method, but without the spacing decoration.
     */
    public static void initGridView(Context context, RecyclerView recyclerView, int spanCount) {
        GridLayoutManager layoutManager = new GridLayoutManager(context, spanCount);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        //开启drawingCache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * @param direction 1 VERTICAL 0 HORIZONTAL
     */
    public static void initList(Context context, RecyclerView recyclerView, int direction) {
        // direction goes straight to setOrientation, where 1 is VERTICAL and 0 is HORIZONTAL;
        // LinearLayoutManager throws IllegalArgumentException for any other value.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        //开启drawingCache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    public static void initList(Context context, RecyclerView recyclerView, int direction, int speed) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        // Only a value of 1 turns on the view cache and drawing cache; any other value leaves
        // RecyclerView's defaults in place.
        if (speed == 1) {
            recyclerView.setItemViewCacheSize(20);
            //开启drawingCache
            recyclerView.setDrawingCacheEnabled(true);
            recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * Like the three-argument initList, except the drawing cache is never enabled, only its
     * quality is set.
     */
    public static void initOverLappingList(Context context, RecyclerView recyclerView, int direction) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * The cache flag only decides setHasFixedSize; the other settings match the three-argument
     * initList.
     */
    public static void initList(Context context, RecyclerView recyclerView, int direction, boolean cache) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        //开启drawingCache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(cache);
        recyclerView.setNestedScrollingEnabled(false);
    }

    /**
     * scroll decides whether nested scrolling stays on, and cache decides setHasFixedSize.
     */
    public static void initList(Context context, RecyclerView recyclerView, int direction, boolean cache, boolean scroll) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        //开启drawingCache
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(cache);
        recyclerView.setNestedScrollingEnabled(scroll);
    }

    /**
     * Always vertical. The size is not fixed, so content changes can resize the view, and nested
     * scrolling is left at its default.
     */
    public static void initList(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        recyclerView.setHasFixedSize(false);
    }

}
