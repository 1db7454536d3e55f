// Stand-in for SmartRefreshLayout 1.x (not served): wraps one content view; pulling the content down past the header's
// height refreshes, pulling up at its end or scrolling a list to its end loads more, until finishRefresh / finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.header.WaterDropHeader;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayDeque;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    private static final int STATE_NONE = 0, STATE_PULL_DOWN = 1, STATE_PULL_UP = 2, STATE_REFRESHING = 3, STATE_LOADING = 4;
    /**
     * With no creator set, the header is a WaterDropHeader and the footer a ClassicsFooter,
     * whereas SmartRefreshLayout 1.x falls back to BezierRadarHeader and BallPulseFooter.
     */
    private static DefaultRefreshHeaderCreator sHeaderCreator = (context, layout) -> new WaterDropHeader(context);
    private static DefaultRefreshFooterCreator sFooterCreator = (context, layout) -> new ClassicsFooter(context);

    private View mContent;
    private View mScrollTarget;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;
    private int mState = STATE_NONE;
    private int mSpinner;
    private float mDownY;
    private final int mTouchSlop;

    private final RecyclerView.OnScrollListener mAutoLoadMore = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1) && canLoadMore()) startLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        sHeaderCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        sFooterCreator = creator;
    }

    /** Children declared in the layout: a RefreshHeader, a RefreshFooter and the content (the first other view). */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) mHeader = (RefreshHeader) child;
            else if (child instanceof RefreshFooter && mFooter == null) mFooter = (RefreshFooter) child;
            else if (mContent == null) mContent = child;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mContent == null) {
            for (int i = 0; i < getChildCount() && mContent == null; i++) {
                View child = getChildAt(i);
                if (child != getHeaderView() && child != getFooterView()) mContent = child;
            }
        }
        if (mHeader == null) setRefreshHeader(sHeaderCreator.createRefreshHeader(getContext(), this));
        if (mFooter == null) setRefreshFooter(sFooterCreator.createRefreshFooter(getContext(), this));
        View target = findScrollTarget();
        // Auto load-more on reaching the end is wired only to a RecyclerView found at attach time;
        // the library checks any scrollable content as it scrolls.
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).removeOnScrollListener(mAutoLoadMore);
            ((RecyclerView) target).addOnScrollListener(mAutoLoadMore);
        }
    }

    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) removeView(mHeader.getView());
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) removeView(mFooter.getView());
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        footer.setNoMoreData(mNoMoreData);
        return this;
    }

    public RefreshFooter getRefreshFooter() {
        return mFooter;
    }

    private View getHeaderView() {
        return mHeader == null ? null : mHeader.getView();
    }

    private View getFooterView() {
        return mFooter == null ? null : mFooter.getView();
    }

    // ---- settings and listeners ----

    public RefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    /**
     * Only the View flag changes, since this stub takes no part in nested scrolling, while
     * SmartRefreshLayout implements the nested scrolling parent and child interfaces and pulls
     * along with them.
     */
    public RefreshLayout setEnableNestedScroll(boolean enabled) {
        setNestedScrollingEnabled(enabled);
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** A load-more listener turns load-more on unless setEnableLoadMore chose otherwise. */
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    /** With no more data the footer says so and load-more is no longer started. */
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) mFooter.setNoMoreData(noMoreData);
        if (noMoreData && mState == STATE_LOADING) finishLoadMore();
        return this;
    }

    // ---- refresh and load-more ----

    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            if (mHeader != null) mHeader.onRefreshing(false);
            moveSpinner(0, STATE_NONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            if (mFooter != null) mFooter.onLoading(false);
            moveSpinner(0, STATE_NONE);
        }
        return this;
    }

    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(this::finishLoadMore, delayed);
        return this;
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null && mState == STATE_NONE;
    }

    private void startRefresh() {
        if (mHeader != null) mHeader.onRefreshing(true);
        moveSpinner(viewHeight(getHeaderView()), STATE_REFRESHING);
        if (mRefreshListener != null) mRefreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        if (mFooter != null) mFooter.onLoading(true);
        moveSpinner(-viewHeight(getFooterView()), STATE_LOADING);
        mLoadMoreListener.onLoadMore(this);
    }

    /**
     * The content jumps straight to the new offset on the next layout, so finishRefresh and
     * finishLoadMore close at once; the library animates the spinner there and back.
     */
    private void moveSpinner(int spinner, int state) {
        mState = state;
        if (mSpinner != spinner) {
            mSpinner = spinner;
            requestLayout();
        }
    }

    private int viewHeight(View view) {
        int minimum = (int) (60 * getResources().getDisplayMetrics().density);
        return view == null ? minimum : Math.max(view.getMeasuredHeight(), minimum);
    }

    // ---- touch ----

    /** The list or scroll view inside the content that decides whether the content is at its top or end. */
    private View findScrollTarget() {
        if (mScrollTarget != null && mScrollTarget.isAttachedToWindow()) return mScrollTarget;
        ArrayDeque<View> queue = new ArrayDeque<>();
        if (mContent != null) queue.add(mContent);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView || view instanceof AbsListView || view instanceof ScrollView
                    || view instanceof NestedScrollView || view instanceof WebView) {
                return mScrollTarget = view;
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) queue.add(((ViewGroup) view).getChildAt(i));
            }
        }
        return mScrollTarget = mContent;
    }

    private boolean canScroll(int direction) {
        View target = findScrollTarget();
        return target != null && target.canScrollVertically(direction);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != STATE_NONE) return mState == STATE_PULL_DOWN || mState == STATE_PULL_UP;
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mEnableRefresh && !canScroll(-1)) {
                    mState = STATE_PULL_DOWN;
                    return true;
                }
                if (dy < -mTouchSlop && canLoadMore() && !canScroll(1)) {
                    mState = STATE_PULL_UP;
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mState != STATE_PULL_DOWN && mState != STATE_PULL_UP) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) mDownY = event.getY();
            return event.getActionMasked() == MotionEvent.ACTION_DOWN || onInterceptTouchEvent(event);
        }
        int dy = (int) ((event.getY() - mDownY) / 2);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveSpinner(mState == STATE_PULL_DOWN ? Math.max(dy, 0) : Math.min(dy, 0), mState);
                return true;
            case MotionEvent.ACTION_UP:
                if (mState == STATE_PULL_DOWN && dy >= viewHeight(getHeaderView())) {
                    startRefresh();
                } else if (mState == STATE_PULL_UP && -dy >= viewHeight(getFooterView())) {
                    startLoadMore();
                } else {
                    moveSpinner(0, STATE_NONE);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveSpinner(0, STATE_NONE);
                return true;
        }
        return true;
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            boolean isContent = child == mContent;
            LayoutParams lp = child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
            int childHeight = isContent
                    ? getChildMeasureSpec(heightMeasureSpec, getPaddingTop() + getPaddingBottom(), lp.height)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            child.measure(childWidth, childHeight);
            width = Math.max(width, child.getMeasuredWidth());
            if (isContent) height = child.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft(), top = getPaddingTop() + mSpinner;
        int contentHeight = 0;
        if (mContent != null) {
            contentHeight = mContent.getMeasuredHeight();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + contentHeight);
        }
        View header = getHeaderView();
        if (header != null) header.layout(left, top - header.getMeasuredHeight(), left + header.getMeasuredWidth(), top);
        View footer = getFooterView();
        if (footer != null) {
            footer.layout(left, top + contentHeight, left + footer.getMeasuredWidth(), top + contentHeight + footer.getMeasuredHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }
}
