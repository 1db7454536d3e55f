// Stand-in for ShareSDK's WeChat moments target (not served).
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
