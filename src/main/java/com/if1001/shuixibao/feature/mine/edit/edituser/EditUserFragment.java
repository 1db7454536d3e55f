/*
 * Edits the user's profile: when the view is created it requests the upload configuration and the
 * current profile, then fills the text views and records the server media paths. Pickers, crop
 * results and text dialogs change only the on-screen text and the "now" media paths, so the
 * TextViews hold the form state. On save, editUserInfo uploads only the media whose local path
 * differs from the server one through UploadService. It then posts every field with server paths,
 * and a positive post response closes the activity.
 */
package com.if1001.shuixibao.feature.mine.edit.edituser;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpFragment;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.BundleHelper;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KnowMeEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.utils.ChooseCityUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class EditUserFragment extends BaseMvpFragment<P> implements C.IV {

    /**
     * Request codes routed by onActivityResult; each image pick code starts a crop whose result
     * returns under the matching crop code.
     */
    private static final int PICK_IMAGE = 101;
    private static final int PICK_IMAGE_CROP = 102;
    private static final int PICK_IMAGE_BG = 103;
    private static final int PICK_IMAGE_BG_CROP = 104;
    private static final int REQUEST_CODE_VIDEO_TAKE = 105;
    private static final int REQUEST_CODE_VIDEO_OPEN = 106;

    @BindView(R.id.fl_video)
    FrameLayout fl_video;
    @BindView(R.id.img_video)
    ImageView img_video;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.iv_avatar)
    ImageView iv_avatar;
    @BindView(R.id.iv_image)
    ImageView iv_image;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_gender)
    TextView tv_gender;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_school)
    TextView tv_school;
    @BindView(R.id.tv_job)
    TextView tv_job;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.tv_hobby)
    TextView tv_hobby;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    private boolean isShowTitle = false;
    /**
     * Each Old/Now pair holds the server path loaded by showUser, or the uploaded URL, in Old. Now
     * holds a local file chosen since then. A medium counts as changed only when Now is non-empty
     * and differs from Old, and an empty string means no medium.
     */
    private String mOldImageBg = "";
    private String mNowImageBg = "";
    private String mOldImagePic = "";
    private String mNowImagePic = "";
    private String mOldVideoBg = "";
    private String mNowVideoBg = "";
    private RxPermissions permissions;
    /**
     * Set asynchronously by showUploadConf; it stays null until getUploadConf answers, and is
     * passed to UploadService.init as it is.
     */
    private UploadConfEntity confEntity;
    private LoadingProgressDialog progressDialog;


    @Override
    protected P initPresenter() {
        return new P();
    }

    /**
     * The flag travels in the arguments bundle and is read back by parseIntent once the views are
     * bound.
     */
    public static EditUserFragment getInstance(boolean isShowTitle) {
        EditUserFragment editUserFragment = new EditUserFragment();
        editUserFragment.setArguments(new BundleHelper().putBoolean("isShowTitle", isShowTitle).getBundle());
        return editUserFragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // parseIntent runs after super.onViewCreated because it sets the visibility of
        // ll_container.
        parseIntent();
        mPresenter.getUploadConf();
        permissions = new RxPermissions(this);
        // The fragment field outlives a recreated view, so the null check keeps a single loading
        // dialog per fragment.
        if (progressDialog == null) {
            progressDialog = new LoadingProgressDialog(getContext());
        }
        fl_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A freshly chosen local path is opened as it is; a server path needs the base
                // image URL prefixed. With neither, the user is asked to upload a video.
                if (!TextUtils.isEmpty(mNowVideoBg)) {
                    Intent intent = new Intent(mContext, ZoomActivity.class);
                    intent.putExtra("url", mNowVideoBg);
                    mContext.startActivity(intent);
                } else if (!TextUtils.isEmpty(mOldVideoBg)) {
                    Intent intent = new Intent(mContext, ZoomActivity.class);
                    intent.putExtra("url", ApiPath.getBaseImageUrl() + mOldVideoBg);
                    mContext.startActivity(intent);
                } else {
                    ToastUtils.showShort("请上传视频");
                }
            }
        });
        mPresenter.getUserInfo();
    }


    /**
     * 解析intent
     */
    private void parseIntent() {
        // Without arguments isShowTitle stays false and ll_container keeps the visibility set by
        // its layout.
        if (getArguments() != null) {
            isShowTitle = getArguments().getBoolean("isShowTitle");
            if (isShowTitle) {
                ll_container.setVisibility(View.VISIBLE);
            } else {
                ll_container.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Collects the changed media paths; if there are none, it posts the Old values right away.
     * Otherwise it posts only from the upload callback, after each local path has been swapped for
     * its URL. Example: only a new avatar was cropped, so changeVal is [avatarPath], and urlMap
     * maps avatarPath to its uploaded URL.
     */
    public void editUserInfo() {
        List<String> changeVal = new ArrayList<>();
        if (!TextUtils.isEmpty(mNowImagePic) && !mNowImagePic.equals(mOldImagePic)) {
            changeVal.add(mNowImagePic);
        }
        if (!TextUtils.isEmpty(mNowImageBg) && !mNowImageBg.equals(mOldImageBg)) {
            changeVal.add(mNowImageBg);
        }
        if (!TextUtils.isEmpty(mNowVideoBg) && !mNowVideoBg.equals(mOldVideoBg)) {
            changeVal.add(mNowVideoBg);
        }

        if (!CollectionUtils.isEmpty(changeVal)) {
            UploadService uploadService = UploadService.getInstance();
            uploadService.init(getActivity(), confEntity, progressDialog);
            // If any upload fails, nothing is posted and the Now paths stay local, so the next
            // save tries the same files again.
            uploadService.upLoadData(changeVal, (Map<String, Object> urlMap, List<String> failUrls) -> {
                if (CollectionUtils.isEmpty(failUrls)) {
                    if (!TextUtils.isEmpty(mNowImagePic) && !mNowImagePic.equals(mOldImagePic)) {
                        // Changed values are swapped for their uploaded URL, which Old takes too,
                        // so a save after a refused post does not upload it again. Unchanged or
                        // cleared ones fall back to Old, so every media argument is a server value.
                        mNowImagePic = mOldImagePic = (String) urlMap.get(mNowImagePic);
                    } else {
                        mNowImagePic = mOldImagePic;
                    }

                    if (!TextUtils.isEmpty(mNowImageBg) && !mNowImageBg.equals(mOldImageBg)) {
                        mNowImageBg = mOldImageBg = (String) urlMap.get(mNowImageBg);
                    } else {
                        mNowImageBg = mOldImageBg;
                    }

                    if (!TextUtils.isEmpty(mNowVideoBg) && !mNowVideoBg.equals(mOldVideoBg)) {
                        mNowVideoBg = mOldVideoBg = (String) urlMap.get(mNowVideoBg);
                    } else {
                        mNowVideoBg = mOldVideoBg;
                    }


                    // Text views are sent exactly as shown, so a "未知" placeholder written by
                    // showUser is posted as literal text.
                    mPresenter.postUserInfo(
                            mNowImageBg,
                            mNowImagePic,
                            tv_name.getText().toString(),
                            "未知".equals(tv_gender.getText().toString()) ? 3 : "男".equals(tv_gender.getText().toString()) ? 1 : 2,
                            tv_birthday.getText().toString(),
                            tv_school.getText().toString(),
                            tv_address.getText().toString(),
                            tv_job.getText().toString(),
                            tv_hobby.getText().toString(),
                            tv_desc.getText().toString(),
                            mNowVideoBg);
                } else {
                    ToastUtils.showShort("文件上传失败,请检查文件路径是否含有中文字符");
                }

            });
        } else {
            // Old values here are server paths, or "" once the background was reset to the default
            // or the video was deleted.
            mPresenter.postUserInfo(
                    mOldImageBg,
                    mOldImagePic,
                    tv_name.getText().toString(),
                    "未知".equals(tv_gender.getText().toString()) ? 3 : "男".equals(tv_gender.getText().toString()) ? 1 : 2,
                    tv_birthday.getText().toString(),
                    tv_school.getText().toString(),
                    tv_address.getText().toString(),
                    tv_job.getText().toString(),
                    tv_hobby.getText().toString(),
                    tv_desc.getText().toString(),
                    mOldVideoBg);
        }

    }

    @OnClick(R.id.tv_back)
    void onClickBack() {
        getActivity().finish();
    }

    @OnClick(R.id.tv_edit)
    void onClickEdit() {
        editUserInfo();
    }

    @OnClick(R.id.iv_avatar)
    void onClickUserImg() {
        // RxPermissions emits true only when both storage permissions are granted; the picker
        // opens for a single image.
        addSubscription(permissions.
                request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            if (granted) {
                                PickImageUtil.pickImage(EditUserFragment.this, 1, PICK_IMAGE);
                            } else {
                                ToastUtils.showShort("请打开存储权限");
                            }
                        }
                )
        );

    }

    @OnClick(R.id.fl_bg)
    void onClickUserBg() {
        addSubscription(permissions.
                request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            if (granted) {
                                CommonDialog.showSelectedDialog(getContext(),
                                        "默认本地",
                                        "从相册选择",
                                        (index) -> {
                                            // Index 0 clears both background paths, so a save
                                            // sends "" and the plain color stays shown; index 1
                                            // opens the picker, whose result crops the image.
                                            switch (index) {
                                                case 0:
                                                    mOldImageBg = "";
                                                    mNowImageBg = "";
                                                    iv_image.setImageResource(R.color.if_color_4cd0ca);
                                                    break;
                                                case 1:
                                                    PickImageUtil.pickImage(EditUserFragment.this, 1, PICK_IMAGE_BG);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        });
                            } else {
                                ToastUtils.showShort("请开启存储权限");
                            }
                        }
                )
        );

    }

    @OnClick(R.id.ll_name)
    void onClickUserName() {
        // The dialog starts with the current text, and the confirmed value goes straight into
        // tv_name, which editUserInfo reads when saving.
        CommonDialog.normalCenterEditDialog(getActivity(),
                "昵称",
                tv_name.getText().toString(),
                "请输入昵称",
                "确定",
                "取消",
                (value) -> {
                    tv_name.setText(value);
                }, null);
    }

    @OnClick(R.id.ll_gender)
    void onClickUserGender() {
        CommonDialog.likeNormal2SelectedBottomDialog(getContext(),
                "性别",
                "男",
                "女",
                R.mipmap.icon_genderknow_man,
                R.mipmap.icon_genderknow_male,
                (index) -> {
                    // Only 男 or 女 can be chosen here; "未知" appears only when it comes from the
                    // loaded profile.
                    switch (index) {
                        case 0:
                            tv_gender.setText("男");
                            break;
                        case 1:
                            tv_gender.setText("女");
                            break;
                        default:
                            break;
                    }
                });
    }

    @OnClick(R.id.ll_birthday)
    void onClickUserBirthday() {
        CommonDialog.showTimePicker(getActivity(), getCurrentCalendar(),
                new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // getCurrentCalendar later parses this text back, so it only reopens on
                        // this date if sdf7 writes three numeric parts separated by "-" or ".".
                        tv_birthday.setText(DateUtils.sdf7.format(date));
                    }
                }).show();
    }

    /**
     * Seeds the birthday picker with the shown date. Example: "1995-06-12" becomes "1995.06.12",
     * splits into three parts, and sets year 1995, month index 5, day 12. Text like "未知" gives one
     * part, and non-numeric parts throw and are swallowed. Either way today's date is returned,
     * because set runs only after all three parse. The time of day is left as now.
     */
    private Calendar getCurrentCalendar() {
        Calendar calendar = Calendar.getInstance();
        try {

            if (!TextUtils.isEmpty(tv_birthday.getText().toString())) {
                String timeStr = tv_birthday.getText().toString().replace("-", ".");
                String[] strings = timeStr.split("\\.");
                if (strings.length == 3) {
                    int year = Integer.parseInt(strings[0]);
                    // Calendar months are zero-based, so "06" becomes 5.
                    int month = Integer.parseInt(strings[1]) - 1;
                    int day = Integer.parseInt(strings[2]);
                    calendar.set(year, month, day);
                }
            }
        } catch (Exception e) {
        }


        return calendar;
    }

    @OnClick(R.id.ll_school)
    void onClickUserSchool() {
        CommonDialog.normalCenterEditDialog(getActivity(),
                "学校",
                tv_school.getText().toString(),
                "请输入学校",
                "确定",
                "取消",
                (value) -> {
                    tv_school.setText(value);
                }, null);
    }

    @OnClick(R.id.ll_job)
    void onClickUserJob() {
        CommonDialog.normalCenterEditDialog(getActivity(),
                "职业",
                tv_job.getText().toString(),
                "请输入职业",
                "确定",
                "取消",
                (value) -> {
                    tv_job.setText(value);
                }, null);
    }

    @OnClick(R.id.ll_address)
    void onClickUserAddress() {
        chooseCityDialog();
    }

    @OnClick(R.id.ll_hobby)
    void onClickUserHobby() {
        CommonDialog.normalCenterEditDialog(getActivity(),
                "兴趣爱好",
                tv_hobby.getText().toString(),
                "请输入兴趣爱好",
                "确定",
                "取消",
                (value) -> {
                    tv_hobby.setText(value);
                }, null);
    }

    @OnClick(R.id.ll_desc)
    void onClickUserDes() {
        CommonDialog.normalCenterEditWithTipsDialog(getActivity(),
                "个人说明",
                tv_desc.getText().toString(),
                "请输入个人说明",
                "确定",
                "取消",
                (value) -> {
                    tv_desc.setText(value);
                }, null);
    }

    @OnClick(R.id.ll_video)
    void onClickUserVideo() {
        addSubscription(permissions.
                request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(
                        granted -> {
                            if (granted) {
                                CommonDialog.showSelectedDialog(getContext(),
                                        "拍摄视频",
                                        "从相册选择",
                                        (index) -> {
                                            switch (index) {
                                                case 0:
                                                    PickImageUtil.openTakeVideo(EditUserFragment.this, REQUEST_CODE_VIDEO_TAKE);
                                                    break;
                                                case 1:
                                                    PickImageUtil.pickVideo(EditUserFragment.this, 1, REQUEST_CODE_VIDEO_OPEN);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        });
                            } else {
                                ToastUtils.showShort("请开启存储权限");
                            }
                        }
                )
        );

    }

    @OnClick(R.id.iv_delete_video)
    void onClickUserVideoDelete() {
        // With both paths cleared, a save sends "" as the video and tapping fl_video shows the
        // upload prompt.
        fl_video.setVisibility(View.GONE);
        mOldVideoBg = "";
        mNowVideoBg = "";

    }

    private void chooseCityDialog() {
        ChooseCityUtil chooseCityUtil = new ChooseCityUtil();
        // Splitting on "-" reverses the join below; "未知" arrives as a one-element array.
        String[] preAddress = tv_address.getText().toString().split("-");
        chooseCityUtil.createDialog(getContext(), preAddress, (selectedAddress) -> {
            // The callback's array is read at indexes 0 to 2 and joined with "-".
            String address = selectedAddress[0] + "-" + selectedAddress[1] + "-" + selectedAddress[2];
            tv_address.setText(address);
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, leaving every Now path as it was.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_IMAGE:
                    // The raw pick is stored before cropping. If the crop screen returns without
                    // RESULT_OK, the uncropped file stays in mNowImagePic and is what a save
                    // uploads, while iv_avatar still shows the previous image.
                    mNowImagePic = Matisse.obtainPathResult(data).get(0);
                    ImageUtils.startUCrop(getContext(),
                            EditUserFragment.this,
                            Matisse.obtainPathResult(data).get(0),
                            PICK_IMAGE_CROP,
                            1, 1,
                            new ImageUtils.CropListener() {
                                @Override
                                public void success(String path) {
                                    mNowImagePic = path;
                                }

                                @Override
                                public void failed(Throwable e) {

                                }
                            });

                    break;
                case PICK_IMAGE_CROP:
                    // The crop output path replaces the raw pick as the upload source, and the
                    // same Uri is shown in the avatar view.
                    final Uri resultUri = UCrop.getOutput(data);
                    mNowImagePic = resultUri.getPath();
                    Glide.with(getActivity()).load(resultUri).into(iv_avatar);
                    break;
                case PICK_IMAGE_BG:
                    mNowImageBg = Matisse.obtainPathResult(data).get(0);
                    // Same flow as the avatar, but the crop uses a 375:196 aspect ratio.
                    ImageUtils.startUCrop(getContext(), EditUserFragment.this, mNowImageBg, PICK_IMAGE_BG_CROP, (float) 375, (float) 196, new ImageUtils.CropListener() {
                        @Override
                        public void success(String path) {
                            mNowImageBg = path;
                        }

                        @Override
                        public void failed(Throwable e) {

                        }
                    });

                    break;
                case PICK_IMAGE_BG_CROP:
                    final Uri resultUriBg = UCrop.getOutput(data);
                    mNowImageBg = resultUriBg.getPath();
                    Glide.with(getActivity()).load(resultUriBg).into(iv_image);
                    break;
                case REQUEST_CODE_VIDEO_TAKE:
                    fl_video.setVisibility(View.VISIBLE);
                    // The recorded video's path comes from the result intent's "url" extra, while
                    // a picked video comes from Matisse's first path.
                    mNowVideoBg = data.getStringExtra("url");
                    Glide.with(getActivity()).load(mNowVideoBg).into(img_video);
                    break;
                case REQUEST_CODE_VIDEO_OPEN:
                    fl_video.setVisibility(View.VISIBLE);
                    mNowVideoBg = Matisse.obtainPathResult(data).get(0);
                    Glide.with(getActivity()).load(mNowVideoBg).into(img_video);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    protected int getLayout() {
        return R.layout.if_activity_edit_user_info;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissed here so the dialog does not outlive the fragment.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }


    /**
     * A null entity or info changes nothing. Server paths go to the Old fields, and views load
     * them with the base image URL prefixed. Empty text fields are shown as "未知".
     */
    private void showUser(KnowMeEntity userInfoEntity) {
        if (userInfoEntity == null) {
            return;
        }

        KnowMeEntity.InfoBean userinfo = userInfoEntity.getInfo();
        if (userinfo != null) {
            Glide.with(getActivity()).load(ApiPath.getBaseImageUrl() + userinfo.getHeadimg()).into(iv_avatar);
            mOldImagePic = userinfo.getHeadimg();

            Glide.with(getActivity()).load(ApiPath.getBaseImageUrl() + userinfo.getBg_image())
                    .error(R.color.if_color_4cd0ca)
                    .into(iv_image);
            mOldImageBg = userinfo.getBg_image();

            tv_name.setText(TextUtils.isEmpty(userinfo.getNickname()) ? "未知" : userinfo.getNickname());
            // This is the reverse of the mapping in editUserInfo: 3 is 未知, 1 is 男, and any other
            // code is 女.
            tv_gender.setText(userinfo.getGender() == 3 ? "未知" : userinfo.getGender() == 1 ? "男" : "女");
            tv_birthday.setText(TextUtils.isEmpty(userinfo.getBirthday()) ? "未知" : userinfo.getBirthday());
            tv_school.setText(TextUtils.isEmpty(userinfo.getSchool()) ? "未知" : userinfo.getSchool());
            tv_job.setText(TextUtils.isEmpty(userinfo.getOccupation()) ? "未知" : userinfo.getOccupation());
            tv_address.setText(TextUtils.isEmpty(userinfo.getAddress()) ? "未知" : userinfo.getAddress());
            tv_hobby.setText(TextUtils.isEmpty(userinfo.getHobby()) ? "未知" : userinfo.getHobby());
            tv_desc.setText(TextUtils.isEmpty(userinfo.getSelf_desc()) ? "未知" : userinfo.getSelf_desc());
            tv_name.setText(TextUtils.isEmpty(userinfo.getNickname()) ? "未知" : userinfo.getNickname());


            // mOldVideoBg is set only when a video exists; with none, it keeps its earlier value.
            if (TextUtils.isEmpty(userinfo.getVideo_presentation())) {
                fl_video.setVisibility(View.GONE);
            } else {
                fl_video.setVisibility(View.VISIBLE);
                Glide.with(getActivity()).load(ApiPath.getBaseImageUrl() + userinfo.getVideo_presentation()).into(img_video);
                mOldVideoBg = userinfo.getVideo_presentation();
            }
        }

    }

    @Override
    public void showUserInfo(KnowMeEntity userInfoEntity) {
        showUser(userInfoEntity);

    }

    @Override
    public void showPostUserInfo(BaseEntity baseEntity) {
        ToastUtils.showShort(baseEntity.getMessage());
        // getInfo() is the success flag; on failure the message is still shown and the screen
        // stays open for another save.
        if (baseEntity.getInfo()) {
            getActivity().finish();
        }

    }

    @Override
    public void showUploadConf(UploadConfEntity confEntity) {
        // Stored for the next UploadService.init call in editUserInfo.
        this.confEntity = confEntity;
    }
}
