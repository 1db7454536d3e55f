/*
 * Requests runtime permissions through RxPermissions and runs a callback only when every requested
 * permission is granted, otherwise showing a toast. getInstance stores the RxPermissions helper in
 * a static field, so each call replaces the one used by all earlier instances.
 */
package com.if1001.shuixibao.utils.permission;

import android.Manifest;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class PermissionUtil {

    /**
     * Shared by every instance and overwritten by each getInstance call.
     */
    private static RxPermissions rxPermissions;

    public static PermissionUtil getInstance(Fragment fragment) {
        rxPermissions = new RxPermissions(fragment);
        return new PermissionUtil();
    }

    public static PermissionUtil getInstance(AppCompatActivity activity) {
        rxPermissions = new RxPermissions(activity);
        return new PermissionUtil();
    }

    public interface CallBack {
        void call();
    }

    /**
     * 挑选图片 视频
     *
     * @param callBack 回调
     */
    public void pickImageVideo(CallBack callBack) {
        String[] permissions = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
        };
        // The request emits a single true only if every permission in the array was granted.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                callBack.call();
            } else {
                ToastUtils.showShort("请开启存储权限");
            }
        });

    }

    /**
     * 打开录音
     *
     * @param callBack 回调
     */
    public void record(CallBack callBack) {
        String[] permissions = new String[]{
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
        };

        // Audio recording needs RECORD_AUDIO together with both storage permissions; denying any
        // one of them shows the toast.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                callBack.call();
            } else {
                ToastUtils.showShort("请开启存储权限以及录音权限!");
            }
        });
    }

}
