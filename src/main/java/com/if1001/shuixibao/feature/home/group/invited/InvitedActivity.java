/*
 * Shows an invitation card made of a switchable background, the user's avatar, nickname and invite
 * code, and a QR image, and lets the user share or save a snapshot of that card. On creation it
 * asks the presenter for user info, which comes back through setUserInfo, and loads the QR image
 * directly. Sharing captures the card container as a bitmap. Only a completed share calls the
 * presenter's shareApp, whose Gift result arrives in shareResult and picks one of two toasts.
 */
package com.if1001.shuixibao.feature.home.group.invited;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.share.ShareUtil;

import java.util.HashMap;

public class InvitedActivity extends BaseMvpActivity<InvitedPresenter> implements InvitedContract.InvitedView{

    @BindView(R.id.rl_container)
    RelativeLayout rl_container;
    @BindView(R.id.iv_left)
    ImageView left;
    @BindView(R.id.iv_right)
    ImageView right;
    @BindView(R.id.iv_qrCode)
    ImageView iv_code;
    @BindView(R.id.iv_background)
    ImageView iv_background;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_invited_code)
    TextView tv_invited_code;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;

    /**
     * Position in backgrounds, kept within 0..length-1 by the wrap-around in setLeft and setRight.
     */
    private int index = 0;
    private String path="";
    private int[] backgrounds = {R.mipmap.icon_big_bg1,R.mipmap.icon_big_bg};

    @OnClick(R.id.iv_left)
    void setLeft(){
        // Steps back with wrap-around: with two backgrounds, index 0 becomes -1 and is reset to 1.
        index--;
        if (index<0) index=backgrounds.length-1;
        iv_background.setImageResource(backgrounds[index]);
    }
    @OnClick(R.id.iv_right)
    void setRight(){
        // Steps forward with wrap-around: with two backgrounds, index 1 becomes 2 and is reset to
        // 0.
        index++;
        if (index>backgrounds.length-1) index=0;
        iv_background.setImageResource(backgrounds[index]);
    }

    @Override
    protected InvitedPresenter initPresenter() {
        return new InvitedPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @OnClick(R.id.tv_share)
    void share(){
        // The snapshot is taken at click time, so it holds whichever background and user details
        // are currently shown.
        Bitmap bitmap = ImageUtils.loadBitmapFromView(rl_container);
        ShareUtil.getInstance().showShare(this, bitmap, new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // Only a completed share asks the server for the share reward; an error only
                // toasts its message and a cancel does nothing.
                mPresenter.shareApp();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShort(throwable.getMessage());
            }

            @Override
            public void onCancel(Platform platform, int i) {

            }
        });
    }

    @OnClick(R.id.tv_save)
    void save(){

        // Saves the same container snapshot that sharing uses; the success toast follows the call
        // without checking any result.
        ImageUtils.saveImageToGallery(this,ImageUtils.loadBitmapFromView(rl_container));
        ToastUtils.showShort("保存成功，快去看看吧");

    }

    private void init(){
        getInfo();
        GlideApp.setImage(this, CommonUtils.createShare(),iv_code,R.color.if_color_f1f1f1,false);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("邀请");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_invited;
    }

    private void getInfo(){
        mPresenter.getUserInfo();
    }

    @Override
    public void setUserInfo(UserInfo info) {
        // An exception while filling the views, such as String.concat throwing on a null invite
        // code, is only printed, and the views after it stay unset.
        try {
            tv_name.setText(info.getNickname());
            tv_invited_code.setText("邀请码：".concat(info.getInvite_code()));
            GlideApp.setImage(this, ApiPath.getBaseImageUrl().concat(info.getHeadimg()),iv_avatar,R.color.if_color_f1f1f1,true);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void shareResult(Gift gift) {
        // A positive gift count shows the gift toast with that number; zero or less shows the
        // no-gift toast. Both toasts are posted to the UI thread.
        if (gift.getNum()>0){
            runOnUiThread(() -> CustomToastUtil.getInstance().showGift(1,gift.getNum()));
        }else {
            runOnUiThread(() -> CustomToastUtil.getInstance().showNoGift(1));

        }
    }
}
