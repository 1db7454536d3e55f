/*
 * Each public method picks a fixed pair of runtime permissions and passes it to request, which
 * subscribes to RxPermissions and turns its answer into a call to one of the two callback methods.
 */
package com.if1001.sdk.utils;

import android.Manifest;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Asks for the permissions a job needs and reports the answer.
 */
public class PermissionUtil {

    public interface RequestPermission {
        void onRequestPermissionSuccess();

        void onRequestPermissionFailure();
    }

    /**
     * launchApp and externalStorage request the same storage pair.
     */
    public static void launchApp(RequestPermission callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void externalStorage(RequestPermission callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Camera and audio requests each add write-external-storage to their main permission.
     */
    public static void launchCamera(RequestPermission callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    public static void launchAudio(RequestPermission callback, RxPermissions rxPermissions) {
        request(callback, rxPermissions, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void request(RequestPermission callback, RxPermissions rxPermissions, String... permissions) {
        // RxPermissions emits one combined boolean here, true only if every listed permission is
        // granted, so a single denial reports failure.
        rxPermissions.request(permissions).subscribe(granted -> {
            if (granted) {
                callback.onRequestPermissionSuccess();
            } else {
                callback.onRequestPermissionFailure();
            }
        });
    }
}
