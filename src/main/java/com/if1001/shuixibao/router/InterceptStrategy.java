/*
 * Holds a route's target activity class and access level, together with the bundle and source URI
 * of its latest navigation. It implements Parcelable so the whole record can travel in an Intent
 * extra.
 */
package com.if1001.shuixibao.router;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 目标Activity拦截策略信息
 */
public class InterceptStrategy implements Parcelable {

    private Class<? extends Activity> targetClass;
    /**
     * Level stays LEVEL_GREEN when the one-argument constructor is used.
     */
    private int level = RouterPathConfig.LEVEL_GREEN;
    private Bundle innerBundle = new Bundle();
    private Uri sourcedUri;

    /**
     * Package-private, so only classes in the router package can create entries.
     */
    InterceptStrategy(int level, Class<? extends Activity> targetClz) {
        this.level = level;
        this.targetClass = targetClz;
    }

    InterceptStrategy(Class<? extends Activity> targetClz) {
        this.targetClass = targetClz;
    }

    public Class<? extends Activity> getTargetClass() {
        return targetClass;
    }

    public void setInnerBundle(Bundle bundle) {
        this.innerBundle = bundle;
    }

    public Bundle getInnerBundle() {
        return innerBundle;
    }

    public int getLevel() {
        return this.level;
    }

    public Uri getSourcedUri() {
        return sourcedUri;
    }

    public void setSourcedUri(Uri sourcedUri) {
        this.sourcedUri = sourcedUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.level);
        // A Class object is Serializable, so the target travels by serialization.
        dest.writeSerializable(this.targetClass);
        dest.writeBundle(this.innerBundle);
        // Field order here must match the reading constructor: level, class, bundle, URI.
        dest.writeParcelable(sourcedUri, flags);
    }

    @SuppressWarnings("unchecked")
    protected InterceptStrategy(Parcel in) {
        this.level = in.readInt();
        this.targetClass = (Class<? extends Activity>) in.readSerializable();
        this.innerBundle = in.readBundle();
        // Reads in the same order as writeToParcel; reordering either side would misread every
        // field after the change.
        this.sourcedUri = in.readParcelable(Uri.class.getClassLoader());
    }

    public static final Creator<InterceptStrategy> CREATOR = new Creator<InterceptStrategy>() {
        @Override
        public InterceptStrategy createFromParcel(Parcel source) {
            return new InterceptStrategy(source);
        }

        @Override
        public InterceptStrategy[] newArray(int size) {
            return new InterceptStrategy[size];
        }
    };
}
