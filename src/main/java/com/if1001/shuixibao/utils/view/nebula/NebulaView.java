/*
 * Places views from a NebulaAdaper at positions held by a Nebula of Star objects, and keeps
 * turning them. Once the view is attached, run() is posted to a main-looper Handler and reposts
 * itself every 100 ms. On each tick, unless a drag is in progress or isRun is false, it lowers
 * both angles by 0.02, clamps them to ±0.7 in handleData, passes them to the Nebula as top and
 * bottom angle, calls update and re-adds every star's view. During a drag the angles change in
 * steps chosen by the drag distance instead. setAdapter, data-set changes and setStarRadiusPercent
 * all rebuild the star list through a posted runnable, and onLayout pairs child i with star i, so
 * children must stay in star-list order.
 */
package com.if1001.shuixibao.utils.view.nebula;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.if1001.shuixibao.R;
import com.tortalia.chatmodule.utils.LogUtil;

import java.util.Iterator;

public final class NebulaView extends ViewGroup implements Runnable, NebulaAdaper.OnDataSetChangeListener {
    private static final  String TAG = "NebulaView";

    private float TOUCH_SCALE_FACTOR = 0.8f;
    private float TRACKBALL_SCALE_FACTOR = 10.0f;

    /**
     * Bound to the main looper, so run() and the layout work it triggers happen on the UI thread;
     * onDetachedFromWindow clears every callback posted here.
     */
    private Handler mHandler;

    public Nebula mNebula;

    /**
     * Shorter screen side in pixels, set in init; onMeasure uses it as the size for any dimension
     * the parent does not give exactly.
     */
    private int minSize;//最小边

    private int mode;

    /**
     *  旋转的X轴角度
     */
    private float mAngleX = 0.5f;
    /**
     * Sent to the Nebula as the bottom angle, as mAngleX is sent as the top angle; processTouch
     * clamps both to -0.7..0.7 first.
     */
    private float mAngleY = 0.5f;

    /**
     * Derived in initFromAdapter from the view's size and radiusPercent, then passed to
     * Nebula.setRadius.
     */
    private float radius;
    private float centerX;
    private float centerY;

    /**
     * 半径系数  0~1
     */
    private float radiusPercent;

    /*
       *  按下时的坐标
       */
    private float downX;
    private float downY;

    /**
     * 是否在拖动
     */
    private boolean isOnTouch;

    private float speed;

    /**
     * NebulaAdaper控制View集合
     */
    public NebulaAdaper defaultAdapter;

    /**
     * Volatile so a change made on another thread is seen by run(); false only pauses the
     * automatic turning, and the loop keeps rescheduling itself.
     */
    private volatile boolean isRun = true;

    public NebulaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHandler = new Handler(Looper.getMainLooper());
        TOUCH_SCALE_FACTOR = 0.8f;
        TRACKBALL_SCALE_FACTOR = 10.0f;
        mAngleX = 0.5f;
        mAngleY = 0.5f;
        // Set before init so that a missing attribute falls back to 0.9 when init reads index 0 of
        // the styleable.
        radiusPercent = 0.9f;
        speed = 2f;
        // init ends by creating mNebula; the rebuild that setStarRadiusPercent posts from inside
        // init runs later on the main thread, so it finds mNebula already assigned.
        init(context, attrs);

    }

    public boolean isRun() {
        return isRun;
    }

    public void setRun(boolean run) {
        isRun = run;
    }

    public Nebula getMNebula() {
        return mNebula;
    }

    public void setMNebula(Nebula mNebula) {
        this.mNebula = mNebula;
    }

    public int getMinSize() {
        return minSize;
    }

    public void setMinSize(int minSize) {
        this.minSize = minSize;
    }


    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public final NebulaAdaper getDefaultAdapter() {
        return this.defaultAdapter;
    }

    public final void setDefaultAdapter(NebulaAdaper defaultAdapter) {
        this.defaultAdapter = defaultAdapter;
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final int width = MeasureSpec.getSize(widthMeasureSpec);
        final int height = MeasureSpec.getSize(heightMeasureSpec);

        //精准度布局参数
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        LayoutParams layoutParams = getLayoutParams();
        if (layoutParams == null) {
            // A view added without layout parameters gets margin parameters with zero margins, so
            // the casts below have margins to read.
            layoutParams = new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            this.setLayoutParams(layoutParams);
        }
        //用户没有设置精度
        int widthMeasure;
        int heightMeasure;
        if (widthMode == MeasureSpec.EXACTLY) {
            widthMeasure = width;
        } else {
            // Example: on a 1080×1920 screen minSize is 1080, so with 20-pixel side margins an
            // AT_MOST or UNSPECIFIED width becomes 1040, whatever size the parent offers.
            widthMeasure = minSize - ((MarginLayoutParams) getLayoutParams()).leftMargin - ((MarginLayoutParams) getLayoutParams()).rightMargin;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            heightMeasure = height;
        } else {
            heightMeasure = minSize - ((MarginLayoutParams) getLayoutParams()).topMargin - ((MarginLayoutParams) getLayoutParams()).bottomMargin;
        }

        //设置宽高
        setMeasuredDimension(widthMeasure, heightMeasure);

        // Specs of 0 mean UNSPECIFIED, so each child is measured at the size it asks for; onLayout
        // uses these measured sizes unchanged.
        measureChildren(0, 0);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Puts each child's top-left corner at its star's location, and relies on resetChildren
        // having added the views in the same order as mNebula.getNebula().
        for (int i = 0; i < getChildCount(); ++i) {
            View child = getChildAt(i);
            Star star = mNebula.getNebula().get(i);

            if (child != null && child.getVisibility() != GONE) {
                child.layout((int) (star.getLocationX()), (int) (star.getLocationY()), (int) star.getLocationX() + child.getMeasuredWidth(), (int) star.getLocationY() + child.getMeasuredHeight());
            }
        }
    }

    public void setAngleX(float angle) {
        this.mAngleX = angle;
    }

    public void setAngleY(float angle) {
        this.mAngleY = angle;
    }

    public final void setStarRadiusPercent(float percent) {
        if (percent <= 1f && percent >= 0f) {
            radiusPercent = percent;
            this.onChange();
        }
    }

    public final void setScrollSpeed(float speed) {
        this.speed = speed;
    }

    private final void initFromAdapter() {
        this.postDelayed((new Runnable() {
            @Override
            public final void run() {
                // The center is half of the current width and height; e.g. a 600×400 view with
                // radiusPercent 0.9 gives center (300, 200) and radius min(270, 180) = 180.
                centerX = (float) (getRight() - getLeft()) / 2.0F;
                centerY = (float) (getBottom() - getTop()) / 2.0F;

                radius = Math.min(centerX * radiusPercent, centerY * radiusPercent);
                getMNebula().setRadius(radius);
                // Old stars and child views are cleared before refilling, so a repeated onChange
                // never leaves duplicates.
                getMNebula().clear();
                // 添加view
                removeAllViews();
                if (defaultAdapter != null) {
                    for (int i = 0; i < defaultAdapter.getCount(); ++i) {
                        Star star = new Star();
                        View view = defaultAdapter.getView(getContext(), i, NebulaView.this);
                        star.setView(view);
                        star.setName("星球" + i );
                        // A star is added only when its view is not null.
                        if (view != null) {
                            mNebula.add(star);
                            // i is the adapter position, which can differ from the star's index in
                            // mNebula when an earlier view was null.
                            addListener(view, i);
                        }
                    }
                }
                // create runs only after every star is added; the current angles are then applied
                // and update is run, so the first layout already uses them.
                getMNebula().create();
                getMNebula().setTopAngle(mAngleX);
                getMNebula().setBottomAngle(mAngleY);
                getMNebula().update();
                resetChildren();
            }
        }), 0L);
    }

    public final void setAdapter(NebulaAdaper adapter) {
        this.defaultAdapter = adapter;
        // Registers this view so that later data-set changes call onChange and rebuild the stars;
        // the adapter passed in must not be null.
        this.defaultAdapter.setOnDataSetChangeListener(this);
        this.onChange();
    }

    private final void resetChildren() {
        // Re-adds every star's view in star-list order after each angle change, so onLayout sees
        // children and stars at matching indexes.
        removeAllViews();
        Iterator it = mNebula.getNebula().listIterator();
        while (it.hasNext()) {
            View star = ((Star) it.next()).getView();
            this.addView(star);
        }
    }


    @Override
    public void run() {

        // Each tick subtracts 0.02 from both angles; starting from 0.5, they reach the -0.7 clamp
        // after 60 ticks, about 6 seconds, and stay there unless a drag raises them.
        if (!isOnTouch && isRun) {
            mAngleX -= 0.02f;
            mAngleY -= 0.02f;
            processTouch();
        }

        // Rescheduled even while paused or touched, so the loop ends only when
        // onDetachedFromWindow removes it.
        mHandler.postDelayed(this, 100);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Starts the animation loop by posting run() once for each attach.
        mHandler.post(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // A null token removes every callback and message on this Handler, which only this view
        // uses.
        mHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        handleTouchEvent(event);
        // Returning false lets drags that start on a child still be tracked without taking the
        // events away, so child clicks keep working.
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        handleTouchEvent(event);

        // Returning true keeps MOVE and UP events coming after a DOWN that no child consumed.
        return true;
    }

    @Override
    public boolean onTrackballEvent(MotionEvent event) {
        // Trackball coordinates are passed straight in as drag deltas, so they are bucketed by the
        // same ranges as a touch move.
        handleMoveTouch(event.getX(), event.getY());
        processTouch();
        resetChildren();
        return true;
    }

    private final void handleTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;

                isOnTouch = true;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = x - downX;
                float dy = y - downY;

                // Moves within the touch slop are ignored and downX/downY are kept, so small moves
                // add up until one exceeds the slop.
                if (isValidMove(dx, dy)) {
                    handleMoveTouch(dx, dy);
                    processTouch();
                    // Resetting the anchor makes the next delta relative to this point, so each
                    // accepted move turns the angles by one step rather than by the whole drag.
                    downX = x;
                    downY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:

                isOnTouch = false;
                break;
        }


    }

    /**
     * Turns the drag distance into a stepwise change of the rotation angles.
     */

    private void handleMoveTouch(float dx, float dy) {
        LogUtil.i(TAG, "handleMoveTouch:" + dx + "   " + dy + "  " + mAngleX);
//  -300~0 | -600~-300 |<-600   |  0~300 | 300~600| >600
//  2      | 4         |6      |  -2    | -4     | -6
        int factorX = -300 <= dx && dx < 0 ? 2 : -600 <= dx && dx < -300 ? 4 : dx < -600 ? 6 : 0 < dx && dx < 300 ? -2 : 300 <= dx && dx < 600 ? -4 : 600 <= dx ? -6 : 0;
        int factorY = -300 <= dy && dy < 0 ? 2 : -600 <= dy && dy < -300 ? 4 : dy < -600 ? 6 : 0 < dy && dy < 300 ? -2 : 300 <= dy && dy < 600 ? -4 : 600 <= dy ? -6 : 0;
        mAngleX += factorX * 0.02f;
        mAngleY += factorY * 0.02f;
    }

    private final boolean isValidMove(float dx, float dy) {
        ViewConfiguration configuration = ViewConfiguration.get(getContext());
        // The slop is scaled for screen density, so the threshold in pixels differs between
        // devices.
        int touchSlop = configuration.getScaledTouchSlop();
        return Math.abs(dx) > (float) touchSlop || Math.abs(dy) > (float) touchSlop;
    }

    private final void handleData() {
        // Keeps both angles within -0.7..0.7 before they reach the Nebula; e.g. 0.76 after a fast
        // drag becomes 0.7.
        if (this.mAngleX < -0.7F) {
            this.mAngleX = -0.7F;
        }

        if (this.mAngleX > 0.7F) {
            this.mAngleX = 0.7F;
        }

        if (this.mAngleY < -0.7F) {
            this.mAngleY = -0.7F;
        }

        if (this.mAngleY > 0.7F) {
            this.mAngleY = 0.7F;
        }

    }

    private final void processTouch() {
        //处理数据
        handleData();
        if (mNebula != null) {
            mNebula.setTopAngle(mAngleX);
            mNebula.setBottomAngle(mAngleY);
            mNebula.update();
        }
        resetChildren();
    }

    private final void addListener(View view, final int position) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
            // A view that already has a click listener keeps it. StarsAdapter sets a listener on
            // each view it returns, so on these API levels the tag listener is not attached to
            // those views. The tag listener is read when the stars are built, so it must be set
            // before the rebuild runs.
            if (!view.hasOnClickListeners() && onTagClickListener != null) {
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Checked again at click time because the listener may have been cleared
                        // after it was attached.
                        if (onTagClickListener != null) {
                            onTagClickListener.onItemClick(NebulaView.this, it, position);
                        }
                    }
                });
            }
        } else if (onTagClickListener != null) {
            view.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View it) {
                    if (onTagClickListener != null) {
                        onTagClickListener.onItemClick(NebulaView.this, it, position);
                    }
                }

            });
            Log.e("NebulaView", "请升级系统版本");
        }

    }

    @Override
    public void onChange() {
        this.initFromAdapter();
    }


    public interface OnTagClickListener {
        void onItemClick(ViewGroup parent, View view, int position);
    }

    private OnTagClickListener onTagClickListener;

    public final void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public OnTagClickListener getOnTagClickListener() {
        return onTagClickListener;
    }


    public float getmAngleX() {
        return mAngleX;
    }

    public void setmAngleX(float mAngleX) {
        this.mAngleX = mAngleX;
    }

    public float getmAngleY() {
        return mAngleY;
    }

    public void setmAngleY(float mAngleY) {
        this.mAngleY = mAngleY;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getRadiusPercent() {
        return radiusPercent;
    }

    public void setRadiusPercent(float radiusPercent) {
        this.radiusPercent = radiusPercent;
    }

    /**
     * Called from the constructor, so setStarRadiusPercent here posts a rebuild before any adapter
     * is set; that rebuild finds no adapter and leaves an empty star list.
     */
    public void init(Context context, AttributeSet attrs) {
        this.setFocusableInTouchMode(true);
        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NebulaView);
            // 获取星点半径比例
            float starRadiusPercent = array.getFloat(0, radiusPercent);
            setStarRadiusPercent(starRadiusPercent);
            // 获取滑动速度
            float scrollSpeed = array.getFloat(1, 2f);
            setScrollSpeed(scrollSpeed);
            array.recycle();
        }
        // 获取屏幕宽高
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            wm.getDefaultDisplay().getSize(point);
        } else {
            point.x = wm.getDefaultDisplay().getWidth();
            point.y = wm.getDefaultDisplay().getHeight();
        }
        int w = point.x;
        int h = point.y;
        minSize = h < w ? h : w;
        // The Nebula receives the full screen size and this view, not the view's own measured
        // size.
        mNebula = new Nebula(w, h, this);
    }
}
