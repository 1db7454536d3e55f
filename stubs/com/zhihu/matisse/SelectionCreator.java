// Stand-in for Matisse (com.zhihu.android:matisse, not served): the settings of one pick, started by forResult.
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.ImageEngine;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.ui.MatisseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SelectionCreator {
    private final Matisse matisse;
    private final Set<MimeType> types;
    final List<Filter> filters = new ArrayList<>();
    /**
     * Theme, countable, grid size, thumbnail scale, single type and the engine are stored but
     * never passed on, while Matisse applies them to its picker.
     */
    private int maxSelectable = 1, theme, orientation = -1, gridSize;
    private boolean countable, singleType;
    private float thumbnailScale = 0.5f;
    ImageEngine engine;

    SelectionCreator(Matisse matisse, Set<MimeType> types) {
        this.matisse = matisse;
        this.types = types;
    }

    public SelectionCreator showSingleMediaType(boolean single) { singleType = single; return this; }
    public SelectionCreator theme(int themeId) { theme = themeId; return this; }
    public SelectionCreator countable(boolean countable) { this.countable = countable; return this; }
    /**
     * No check here, where Matisse throws IllegalArgumentException for a max below one.
     */
    public SelectionCreator maxSelectable(int max) { maxSelectable = max; return this; }
    public SelectionCreator addFilter(Filter filter) { filters.add(filter); return this; }
    public SelectionCreator gridExpectedSize(int size) { gridSize = size; return this; }
    public SelectionCreator restrictOrientation(int orientation) { this.orientation = orientation; return this; }
    public SelectionCreator thumbnailScale(float scale) { thumbnailScale = scale; return this; }
    public SelectionCreator imageEngine(ImageEngine engine) { this.engine = engine; return this; }

    public void forResult(int requestCode) {
        Activity activity = matisse.activity;
        Matisse.spec = this;
        ArrayList<String> names = new ArrayList<>();
        for (MimeType t : types) names.add(t.name());
        Intent intent = new Intent(activity, MatisseActivity.class)
                .putStringArrayListExtra(MatisseActivity.EXTRA_TYPES, names)
                .putExtra(MatisseActivity.EXTRA_MAX, maxSelectable)
                .putExtra(MatisseActivity.EXTRA_ORIENTATION, orientation);
        Fragment fragment = matisse.fragment;
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
