/*
 * Declares a marker annotation with no elements that is kept only in source and dropped at compile
 * time.
 */
package com.if1001.shuixibao.feature.home.home_const;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AppCollectionType {}
