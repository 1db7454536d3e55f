/*
 * Builds and launches ShareSDK OnekeyShare dialogs. Two overloads share the app name and a fixed
 * download text, with an optional QR bitmap. The third builds a content share from a
 * ShareContentEntity and a share type, with a link that carries the stored invite code. It loads a
 * thumbnail on an IO thread through Glide and opens the share UI on the main thread once the image
 * is set or has fallen back to the app logo.
 */
package com.if1001.shuixibao.utils.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import androidx.annotation.IntDef;

import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.share.ShareContentEntity;
import com.if1001.shuixibao.utils.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 分享工具类
 */

public class ShareUtil {
    /**
     * Link prefixes for content shares. showShare appends the entity id and a code query, so forum
     * id 12 with no invite code yields SHARE_URL_FORUM + "12?code=".
     */
    public static final String SHARE_URL_PUNCH = "https://app.example/static/dist/#/style/";
    public static final String SHARE_URL_THEME = "https://app.example/static/dist/#/theme/";
    public static final String SHARE_URL_ANSWER = "https://app.example/static/dist/#/answer/";
    public static final String SHARE_URL_FORUM = "https://app.example/static/dist/#/forum/";

    public static final int SHARE_PUNCH = 0;
    public static final int SHARE_STYLE = 1;
    public static final int SHARE_THEME = 2;
    public static final int SHARE_ANSWER = 3;
    public static final int SHARE_FORUM = 4;
    /**
     * Subscription of the latest thumbnail load, disposed when the same instance starts another
     * content share.
     */
    private Disposable disposable;
    /**
     * Last loaded thumbnail or logo, written on the IO thread and in onError.
     */
    private Bitmap bitmap;

    @IntDef({SHARE_PUNCH,SHARE_STYLE,SHARE_THEME,SHARE_ANSWER,SHARE_FORUM})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SHARE_TYPE{}

    private ShareUtil() {
    }

    /**
     * Returns a new object on every call, so the fields above are shared only between calls made
     * on one kept instance.
     */
    public static ShareUtil getInstance() {
        return new ShareUtil();
    }

    /**
     * 分享获取二维码
     *
     * @param bitmap   二维码图片
     * @param callback 回调（需要回调请传此参数，否则为null）
     */
    public void showShare(Context context,
                          Bitmap bitmap,
                          PlatformActionListener callback) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // 标题
        oks.setTitle(Utils.getApp().getString(R.string.if_app_name));
        // 分享文本
        oks.setText("示例应用下载二维码");
        // With a null bitmap, only the title and text are shared; otherwise the image is passed as
        // a file path from CommonUtils.
        if (bitmap != null) {
            oks.setImagePath(CommonUtils.getPathFromBitmap(bitmap));
        }
        oks.setCallback(callback);

        // 启动分享GUI
        oks.show(context);
    }

    /**
     * @param bitmap   二维码
     * @param platform 分享平台名称（QQ、微信。。。）
     * @param callback 回调
     */
    public void showShare(Context context,
                          Bitmap bitmap,
                          String platform,
                          PlatformActionListener callback) {

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(Utils.getApp().getString(R.string.if_app_name));
        // Unlike the overload above, a platform name is set before show.
        oks.setPlatform(platform);
        oks.setText("示例应用下载二维码");
        if (bitmap != null) {
            oks.setImagePath(CommonUtils.getPathFromBitmap(bitmap));
        }
        oks.setCallback(callback);

        // 启动分享GUI
        oks.show(context);
    }

    public void showShare(Context context,
                          ShareContentEntity data,
                          @SHARE_TYPE int type,
                          String platform,
                          PlatformActionListener callback) {
        // Cancels a thumbnail load still running from an earlier call on this instance, so its
        // callbacks cannot open a second dialog.
        if(disposable != null && !disposable.isDisposed()){
            disposable.dispose();
            disposable = null;
        }
        //链接尾部带上Base64编码的邀请码，为空时参数值留空
        String inviteCode = PreferenceUtil.getInstance().getString("invite_code", "");

        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        // Each case uses the circle name as the title when present, or else a fixed label for that
        // type. The text is the content alone when the title is empty, otherwise title + ":" +
        // content, so "Hi" and "body" give "Hi:body". A type outside the five constants matches no
        // case and leaves the title, text and link unset.
        switch (type){
            case SHARE_PUNCH:

                // 标题
                oks.setTitle(TextUtils.isEmpty(data.getCircleName()) ? "打卡分享" : data.getCircleName());
                // 分享文本
                oks.setText(TextUtils.isEmpty(data.getTitle()) ? data.getContent() : data.getTitle() + ":" + data.getContent());

                // A non-empty code is Base64 encoded without line breaks and then URI-escaped,
                // because Base64 can contain +, / and =. For example, code abc gives code=YWJj.
                oks.setUrl(SHARE_URL_PUNCH + data.getId() + "?" + (TextUtils.isEmpty(inviteCode) ? "code=" : "code=" + Uri.encode(Base64.encodeToString(inviteCode.getBytes(), Base64.NO_WRAP))));

                break;
            case SHARE_THEME:

                // 标题
                oks.setTitle(TextUtils.isEmpty(data.getCircleName()) ? "主题分享" : data.getCircleName());
                // 分享文本
                oks.setText(TextUtils.isEmpty(data.getTitle()) ? data.getContent() : data.getTitle() + ":" + data.getContent());

                oks.setUrl(SHARE_URL_THEME + data.getId() + "?" + (TextUtils.isEmpty(inviteCode) ? "code=" : "code=" + Uri.encode(Base64.encodeToString(inviteCode.getBytes(), Base64.NO_WRAP))));
                break;
            // Style shares use SHARE_URL_PUNCH, whose path is the style route, just as punch
            // shares do.
            case SHARE_STYLE:
                // 标题
                oks.setTitle(TextUtils.isEmpty(data.getCircleName()) ? "风采分享" : data.getCircleName());
                // 分享文本
                oks.setText(TextUtils.isEmpty(data.getTitle()) ? data.getContent() : data.getTitle() + ":" + data.getContent());

                oks.setUrl(SHARE_URL_PUNCH + data.getId() + "?" + (TextUtils.isEmpty(inviteCode) ? "code=" : "code=" + Uri.encode(Base64.encodeToString(inviteCode.getBytes(), Base64.NO_WRAP))));
                break;
            case SHARE_ANSWER:
                // 标题
                oks.setTitle(TextUtils.isEmpty(data.getCircleName()) ? "问答分享" : data.getCircleName());
                // 分享文本
                oks.setText(TextUtils.isEmpty(data.getTitle()) ? data.getContent() : data.getTitle() + ":" + data.getContent());

                oks.setUrl(SHARE_URL_ANSWER + data.getId() + "?" + (TextUtils.isEmpty(inviteCode) ? "code=" : "code=" + Uri.encode(Base64.encodeToString(inviteCode.getBytes(), Base64.NO_WRAP))));
                break;
            case SHARE_FORUM:
                // 标题
                oks.setTitle(TextUtils.isEmpty(data.getCircleName()) ? "帖子分享" : data.getCircleName());
                // 分享文本
                oks.setText(TextUtils.isEmpty(data.getTitle()) ? data.getContent() : data.getTitle() + ":" + data.getContent());

                oks.setUrl(SHARE_URL_FORUM + data.getId() + "?" + (TextUtils.isEmpty(inviteCode) ? "code=" : "code=" + Uri.encode(Base64.encodeToString(inviteCode.getBytes(), Base64.NO_WRAP))));
                break;
        }

        // The image step runs on Schedulers.io because Glide's submit().get() blocks until the
        // bitmap is ready. Results come back on the main thread, where the share UI is shown. No
        // item is ever emitted, only a terminal event.
        Observable.create((ObservableEmitter<String> emitter) -> {
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                try {
                    // The stored image path is joined to the base image URL and requested at 400
                    // by 400.
                    bitmap = Glide.with(context).asBitmap().load(ApiPath.getBaseImageUrl() + data.getImgUrl()).override(400, 400).submit().get();
                    // A null result falls back to the bundled app logo, so the share still carries
                    // an image.
                    if(bitmap == null){
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                    }
                    oks.setImageData(bitmap);
                } catch (Exception e) {
                    // The create emitter ignores the onComplete that follows, so a failure leads
                    // only to the observer's onError.
                    emitter.onError(e);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                oks.setImageData(bitmap);
            }
            emitter.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so a later call on this instance can cancel this load.
                        disposable = d;
                    }

                    @Override
                    public void onNext(String s) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load still opens the share, with the logo in place of the
                        // thumbnail.
                        bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.app_logo);
                        oks.setImageData(bitmap);
                        oks.setPlatform(platform);
                        oks.setCallback(callback);
                        // 启动分享GUI
                        oks.show(context);
                    }

                    @Override
                    public void onComplete() {
                        // Platform and callback are set only in the terminal callbacks, right
                        // before show, so both paths open the same configured dialog.
                        oks.setPlatform(platform);
                        oks.setCallback(callback);

                        // 启动分享GUI
                        oks.show(context);
                    }
                });

    }

}
