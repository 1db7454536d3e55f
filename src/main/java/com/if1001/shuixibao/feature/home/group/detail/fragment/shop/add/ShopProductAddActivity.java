/*
 * Runs a screen for adding or editing a product in a circle. The cid and id intent extras pick the
 * mode: an id of -1 means add, and any other id means edit, which loads the existing goods through
 * the presenter. Images come from the gallery or the camera, are cropped to 16:9 and are kept in
 * the adapter list, up to five. Tapping 完成 validates the fields, uploads any local images through
 * UploadService and then sends one edit request. uploadConfEntity arrives asynchronously and
 * temporaryUrl carries a crop result between two onActivityResult calls.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.shop.add;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.adapter.group.detail.shop.ShopProductAddAdapter;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.sdk.utils.MD5Util;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ShopProductAddActivity extends BaseMvpActivity<ShopProductAddPresenter> implements ShopProductAddContract.View{

    /**
     * Request codes that onActivityResult switches on. A gallery or camera result starts a crop,
     * and the crop result comes back under PICK_IMAGE_CROP.
     */
    private static final int IMAGE = 100;
    private static final int CAMERA_IMAGE = 101;
    private static final int PICK_IMAGE_CROP = 102;
    private boolean mIsEdit=false;//该商品是否编辑
    /**
     * Stays -1 in add mode; editShopRequest then sends an empty string as the id.
     */
    private int id;
    private int cid;//圈子id
    private ShopProductAddAdapter mAdapter;
    /**
     * Checked before a crop starts, and again after each add or delete to show or hide the add
     * button.
     */
    private int MAX_IMG_COUNT = 5;//最大图片数
    /**
     * Crop output path saved when the crop is launched and read when PICK_IMAGE_CROP returns, so
     * the two results must come in that order.
     */
    private String temporaryUrl = "";
    private LoadingProgressDialog progressDialog;
    /**
     * Null until the presenter calls setUploadConf. Until then, editing with any new local image
     * stops with a retry toast.
     */
    private UploadConfEntity uploadConfEntity;

    @BindView(R.id.edt_shop_title)
    EditText edt_shop_title;//商品名
    @BindView(R.id.edt_shop_describe)
    EditText edt_shop_describe;//商品描述
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_add_btn)
    TextView tv_add_btn;//图片添加按钮
    @BindView(R.id.edt_shop_link)
    EditText edt_shop_link;//商品链接
    @BindView(R.id.edt_shop_price)
    EditText edt_shop_price;//商品价格
    @BindView(R.id.edt_shop_store)
    EditText edt_shop_store;//商品库存
    @Override
    protected ShopProductAddPresenter initPresenter() {
        return new ShopProductAddPresenter();
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setRightText("完成");
        // The form is validated first, so the add and edit paths below can assume the fields are
        // filled and at least one image exists.
        navigationBar.setRightTextOnclickListener(v -> {
            if(!checkContent()){
                return;
            }
            if(mIsEdit){//编辑状态下
                editShop();
                return;
            }
            addShop();
        });
    }

    /**
     * 修改商品
     */
    private void editShop(){
        // In edit mode the list mixes full URLs loaded from the server with local paths picked
        // since then.
        List<String> data = mAdapter.getData();//图片列表

        if(CollectionUtils.isEmpty(data)) return;
        //拿到待上传的图片和对应的本地路径key，最终拼接好objectKey参数串，分别存放到集合里
        ArrayList<String> uploadPathList = new ArrayList<>();
        ArrayList<String> uploadKeyList = new ArrayList<>();
        // The two lists are filled in parallel, so the same index pairs a local path with the key
        // it is uploaded under.
        String finalObject = getSpliceObjectKey(data,uploadPathList,uploadKeyList);
        // Null only when a local image is present and the upload config has not arrived yet.
        if(finalObject == null){
            ToastSingleUtils.showSingleToast("正在获取上传配置，请稍后重试");
            return;
        }

        // Every image is already on the server, so the key string can be sent directly.
        if(CollectionUtils.isEmpty(uploadPathList)){//没有需要上传的图,直接请求，不用走上传图片这一波
            editShopRequest(finalObject);
            return;
        }

        /* 如果有新上传的图，就先请求上传，上传完成后在编辑环境 */

        UploadService uploadService = UploadService.getInstance();
        // The success callback reuses finalObject, which was built before the upload, so the
        // server receives exactly the keys generated here.
        uploadService.init(this, uploadConfEntity, progressDialog);
        uploadService.asynUploadIFileListRich(uploadPathList, uploadKeyList);
        uploadService.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String url) {
                //上传成功之后，用拼接好的参数串请求编辑接口
                editShopRequest(finalObject);

            }

            @Override
            public void failed(Exception e) {
                ToastUtils.showShort("图片上传失败，请重试！");
            }
        });
    }

    //拿到待上传的图片列表和其所对应的本地路径，最终拼接好objectKey参数串
    private String getSpliceObjectKey(List<String> dataList, List<String> uploadPathList, List<String> uploadKeyList){
        // Joins one key per image with commas, in adapter order. For example, [base+"a/1.jpg",
        // "/sdcard/x.png"] gives "a/1.jpg,<objectName><md5>.png", and only the second entry is
        // added to the upload lists.
        StringBuilder finalObject = new StringBuilder();
        String objectKey;
        for (int i = 0; i < dataList.size(); i++) {// 拿到待上传的图片和对应的本地路径key，最终拼接好objectKey参数串
            String url = dataList.get(i);
            // Any entry not starting with "http" is treated as a local file to upload. Its suffix
            // is taken from the last dot, and a path without a dot makes substring(-1) throw.
            if(!url.startsWith("http")) {// 新增素材
                if(uploadConfEntity == null) return null;
                // 待上传的图片列表
                uploadPathList.add(url);

                //拿到后缀名
                String suffix = url.substring(url.lastIndexOf("."));

                // The key is the config's object name, then the MD5 of the current milliseconds
                // with the loop index appended, then the suffix. The index keeps keys distinct
                // when several are made in the same millisecond.
                objectKey = uploadConfEntity.getObjectName() + MD5Util.crypt(String.valueOf(System.currentTimeMillis()) + i) + suffix;

                // 待上传的图片对应的本地路径key
                uploadKeyList.add(objectKey);

                // Only the first key is written without a leading comma.
                if(TextUtils.isEmpty(finalObject.toString())){
                    finalObject.append(objectKey);
                }else{
                    finalObject.append(",").append(objectKey);
                }
            } else {// 之前的素材
                // Strips the base image URL that showGetGoodsDetail prepended, which turns the
                // entry back into the stored key.
                objectKey = url.substring(ApiPath.getBaseImageUrl().length());
                if(TextUtils.isEmpty(finalObject.toString())){
                    finalObject.append(objectKey);
                }else{
                    finalObject.append(",").append(objectKey);
                }
            }

        }
        return finalObject.toString();
    }

    /**
     * 编辑请求
     * @param finalObject
     */
    private void editShopRequest(String finalObject){
        // Used by both modes. Every field is sent as raw text, and the stock field is sent even
        // though checkContent does not check it.
        mPresenter.editCircleGoods(cid,edt_shop_title.getText().toString(),edt_shop_describe.getText().toString(),
                finalObject,edt_shop_link.getText().toString(),edt_shop_price.getText().toString(),
                edt_shop_store.getText().toString(),id==-1?"":(id+""));
    }

    /**
     * 添加商品
     */
    private void addShop() {
        // In add mode no server images are ever loaded, so every adapter entry is a local path.
        // The string passed to success becomes the image parameter of the request.
        UploadService uploadService = UploadService.getInstance();
        uploadService.init(this, uploadConfEntity, progressDialog);
        uploadService.asynUploadIFileList(mAdapter.getData());
        uploadService.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String uploadImg) {
                //上传成功之后，请求添加接口，并返回
                editShopRequest(uploadImg);
            }

            @Override
            public void failed(Exception e) {
                ToastUtils.showShort("图片上传失败，请重试！");
            }
        });
    }

    /**
     * Checks run in field order, and the first failure shows its toast and returns false. The link
     * must start with "http", and stock is not checked.
     */
    public boolean checkContent() {

        if(TextUtils.isEmpty(edt_shop_title.getText().toString())){
            ToastSingleUtils.showSingleToast("请填写商品名称");
            return false;
        }
        if(TextUtils.isEmpty(edt_shop_describe.getText().toString())){
            ToastSingleUtils.showSingleToast("请填写商品描述");
            return false;
        }
        if(CollectionUtils.isEmpty(mAdapter.getData())){
            ToastSingleUtils.showSingleToast("请上传商品图片");
            return false;
        }
        if(TextUtils.isEmpty(edt_shop_link.getText().toString())||!edt_shop_link.getText().toString().startsWith("http")){
            ToastSingleUtils.showSingleToast("请填写正确的商品链接");
            return false;
        }
        if(TextUtils.isEmpty(edt_shop_price.getText().toString())){
            ToastSingleUtils.showSingleToast("请填写商品价格");
            return false;
        }

        return true;
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_shop_product_add;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Both extras default to -1 when missing. The title and mode are set before super.onCreate
        // runs.
        cid = getIntent().getIntExtra("cid",-1);
        id = getIntent().getIntExtra("id",-1);
        if(id==-1) {
            setTitle("添加商品");
            mIsEdit=false;
        }else {
            setTitle("编辑商品");
            mIsEdit=true;
        }
        super.onCreate(savedInstanceState);
        progressDialog = new LoadingProgressDialog(this);
        rxPermissions = new RxPermissions(this);
        initRv();
        // The upload config is fetched in both modes. Edit mode also loads the existing goods,
        // which refills the form through showGetGoodsDetail.
        mPresenter.getUploadConf();
        if(mIsEdit){
            mPresenter.getGoodsDetail(id,4);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the loading dialog if it is still showing when the screen is destroyed.
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    private void initRv(){
        //创建横向LinearLayoutManager
        mAdapter  = new ShopProductAddAdapter(null);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.img_delete:
                        CommonDialog.likeIosCenterDialog(ShopProductAddActivity.this, "是否删除图片",
                                "删除","取消",new CommonDialog.CustomDialogConfirmClickListener() {
                                    @Override
                                    public void clickConfirm(String content) {
                                        // Uses the position captured when the delete icon was
                                        // tapped. The range notify rebinds the later items so that
                                        // their positions shift down by one.
                                        mAdapter.getData().remove(position);
                                        mAdapter.notifyItemRemoved(position);
                                        mAdapter.notifyItemRangeChanged(position, mAdapter.getData().size() - position);
                                        // After a delete the count is always below five here, so
                                        // the add button is shown again.
                                        if (MAX_IMG_COUNT <= getSelectedPhotos().size()) {
                                            showAddBtn(false);
                                        } else {
                                            showAddBtn(true);
                                        }
                                    }
                                },null,false, 0);
                        break;
                }
            }

        });
        // Lays out the image thumbnails in a horizontal strip.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Runs on each change to the price text through the binding's TextWatcher. Every setText below
     * fires it again with the corrected text, and that later call sees text that is already valid.
     */
    @OnTextChanged(R.id.edt_shop_price)
    public void countChange(CharSequence s, int start, int before, int count) {
        if (TextUtils.isEmpty(s.toString())) {//如果为空，不作处理，一般是退格键选完的时候
            return;
        }
        if (s.toString().contains(".")) {//如果有小数点
            //如果是小数点后超过俩位，裁剪保留俩位
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                // Keeps everything up to the dot plus two digits, so "12.345" becomes "12.34", and
                // moves the cursor to the end.
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);//裁剪
                edt_shop_price.setText(s);
                edt_shop_price.setSelection(s.length());//光标移最后面
            }
        }
        //以0开头时，后面只能跟小数点
        if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
            if (!"."
                    .equals(s.toString().substring(1, 2))) {
                edt_shop_price.setText(s.subSequence(0, 1));
                edt_shop_price.setSelection(1);
                return;
            }
            //最小不能小于0.01
            if (s.toString().length() == 4 && Double.valueOf(s.toString()) < 0.01) {
                ToastSingleUtils.showSingleToast("最小为0.01");
                edt_shop_price.setText("0.01");
                edt_shop_price.setSelection(edt_shop_price.getText().toString().trim().length());
            }
        }
    }

    /**
     * 添加商品图片
     *
     * @param view view
     */
    @OnClick(R.id.tv_add_btn)
    public void addImgBtn(View view) {
        // Needs storage permission first, then offers a choice between camera and gallery.
        PermissionUtil.externalStorage(new PermissionUtil.RequestPermission() {
            @Override
            public void onRequestPermissionSuccess() {
                CustomDialogUtil.getInstance().chooseCamera(ShopProductAddActivity.this, CustomDialogUtil.CAMERA, new CustomDialogUtil.CallBack() {
                    @Override
                    public void call(View view) {
                        Intent intent = new Intent(ShopProductAddActivity.this, CameraActivity.class);
                        intent.putExtra("type", "3");
                        startActivityForResult(intent, CAMERA_IMAGE);
                    }
                }, new CustomDialogUtil.CallBack() {
                    @Override
                    public void call(View view) {
                        // Asks the picker for a single image.
                        PickImageUtil.pickImage(ShopProductAddActivity.this, 1, IMAGE);
                    }
                });
            }

            @Override
            public void onRequestPermissionFailure() {
                ToastUtils.showShort("请开启存储权限");
            }
        }, new RxPermissions(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored.
        if (resultCode == RESULT_OK) {
            if (data == null) return;
            switch (requestCode) {
                case IMAGE:
                    List<String> mSelected = Matisse.obtainPathResult(data);
                    if(CollectionUtils.isEmpty(mSelected)) return;
                    // The limit is checked before cropping, so the crop result can be added
                    // without another check.
                    if (mAdapter.getData().size() + mSelected.size() > MAX_IMG_COUNT) {
                        ToastSingleUtils.showSingleToast("最多只能选择" + MAX_IMG_COUNT + "张图片");
                        return;
                    }
                    // Only the first selected path is cropped, at a 16:9 ratio, and the crop's
                    // output path is kept for the PICK_IMAGE_CROP result.
                    temporaryUrl = ImageUtils.cropPhotoSquare(this, Matisse.obtainPathResult(data).get(0), PICK_IMAGE_CROP,16,9);
                    break;
                case CAMERA_IMAGE:
                    // A camera capture adds exactly one image.
                    if (mAdapter.getData().size() + 1 > MAX_IMG_COUNT) {
                        ToastSingleUtils.showSingleToast("最多只能选择" + MAX_IMG_COUNT + "张图片");
                        return;
                    }
                    String url = data.getStringExtra("url");
                    if(url !=null ){
                        temporaryUrl = ImageUtils.cropPhotoSquare(this, url, PICK_IMAGE_CROP,16,9);
                    }
                    break;
                case PICK_IMAGE_CROP:
                    // Appends the path saved when the crop was launched.
                    mAdapter.addData(temporaryUrl);
                    // Hides the add button once the list reaches five.
                    if (MAX_IMG_COUNT <= getSelectedPhotos().size()) {
                        showAddBtn(false);
                    } else{
                        showAddBtn(true);
                    }
                    break;
            }
        }

    }

    /**
     * 获得当前已选的图片
     */
    private List<String> getSelectedPhotos(){
        return mAdapter.getData();
    }

    private void  showAddBtn(boolean isShow){
        tv_add_btn.setVisibility(isShow?View.VISIBLE:View.GONE);
    }


    @Override
    public void setUploadConf(UploadConfEntity uploadConf) {
        // Stored for getSpliceObjectKey and for the UploadService init calls.
        this.uploadConfEntity = uploadConf;
    }


    @Override
    public void showEditCircleGoods(BaseEntity info) {
        // The server message is always shown, and the screen closes only when the info flag is
        // true. This applies to both add and edit.
        ToastSingleUtils.showSingleToast(info.getMessage());
        if(info.getInfo()){//编辑成功时，kill当前页面
            finish();
        }
    }

    @Override
    public void showGetGoodsDetail(RecordEntity info) {

        edt_shop_title.setText(info.getGoods_name());
        edt_shop_describe.setText(info.getGoods_desc());
        edt_shop_link.setText(info.getGoods_link());
        edt_shop_price.setText(info.getPrice());
        // goods_banner holds comma-separated object keys. The fixed-size list from Arrays.asList
        // still allows set, and the base URL added here is what getSpliceObjectKey later strips.
        List<String> goodsBanners = Arrays.asList(info.getGoods_banner().split(","));
        for (int i = 0; i < goodsBanners.size(); i++) {
            String banner = ApiPath.getBaseImageUrl() + goodsBanners.get(i);
            goodsBanners.set(i,banner);
        }
        // Replaces any current images with the loaded ones. The price and text fields are filled
        // above, but the stock field is not.
        mAdapter.getData().clear();
        mAdapter.addData(goodsBanners);
    }
}
