/*
 * Four int constants, 0 to 3, with the AccessMode annotation so that lint flags an annotated int
 * given any other value; SOURCE retention keeps the annotation out of the class files.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ThemeDetailAccess {

    public static final int NORMAL = 0;
    public static final int PUNCH = 1;
    public static final int COLLECT = 2;
    public static final int VIEW = 3;

    @IntDef({NORMAL, PUNCH, COLLECT, VIEW})
    @Retention(RetentionPolicy.SOURCE)
    public @interface AccessMode {

    }
}
