/*
 * Push-to-talk voice recording button: pressing it opens a centered dialog and starts a
 * MediaRecorder writing AAC to a cache file, and releasing it either sends or discards that
 * recording. Touch events drive the flow: ACTION_DOWN calls initDialogAndStartRecord, and
 * ACTION_UP or ACTION_CANCEL calls finishRecord or cancelRecord depending on whether the finger
 * slid above the button. A one-second RxJava timer on the main thread updates the elapsed time,
 * shows a countdown after 50 s and finishes the recording itself after 61 s. The static startTime
 * is shared state: it is nonzero while a recording runs, and finishRecord and cancelRecord reset
 * it to 0, which also keeps later timer ticks and releases from acting twice. Recordings of at
 * least 2 s are passed to OnFinishedRecordListener with their path and length in whole seconds.
 */
package com.tortalia.chatmodule.ui.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.if1001.sdk.utils.DateUtils;
import com.tortalia.chatmodule.Constant;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

@SuppressLint("AppCompatCustomView")
public class RecordButton extends AppCompatButton {
    /**
     * Recordings shorter than these 2000 ms are rejected in finishRecord as too short.
     */
    private long MIN_INTERVAL_TIME = 2 * 1000;    //两秒

    /**
     * Nominal 60000 ms limit, also the base of the countdown shown in text_tip.
     */
    private long INTERVAL_TIME = 1 * 60 * 1000;   //一分钟
    /**
     * 62000 ms; from this point the timer's takeWhile and the ACTION_UP branch stop treating the
     * recording as live.
     */
    private long MAX_INTERVAL_TIME = INTERVAL_TIME + 2 * 1000;
    /**
     * 61000 ms; a tick that sees at least this much elapsed finishes the recording automatically,
     * one second before MAX_INTERVAL_TIME ends the timer.
     */
    private long ALLOW_INTERVAL_TIME = INTERVAL_TIME + 1 * 1000;
    /**
     * After 50000 ms the mic image is replaced by the remaining-time countdown.
     */
    private long TIP_INTERVAL_TIME = 50 * 1000;

    /**
     * Static, so shared by every RecordButton instance; 0 means no recording runs, and
     * getCurrentTimeDis then returns the whole epoch time, far above every limit above.
     */
    private static long startTime;
    private String mDirPath = Constant.ExtrasParams.cachePath;
    /**
     * The name is fixed when the button is built, so every recording by one button writes to the
     * same path, and startRecording deletes the previous file first.
     */
    private String mFileName = "voice_" + System.currentTimeMillis() + ".mp3";
    private String mFilePath = mDirPath + File.separator + mFileName;
    private Dialog recordDialog;
    private MediaRecorder mRecorder;
    private AnimationDrawable anim;
    /**
     * Volume level images indexed by volumeHandler message codes 0 to 8.
     */
    private static int[] res = {
            R.drawable.ic_volume_0, R.drawable.ic_volume_1, R.drawable.ic_volume_2,
            R.drawable.ic_volume_3, R.drawable.ic_volume_4, R.drawable.ic_volume_5,
            R.drawable.ic_volume_6, R.drawable.ic_volume_7, R.drawable.ic_volume_8
    };
    private View view;
    private ImageView mStateIV;
    private TextView tv_media_time;
    private TextView mStateTV;
    private TextView text_tip;
    private Handler volumeHandler;
    /**
     * Subscription of the per-second timer; disposed before a new one is started.
     */
    Disposable disposable;

    public void setOnFinishedRecordListener(OnFinishedRecordListener finishedRecordListener) {
        this.finishedListener = finishedRecordListener;
    }

    private OnFinishedRecordListener finishedListener;

    public RecordButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RecordButton(Context context) {
        super(context);
        init();
    }

    /**
     * Builds the handler on the constructing thread. Code -100 closes the dialog and stops the
     * recorder, -1 is ignored, and any other code indexes res, so it must lie in 0 to 8.
     */
    @SuppressLint("HandlerLeak")
    private void init() {
        volumeHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == -100) {
                    recordDialog.dismiss();
                    stopRecording();
                } else if (msg.what == -1) {
                } else {
                    mStateIV.setImageResource(res[msg.what]);
                }
            }
        };
    }

    /**
     * 按钮的触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.e("onTouchGetCurrentTimeDis",getCurrentTimeDis()+"");
        Log.e("onTouchGetCurrentTimeDisFormat",DateUtils.date_minutes_second.format(new Date(getCurrentTimeDis())));
        int action = event.getAction();
        float y = event.getY();
        // A y below 0 means the finger is above the button's top edge, so the cancel image and
        // text are shown; otherwise the mic animation is restored unless one is already set. These
        // views stay null until the first ACTION_DOWN builds the dialog.
        if (mStateTV != null && mStateIV != null && y < 0) {
            mStateTV.setText("松开手指,取消发送");
            mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_cancel));
        } else if (mStateTV != null) {
            mStateTV.setText("手指上滑,取消发送");
            if (!(mStateIV.getDrawable() instanceof AnimationDrawable)) {
                mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.anim_audio_mic));
                anim = (AnimationDrawable) mStateIV.getDrawable();
                anim.start();
            }
        }

        switch (action) {
            // On release, a finger on or below the top edge with under 62000 ms elapsed finishes
            // the recording; above the edge it is cancelled, but only while startTime is nonzero,
            // so a release after the timer already finished it does nothing.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setText("按住录音");
                //手指未上滑且未超过最大允许时间则结束录音,手指上滑则取消录音
                if (y >= 0 && isAllowRecord()) {
                    LogUtil.d("结束录音:");
                    finishRecord();
                } else if (y < 0 && startTime != 0) {
                    cancelRecord();
                }
                break;
            case MotionEvent.ACTION_DOWN:
                setText("松开发送");
                initDialogAndStartRecord();
                break;
        }
        // Always consumes the event so the button keeps receiving the rest of the gesture.
        return true;
    }

    /**
     * 初始化dialog，并且开始录音
     */
    private void initDialogAndStartRecord() {
        // A second ACTION_DOWN while the dialog is open does not start another recording.
        if (recordDialog != null && recordDialog.isShowing()) {
            return;
        }
        view = View.inflate(getContext(), R.layout.dialog_record, null);
        mStateIV = (ImageView) view.findViewById(R.id.rc_audio_state_image);
        tv_media_time = (TextView) view.findViewById(R.id.tv_media_time);
        text_tip = (TextView) view.findViewById(R.id.text_tip);
        mStateTV = (TextView) view.findViewById(R.id.rc_audio_state_text);
        recordDialog = new Dialog(getContext(), R.style.like_toast_dialog_style);
        recordDialog.setContentView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Objects.requireNonNull(recordDialog.getWindow()).getAttributes().gravity = Gravity.CENTER;
        recordDialog.show();
        mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.anim_audio_mic));
        anim = (AnimationDrawable) mStateIV.getDrawable();
        anim.start();

        mStateIV.setVisibility(View.VISIBLE);
        mStateTV.setText("手指上滑,取消发送");

        text_tip.setVisibility(View.GONE);
        // startRecording leaves mRecorder null when prepare or start fails; the dialog is then
        // closed and neither the timer nor startTime is set.
        startRecording();
        if (mRecorder == null) {
            stopRecording();
            recordDialog.dismiss();
            return;
        }
        if(disposable != null){
            disposable.dispose();
            disposable = null;
        }
        // Set only after the recorder is running, so elapsed time counts from the real start.
        startTime = System.currentTimeMillis();
        tv_media_time.setText("00:00");

        // Emits at once and then every second on the main thread, so views are touched directly;
        // takeWhile ends the stream once 62000 ms have passed or startTime has been reset to 0.
        disposable = Observable.interval(0,1, TimeUnit.SECONDS,AndroidSchedulers.mainThread())
                .takeWhile(aLong -> isAllowRecord())
                .subscribe(aLong -> {
                    Log.e("disposableGetCurrentTimeDis",getCurrentTimeDis()+"");
                    Log.e("disposableCurrentTimeDisFormat",DateUtils.date_minutes_second.format(new Date(getCurrentTimeDis())));
                    tv_media_time.setText(DateUtils.date_minutes_second.format(new Date(getCurrentTimeDis())));
                    if (startTime != 0) {
                        if (showTip()) {
                            // aLong counts ticks since the start, so at tick 50 this formats 60000
                            // - 50000 = 10000 ms.
                            String time = DateUtils.date_second.format(new Date(INTERVAL_TIME - aLong * 1000));
                            mStateIV.setVisibility(GONE);
                            text_tip.setVisibility(View.VISIBLE);
                            text_tip.setText(time);
                        }
                        // At the tick where 61000 ms have passed, e.g. tick 61, the recording is
                        // finished without a release; finishRecord resets startTime, so later
                        // ticks and the ACTION_UP skip it.
                        if (stopAllowRecord()) {
                            LogUtil.d("结束录音:");
                            setText("按住录音");
                            finishRecord();
                            mStateIV.setVisibility(VISIBLE);
                            text_tip.setVisibility(GONE);
                        }
                    }
                });
    }

    private boolean isAllowRecord(){
        return getCurrentTimeDis()<MAX_INTERVAL_TIME;
    }

    private boolean stopAllowRecord(){
        return getCurrentTimeDis()>= ALLOW_INTERVAL_TIME;
    }

    private boolean showTip(){
        return getCurrentTimeDis() >= TIP_INTERVAL_TIME;
    }

    /**
     * Elapsed ms since startTime; with startTime 0 this is the epoch time, which makes
     * isAllowRecord false and stopAllowRecord and showTip true.
     */
    private long getCurrentTimeDis(){
        return System.currentTimeMillis() - startTime;
    }

    /**
     * 开始录音
     */
    private void startRecording() {
        // Reuses a recorder left set, for example when stop threw in stopRecording; reset returns
        // it to the idle state first.
        if (null != mRecorder) {
            mRecorder.reset();
        } else {
            mRecorder = new MediaRecorder();
        }
        MediaManager.getInstance().onMediaPlay();
        // MediaRecorder needs this order: source, then output format, then encoder and its
        // parameters, then the output file, before prepare and start.
        mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);//设置音频的来源
        mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);//设置音频输出文件的格式
        mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);//设置音频编码的类型
        mRecorder.setAudioChannels(1);    //设置录制的音频通道数
        mRecorder.setAudioSamplingRate(44100);    //设置录制的音频采样率单位是Hz
        mRecorder.setAudioEncodingBitRate(192000);    //设置录制的音频编码比特率单位是bps

        File file = new File(mFilePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Any earlier recording at this path is deleted and replaced by an empty file before the
        // recorder writes to it.
        if (!file.exists()) {//不存在就创建文件
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete(); //删除后再重新创建
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        LogUtil.d("创建文件的路径:" + mFilePath);
        LogUtil.d("文件创建成功:" + file.exists());
        mRecorder.setOutputFile(mFilePath);//设置输出的音频文件保存的路径
        try {
            mRecorder.prepare(); //方法的作用是使已经初始化好了的MediaRecorder对象进入prepared状态
            mRecorder.start();
        } catch (Exception e) {
            LogUtil.d("preparestart 录音异常" + e.toString());
            e.printStackTrace();
            mRecorder.release();
            mRecorder = null;
        }
    }

    /**
     * 完成录音
     */
    private void finishRecord() {
        // Elapsed time is read before startTime is reset, since getCurrentTimeDis depends on it.
        long intervalTime = getCurrentTimeDis();
        startTime = 0;
        if (intervalTime < MIN_INTERVAL_TIME) {
            // Under 2000 ms the warning stays visible for 500 ms before the -100 message closes
            // the dialog and stops the recorder, while the file is deleted right away.
            volumeHandler.sendEmptyMessageDelayed(-100, 500);
            mStateIV.setImageDrawable(getResources().getDrawable(R.drawable.ic_volume_wraning));
            mStateTV.setText("录音时间太短");
            anim.stop();
            File file = new File(mFilePath);
            file.delete();
            return;
        } else {
            recordDialog.dismiss();
            stopRecording();
            LogUtil.d("录音完成的路径:" + mFilePath);
            // The length is read back from the written file, e.g. a getDuration of 3700 ms gives 3
            // by integer division.
            MediaPlayer player = new MediaPlayer();

            try {
                player.reset();
                player.setDataSource(mFilePath);
                player.prepare();
                player.getDuration();
                LogUtil.d("获取到的时长:" + (player.getDuration() / 1000));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The listener gets the shared path, which the next recording by this button
            // overwrites.
            if (finishedListener != null)
                finishedListener.onFinishedRecord(mFilePath, player.getDuration() / 1000);
            player.release();

        }
    }

    /**
     * 取消录音
     */
    public void cancelRecord() {
        // Discards the current recording; recordDialog must already exist, so this may be called
        // only after a press has opened it.
        startTime = 0;
        recordDialog.dismiss();
        stopRecording();
        File file = new File(mFilePath);
        file.delete();
    }

    /**
     * 停止录音
     */
    private void stopRecording() {
        // MediaRecorder.stop throws a RuntimeException when nothing usable was recorded; reset and
        // release are then skipped and mRecorder stays set for the next startRecording, while
        // finally still closes the dialog.
        MediaManager.getInstance().onMediaStop();
        if (mRecorder != null) {
            try {
                mRecorder.stop();
                mRecorder.reset();
                mRecorder.release();
                mRecorder = null;
            } catch (RuntimeException e) {
                e.printStackTrace();
            } finally {
                if (recordDialog.isShowing()) {
                    recordDialog.dismiss();
                }
            }
        }
    }

    /**
     * Receives the audio file path and its length in whole seconds.
     */
    public interface OnFinishedRecordListener {
        public void onFinishedRecord(String audioPath, int time);
    }

}
