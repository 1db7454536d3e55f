// Stand-in for zxing-lite 1.x's CaptureHelper (not served): runs the camera preview of a CaptureActivity, decodes its
// frames with com.google.zxing (MultiFormatReader, the given formats; rotated too when supportVerticalCode) on a
// background thread, switches the torch by mode / ambient light, beeps or vibrates on a result and hands it over.
package com.king.zxing;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.SurfaceHolder;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.king.zxing.camera.FrontLightMode;

import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class CaptureHelper implements Camera.PreviewCallback, SensorEventListener {
    private final CaptureActivity activity;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final MultiFormatReader reader = new MultiFormatReader();
    private Collection<com.google.zxing.BarcodeFormat> formats;
    private FrontLightMode lightMode = FrontLightMode.OFF;
    private float tooDarkLux = 45f, brightEnoughLux = 100f;
    private boolean beep = true, vibrate, vertical, continuous, busy, done;
    private Camera camera;
    SurfaceHolder surface;

    CaptureHelper(CaptureActivity activity) { this.activity = activity; }

    public CaptureHelper playBeep(boolean playBeep) { beep = playBeep; return this; }
    public CaptureHelper vibrate(boolean vibrate) { this.vibrate = vibrate; return this; }
    public CaptureHelper supportVerticalCode(boolean support) { vertical = support; return this; }
    public CaptureHelper decodeFormats(Collection<com.google.zxing.BarcodeFormat> decodeFormats) { formats = decodeFormats; return this; }
    public CaptureHelper frontLightMode(FrontLightMode mode) { lightMode = mode; return this; }
    public CaptureHelper tooDarkLux(float lux) { tooDarkLux = lux; return this; }
    public CaptureHelper brightEnoughLux(float lux) { brightEnoughLux = lux; return this; }
    public CaptureHelper continuousScan(boolean continuousScan) { continuous = continuousScan; return this; }

    void onResume() {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        if (formats != null) hints.put(DecodeHintType.POSSIBLE_FORMATS, formats);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        reader.setHints(hints);
        done = false;
        try {
            // Opens the default camera with its default parameters and sets no preview size or
            // focus mode; zxing-lite's camera manager configures both and runs autofocus.
            camera = Camera.open();
            if (surface != null) camera.setPreviewDisplay(surface);
            camera.setPreviewCallback(this);
            camera.startPreview();
            if (lightMode == FrontLightMode.ON) setTorch(true);
        } catch (Exception e) {
            camera = null;
        }
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor light = sm == null || lightMode != FrontLightMode.AUTO ? null : sm.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (light != null) sm.registerListener(this, light, SensorManager.SENSOR_DELAY_NORMAL);
    }

    void onPause() {
        SensorManager sm = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sm != null) sm.unregisterListener(this);
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    void onDestroy() { decoder.shutdownNow(); }

    private void setTorch(boolean on) {
        if (camera == null) return;
        try {
            Camera.Parameters p = camera.getParameters();
            p.setFlashMode(on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            camera.setParameters(p);
        } catch (RuntimeException ignored) {
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float lux = event.values[0];
        if (lux <= tooDarkLux) setTorch(true);
        else if (lux >= brightEnoughLux) setTorch(false);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) { }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (busy || done || data == null) return;
        Camera.Size size;
        try {
            size = camera.getParameters().getPreviewSize();
        } catch (RuntimeException e) {
            return;
        }
        if (size == null || size.width <= 0 || size.height <= 0 || data.length < size.width * size.height) return;
        busy = true;
        int w = size.width, h = size.height;
        decoder.execute(() -> {
            String text = decode(data, w, h);
            main.post(() -> {
                busy = false;
                if (text != null && !done) onResult(text);
            });
        });
    }

    /** The text of the code in a luminance (Y) plane of width x height, or null. */
    public String decode(byte[] yuv, int width, int height) {
        // Decodes the whole preview frame; zxing-lite crops to the viewfinder's frame unless
        // full-screen scanning is turned on.
        Result r = decode(new PlanarYUVLuminanceSource(yuv, width, height, 0, 0, width, height, false));
        if (r == null && vertical) {
            byte[] rotated = new byte[width * height];
            for (int y = 0; y < height; y++)
                for (int x = 0; x < width; x++) rotated[x * height + height - y - 1] = yuv[y * width + x];
            r = decode(new PlanarYUVLuminanceSource(rotated, height, width, 0, 0, height, width, false));
        }
        return r == null ? null : r.getText();
    }

    private Result decode(PlanarYUVLuminanceSource source) {
        try {
            return reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
        } catch (ReaderException e) {
            return null;
        } finally {
            reader.reset();
        }
    }

    void onResult(String text) {
        if (beep) {
            try {
                // Plays a generated system tone; zxing-lite's beep plays the sound file bundled
                // with the library.
                new ToneGenerator(AudioManager.STREAM_MUSIC, 100).startTone(ToneGenerator.TONE_PROP_BEEP, 150);
            } catch (RuntimeException ignored) {
            }
        }
        if (vibrate) {
            try {
                Vibrator v = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
                if (v != null) v.vibrate(200);
            } catch (RuntimeException ignored) {
            }
        }
        done = !continuous;
        if (!activity.onResultCallback(text)) activity.deliverResult(text);
    }
}
