/*
 * Full-screen swipeable viewer for a list of AlbumBean items passed in the intent, opening at a
 * chosen index. GIF entries are shown through GifHelper in a layout with progress views, and other
 * entries in a zoomable PhotoView loaded by Glide. Tapping any page closes the screen. initData
 * runs before the adapter is built, because it may drop a leading video entry and shift the start
 * index to match.
 */
package com.if1001.shuixibao.feature.home.group;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AlbumBean;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.gif.GifHelper;
import com.if1001.shuixibao.utils.view.photo.PhotoView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class ViewPagerActivity extends BaseMvpActivity {
    private ViewPager mPager;
    private PagerAdapter adapter;

    List<AlbumBean> list;

    private int position = 0;

    /**
     * Packs the list under the "url" key and the index under "position", the two keys initData
     * reads. FLAG_ACTIVITY_NEW_TASK lets the caller pass a context that is not an activity.
     */
    public static void start(Context cotext, ArrayList<AlbumBean> mListPhoto, int position) {
        Intent mPhoto = new Intent(cotext, ViewPagerActivity.class);
        mPhoto.putParcelableArrayListExtra("url", mListPhoto);
        mPhoto.putExtra("position", position);
        mPhoto.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cotext.startActivity(mPhoto);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initData();
        mPager = (ViewPager) findViewById(R.id.pager);
        float density = getResources().getDisplayMetrics().density;
        // The 15 is in dp, so on a display density of 2.0 the pages are spaced 30 px apart.
        mPager.setPageMargin((int) (15 * density));

        adapter = new PagerAdapter() {
            @Override
            public int getCount() {
                // A list that is missing from the intent or empty yields zero pages.
                return CollectionUtils.isEmpty(list)? 0 : list.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = null;
                final String url = list.get(position).getUrl();
                // Only these two exact spellings of the extension count as GIF, so a URL ending in
                // ".Gif" takes the PhotoView path.
                if(url.endsWith(".gif") || url.endsWith(".GIF")) {
                    view = LayoutInflater.from(ViewPagerActivity.this).inflate(R.layout.if_gif_progress_group, null, false);
                    GifImageView gifImageView = view.findViewById(R.id.gif_photo_view);
                    TextView tvProgress = view.findViewById(R.id.tv_progress);
                    ProgressBar progressimageView = view.findViewById(R.id.progress_wheel);
                    // GifHelper receives the GIF view, the progress bar and text from the same
                    // layout, and the screen width.
                    GifHelper.displayImage(url, gifImageView, progressimageView, tvProgress, CommonUtils.getScreenWidth(getApplicationContext()));
                    // The page has to be added to the container here, because the pager only gets
                    // back the returned view.
                    container.addView(view);
                    view.setOnClickListener(v -> {
                        finish();
                    });
                } else {
                    view = new PhotoView(ViewPagerActivity.this);
                    ((PhotoView) view).setScaleType(ImageView.ScaleType.FIT_CENTER);
                    ((PhotoView) view).enable();
                    Glide.with(ViewPagerActivity.this).load(url).into(((PhotoView) view));
                    container.addView(view);
                    view.setOnClickListener(v -> {
                        finish();
                    });
                }

                // The view itself is the page key, which isViewFromObject matches by identity and
                // destroyItem removes.
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_view_pager;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The adapter is set on the first resume only, so the pager keeps the current page
        // each time the screen returns.
        if (mPager.getAdapter() == null) {
            mPager.setAdapter(adapter);
            // The index set here has already been shifted by initData to fit the filtered list.
            mPager.setCurrentItem(position);
        }
    }

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    private void initData() {
        // Missing extras give a null list and position 0.
        list = getIntent().getParcelableArrayListExtra("url");
        position = getIntent().getIntExtra("position", 0);
        // A leading video entry is not shown in the pager
        if(list != null && list.size() > 0) {
            final String url = list.get(0).getUrl();
            // Only the first entry is checked, so any later ".mp4" entry stays and goes to the
            // PhotoView path. For example, [video, a, b] with position 2 becomes [a, b] with
            // position 1, which still points at b.
            if(url.endsWith(".mp4")) {
                list.remove(0);
                position--;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
