/*
 * Declares the route paths that serve as IfRouter map keys and the access levels stored in
 * InterceptStrategy, rising from 0 for anyone to 3 for a withdrawal password; IfRouter implements
 * it to use them unqualified.
 */
package com.if1001.shuixibao.router;

/**
 * description: 路由配置类
 */
public interface RouterPathConfig {


    String LOGIN = "/login";
    String USER_INFO = "/user/info";
    String SAFE_CENTER = "/user/safeCenter";
    String NOTICE_CENTER = "/user/notice";
    String USER_CERTIFY = "/user/certify";

    String LINK = "/link";

    String SETTING = "/setting";

    /**
     * 主 界面
     */
    String HOME = "/home";

    /**
     * 最小权限：任何人可访问
     */
    int LEVEL_GREEN = 0;

    /**
     * 注册/登录权限：登录后可访问
     */
    int LEVEL_LOGIN = 1;

    /**
     * 手势密码权限：路由至此时需输入手势密码
     */
    int LEVEL_GESTURE = 2;

    /**
     * 提现密码权限：路由至此时需输入提现密码
     */
    int LEVEL_WITHDRAW_PWD = 3;





}
