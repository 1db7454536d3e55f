// Stand-in for ShareSDK's OnekeyShare (not served). The only targets the app offers are WeChat's,
// and no WeChat client is installed here, so show() reports onError to the callback on the main
// thread, as on a phone without WeChat.
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

public class OnekeyShare {
    private static final int ACTION_SHARE = 9;
    private String title, text, url, imagePath, platform;
    private Bitmap imageData;
    private PlatformActionListener callback;

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback == null) return;
        PlatformActionListener listener = callback;
        String target = platform != null ? platform : Wechat.NAME;
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ShareSDK.getPlatform(target), ACTION_SHARE,
                new IllegalStateException("微信客户端未安装，无法分享")));
    }
}
