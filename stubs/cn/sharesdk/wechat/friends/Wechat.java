// Stand-in for ShareSDK's WeChat friends target (not served).
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
