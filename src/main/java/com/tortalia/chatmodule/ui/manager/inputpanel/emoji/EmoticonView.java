/*
 * Builds and drives the emoji and sticker grid of the chat input panel. showEmojis or showStickers
 * stores a category index and calls initData once. initData builds a list whose slot 0 is null,
 * meaning the emoji page, followed by the StickerManager categories, and installs either an emoji
 * adapter (with a header holding a history grid) or a sticker adapter. Clicks are forwarded
 * through IEmoticonSelectedListener. Scroll and layout callbacks fade grid cells that overlap the
 * delete view, and isDataInitialized blocks any rebuild until setCategoryDataReloadFlag clears it.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.tortalia.chatmodule.R;

import java.util.ArrayList;
import java.util.List;

public class EmoticonView implements LifecycleObserver {
    private BaseQuickAdapter mAdapter;
    private RecyclerView mRecyclerView;
    /**
     * Grid inside the header view that shows the emoji history; it gets its own adapter on each
     * emoji build.
     */
    private RecyclerView mLastRecyclerView;
    private TextView mTvDelete;
    private BaseQuickAdapter mLastAdapter;
    private IEmoticonSelectedListener listener;
    private Context context;
    /**
     * Inflated once without a parent, then detached and re-added as the header on every emoji
     * build.
     */
    private View mHeaderView;
    /**
     * Index 0 holds null for the emoji page, and index n holds StickerManager category n-1.
     */
    private List<StickerCategory> categoryDataList;
    private boolean isDataInitialized = false;
    /**
     * Index into categoryDataList, read both by initData and by the sticker click handler.
     */
    private int categoryIndex;
    /**
     * Both listeners are kept in fields so the next initData can remove the old instance before
     * adding a new one, so rebuilds don't stack callbacks.
     */
    private RecyclerView.OnScrollListener mScrollListener;
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    public EmoticonView(Context context, IEmoticonSelectedListener listener,
                        RecyclerView mRecyclerView, TextView mTvDelete) {
        // Only the application context is stored, but the header is inflated with the caller's
        // context.
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.mRecyclerView = mRecyclerView;
        this.mTvDelete = mTvDelete;
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.chat_layout_emoji_header, null);
        mLastRecyclerView = mHeaderView.findViewById(R.id.mLastRecyclerView);
        // Lifecycle callbacks arrive only when the context is a BaseMvpActivity; otherwise
        // onResume is never invoked.
        if (context instanceof BaseMvpActivity) {
            ((BaseMvpActivity) context).getLifecycle().addObserver(this);
        }
    }

    /**
     * The index is a position in categoryDataList, so 0 gives the emoji page and 1 gives the first
     * sticker category; the call does nothing once data is initialized.
     */
    public void showStickers(int index) {
        if (isDataInitialized) {
            return;
        }
        categoryIndex = index;
        showStickerGridView();
    }

    public void showEmojis() {
        if (isDataInitialized) {
            return;
        }
        categoryIndex = 0;
        showEmojiView();
    }

    /**
     * Lets the next showEmojis or showStickers call rebuild the adapters with fresh category data.
     */
    public void setCategoryDataReloadFlag() {
        isDataInitialized = false;
    }

    private void showStickerGridView() {
        initData();
    }

    private void showEmojiView() {
        initData();
    }

    /**
     * Rebuilds the category list, the layout manager, the listeners and the adapter for the page
     * at categoryIndex, then sets isDataInitialized.
     */
    private void initData() {
        if (isDataInitialized) {
            return;
        }
        if (categoryDataList == null) {
            categoryDataList = new ArrayList<>();
        }
        categoryDataList.clear();
        StickerManager stickerManager = StickerManager.getInstance();
        // The null placeholder keeps sticker categories one index higher, so with categories A and
        // B the list is [null, A, B] and categoryIndex 2 selects B.
        categoryDataList.add(null);
        List<StickerCategory> categories = stickerManager.getCategories();
        categoryDataList.addAll(categories);
        StickerCategory category = null;
        if (categoryDataList != null && categoryDataList.size() > 0) {
            // categoryIndex must lie between 0 and size-1 of the rebuilt list.
            category = categoryDataList.get(categoryIndex);
        }
        // The 7 columns match the modulo-7 row test in onChangeTextViewVisiable.
        final GridLayoutManager manager = new GridLayoutManager(context, 7);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.removeOnScrollListener(mScrollListener);
        mScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                Log.e("dy", dy + "");
                super.onScrolled(recyclerView, dx, dy);
                onChangeTextViewVisiable(recyclerView);
            }
        };
        mRecyclerView.addOnScrollListener(mScrollListener);
        // A null entry means the emoji page.
        if (category == null) {
            mAdapter = new EmojiAdapter(context, EmojiManager.getDisplayCountTextWithMore());
            // A view can have only one parent, so the header is detached from any earlier
            // container before the new adapter adopts it.
            if (mHeaderView.getParent() != null) {
                ((ViewGroup) mHeaderView.getParent()).removeView(mHeaderView);
            }
            mAdapter.addHeaderView(mHeaderView);
            mRecyclerView.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // The click position is used directly as the EmojiManager display-text
                        // index, and empty text is ignored.
                        String text = EmojiManager.getDisplayText(position);
                        if (!TextUtils.isEmpty(text)) {
                            listener.onEmojiSelected(text);
                        }
                    }
                }
            });

            mTvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Delete is sent as the literal command string "/DEL" through the same
                        // emoji callback.
                        listener.onEmojiSelected("/DEL");
                    }
                }
            });
            // The delete view is shown only when the emoji adapter has data.
            if (!CollectionUtils.isEmpty(mAdapter.getData())) {
                mTvDelete.setVisibility(View.VISIBLE);
            } else {
                mTvDelete.setVisibility(View.GONE);
            }

            mLastAdapter = new EmojiAdapter(context, EmojiManager.getEmojiHistory());
            mLastAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (listener != null) {
                        // History clicks send the string held at that position of the history
                        // adapter.
                        String text = (String) mLastAdapter.getData().get(position);
                        if (!TextUtils.isEmpty(text)) {
                            listener.onEmojiSelected(text);
                        }
                    }
                }
            });
            mLastRecyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            mLastRecyclerView.setAdapter(mLastAdapter);
        } else {
            mAdapter = new StickerAdapter(context, category.getStickers());
            mRecyclerView.setAdapter(mAdapter);
           mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                  // The category is read again at click time using the current categoryIndex.
                  StickerCategory category = categoryDataList.get(categoryIndex);
                    // Clicks past the end of the sticker list are ignored.
                    if (position >= category.getStickers().size()) {
                        return;
                    }
                    if (listener != null) {
                        StickerManager stickerManager = StickerManager.getInstance();
                        StickerItem item = category.getStickers().get(position);
                        // Stickers whose category StickerManager no longer returns are dropped
                        // without a callback.
                        if (stickerManager.getCategory(item.getCategory()) == null) {
                            return;
                        }
                        listener.onStickerSelected(item.getCategory(), item.getName());
                    }
                }
            });
            // Stickers have no delete action, so the delete view is hidden.
            mTvDelete.setVisibility(View.GONE);
        }

        mAdapter.notifyDataSetChanged();
        mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
        // Reapplies the fade after every layout pass, so alphas match cell positions even before
        // any scroll.
        mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onChangeTextViewVisiable(mRecyclerView);
            }
        };
        mRecyclerView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener);
        isDataInitialized = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onResume(LifecycleOwner owner) {
        mRecyclerView.postDelayed(new Runnable() {
            @Override
            public void run() {
            }
        }, 1000);
    }

    /**
     * Resets each laid-out cell to full alpha and fades cells at every seventh layout position
     * whose window rectangle overlaps mTvDelete.
     */
    private void onChangeTextViewVisiable(RecyclerView recyclerView) {
        GridLayoutManager gridLayoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
        if (gridLayoutManager != null) {
            // The count includes any header, and grids with fewer than 7 items keep their current
            // alphas.
            int lastItemIndex = gridLayoutManager.getItemCount();
            if (lastItemIndex < 7) {
                return;
            }
            for (int i = 0; i < lastItemIndex; i++) {
                // Positions that are not laid out return null and are skipped.
                View lastView = gridLayoutManager.findViewByPosition(i);
                if (lastView != null) {
                    lastView.setAlpha(1.0f);
                    if (i % 7 == 0) {
                        int[] lastViewLocation = new int[2];
                        lastView.getLocationInWindow(lastViewLocation);
                        Rect lastViewRect = new Rect(
                                lastViewLocation[0],
                                lastViewLocation[1],
                                lastViewLocation[0] + lastView.getWidth(),
                                lastViewLocation[1] + lastView.getHeight()
                        );
                        int[] tabDeleteLocation = new int[2];
                        mTvDelete.getLocationInWindow(tabDeleteLocation);
                        Rect tabDeleteRect = new Rect(
                                tabDeleteLocation[0],
                                tabDeleteLocation[1],
                                tabDeleteLocation[0] + mTvDelete.getWidth(),
                                tabDeleteLocation[1] + mTvDelete.getHeight());
                        // intersect overwrites lastViewRect with the overlap, so the centre and
                        // height below describe the overlap and not the whole cell.
                        if (lastViewRect.intersect(tabDeleteRect)) {
                            Point lastViewCenter = new Point();
                            lastViewCenter.x = lastViewRect.left + lastViewRect.width() / 2;
                            lastViewCenter.y = lastViewRect.top + lastViewRect.height() / 2;
                            Point tabDeleteCenter = new Point();
                            tabDeleteCenter.x = tabDeleteRect.left + tabDeleteRect.width() / 2;
                            tabDeleteCenter.y = tabDeleteRect.top + tabDeleteRect.height() / 2;
                            // Example: cell 0..100 and delete view 60..120 give an overlap of
                            // 60..100 (height 40, centre 80) against a delete centre of 90, so
                            // alpha is 10 / (20 + 30) = 0.2; the half-heights use integer
                            // division.
                            float alpha = (float) Math.abs(tabDeleteCenter.y - lastViewCenter.y) / (
                                    (lastViewRect.height() / 2)
                                            + tabDeleteRect.height() / 2);
                            lastView.setAlpha(alpha);
                        } else {
                            lastView.setAlpha(1f);
                        }
                    } else {
                        lastView.setAlpha(1f);
                    }
                }
            }
        }
    }

}
