/*
 * Screen for creating or editing a category theme: the user picks a cropped header image, enters a
 * title, chooses free or paid with a price, and picks mode 1 or mode 2, where mode 2 takes a level
 * count. The launch extras choose create (editType 1) or edit (editType 2), and edit pre-fills the
 * form from the passed entity. Publishing goes through buildThemeCategory; paid themes first wait
 * for the presenter's account check. postThemeCategory then validates the form and either uploads
 * a local image before sending or reuses the key of an already hosted image.
 */
package com.if1001.shuixibao.feature.home.group.theme.buidCategory;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.AccountExist;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.mode.ThemeType;
import com.if1001.shuixibao.feature.home.group.theme.bean.ThemeCategory;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.yalantis.ucrop.UCrop;
import com.zhihu.matisse.Matisse;

public class ThemeCategoryActivity extends BaseMvpActivity<P> implements C.IV, RadioGroup.OnCheckedChangeListener {
    /**
     * Request code passed to the image picker and matched in onActivityResult; CAMERA_IMAGE
     * results are read from the "url" extra.
     */
    private static final int CAMERA_IMAGE = 100;
    private static final int CHOOSE_IMAGE = 101;
    private static final int CROP = 99;
    @BindView(R.id.rg_group)
    RadioGroup rg_group;
    @BindView(R.id.ll_show_hide)
    LinearLayout ll_show_hide;
    @BindView(R.id.tv_add_themeImage)
    TextView tv_add_themeImage;
    @BindView(R.id.rb_free)
    RadioButton rb_free;
    @BindView(R.id.rb_pay)
    RadioButton rb_pay;
    @BindView(R.id.tv_charge_money)
    TextView tv_charge_money;
    @BindView(R.id.et_amount)
    EditText et_amount;
    @BindView(R.id.iv_theme_header_image)
    CustomRoundAngleImageView iv_theme_header_image;
    @BindView(R.id.et_theme_title)
    EditText et_theme_title;
    @BindView(R.id.rg_mode)
    RadioGroup rg_mode;
    @BindView(R.id.rb_classic)
    RadioButton rb_classic;
    @BindView(R.id.rb_update)
    RadioButton rb_update;
    @BindView(R.id.et_level)
    EditText et_level;
    @BindView(R.id.tv_mode)
    TextView tv_mode;
    @BindView(R.id.ll_update)
    LinearLayout ll_update;
    private Intent intent;
    private int id;
    /**
     * Upload configuration delivered by showUploadParam; while it is null, postThemeCategory sends
     * nothing.
     */
    private UploadConfEntity rule;
    private boolean isHasAccount = false;
    /**
     * 1 means create and 2 means edit; read from the launch intent in initView.
     */
    private int editType = 1;
    private NavigationBar navigationBar;
    private int cid;
    /**
     * Theme mode sent on create; in edit mode it is taken from the entity and cannot be changed.
     */
    private int mode = ThemeType.CLASSIC.type;
    private ThemeCategory themeCategory;
    /**
     * Level count sent to the server, forced to 0 for mode 1.
     */
    private int num = 1;
    /**
     * Keeps its last assigned value, starting at "0"; only a paid submission overwrites it from
     * the amount field.
     */
    private String price = "0";
    /**
     * Either a local file path (picked or cropped) or a full hosted URL (base image URL plus key,
     * set in edit mode); postThemeCategory tells them apart by the "http" prefix.
     */
    private String headerImageUrl;
    private boolean isFree = true;
    private String themeName;
    private LoadingProgressDialog progressDialog;

    /**
     * 分类主题详情跳转
     *
     * @param context
     */
    public static void goBigThemeActivity(Context context, int type, int cid, int themeId, @NonNull ThemeCategory entity) {
        Intent intent = new Intent(context, ThemeCategoryActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", themeId);
        intent.putExtra("entity", (Parcelable) entity);
        intent.putExtra("editType", type);
        context.startActivity(intent);
    }

    /**
     * 分类主题跳转
     *
     * @param context
     */
    public static void goBigThemeActivityForResult(Activity context, int type, int cid, int themeId, @Nullable ThemeCategory entity, int requestCode) {
        Intent intent = new Intent(context, ThemeCategoryActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("id", themeId);
        intent.putExtra("entity", (Parcelable) entity);
        intent.putExtra("editType", type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 初始数据
     */
    private void init() {
        // 限制输入两位小数
        et_amount.setFilters(new InputFilter[]{
                (source, start, end, dest, dstart, dend) -> {
                    // Typing "." into an empty field inserts "0." instead, so the amount never
                    // starts with a bare dot.
                    if (".".equals(source) && dest.toString().length() == 0) {
                        return "0.";
                    }
                    // Once the current text has a dot followed by two digits (e.g. "12.34" gives
                    // ".34", length 3), every further insertion returns "" and is rejected,
                    // wherever the cursor is; returning null keeps the input as typed.
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String dval = dest.toString().substring(index);
                        if (dval.length() == 3) {
                            return "";
                        }

                    }
                    return null;
                }
        });
        WindowManager windowManager = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getRealMetrics(outMetrics);
        // Header height keeps a 343:130 ratio to the real screen width, matching the crop size;
        // e.g. width 1080 gives 1080*130/343 = 409 px by integer division.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(outMetrics.widthPixels, outMetrics.widthPixels * 130 / 343);
        iv_theme_header_image.setLayoutParams(params);
        // Missing extras default to 0, which postThemeCategory rejects as a data error.
        cid = getIntent().getIntExtra("cid", 0);
        id = getIntent().getIntExtra("id", 0);
        // Asynchronous; the result arrives in showUploadParam and fills rule.
        mPresenter.uploadParam();
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_big_theme;
    }

    /**
     * 检测创建分类主题
     */
    private void buildThemeCategory() {
        // Paid themes go through the account check, which calls postThemeCategory from
        // showCheckAccountResult only if an account exists.
        if (!isFree) {
            mPresenter.checkAccount();
        } else {
            postThemeCategory();
        }
    }

    @Override
    public void onBackPressed() {
        // Back press only asks; finish runs only when the user confirms "放弃".
        CommonDialog.likeIosCenterDialog(this, "是否放弃本次编辑？", "放弃", "取消", s -> finish(), null, false, 0);
    }

    private void postThemeCategory() {
        // Checks run in order: image, title, price (paid only), cid, id for edit, forbidden flag,
        // then level count; the first failure shows a toast and stops.
        themeName = et_theme_title.getText().toString().trim();
        if (TextUtils.isEmpty(headerImageUrl)) {
            ToastUtils.showShort("主题分类头图不能为空!");
            return;
        }
        if (TextUtils.isEmpty(themeName)) {
            ToastUtils.showShort("主题分类标题不能为空!");
            return;
        }
        if (!isFree) {
            // Only paid themes read the amount field; free themes send whatever price holds,
            // initially "0".
            price = et_amount.getText().toString().trim();
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShort("请设置金额");
                return;
            } else if (CheckParam.parsePrice(price) == 0) {
                ToastUtils.showShort("设置金额不能为0");
                return;
            }
        }

        if (cid == 0) {
            ToastUtils.showShort("数据获取异常");
            return;
        }
        // Editing needs the theme id from the launch extras.
        if (editType == 2 && id == 0) {
            ToastUtils.showShort("数据获取异常");
            return;
        }
        //被禁言
        if (rule != null && rule.getExtra().isIs_forbidden()) {
            ToastUtils.showShort("你已被禁言");
            return;
        }
        // Mode 1 always sends a level count of 0; mode 2 requires a non-empty value parsed as an
        // integer of at least 1.
        switch (mode) {
            case 1:
                num = 0;
                break;
            case 2:
                if (TextUtils.isEmpty(et_level.getText().toString())) {
                    ToastUtils.showShort("闯关数应该大于0");
                    return;
                }
                num = Integer.parseInt(et_level.getText().toString());
                if (num < 1) {
                    ToastUtils.showShort("闯关数应该大于0");
                    return;
                }
                break;
        }
        // If the upload configuration has not arrived yet, or CheckParam rejects the values, this
        // block is skipped and nothing is sent, with no message.
        if (rule != null && !TextUtils.isEmpty(headerImageUrl) && CheckParam.isValidPostParam(themeName, isFree ? 0 : 1, price, headerImageUrl)) {
            // A URL starting with "http" means the header image is still the hosted one loaded in
            // showUpdateView, so nothing is uploaded.
            if (headerImageUrl.startsWith("http")) {
                //在线图片
                String objectKey = headerImageUrl.substring(ApiPath.getBaseImageUrl().length());
                mPresenter.updateTheme(id, cid, themeName, isFree ? 0 : 1, price, objectKey, num, new Callback() {
                    @Override
                    public void success(BaseEntity entity) {
                        ToastUtils.showShort(entity.getMessage());
                        setResultData(objectKey);
                    }
                });
            } else {
                //本地图片
                UploadService uploadService = UploadService.getInstance();
                uploadService.init(this, rule, progressDialog);
                uploadService.asynUploadISingleFile(headerImageUrl, new UploadService.UploadListener() {
                    @Override
                    public void success(String imageUrlObjectKey) {
                        // Create sends the chosen mode; update sends no mode, so an edited theme
                        // keeps its type.
                        switch (editType) {
                            case 1:
                                mPresenter.postTheme(cid, themeName, isFree ? 0 : 1, price, imageUrlObjectKey, mode, num);
                                break;
                            case 2:
                                mPresenter.updateTheme(id, cid, themeName, isFree ? 0 : 1, price, imageUrlObjectKey, num, new Callback() {
                                    @Override
                                    public void success(BaseEntity entity) {
                                        ToastUtils.showShort(entity.getMessage());
                                        setResultData(imageUrlObjectKey);
                                    }
                                });
                                break;
                        }
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("头图上传失败，请重试");
                    }
                });

            }

        }
    }

    /**
     * Writes the submitted values into the entity from the launch intent (set only in edit mode),
     * returns it as JSON under "entity" and closes the screen.
     */
    private void setResultData(String imageUrlObjectKey) {
        Intent intent = new Intent();
        themeCategory.set_free(isFree ? 0 : 1);
        themeCategory.setName(themeName);
        themeCategory.setPrice(price);
        themeCategory.setImageUrl(imageUrlObjectKey);
        themeCategory.setLevelLimit(num);
        intent.putExtra("entity", GsonUtils.toJson(themeCategory));
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * 添加头图
     */
    @SuppressLint("CheckResult")
    @OnClick(R.id.rl_choose_image)
    void addTheme() {
        // All three permissions must be granted before the picker opens for one image with
        // CHOOSE_IMAGE.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        PickImageUtil.pickImage(this, 1, CHOOSE_IMAGE);
                    } else {
                        ToastUtils.showShort("请开启存储权限,以及相机权限");
                    }
                });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Both radio groups share this listener; their button ids differ, so one switch handles
        // price type and mode.
        switch (checkedId) {
            case R.id.rb_free:
                isFree = true;
                ll_show_hide.setVisibility(View.GONE);
                break;
            case R.id.rb_pay:
                isFree = false;
                ll_show_hide.setVisibility(View.VISIBLE);
                break;
            case R.id.rb_classic:
                mode = ThemeType.CLASSIC.type;
                ll_update.setVisibility(View.GONE);
                break;
            case R.id.rb_update:
                mode = ThemeType.UPGRADE.type;
                ll_update.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // init must run first because it sizes the header view and reads cid and id; initView then
        // reads editType and fills the form, and initEvent attaches the radio listeners after the
        // form is set up.
        super.onCreate(savedInstanceState);
        init();
        initView();
        initEvent();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the loading dialog shared with UploadService so it does not outlive the
        // activity's window.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        this.navigationBar = navigationBar;
        navigationBar.setRightText("发布");
        // RepeatClickUtils drops rapid repeat taps, so one tap starts one publish attempt.
        navigationBar.setRightTextOnclickListener(view -> {
            if (!RepeatClickUtils.isRepeatClick()) {
                buildThemeCategory();
            }
        });

    }

    private void initEvent() {
        rg_group.setOnCheckedChangeListener(this);
        rg_mode.setOnCheckedChangeListener(this);
    }

    private void initView() {
        progressDialog = new LoadingProgressDialog(this);
        // Defaults to create when no editType extra is given.
        editType = getIntent().getIntExtra("editType", 1);
        switch (editType) {
            case 1:
                showEditView();
                break;
            case 2:
                // The entity is read only in edit mode; showUpdateView fills the form from it.
                themeCategory = getIntent().getParcelableExtra("entity");
                showUpdateView(themeCategory);
                break;
        }

    }


    private void showUpdateView(@NonNull ThemeCategory themeCategory) {
        // Mode comes from the entity, and the mode radio group is replaced by a read-only label.
        mode = themeCategory.getType();
        rg_mode.setVisibility(View.GONE);
        et_level.setText(String.valueOf(themeCategory.getLevelLimit()));
        tv_mode.setVisibility(View.VISIBLE);
        switch (mode) {
            case 1:
                tv_mode.setText("经典模式");
                ll_update.setVisibility(View.GONE);
                break;
            case 2:
                tv_mode.setText("闯关模式");
                ll_update.setVisibility(View.VISIBLE);
                break;
        }
        tv_add_themeImage.setText("修改头图");
        navigationBar.setMainTitle("编辑分类主题");
        tv_charge_money.setVisibility(View.VISIBLE);
        String imageUrl = themeCategory.getImageUrl();
        tv_add_themeImage.setVisibility(View.GONE);
        // The stored image URL is a key relative to the base image URL; headerImageUrl keeps the
        // full URL so postThemeCategory sees the "http" prefix and skips the upload.
        Glide.with(this).load(ApiPath.getBaseImageUrl().concat(imageUrl)).into(iv_theme_header_image);
        headerImageUrl = ApiPath.getBaseImageUrl().concat(imageUrl);
        et_theme_title.setText(TextUtils.isEmpty(themeCategory.getName()) ? "" : themeCategory.getName());
        // is_free 0 means free, and any other value means paid.
        isFree = themeCategory.is_free() == 0;
        if (themeCategory.is_free() == 0) {
            ll_show_hide.setVisibility(View.GONE);
            rb_free.setChecked(true);
        } else {
            et_amount.setText(TextUtils.isEmpty(themeCategory.getPrice()) ? "" : themeCategory.getPrice());
            rb_pay.setChecked(true);
            ll_show_hide.setVisibility(View.VISIBLE);
        }
        // An empty price shows "0.00"; otherwise the price string is shown as stored.
        tv_charge_money.setText(TextUtils.isEmpty(themeCategory.getPrice()) ? "收费金额0.00元" : "收费金额" + themeCategory.getPrice() + "元");
    }

    private void showEditView() {
        tv_add_themeImage.setText("点击上传头图");
        navigationBar.setMainTitle("新建分类主题");
        rg_mode.setVisibility(View.VISIBLE);
        tv_mode.setVisibility(View.GONE);
    }

    @Override
    public void showUploadParam(UploadConfEntity rule) {
        this.rule = rule;
    }

    @Override
    public void showCheckAccountResult(AccountExist accountExist) {
        // A missing account blocks a paid theme with a create-account dialog; otherwise posting
        // continues.
        isHasAccount = accountExist.isOpen();
        if (!isHasAccount && !isFree) {
            CustomDialogUtil.getInstance().showCreateAccountDialog(this, "您需要创建虚拟账号才能创建收费主题分类哦！");
        } else {
            postThemeCategory();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode && data != null) {
            switch (requestCode) {
                // The crop result only refreshes the preview; headerImageUrl has already been set
                // by the CropListener.
                case UCrop.REQUEST_CROP:// 裁剪
                    Glide.with(this).load(UCrop.getOutput(data)).into(iv_theme_header_image);
                    break;
                case CHOOSE_IMAGE:
                    // Takes the first selected path, which the crop's success callback then
                    // replaces with the cropped file; if cropping fails, the uncropped path stays.
                    headerImageUrl = Matisse.obtainPathResult(data).get(0);
                    ImageUtils.startUCrop(this, headerImageUrl, UCrop.REQUEST_CROP, 343, 130, new ImageUtils.CropListener() {
                        @Override
                        public void success(String currentPath) {
                            headerImageUrl = currentPath;
                        }

                        @Override
                        public void failed(Throwable error) {

                        }
                    });
                    tv_add_themeImage.setVisibility(View.GONE);
                    break;
                case CAMERA_IMAGE:
                    // The photo path arrives as the "url" extra and goes through the same 343×130
                    // crop as a picked image.
                    headerImageUrl = data.getStringExtra("url");
                    ImageUtils.startUCrop(this, headerImageUrl, UCrop.REQUEST_CROP, 343, 130, new ImageUtils.CropListener() {
                        @Override
                        public void success(String currentPath) {
                            headerImageUrl = currentPath;

                        }

                        @Override
                        public void failed(Throwable error) {

                        }
                    });
                    tv_add_themeImage.setVisibility(View.GONE);
                    break;

            }
        }

    }
}
