/*
 * Fluent builder around one Bundle: every put method writes into the same Bundle and returns this
 * so calls chain, and into() or getBundle() hands that Bundle out at the end. The two into
 * overloads cover androidx and framework fragments, each passing the Bundle to setArguments.
 */
package com.if1001.sdk.utils;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * description:Bundle辅助工具类
 */
public class BundleHelper {


    /**
     * Created once per helper and never replaced; getBundle returns this same object, not a copy.
     */
    private final Bundle bundle;

    public BundleHelper() {
        bundle = new Bundle();
    }


    public BundleHelper putInt(String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public BundleHelper putString(String key, String value) {
        bundle.putString(key, value);
        return this;
    }

    public BundleHelper putFloat(String key, float value) {
        bundle.putFloat(key, value);
        return this;
    }

    public BundleHelper putLong(String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public BundleHelper putDouble(String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public BundleHelper putSerializable(String key, Serializable serializable) {
        bundle.putSerializable(key, serializable);
        return this;
    }

    public BundleHelper putParcelable(String key, Parcelable parcelable) {
        bundle.putParcelable(key, parcelable);
        return this;
    }

    public Bundle getBundle() {
        return bundle;
    }

    /**
     * 将参数绑定到fragment上
     *
     * @param fragment 任意fragment
     * @param <T>      fragment的具体类型
     * @return 绑定参数到fragment并返回该fragment实例
     */
    public <T extends Fragment> T into(T fragment) {
        fragment.setArguments(getBundle());
        return fragment;
    }

    /**
     * 将参数绑定到fragment上
     *
     * @param fragment 任意fragment
     * @param <T>      fragment的具体类型
     * @return 绑定参数到fragment并返回该fragment实例
     */
    public <T extends android.app.Fragment> T into(T fragment) {
        fragment.setArguments(getBundle());
        return fragment;
    }

    public BundleHelper putStringArrayList(String key, List<String> keyList) {
        // A null or empty list is stored as null under the key, so readers get null rather than an
        // empty list; otherwise a copy is stored, e.g. ["a"] becomes a new ArrayList holding "a".
        ArrayList<String> newList = (keyList != null && keyList.size() > 0) ? new ArrayList<>(keyList) : null;
        bundle.putStringArrayList(key, newList);
        return this;
    }

    public BundleHelper putBoolean(String key, boolean param) {
        bundle.putBoolean(key, param);
        return this;
    }

    public BundleHelper putArrayList(String key, List<? extends Parcelable> items) {
        // This is a cast, not a copy: items must be an ArrayList at runtime, otherwise this throws
        // ClassCastException; a null list passes through as null.
        ArrayList<? extends Parcelable> parcelables = (ArrayList<? extends Parcelable>) items;
        bundle.putParcelableArrayList(key, parcelables );
        return this;
    }
}
