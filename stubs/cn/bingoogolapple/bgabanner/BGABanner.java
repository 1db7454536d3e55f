// Stand-in for BGABanner (cn.bingoogolapple:bga-banner, not served): pages one ImageView per model in a ViewPager,
// filled by the Adapter, plays itself when autoPlayAble, shows "current/total" in mNumberIndicatorTv and the page's
// tip, and reports item clicks to the Delegate.
package cn.bingoogolapple.bgabanner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class BGABanner extends RelativeLayout {
    public interface Adapter<V extends View, M> { void fillBannerItem(BGABanner banner, V itemView, M model, int position); }

    public interface Delegate<V extends View, M> { void onBannerItemClick(BGABanner banner, V itemView, M model, int position); }

    private final ViewPager mViewPager;
    private final TextView mNumberIndicatorTv, mTipTv;
    private List<?> mModels = new ArrayList<>();
    private List<String> mTips;
    private Adapter mAdapter;
    private Delegate mDelegate;
    private boolean mAutoPlayAble = true;
    private final int mAutoPlayInterval = 3000;
    private final Runnable mAutoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (mModels.size() > 1) mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mModels.size(), true);
            postDelayed(this, mAutoPlayInterval);
        }
    };

    public BGABanner(Context context) { this(context, null); }
    /**
     * The AttributeSet goes only to RelativeLayout here, so the banner's own XML attributes, such
     * as its play interval or indicator style, are ignored, unlike BGABanner, which reads them
     * into its settings.
     */
    public BGABanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        mTipTv = new TextView(context);
        mTipTv.setTextColor(Color.WHITE);
        mTipTv.setPadding(pad, pad, pad, pad);
        LayoutParams tipLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tipLp.addRule(ALIGN_PARENT_BOTTOM);
        tipLp.addRule(ALIGN_PARENT_LEFT);
        addView(mTipTv, tipLp);
        mNumberIndicatorTv = new TextView(context);
        mNumberIndicatorTv.setTextColor(Color.WHITE);
        mNumberIndicatorTv.setGravity(Gravity.CENTER);
        mNumberIndicatorTv.setPadding(pad, pad, pad, pad);
        LayoutParams numLp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numLp.addRule(ALIGN_PARENT_BOTTOM);
        numLp.addRule(ALIGN_PARENT_RIGHT);
        addView(mNumberIndicatorTv, numLp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) { showIndicator(position); }
        });
    }

    public void setAdapter(Adapter adapter) { mAdapter = adapter; }

    public void setDelegate(Delegate delegate) { mDelegate = delegate; }

    public void setAutoPlayAble(boolean autoPlayAble) {
        mAutoPlayAble = autoPlayAble;
        restartAutoPlay();
    }

    public void setData(List<?> models) { setData(models, null); }

    public void setData(List<?> models, List<String> tips) {
        mModels = models == null ? new ArrayList<>() : models;
        mTips = tips;
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() { return mModels.size(); }
            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView item = new ImageView(getContext());
                item.setScaleType(ImageView.ScaleType.CENTER_CROP);
                Object model = mModels.get(position);
                if (mAdapter != null) mAdapter.fillBannerItem(BGABanner.this, item, model, position);
                item.setOnClickListener(v -> { if (mDelegate != null) mDelegate.onBannerItemClick(BGABanner.this, v, model, position); });
                container.addView(item);
                return item;
            }
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) { container.removeView((View) object); }
        });
        showIndicator(0);
        restartAutoPlay();
    }

    private void showIndicator(int position) {
        // This stub always shows the number indicator and no dots, while BGABanner shows a row of
        // point indicators unless its number indicator is switched on in XML.
        mNumberIndicatorTv.setText(mModels.isEmpty() ? "" : (position + 1) + "/" + mModels.size());
        mTipTv.setText(mTips != null && position < mTips.size() ? mTips.get(position) : "");
    }

    private void restartAutoPlay() {
        removeCallbacks(mAutoPlayTask);
        if (mAutoPlayAble && mModels.size() > 1 && isAttachedToWindow()) postDelayed(mAutoPlayTask, mAutoPlayInterval);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        restartAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAutoPlayTask);
        super.onDetachedFromWindow();
    }
}
