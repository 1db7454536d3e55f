/*
 * Screen for editing a friend's remark: name, labels, description, up to five phone numbers and
 * one attached picture. On create it fetches upload settings and the friend's detail through the
 * presenter, and showMemberDetail fills the fields and phone rows. Save joins the phone rows,
 * resolves the picture state held in url, uploads a local file first when needed, and sends the
 * update. A successful update closes the screen. Labels are edited in AddLabelActivity, after
 * which the detail is fetched again.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.remark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.entity.UploadConfEntity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.EditTextUtil;
import com.if1001.sdk.utils.InputMethodUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.sdk.utils.UploadService;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.ClearEditText;
import com.if1001.sdk.widget.NavigationBar;
import com.galraro.plus.router.IAppRouter;
import com.galraro.plus.router.RouterService;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel.AddLabelActivity;
import com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel.CustomTagAdapter;
import com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel.TagBean;
import com.zhihu.matisse.Matisse;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RemarkActivity extends BaseMvpActivity<P> implements C.IV {

    @BindView(R2.id.et_label_name)
    ClearEditText et_label_name;

    @BindView(R2.id.iv_add_label)
    ImageView iv_add_label;

    @BindView(R2.id.tfl_tags)
    TagFlowLayout tfl_tag;

    @BindView(R2.id.et_detail_label)
    ClearEditText et_detail_label;

    @BindView(R2.id.rv_phone)
    RecyclerView rvPhone;

    @BindView(R2.id.iv_add_phone)
    ImageView iv_add_phone;

    @BindView(R2.id.iv_add_attach_picture)
    ImageView iv_add_attach_picture;

    @BindView(R2.id.iv_label)
    ImageView iv_label;

    /**
     * Request codes for the image picker and the label screen, matched in onActivityResult.
     */
    private static final int IMAGE = 100;
    private static final int ADD_LABEL = 101;

    private String uid;
    /**
     * tags starts empty so it can be passed to the label screen before any detail arrives; name
     * and describle start null.
     */
    private String name, describle, tags = "";
    /**
     * Picture state: empty or "0" means no picture, a value starting with http is the server image
     * from the detail, and anything else is a local path picked on this screen that still needs
     * uploading.
     */
    private String url;

    private PhoneAdapter phoneAdapter;
    private static final int MAX_PHONE_NUM = 5;
    private List<PhoneBean> phoneList = new ArrayList<>();
    /**
     * Comma-joined phones sent on save; left unchanged when every row is empty.
     */
    private String phone;

    private LoadingProgressDialog progressDialog;
    private UploadConfEntity uploadConfEntity;

    public static void start(Context context, String uid) {
        Intent intent = new Intent(context, RemarkActivity.class);
        intent.putExtra("uid", uid);
        context.startActivity(intent);
    }

    @Override
    protected P initPresenter() {
        return new P();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The uid must be read before init, because loadData sends it.
        parseIntent();
        init();
    }

    private void parseIntent() {
        uid = getIntent().getStringExtra("uid");
    }

    private void init() {
        // The adapter must exist before loadData, since the detail callback fills it.
        initAdapter();
        loadData();

        initView();
    }

    @OnClick(R2.id.iv_add_phone)
    void addPhone() {
        // Appends a blank row and rechecks the add button, which hides at five rows so no more can
        // be added.
        phoneAdapter.addData(new PhoneBean());
        phoneAdapter.notifyItemInserted(phoneAdapter.getData().size() - 1);

        showAddPhone();
    }

    private void initAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rvPhone.setLayoutManager(manager);

        phoneAdapter = new PhoneAdapter();
        rvPhone.setAdapter(phoneAdapter);

        phoneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Removes the tapped row only when the list has more than one row and the row is the
            // third or later, for example position 2 of 3 rows.
            if (view.getId() == R.id.iv_clear && phoneAdapter.getItemCount() > 1) {


                if (position > 1) {
                    phoneAdapter.getData().remove(position);
                    phoneAdapter.notifyItemRemoved(position);
                    showAddPhone();
                }
            }
        });

        // Rows removed inside the adapter report back here so the add button can reappear below
        // five rows.
        phoneAdapter.setOnKeyListener(() -> {
            showAddPhone();
        });
    }

    private void loadData() {
        // These are two independent requests; the upload settings are stored for a later upload in
        // save.
        mPresenter.getUploadConf();
        mPresenter.getMemberDetail(uid);
    }

    private void initView() {
        // The name field starts unfocusable. Only the first click after that calls
        // setEditSelection, and losing focus resets isFirst and makes the field unfocusable again.
        et_label_name.setFocusable(false);
        et_label_name.setOnClickListener(view -> {
            if (isFirst) {
                setEditSelection(et_label_name);
                isFirst = false;
            }
        });

        et_label_name.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                isFirst = true;
                et_label_name.setFocusable(false);
            }
        });
    }

    private void setEditSelection(EditText editText) {
        EditTextUtil.setEditTextSelection(editText);
        InputMethodUtils.showInputSoft(this, editText);
    }

    /**
     * True until the name field is clicked, and true again after it loses focus.
     */
    boolean isFirst = true;

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setVisibility(View.GONE);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_remark;
    }

    public void back(View view) {
        finish();
    }

    public void save(View view) {

        List<String> mPhones = getPhones();
        if (!CollectionUtils.isEmpty(mPhones)) {
            // Joins the non-empty rows with commas, so "123" and "456" give "123,456".
            String content = "";
            for (String mPhone : mPhones) {
                if (TextUtils.isEmpty(content)) {
                    content = mPhone;
                } else {
                    content = content + "," + mPhone;
                }
            }

            phone = content;
        }

        name = et_label_name.getText().toString();
        describle = et_detail_label.getText().toString();

        // An empty url or "0" sends no image.
        if (TextUtils.isEmpty(url) || "0".equals(url)) {
            mPresenter.updateRemark(uid, name, tags, phone, describle, "");
        } else {
            if (url.startsWith("http")) {
                // A server image is sent back as its path relative to the base image URL, so the
                // base followed by "a/b.jpg" becomes "a/b.jpg".
                String imagePath = url.substring(ApiPath.getBaseImageUrl().length());
                mPresenter.updateRemark(uid, name, tags, phone, describle, imagePath);
            } else {

                // A local file is uploaded first with the upload settings received earlier, and
                // the update is sent with the returned path only on success. A failed upload shows
                // a toast and sends nothing.
                UploadService instance = UploadService.getInstance();
                progressDialog = new LoadingProgressDialog(this);//创建dialog
                instance.init(this, uploadConfEntity, progressDialog);
                instance.asynUploadISingleFile(url, new UploadService.UploadListener() {
                    @Override
                    public void success(String url) {
                        mPresenter.updateRemark(uid, name, tags, phone, describle, url);
                    }

                    @Override
                    public void failed(Exception e) {
                        ToastUtils.showShort("图片上传失败！");
                    }
                });
            }
        }


    }

    private List<String> getPhones() {
        List<String> phones = new ArrayList<>();
        List<PhoneBean> datas = phoneAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            // Text is read from each row's field because the adapter never stores typed text in
            // PhoneBean; blank rows are skipped.
            AppCompatEditText etPhone = (AppCompatEditText) phoneAdapter.getViewByPosition(rvPhone, i, R.id.et_phone);
            String content = etPhone.getText().toString().trim();

            if (!TextUtils.isEmpty(content)) {
                phones.add(content);
            }
        }

        return phones;
    }


    @OnClick(R2.id.iv_add_attach_picture)
    void addAttachPicture() {

        // When permission is granted, PickImageUtil opens for one image with request code IMAGE;
        // when it is refused, a toast is shown.
        PermissionUtil.externalStorage(
                new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionSuccess() {
                        PickImageUtil.pickImage(RemarkActivity.this, 1, IMAGE);
                    }

                    @Override
                    public void onRequestPermissionFailure() {
                        ToastUtils.showShort("请打卡存储权限！");
                    }
                }, rxPermissions);
    }


    @OnClick(R2.id.iv_add_label)
    void add_label() {
        Intent intent = new Intent(RemarkActivity.this, AddLabelActivity.class);
        intent.putExtra("uid", uid);
        // The current labels go to the label screen, and its OK result triggers a fresh detail
        // fetch.
        intent.putExtra("tags", tags);
        startActivityForResult(intent, ADD_LABEL);
    }

    @OnLongClick(R2.id.iv_label)
    void deleteAttachPicture() {
        iv_label.setVisibility(View.GONE);

        // Clearing url makes the next save send no image.
        url = "";
        iv_add_attach_picture.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_label)
    void attachPictureZoom() {
        IAppRouter router = RouterService.service(IAppRouter.class);
        // url may be a server URL or a local path, and either is passed to the zoom screen as it
        // is.
        router.startZoomActivity(this, url);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A result without data is ignored even when it is OK.
        if (data == null) return;

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IMAGE:

                    // Only the first picked path is kept, and since it does not start with http,
                    // save will upload it.
                    url = Matisse.obtainPathResult(data).get(0);
                    iv_label.setVisibility(View.VISIBLE);

                    RequestBuilder builder = Glide.with(this).load(url );

                    builder.into(iv_label);

                    iv_add_attach_picture.setVisibility(View.GONE);
                    break;
                case ADD_LABEL:
                    // The label screen's changes are shown by fetching the detail again, which
                    // rewrites every field from the server.
                    mPresenter.getMemberDetail(uid);
                    break;
            }
        }
    }

    @Override
    public void showMemberDetail(MemberDetail memberDetail) {
        // Clearing first keeps repeated calls, such as after the label screen, from adding rows
        // twice.
        phoneList.clear();

        et_label_name.setText(memberDetail.getName());

        tags = memberDetail.getLabel();
        showLabel(memberDetail);

        describle = memberDetail.getDescribe();
        et_detail_label.setText(memberDetail.getDescribe());


        if (TextUtils.isEmpty(memberDetail.getImage())) {
            iv_label.setVisibility(View.GONE);
            url = "";
            iv_add_attach_picture.setVisibility(View.VISIBLE);
        } else {
            iv_label.setVisibility(View.VISIBLE);
            RequestBuilder builder = Glide.with(this).load(ApiPath.getBaseImageUrl() + memberDetail.getImage()).centerCrop();
            builder.into(iv_label);
            // url holds the full address so save recognises the http prefix and strips the base
            // again.
            url = ApiPath.getBaseImageUrl() + memberDetail.getImage();
        }


        String phone = memberDetail.getPhone();
        if (!TextUtils.isEmpty(phone)) {
            // Stored phones are comma-separated, so "111,222" gives two rows, and a value without
            // a comma gives one row.
            if (phone.contains(",")) {
                String[] phones = phone.split(",");

                for (String phoneStr : phones) {
                    PhoneBean phoneBean = new PhoneBean();
                    phoneBean.setPhone(phoneStr);
                    phoneList.add(phoneBean);

                }

                showPhoneViews();

            } else {

                PhoneBean phoneBean = new PhoneBean();
                phoneBean.setPhone(phone);
                phoneList.add(phoneBean);

                showPhoneViews();
            }
        } else {
            // With no stored phone, the list is reset to one blank row so there is always a field
            // to type in.
            phoneAdapter.getData().clear();
            phoneAdapter.notifyDataSetChanged();

            phoneAdapter.addData(new PhoneBean());
        }
    }

    private void showPhoneViews() {

        // At most MAX_PHONE_NUM rows are shown, so seven stored numbers show the first five, and
        // getPhones reads only the shown rows on save.
        if (phoneList.size() <= MAX_PHONE_NUM) {
            phoneAdapter.replaceData(phoneList);
        } else {
            List<PhoneBean> phoneBeans = phoneList.subList(0, MAX_PHONE_NUM);
            phoneAdapter.replaceData(phoneBeans);
        }

        showAddPhone();
    }

    private void showAddPhone() {
        // The literal 5 matches MAX_PHONE_NUM; at five rows the add button hides.
        if (phoneAdapter.getData().size() >= 5) {
            iv_add_phone.setVisibility(View.GONE);
        } else {
            iv_add_phone.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showUpdateResult(BaseEntity baseEntity) {
        // Any response that reaches this callback closes the screen after showing its message.
        ToastUtils.showShort(baseEntity.getMessage());

        finish();
    }

    @Override
    public void showUploadConf(UploadConfEntity uploadConfEntity) {
        // Kept for the upload in save; a local picture saved before this arrives is uploaded with
        // null settings.
        this.uploadConfEntity = uploadConfEntity;
    }

    private void showLabel(MemberDetail detail) {
        // An empty label leaves the tag layout as it was; otherwise each comma-separated label
        // becomes a checked tag, so "a,b" gives two tags.
        if (!TextUtils.isEmpty(detail.getLabel())) {
            String labels = detail.getLabel();

            if (labels.contains(",")) {
                String[] labelArray = labels.split(",");
                List<TagBean> tagBeans = new ArrayList<>();
                for (String label : labelArray) {
                    TagBean tag = new TagBean();
                    tag.setName(label);
                    tag.setChecked(true);
                    tagBeans.add(tag);
                }

                tfl_tag.setAdapter(new CustomTagAdapter(this, tagBeans));
            } else {

                TagBean tag = new TagBean();
                tag.setName(labels);
                tag.setChecked(true);
                List<TagBean> tagBeans = new ArrayList<>();
                tagBeans.add(tag);
                tfl_tag.setAdapter(new CustomTagAdapter(this, tagBeans));

            }
        }
    }
}
