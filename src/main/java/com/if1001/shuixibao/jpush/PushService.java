/*
 * Extends JCommonService with no changes, so all behaviour comes from the SDK base class.
 */
package com.if1001.shuixibao.jpush;

import cn.jpush.android.service.JCommonService;

public class PushService extends JCommonService {
}
