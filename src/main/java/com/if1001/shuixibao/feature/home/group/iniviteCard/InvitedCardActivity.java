/*
 * Shows an invite card with a share code image, the inviter's nickname and a group name. The user
 * can share the card or save it as an image and can change its background. The group name comes
 * from a sticky Admin event, so it appears whether that event was posted before or after this
 * screen registered. A completed share calls the presenter, which reports it and returns a Gift
 * that decides which toast is shown. Sharing and picking a background both request storage
 * permission first.
 */
package com.if1001.shuixibao.feature.home.group.iniviteCard;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Admin;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.zhihu.matisse.Matisse;

import java.util.HashMap;
import java.util.Random;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitedCardActivity extends BaseMvpActivity<P> implements C.IV {

    /**
     * Request code that matches the picker result in onActivityResult to uploadBg.
     */
    private static final int IMAGE = 100;

    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.iv_code)
    ImageView iv_code;
    @BindView(R.id.iv_bg)
    ImageView iv_bg;
    @BindView(R.id.tv_group_name)
    TextView tv_group_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Relative image paths; rankBg appends one of them to the base image URL.
     */
    private String[] randomImage = {"/upload/qrimg/124564sdadas41512.png","/upload/qrimg/youcan.jpg"};

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering here delivers any sticky Admin that was already posted straight to getData.
        // The matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        initView();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void getData(Admin admin) {
        // Runs on the main thread because of ThreadMode.MAIN, so the text view can be set
        // directly.
        tv_group_name.setText(admin.getCircle_name());
    }

    private void initView() {
        Glide.with(this).load(CommonUtils.createShare()).into(iv_code);
        // With no stored nickname, the text begins directly with the invitation phrase.
        tv_desc.setText( PreferenceUtil.getInstance().getString("nickname", "") + "邀请你来打卡");

    }

    @OnClick(R.id.tv_share)
    void share() {
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The card is captured from rl_bg as it is drawn at the moment of the tap,
                        // so a background the user changed shows in the shared image.
                        Bitmap activityShot = ImageUtils.loadBitmapFromView(rl_bg);
                        ShareUtil util = ShareUtil.getInstance();
                        util.showShare(this, activityShot,new PlatformActionListener(){
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                // Only a completed share is reported; errors and cancels just show
                                // a toast.
                                mPresenter.shareApp();
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                                ToastUtils.showShort("分享失败");
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                ToastUtils.showShort("分享取消");
                            }
                        });
                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                });
    }

    @OnClick(R.id.tv_save)
    void save() {
        try {
            // Any failure, including the view capture, is printed and shows a failure toast
            // instead of the success toast.
            ImageUtils.saveImageToGallery(this, ImageUtils.loadBitmapFromView(rl_bg));
            ToastUtils.showShort("保存成功，快去看看吧");
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showShort("保存失败");
        }
    }

    @OnClick(R.id.tv_rand_bg)
    void rankBg() {
        Random random = new Random();
        // nextInt over the array length picks either path with equal odds. With two entries the
        // index is 0 or 1, and picking the same one again reloads the same image.
        Glide.with(this).load(ApiPath.getBaseImageUrl() + randomImage[random.nextInt(randomImage.length)]).into(iv_bg);
    }

    @SuppressLint("CheckResult")
    @OnClick(R.id.tv_upload_bg)
    void uploadBg() {
        rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        // The picked result comes back to onActivityResult under IMAGE.
                        PickImageUtil.pickImage(this, 1, IMAGE);
                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == IMAGE) {
            // An empty path list returns early. Otherwise only the first chosen path is loaded as
            // the background.
            if (CollectionUtils.isEmpty(Matisse.obtainPathResult(data)))
                return;
            Glide.with(this).load(Matisse.obtainPathResult(data).get(0)).into(iv_bg);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The guard keeps unregister from being called for a subscriber that EventBus does not
        // hold.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_invited_card;
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive count shows the gift toast with that count, and zero or a negative count
        // shows the no-gift toast. Both are posted with runOnUiThread, so they run on the main
        // thread whichever thread delivers the result.
        if (gift.getNum()>0) {
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1, gift
                    .getNum()));
        }  else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));
        }
    }
}
