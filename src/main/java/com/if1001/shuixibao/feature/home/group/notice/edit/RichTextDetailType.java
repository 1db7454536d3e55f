/*
 * Integer codes 1 to 4 for the rich-text detail kinds, plus Mode, an empty annotation kept only in
 * source.
 */
package com.if1001.shuixibao.feature.home.group.notice.edit;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RichTextDetailType {
    public static final int ANNOUNCEMENT = 1;
    public static final int DESCRIBE = 2;
    public static final int FORUM = 3;
    public static final int GROUP_NOTICE = 4;
    @Retention(RetentionPolicy.SOURCE)
    public @interface Mode {
    }
}
