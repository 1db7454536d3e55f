/*
 * Shows one media URL full screen, either playing it as a video or loading it as an image with
 * Glide. onCreate reads the "url" extra and an optional "type" extra and sets up the player
 * listeners, but nothing plays until onResume posts playVideo 200 ms later. onPause saves the
 * playback position in mCurrentPositionIndex, so each resume continues the video from that point.
 * Rotation shows or hides the navigation bar and switches full-screen system UI on or off.
 */
package com.if1001.shuixibao.feature.health.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.IfApp;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.utils.view.CustomerVideoView;

/**
 * @Description: 查看视频
 */
public class ZoomActivity extends BaseMvpActivity {

    /**
     * Loading overlay. onCreate shows it; it is hidden once the player reports prepared, or at
     * once when the URL is treated as an image.
     */
    @BindView(R.id.default_dialog)
    LinearLayout default_dialog;
    @BindView(R.id.mProgressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.video)
    CustomerVideoView video;

    private String url;
    /**
     * Only the value "video" changes behaviour. With the default empty string, the choice rests on
     * the ".mp4" suffix test alone.
     */
    private String type = "";//video

    /**
     * Position in milliseconds that pause() saves and onResume passes to playVideo; it starts at
     * 0.
     */
    private int mCurrentPositionIndex = 0;//当前播放时间

    /**
     * Set through the setNavigationBarLisener callback; onConfigurationChanged relies on it
     * already being assigned.
     */
    private NavigationBar navigationBar;

    /**
     * Puts only the "url" extra, so screens opened this way keep type as "" and pick video or
     * image by file suffix.
     */
    public static void start(Context context, String url) {
        Intent intent = new Intent(context, ZoomActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        default_dialog.setVisibility(View.VISIBLE);
        url = getIntent().getStringExtra("url");
        // A missing or empty "type" extra keeps the "" default.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("type"))) {
            type = getIntent().getStringExtra("type");
        }
        // Listeners are attached here, before any setVideoPath call, which only happens later from
        // onResume.
        initVideo();
    }


    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Portrait brings back the bar and the dark status-bar mode; any other orientation hides
        // the bar and asks for full-screen system UI.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            navigationBar.setVisibility(View.VISIBLE);
            AndroidBarUtils.setBarDarkMode(this, true);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
            params.width = FrameLayout.LayoutParams.MATCH_PARENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        } else {
            AndroidBarUtils.setTranslucentStatusBar(this);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
            );
            navigationBar.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) video.getLayoutParams();
            params.width = FrameLayout.LayoutParams.WRAP_CONTENT;
            params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
        }
    }

    /**
     * 初始化视频参数
     */
    private void initVideo() {
        /*
         * 缓冲提示
         */
        video.setOnInfoListener((mp, what, extra) -> {
            // Buffering start shows the spinner and every other info event hides it. Returning
            // false leaves the event to the view's default handling.
            if (what == mp.MEDIA_INFO_BUFFERING_START) {
                mProgressBar.setVisibility(View.VISIBLE);
            } else if (what == mp.MEDIA_INFO_BUFFERING_END) {
                mProgressBar.setVisibility(View.GONE);
            } else {
                mProgressBar.setVisibility(View.GONE);
            }
            return false;
        });
        video.setOnPreparedListener(mediaPlayer -> default_dialog.setVisibility(View.GONE));
        // Rewinds to 0 but does not restart, so playback stays stopped at the beginning.
        video.setOnCompletionListener(mediaPlayer -> video.seekTo(0));
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_zoom;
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


    /**
     * 播放视频
     */
    private void playVideo(int position) {
        // Video when the URL ends with ".mp4" (case-sensitive) or type is "video"; for example,
        // "clip.MP4" with no type goes to the image branch.
        if (url.endsWith(".mp4") || "video".equals(type)) {
            //视频
            if (video != null) {
                video.setVisibility(View.VISIBLE);
                String path = url;
                // The "http" prefix covers both http and https URLs, which are played through the
                // proxy; any other path is handed to the view unchanged.
                if (url.startsWith("http")) {
                    // The URL from IfApp.getProxy is kept in a local, so later resumes start again
                    // from the original field value.
                    path = IfApp.getProxy(this).getProxyUrl(url, true);
                    iv_image.setVisibility(View.GONE);//gone
                } else {
                    iv_image.setVisibility(View.GONE);//gone
                }
                // A new MediaController is attached on every call, which means on every resume.
                video.setMediaController(new MediaController(this));
                video.setVideoPath(path);//播放Url视频
                // Seeks before start with the saved position; for example, pausing at 12000 ms
                // makes the next resume begin at 12000 ms.
                video.seekTo(position);//跳到指定播放位置
                video.start();
            }
        } else {
            // No prepared callback comes for images, so the overlay is hidden here directly.
            default_dialog.setVisibility(View.GONE);
            video.setVisibility(View.GONE);
            Glide.with(this)
                    .load(url)
                    .into(iv_image);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        pause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void pause() {
        // The position is recorded only while playing, so pausing an already paused video keeps
        // the earlier value.
        if (video != null && video.isPlaying()) {
            mCurrentPositionIndex = video.getCurrentPosition();
            video.pause();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //视频恢复播放
        video.postDelayed(new Runnable() {
            @Override
            public void run() {
                playVideo(mCurrentPositionIndex);
            }
        }, 200);
    }

}
