/*
 * Lets the user change the store cover, name and description and submit them. onViewCreated
 * requests data, and showData stores the upload config and the current cover path. Name and
 * description are edited in dialogs that only change the TextViews. A new cover comes from picking
 * and then cropping, tracked through two activity results. editShopInfo, called by the host's save
 * button, uploads a changed cover first and then submits all three values.
 */
package com.if1001.shuixibao.feature.mine.edit.editstore;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.UserInfo;
import com.if1001.shuixibao.feature.mine.entity.UserAndUpload;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class EditStoreFragment extends BaseMvpFragment<P> implements C.VM {

    /**
     * 选择图片
     */
    private static final int IMAGE = 101;

    private RxPermissions permissions;

    @BindView(R.id.iv_story_cover)
    ImageView iv_story_cover;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    /**
     * Crop output path, held between the crop request and its result.
     */
    private String temporaryUrl;
    private static final int PICK_IMAGE_CROP = 104;
    /**
     * Cover path as loaded from the server; it is submitted unchanged when no new image was
     * cropped.
     */
    private String imagePath = "";
    /**
     * Local path of a freshly cropped cover; it stays empty until a crop completes.
     */
    private String imagePathNew = "";
    /**
     * Upload settings from showData; UploadService needs them before a cover can be uploaded.
     */
    private UploadConfEntity conf;
    private LoadingProgressDialog progressDialog;

    @Override
    protected P initPresenter() {
        return new P();
    }
    public static EditStoreFragment getInstance() {
        return new EditStoreFragment();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_fragment_store_setting;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created only once per fragment instance, so a recreated view reuses the earlier dialog.
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(getContext());
        }
        permissions = new RxPermissions(this);
        mPresenter.getData();
    }

    /**
     * 选择店铺封面
     */
    @OnClick(R.id.rl_avatar)
    void editAvatar() {
        // Both storage permissions must be granted. Then one image is picked with request code
        // IMAGE, which onActivityResult handles.
        addSubscription(permissions.request(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PickImageUtil.pickImage(EditStoreFragment.this, 1, IMAGE);
                    } else {
                        ToastUtils.showShort("请打开存储权限");
                    }
                }));
    }

    /**
     * 修改名字
     */
    @OnClick(R.id.rl_store_name)
    void editStoreName() {
        CommonDialog.normalCenterEditDialog(getActivity(), "店铺名称", tv_name.getText().toString(), "请输入店铺名称", "确定", "取消", s -> {
            tv_name.setText(s);
        }, null);
    }

    /**
     * 修改简介
     */
    @OnClick(R.id.rl_store_desc)
    void editStoreDesc() {
        CommonDialog.normalCenterEditWithTipsDialog(getActivity(), "店铺介绍", tv_desc.getText().toString(), "请输入店铺介绍", "确定", "取消", s -> {
            tv_desc.setText(s);
        }, null);
    }


    public void editShopInfo() {
        // Uploads only when a crop exists and differs from the server path. For example, imagePath
        // "a.jpg" with imagePathNew "" submits "a.jpg" directly, while a cropped file is uploaded
        // first and the returned url is submitted.
        if (!TextUtils.isEmpty(imagePathNew) && !imagePath.equals(imagePathNew)) {
            if (conf != null) {
                UploadService service = UploadService.getInstance();
                service.init(getContext(), conf, progressDialog);
                service.asynUploadISingleFile(imagePathNew, new UploadService.UploadListener() {
                    @Override
                    public void success(String url) {
                        // Text is read when the upload finishes, so edits made during the upload
                        // are included.
                        mPresenter.getEditInfo(tv_name.getText().toString(), tv_desc.getText().toString(), url);
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("图片上传失败，请重试！");
                    }
                });
            }
        } else {
            mPresenter.getEditInfo(tv_name.getText().toString(), tv_desc.getText().toString(), imagePath);
        }
    }

    private void showUserInfo(UserInfo userInfo) {
        if (userInfo != null) {
            // store_img is joined to the base image url only for display; imagePath keeps the raw
            // value, which is sent back on save.
            Glide.with(getContext()).load(ApiPath.getBaseImageUrl() + userInfo.getStore_img()).into(iv_story_cover);
            imagePath = userInfo.getStore_img();
            tv_name.setText(userInfo.getStore_name());
            tv_desc.setText(userInfo.getStore_desc());
        }
    }

    @Override
    public void showData(UserAndUpload userAndUpload) {
        conf = userAndUpload.getConf();
        UserInfo user = userAndUpload.getUser();
        showUserInfo(user);
    }

    @Override
    public void showResult(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // When getInfo is true the host activity is finished, closing both tabs; otherwise the
        // page stays open for another try.
        if (baseEntity.getInfo()) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Cancelled results are ignored, leaving the previous cover and paths as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case IMAGE:
                    //图片路径
                    List<String> pathResult = Matisse.obtainPathResult(intent);
                    // Only the first picked path is cropped. The returned path is stored and
                    // becomes the new cover only when the PICK_IMAGE_CROP result arrives.
                    temporaryUrl = ImageUtils.cropPhoto(getActivity(), pathResult.get(0), PICK_IMAGE_CROP);
                    break;
                case PICK_IMAGE_CROP:
                    imagePathNew = temporaryUrl;
                    Glide.with(getContext()).load(imagePathNew).into(iv_story_cover);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (progressDialog != null) {
            // Dismissing here keeps the dialog from staying up once its view is gone.
            progressDialog.dismiss();
        }
    }
}
