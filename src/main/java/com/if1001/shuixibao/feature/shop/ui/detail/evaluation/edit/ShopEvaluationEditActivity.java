/*
 * Lets the user write a review for one goods item: choose a good or bad rating, type text, attach
 * picked images, then publish from the navigation bar. On creation it reads "goods_id" from the
 * launching intent and asks the presenter for the upload rule, which comes back through
 * showUploadRule. Publishing shows the loading dialog. It then uploads any picked images with
 * UploadService, configured by that rule, and passes the resulting url with the text and rating to
 * the presenter's getEvaluation. showEvaluation hides the dialog and, on success, broadcasts a
 * refresh event and closes the screen.
 */
package com.if1001.shuixibao.feature.shop.ui.detail.evaluation.edit;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.RxBus;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.event.DataRefreshEvent;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class ShopEvaluationEditActivity extends BaseMvpActivity<ShopEvaluationEditPresenter>
        implements ShopEvaluationEditContract.View {
    /**
     * Request code passed to the picker; onActivityResult only accepts results carrying it.
     */
    private static final int PICK_IMAGE = 100;

    @BindView(R.id.rv_images)
    RecyclerView rv_images;
    @BindView(R.id.edt_content)
    EditText edt_content;
    @BindView(R.id.img_goodEvaluation)
    ImageView img_goodEvaluation;
    @BindView(R.id.img_badEvaluation)
    ImageView img_badEvaluation;
    /**
     * Local paths of the picked images. Null until the first pick, and each later pick appends to
     * it; CollectionUtils.isEmpty treats null and empty alike when publishing.
     */
    private List<String> list;
    /**
     * Stays -1 when the intent has no "goods_id" extra, and is then sent as -1.
     */
    private int goodsId = -1 ;
    private int isGoodEvaluation = 1 ; //1-好评 2-差评
    /**
     * Only assigned here, so a review without images always sends an empty images value.
     */
    private String image_file_url = "" ;
    /**
     * Null until the presenter's request returns; while null, publishing refetches the rule
     * instead of uploading.
     */
    UploadConfEntity uploadConfEntity;
    /**
     * Created in onCreate so the same dialog can be handed to UploadService and dismissed in
     * onDestroy.
     */
    private LoadingProgressDialog progressDialog;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_write_evalution;
    }

    @Override
    protected ShopEvaluationEditPresenter initPresenter() {
        return new ShopEvaluationEditPresenter() ;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        progressDialog = new LoadingProgressDialog(this);
        initData();
        // Fetched up front so the rule is normally ready before the user taps publish.
        mPresenter.getUploadRule();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(progressDialog != null){
            progressDialog.dismiss();
        }
    }

    private void initData(){
        goodsId = getIntent().getIntExtra("goods_id",-1);
        // Every launch starts with the good rating selected, so the icons match the value sent.
        isGoodEvaluation = 1;
        setGoodEvaluaiontStatus(isGoodEvaluation);
    }

    @OnClick(R.id.img_goodEvaluation) public void imgGoodEvaluation(View view){
        isGoodEvaluation = 1 ;
        setGoodEvaluaiontStatus(isGoodEvaluation);
    }

    @OnClick(R.id.img_badEvaluation) public void imgBadEvaluation(View view){
        isGoodEvaluation = 2 ;
        setGoodEvaluaiontStatus(isGoodEvaluation);
    }

    /**
     * Status 1 highlights the good icon and 2 the bad icon; any other value leaves both icons
     * unchanged.
     */
    private void setGoodEvaluaiontStatus(int status){
        switch (status){
            case 1: //选择的好评
                img_goodEvaluation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like_advisory_selected));
                img_badEvaluation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like_not_advisory));
                break;
            case 2: //选择的差评
                img_goodEvaluation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like_advisory));
                img_badEvaluation.setImageDrawable(getResources().getDrawable(R.mipmap.icon_like_not_advisory_selected));
                break;
        }
    }


    /**
     * Permissions are requested on every tap; the picker opens only when they are granted,
     * otherwise a toast asks for storage access.
     */
    @OnClick(R.id.img_select_photo) public void imgSelect(View view){
        //选择图片
        addSubscription(rxPermissions.request(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    if (granted) {
                        PickImageUtil.pickImage(ShopEvaluationEditActivity.this,5,PICK_IMAGE);
                    } else {
                        ToastUtils.showShort("请开启存储权限");
                    }
                }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == PICK_IMAGE) {
            // Later picks are added to the earlier list instead of replacing it, and the recycler
            // is rebuilt from the whole list each time.
            if(list == null){
                list = Matisse.obtainPathResult(data);
            } else {
                list.addAll(Matisse.obtainPathResult(data)) ;
            }
            PickImageUtil.initRecycler(this,rv_images,list);
        }
    }



    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("写评价");
        navigationBar.setRightText("发布");
        // The dialog is shown before uploading and is hidden in showEvaluation, on empty text, on a
        // missing upload rule, or on upload failure.
        navigationBar.setRightTextOnclickListener(view->{
            showDialogLoading();
            uploadEvaluation();
        });
    }



    /**
     * 上传所选图片，成功后提交评价
     */
    private void uploadEvaluation() {

        // Without a rule the upload cannot be configured, so the rule is requested again and the
        // dialog hidden; the user must tap publish again.
        if (uploadConfEntity == null) {
            mPresenter.getUploadRule() ;
            hideDialogLoading();
            return;
        }

        // Without a picked image nothing is uploaded and the review goes out without images.
        if (CollectionUtils.isEmpty(list)){
            mPresenter.getEvaluation(goodsId,isGoodEvaluation,edt_content.getText().toString(),image_file_url);
            return ;
        }

        // UploadService is shared through getInstance, so init must run before each upload to give
        // it this screen's rule and dialog.
        UploadService service = UploadService.getInstance();
        service.init(this, uploadConfEntity, progressDialog);
        service.asynUploadIFileList(list);
        service.setListener(new UploadService.UploadListener() {
            @Override
            public void success(String url) {
                // One url string stands for the whole uploaded list and is sent as the images
                // value.
                mPresenter.getEvaluation(goodsId,isGoodEvaluation,edt_content.getText().toString(),url);
            }

            @Override
            public void failed(Exception e) {
                // Wrapped in runOnUiThread so the dialog and toast touch views on the UI thread,
                // whichever thread reports the failure.
                runOnUiThread(() -> {
                    hideDialogLoading();
                    showToast("图片上传失败");
                });
            }
        });
    }

    @Override
    public void showEvaluation(BaseEntity info) {
        hideDialogLoading();
        // Code 1 counts as success: event 4099 goes out on RxBus, the message is shown and the
        // screen closes. Any other code only shows the message, leaving the text for another
        // attempt.
        if(info.getCode() == 1){
            RxBus.INSTANCE.post(new DataRefreshEvent(4099));
            showToast(info.getMessage());
            finish();
        } else {
            showToast(info.getMessage());
        }
    }

    @Override
    public void showUploadRule(UploadConfEntity uploadEntity) {
        // Kept for the next uploadEvaluation call; a later call replaces the earlier rule.
        this.uploadConfEntity = uploadEntity ;
    }
}
