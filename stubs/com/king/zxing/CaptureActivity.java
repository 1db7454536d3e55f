// Stand-in for zxing-lite 1.x's CaptureActivity (not served): the scanner screen. It shows getLayoutId() (its first
// SurfaceView gets the camera preview), lets its CaptureHelper decode, and offers each result to onResultCallback;
// when that returns false the result goes back to the caller under "SCAN_RESULT" and the screen closes.
package com.king.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

public class CaptureActivity extends Activity {
    public static final String KEY_RESULT = "SCAN_RESULT";
    private CaptureHelper mCaptureHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getLayoutId();
        if (layoutId != 0) setContentView(layoutId); else setContentView(new SurfaceView(this));
        mCaptureHelper = new CaptureHelper(this);
        SurfaceView preview = findSurface(getWindow().getDecorView());
        if (preview != null) mCaptureHelper.surface = preview.getHolder();
    }

    private static SurfaceView findSurface(View view) {
        if (view instanceof SurfaceView) return (SurfaceView) view;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SurfaceView s = findSurface(((ViewGroup) view).getChildAt(i));
                if (s != null) return s;
            }
        return null;
    }

    public int getLayoutId() { return 0; }

    public CaptureHelper getCaptureHelper() { return mCaptureHelper; }

    @Override
    protected void onResume() {
        super.onResume();
        mCaptureHelper.onResume();
    }

    @Override
    protected void onPause() {
        mCaptureHelper.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        mCaptureHelper.onDestroy();
        super.onDestroy();
    }

    /** True when the subclass has handled the result itself. */
    public boolean onResultCallback(String result) { return false; }

    void deliverResult(String result) {
        setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result));
        finish();
    }
}
