/*
 * Posts a check-in diary entry of text and media for a group, optionally tied to a theme, and
 * handles paying for a paid theme. onCreate reads the launch extras, then asks the presenter for
 * the upload configuration, the group details and, when no theme id was given, the default theme.
 * Those replies fill uploadConfEntity, role, type, tid and the theme label. Publishing runs
 * canPublish, uploads media through the base class and sends the entry with getPunch. A 1001 reply
 * opens the pay dialog, which runs the payment SDK's certificate steps. showGoToPayOrder hands an
 * order to the SDK, and the result for request 986 triggers an order status check.
 */
package com.if1001.shuixibao.feature.home.group.post_punch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import chinapnr.android.paysdk.SdkManager;
import chinapnr.android.paysdk.SdkParaException;
import chinapnr.android.paysdk.bean.AliWeChatPayInfo;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.MediaPostActivity;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.ThemeDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.home.group.theme.category.ThemeCategoryActivity;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.shop.utils.ShopPayUtils;
import com.if1001.shuixibao.utils.CustomDialogUtil;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;


/**
 * 发布打卡日记：文字、图片(最多9张)、音频或视频，可带主题；主题收费时先支付。成功后 RESULT_OK。
 */
public class PunchDiaryActivity extends MediaPostActivity<Presenter> implements C.IV {
    @BindView(R.id.ll_jump_publish)
    LinearLayout ll_jump_publish;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.et_content)
    EditText et_content;

    /**
     * Shared with PunchDiaryCameraCallBack, which stores the camera intent here.
     */
    Intent intent;
    /**
     * In showGoToPayOrder, 1 selects Alipay and 2 WeChat; any other value starts no payment.
     */
    int payType = 1;//支付宝支付

    /**
     * tid 0 means no theme is chosen; role and type come from the extras but are replaced once
     * showGroupData receives the group details.
     */
    private int cid, tid, type, role, cate_id, parent_id;
    private String themeName;
    /**
     * Order from the latest payment, kept so the payment result can look up its status.
     */
    private ShopPayResultEntity mShopPayResultEntity;

    public static void start(Context context, int cid, int tid, int type, String themeName, int role, int cateId, int parentId) {
        context.startActivity(intent(context, cid, tid, type, themeName, role, cateId, parentId));
    }

    public static void startForResult(Activity activity, int cid, int type, int role, int cateId, int parentId, int requestCode) {
        // This form sends tid 0 and no theme name, so onCreate fetches the default theme.
        activity.startActivityForResult(intent(activity, cid, 0, type, null, role, cateId, parentId), requestCode);
    }

    public static void startForResult(Activity activity, int cid, int tid, String themeName, int type, int role, int cateId, int parentId, int requestCode) {
        activity.startActivityForResult(intent(activity, cid, tid, type, themeName, role, cateId, parentId), requestCode);
    }

    /**
     * Every launcher builds its intent here, so all extras are always present, though themeName
     * may be null.
     */
    private static Intent intent(Context context, int cid, int tid, int type, String themeName, int role, int cateId, int parentId) {
        Intent intent = new Intent(context, PunchDiaryActivity.class);
        intent.putExtra("cid", cid);
        intent.putExtra("tid", tid);
        intent.putExtra("type", type);
        intent.putExtra("theme_name", themeName);
        intent.putExtra("role", role);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("parent_id", parentId);
        return intent;
    }

    @Override
    protected Presenter initPresenter() {
        return new Presenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_punch_diary;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("打卡");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        cid = data.getIntExtra("cid", 0);
        tid = data.getIntExtra("tid", 0);
        type = data.getIntExtra("type", 0);
        role = data.getIntExtra("role", 0);
        cate_id = data.getIntExtra("cate_id", 0);
        parent_id = data.getIntExtra("parent_id", 0);
        themeName = data.getStringExtra("theme_name");
        initMedia(et_content);
        // Without a theme name, the label keeps its layout text.
        if (!TextUtils.isEmpty(themeName)) tv_cate.setText(themeName);

        mPresenter.getUploadConf(cid);
        mPresenter.getGroupData(cid);
        // Only when tid is 0; the default theme reply may then fill tid and the label.
        if (tid == 0) mPresenter.getThemeDefault(cid);
    }

    @OnClick(R.id.tv_cate)
    void goThemeDetail() {
        // With a theme chosen, the label opens that theme's detail; otherwise it opens the theme
        // list for picking one.
        if (tid != 0) {
            ThemeDetailActivity.start(this, tid, cid, 3);
        } else {
            ThemeCategoryActivity.goAllThemeActivity(this, role, cid, type, true);
        }
    }

    @OnClick(R.id.ll_jump_publish)
    void jump2publish() {
        if (!canPublish()) return;
        String content = et_content.getText().toString();
        // The text is read before uploading, so edits made while media upload do not reach the
        // post.
        upload((image, audio, video) -> mPresenter.getPunch(cid, tid, parent_id, cate_id, content, image, audio, video));
    }

    @Override
    protected CustomDialogUtil.CallBack photoCamera() {
        return new PunchDiaryCameraCallBack(this);
    }

    @Override
    public void showGroupData(GroupDetailBean groupDetailEntity) {
        if (groupDetailEntity == null) return;
        // Group details override the role and type from the extras; goThemeDetail passes these to
        // the theme list.
        role = groupDetailEntity.getMyRole();
        type = groupDetailEntity.getTheme_type();
    }

    @Override
    public void setPunch(BaseEntity<ResponseThemeDetail> entity) {
        if (entity == null) return;
        // The pay dialog opens without a toast and without finishing, so the draft stays on
        // screen.
        if (entity.getCode() == 1001) {//主题需支付
            showThemePay(entity.getContent());
            return;
        }
        ToastUtils.showShort(entity.getMessage());
        // Only a successful reply closes the screen with RESULT_OK; a failure shows the server
        // message and keeps the draft.
        if (entity.getInfo()) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void initUpload(UploadConfEntity data) {
        uploadConfEntity = data;
    }

    @Override
    public void showDefaultTheme(ThemeDetailBean data) {
        // A reply with no id or title leaves tid at 0 and the label unchanged.
        if (data == null || data.getId() == 0 || TextUtils.isEmpty(data.getTitle())) return;
        tid = data.getId();
        themeName = data.getTitle();
        tv_cate.setText(themeName);
    }

    private void showThemePay(ResponseThemeDetail content) {
        CustomDialogUtil.getInstance().showPayTheme(this, (view, id) -> {
            // An existing certificate is deleted first, and the deletion callback sets up a new
            // one; with no certificate, setup starts at once. The dialog's id travels along inside
            // the callback.
            if (SdkManager.isExistCertificate(this)) {
                SdkManager.delAllCertificate(this, new PunchDiaryCertDeletedCallback(this, id));
            } else {
                initCert(new PunchDiaryCertInitCallback(this, id));
            }
        }, content);
    }

    /**
     * Package-visible and final so the certificate callbacks can call it; the SDK setup runs on an
     * io thread.
     */
    final void initCert(SdkManager.Callback callback) {
        addSubscription(Observable.just(1).subscribeOn(Schedulers.io())
                .subscribe(integer -> ShopPayUtils.getInstance().setContext(this).initCertUtils(callback)));
    }

    @Override
    public void showGoToPayOrder(ShopPayResultEntity entity) {
        mShopPayResultEntity = entity;
        // The SDK reads the order from AliWeChatPayInfo's static fields, so all of them are set
        // before either payment call.
        AliWeChatPayInfo.MER_CUST_ID = entity.getMer_cust_id();
        AliWeChatPayInfo.ORDER_ID = entity.getOrder_id();
        AliWeChatPayInfo.ORDER_DATE = entity.getOrder_date();
        AliWeChatPayInfo.TRANS_AMT = entity.getTrans_amt();
        AliWeChatPayInfo.BG_RET_URL = entity.getBg_ret_url();
        AliWeChatPayInfo.APP_ID = entity.getApp_id();
        AliWeChatPayInfo.DIV_DETAIL = entity.getDiv_detail();
        // A parameter error from the SDK is only printed, and no payment screen opens.
        try {
            if (payType == 1) SdkManager.gotoAliPay(this);
            else if (payType == 2) SdkManager.gotoWechat(this);
        } catch (SdkParaException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showOrderStatusError(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void showOrderStatus(Object entity) {
        // A completed payment does not publish; the user has to press publish again, which resends
        // getPunch.
        ToastUtils.showShort("支付完成，请重新发布");
    }

    @Override
    public void writeResult(BaseEntity<?> entity) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A status check runs only for request 986 with result 180, and only once showGoToPayOrder
        // has kept an order; a result before any order does nothing.
        if (requestCode == 986 && resultCode == 180 && mShopPayResultEntity != null) {
            mPresenter.getOrderStatus(mShopPayResultEntity.getOrder_id());
        }
    }
}
