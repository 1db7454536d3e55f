/*
 * Records audio to a new MP3 file and tracks its active duration across pauses. startRecord
 * creates the file, starts the recorder and begins a volume poll on the constructing thread's
 * Handler. pauseRecord and resumeRecord fold each recorded stretch into totalTime, and stopRecord
 * adds the last stretch and hands the duration and path to a callback. startTime and totalTime are
 * shared by all these calls and reset to 0 after a successful stop or a destroy.
 */
package com.if1001.shuixibao.utils.record;

import android.os.Handler;

import com.blankj.utilcode.util.Utils;
import com.czt.mp3recorder.MP3Recorder;

import java.io.File;
import java.io.IOException;

/**
 * 音频录制
 */
public class AudioRecorderUtils {
    private final String TAG = "fan";
    public static final int MAX_LENGTH = 1000 * 60 * 10;// 最大录音时长1000*60*10;
    private MP3Recorder mMediaRecorder = null;
    private String folderPath;
    private OnAudioStatusUpdateListener audioStatusUpdateListener;
    private long startTime;
    private long totalTime;
    private String filePath;

    private final Handler mHandler = new Handler();
    /**
     * A single Runnable instance is kept so that removeCallbacks can cancel the pending poll.
     */
    private Runnable mUpdateMicStatusTimer = () -> updateMicStatus();

    /**
     * @param folderPath 录音文件所在目录，文件名直接拼接在其后，因此应以分隔符结尾
     */
    public AudioRecorderUtils(String folderPath) {
        File dir = new File(folderPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.folderPath = folderPath;
    }

    /**
     * 默认情况下产生的文件在应用外部缓存目录中
     */
    public AudioRecorderUtils(){
        this(Utils.getApp().getExternalCacheDir().getAbsolutePath() + "/yudaoshu/record/");
    }

    /**
     * 开始录制
     */
    public void startRecord() {

        //创建音频文件,同时录音
        this.filePath = folderPath + System.currentTimeMillis() + ".mp3";
        File file = new File(filePath);
        // A file of the same name is deleted and recreated so the recording starts empty. A failed
        // create is only printed, and recording still proceeds.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            file.delete();
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        mMediaRecorder = new MP3Recorder(file);
        try {
            mMediaRecorder.start();
            startTime = System.currentTimeMillis();
            totalTime = 0;

            // This starts the 100 ms volume poll, which reschedules itself until recording is
            // stopped or destroyed.
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            // Cancelling first stops a repeated startRecord from running two poll loops at once.
            updateMicStatus();
        } catch (IOException e) {
            e.printStackTrace();
            // A start failure is reported only to the listener set through
            // setOnAudioStatusUpdateListener, if there is one.
            if (audioStatusUpdateListener != null) {
                audioStatusUpdateListener.onError();
            }
        }
    }

    public void stopRecord(OnAudioStatusUpdateListener listener) {
        try {
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            // Only a running stretch is added, because pauseRecord has already counted the one
            // before a pause. For example, 3 s, pause, resume, 2 s, stop gives totalTime 5000.
            if (!mIsStop()) {
                totalTime = totalTime + System.currentTimeMillis() - startTime;
            }
            mMediaRecorder.stop();
            listener.onStop(totalTime, filePath);

            startTime = 0;
            totalTime = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
            listener.onError();
        }
    }

    public void stopRecord(CallBack callBack){
        try {
            mHandler.removeCallbacks(mUpdateMicStatusTimer);
            if (!mMediaRecorder.isStop()) {
                totalTime = totalTime + System.currentTimeMillis() - startTime;
            }
            mMediaRecorder.stop();
            callBack.call(filePath, totalTime);

            startTime = 0;
            totalTime = 0;
        } catch (NullPointerException e) {
            e.printStackTrace();
            // This overload reports failure through the registered listener, not through the
            // callback.
            audioStatusUpdateListener.onError();
        }
    }

    /**
     * 暂停录制
     */
    public boolean pauseRecord() {
        // Recording and not stopped counts as running. Pause closes the current stretch, and
        // returns false when no stretch is running.
        if (mMediaRecorder.isRecording() && !mMediaRecorder.isStop()) {
            totalTime = totalTime + System.currentTimeMillis() - startTime;
            startTime = System.currentTimeMillis();

            mMediaRecorder.onPause();
            return true;
        } else {
            return false;
        }

    }

    /**
     * 继续录制
     */
    public boolean resumeRecord() {
        // isStop being true while still recording marks the paused state, the only state resume
        // acts on.
        if (mMediaRecorder.isRecording() && mMediaRecorder.isStop()) {
            startTime = System.currentTimeMillis();
            mMediaRecorder.onResume();
            return true;
        } else {
            return false;
        }
    }

    /**
     * 停止
     */
    public void onDestroy() {
        // Unlike stopRecord, no callback fires and the recorded duration is discarded.
        mHandler.removeCallbacks(mUpdateMicStatusTimer);
        if (mMediaRecorder != null) {
            mMediaRecorder.stop();
        }
        startTime = 0;
        totalTime = 0;
    }

    public boolean mIsStop() {
        return mMediaRecorder.isStop();
    }

    public void setOnAudioStatusUpdateListener(OnAudioStatusUpdateListener audioStatusUpdateListener) {
        this.audioStatusUpdateListener = audioStatusUpdateListener;
    }

    /**
     * 获取音量
     */
    private void updateMicStatus() {
        if (mMediaRecorder != null) {
            // The ratio is the raw max amplitude, so 100 gives 20·log10(100) = 40 dB. Values of 1
            // or less report nothing but still reschedule the poll.
            double ratio = (double) mMediaRecorder.getMaxVolume() / 1;
            if (ratio > 1) {
                double db = 20 * Math.log10(ratio);// 分贝
                if (audioStatusUpdateListener != null) {
                    // Elapsed time is measured from startTime, which pause and resume both reset.
                    audioStatusUpdateListener.onUpdate(db, System.currentTimeMillis() - startTime);
                }
            }
            // The poll keeps rescheduling as long as a recorder object exists, even while paused.
            mHandler.postDelayed(mUpdateMicStatusTimer, 100);
        }
    }

    public interface CallBack{
        void call(String filePath, long totalTime);
    }

    public interface OnAudioStatusUpdateListener {
        void onUpdate(double db, long time);

        void onStop(long totalTime, String filePath);

        void onError();
    }

}
