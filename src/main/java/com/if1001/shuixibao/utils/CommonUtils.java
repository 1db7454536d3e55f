package com.if1001.shuixibao.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.blankj.utilcode.util.Utils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.Random;

/**
 * The app's helpers on top of the sdk's CommonUtils.
 */
public class CommonUtils extends com.if1001.sdk.utils.CommonUtils {

    /** 6 to 16 letters and digits, with at least one of each. */
    public static final String PASSWORD_REG = "^(?=.*[0-9])(?=.*[a-zA-Z])[0-9a-zA-Z]{6,16}$";
    private static final String SHARE_URL = "https://app.example/static/dist/#/register";

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static int px2dip(float px) {
        return (int) (px / Utils.getApp().getResources().getDisplayMetrics().density + 0.5f);
    }

    /** A unique name for an upload: time plus random digits. */
    public static String randString(Context context) {
        return System.currentTimeMillis() + String.valueOf(100000 + new Random().nextInt(900000));
    }

    /** The QR code of the download/invite page. */
    public static Bitmap createShare() {
        return createShare(null);
    }

    public static Bitmap createShare(String inviteCode) {
        return QRCodeUtil.createQRCodeBitmap(SHARE_URL + (inviteCode == null ? "" : "?code=" + inviteCode), dp2px(200));
    }

    /** The QR code of a user's card, opened by the chat scanner (authority ScanCard, query uid). */
    public static Bitmap createCard(int uid) {
        return QRCodeUtil.createQRCodeBitmap("app://ScanCard?uid=" + uid, dp2px(200));
    }

    /** Saves the bitmap as a PNG in the cache and returns its path. */
    public static String getPathFromBitmap(Bitmap bitmap) {
        File file = new File(Utils.getApp().getExternalCacheDir() != null ? Utils.getApp().getExternalCacheDir() : Utils.getApp().getCacheDir(), "share_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    public static String getProcessName(int pid) {
        ActivityManager am = (ActivityManager) Utils.getApp().getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == pid) return info.processName;
            }
        }
        return null;
    }

    /** The text of an asset file. */
    public static String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) builder.append(line);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return builder.toString();
    }
}
