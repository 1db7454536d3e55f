/*
 * Gives integer codes 1 to 7 for the kinds of admin settings, together with an annotation type
 * named for them.
 */
package com.if1001.shuixibao.entity.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class AdminSetType {
    public static final int PUNCH_DATE_SETTING = 1;//结束时间变更
    public static final int REISSUE_PUNCH_SETTING = 2;//补打卡时间设置
    public static final int PUNCH_SIGN_UP_SETTING = 3;//报名打卡控制（true开启/false关闭）
    public static final int PRIVACY_SETTING = 4;//隐私控制（关闭/开启/指定自家）
    public static final int PUNCH_RULE_SETTING = 5;//打卡规则控制
    public static final int PUNCH_MODE_SETTING = 6;//打卡模式控制
    public static final int SUPPLEMENTARY_SETTING = 7;//是否打开或关闭补充颁发水分豆权限


    /**
     * SOURCE retention means the compiler drops this annotation, so it is absent from class files
     * and at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SettingsType {
    }
}
