/*
 * Screen that gathers text and media through MediaPostActivity and posts them as a witness or an
 * answer. onCreate reads the circle id, the target id and the type from the Intent. It then asks
 * the presenter for the upload rules of that type and for the circle's details, which arrive in
 * initData and showGroupData. Publishing waits until the base class has uploaded the media, then
 * passes the image, audio and video values to getSaveWitness, and the reply comes back in
 * setSaveWitness.
 */
package com.if1001.shuixibao.feature.home.group.witnessUpload;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.home.group.MediaPostActivity;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.utils.CustomDialogUtil;


/**
 * 发布见证(type 1)或回答问题(type 2, tid = 问题)：文字、图片、音频或视频。成功后 RESULT_OK。
 */
public class WitnessActivity extends MediaPostActivity<WitnessPresenter> implements WitnessContract.PunchView {
    @BindView(R.id.ll_jump_publish)
    LinearLayout ll_jump_publish;
    @BindView(R.id.tv_cate)
    TextView tv_cate;
    @BindView(R.id.et_content)
    EditText et_content;
    private int cid, tid, type;

    @Override
    protected WitnessPresenter initPresenter() {
        return new WitnessPresenter();
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_witness;
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        // Reads the type extra directly instead of the type field, so the title does not depend on
        // onCreate having stored it.
        navigationBar.setMainTitle(getIntent().getIntExtra("type", UploadType.WITNESS) == UploadType.ANSWER ? "回答" : "发布见证");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = getIntent();
        // The circle id arrives in the extra named "id". Missing ids default to 0, and a missing
        // type defaults to a witness.
        cid = data.getIntExtra("id", 0);
        tid = data.getIntExtra("tid", 0);
        type = data.getIntExtra("type", UploadType.WITNESS);
        initMedia(et_content);

        // The upload-rule key follows the type: "circle_answer" for answers and "circle_witness"
        // for everything else.
        mPresenter.getData(type == UploadType.ANSWER ? "circle_answer" : "circle_witness", cid);
        mPresenter.getGroupData(cid);
    }

    @OnClick(R.id.ll_jump_publish)
    void jump2publish() {
        if (!canPublish()) return;
        String content = et_content.getText().toString();
        // The text is read before the upload starts, so edits made while the media uploads are not
        // sent.
        upload((image, audio, video) -> mPresenter.getSaveWitness(type, tid, cid, content, image, audio, video));
    }

    @Override
    protected CustomDialogUtil.CallBack photoCamera() {
        return view -> {
            Intent intent = new Intent(this, CameraActivity.class);
            intent.putExtra("type", "3");
            startActivityForResult(intent, CAMERA_IMAGE);
        };
    }

    @Override
    public void showGroupData(GroupDetailBean entity) {
        if (entity != null) tv_cate.setText(entity.getCircle_name());
    }

    @Override
    public void initData(UploadConfEntity entity) {
        uploadConfEntity = entity;
    }

    @Override
    public void setSaveWitness(BaseEntity entity) {
        // A null reply is ignored. Otherwise the message is always shown, and the screen closes
        // only when info is true, so a failed post keeps the draft open.
        if (entity == null) return;
        ToastUtils.showShort(entity.getMessage());
        if (entity.getInfo()) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
