/*
 * Lets the user forward a group item, which arrives in the intent, with added text, an optional
 * gallery or camera image and one of up to four kinds fetched by the presenter. onCreate reads the
 * extras, fills the preview, and asks the presenter for upload settings and the kind list;
 * showUploadData and showKind store those answers in fields that uploadData reads later. Choosing
 * an image appends a clickable marker to the text box, and deleting at the end of the text removes
 * both the marker and the image. Sending uploads any image first, then hands the kind id, text,
 * upload result and item id to the presenter, whose reply comes back through showTransmitData.
 */
package com.if1001.shuixibao.feature.home.group.transmit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PermissionUtil;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.LoadingProgressDialog;
import com.if1001.sdk.widget.NavigationBar;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.feature.common.CameraActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.utils.CustomDialogUtil;
import com.if1001.shuixibao.utils.PickImageUtil;
import com.if1001.shuixibao.utils.ToastSingleUtils;
import com.if1001.shuixibao.utils.upload.UploadService;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;
import com.zhihu.matisse.Matisse;

import java.util.List;

public class GroupInformationTransmitActivity extends BaseMvpActivity<GroupInformationTransmitPresenter>
    implements GroupInformationTransmitContract.View {

  /**
   * Request codes that let onActivityResult tell a gallery result from a camera result; they only
   * need to differ from each other.
   */
  private static final int PICK_IMAGE = 100;
  private static final int CAMERA_IMAGE = 0X67;
  /**
   * Marker added once an image is chosen: the bracketed label plus one zero-width space, seven
   * characters, all covered by the clickable span.
   */
  private static final String CHECK_IMG_APPEND_STRING = "[查看图片]\u200b";//空格
  /**
   * The marker as it stands after initText appends one more zero-width space; deleteContent only
   * acts on this eight-character form at the very end of the text.
   */
  private static final String CHECK_IMG_APPEND_STRING_DELETE = "[查看图片]\u200b\u200b";

  @BindView(R.id.fl_video_image)
  FrameLayout fl_video_image;
  @BindView(R.id.img_last_content)
  CustomRoundAngleImageView img_last_content;
  @BindView(R.id.ic_video_tag)
  ImageView ic_video_tag;
  @BindView(R.id.tv_last_name)
  TextView tv_last_name;
  @BindView(R.id.tv_last_content)
  TextView tv_last_content;
  @BindView(R.id.edt_content)
  EditText edt_content;
  @BindView(R.id.rb_talent_type1)
  RadioButton rb_talent_type1;
  @BindView(R.id.rb_talent_type2)
  RadioButton rb_talent_type2;
  @BindView(R.id.rb_talent_type3)
  RadioButton rb_talent_type3;
  @BindView(R.id.rb_talent_type4)
  RadioButton rb_talent_type4;
  @BindView(R.id.ll_talent_type1)
  LinearLayout ll_talent_type1;
  @BindView(R.id.ll_talent_type2)
  LinearLayout ll_talent_type2;
  @BindView(R.id.ll_talent_type3)
  LinearLayout ll_talent_type3;
  @BindView(R.id.ll_talent_type4)
  LinearLayout ll_talent_type4;
  @BindView(R.id.tv_talent_type_content1)
  TextView tv_talent_type_content1;
  @BindView(R.id.tv_talent_type_content2)
  TextView tv_talent_type_content2;
  @BindView(R.id.tv_talent_type_content3)
  TextView tv_talent_type_content3;
  @BindView(R.id.tv_talent_type_content4)
  TextView tv_talent_type_content4;
  /**
   * Id of the chosen kind, 0 until showKind selects the first kind; uploadData sends whatever
   * value it holds.
   */
  private int mCurrentChooseTypeId = 0;
  /**
   * Local path of the chosen image; empty means no image, which uploadData, initText and
   * deleteContent each test.
   */
  private String mCurrentImgUrl = "";

  GroupTransmitEntity groupTransmitEntity;
  /**
   * Set from the "type" extra in onCreate (0 when missing) and passed through unchanged to
   * transmitData.
   */
  public int mCurrentType = -1;
  private LoadingProgressDialog loadingProgressDialog;
  List<KindEntity> kindEntities;
  /**
   * Upload settings from the presenter, handed to UploadService when an image is sent.
   */
  private UploadConfEntity uploadConfEntity;

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The dialog may still be showing from an upload, so it is dismissed before the activity's
    // window goes away.
    if (loadingProgressDialog != null) {
      loadingProgressDialog.dismiss();
    }
  }

  @Override
  protected GroupInformationTransmitPresenter initPresenter() {
    return new GroupInformationTransmitPresenter();
  }

  @Override protected int getLayout() {
    return R.layout.if_activity_group_information_transmit;
  }

  @Override protected void setNavigationBarLisener(NavigationBar bar) {
    super.setNavigationBarLisener(bar);
    bar.setMainTitle("转发到才华");
    bar.setRightText("发送");
    // The right-hand text acts as the send button.
    bar.setRightTextOnclickListener(v -> uploadData());
  }

  private void uploadData() {
    // The text is sent as typed, so any image marker and its zero-width spaces are part of it.
    String finalContent = edt_content.getText().toString();
    // With an image the transmit waits for the upload and uses the string it returns; if the
    // upload fails, nothing is transmitted and only a toast shows.
    if (!TextUtils.isEmpty(mCurrentImgUrl)) {
      UploadService uploadService = UploadService.getInstance();
      uploadService.init(this, uploadConfEntity, loadingProgressDialog);
      uploadService.asynUploadISingleFile(mCurrentImgUrl, new UploadService.UploadListener() {
        @Override public void success(String hashMap) {
          mPresenter.transmitData(mCurrentChooseTypeId, finalContent, hashMap,
              groupTransmitEntity.getId(), mCurrentType);
        }

        @Override public void failed(Exception e) {
          ToastUtils.showShort("图片上传失败");
        }
      });
    } else {
      // No image: transmit at once with an empty image value.
      mPresenter.transmitData(mCurrentChooseTypeId, finalContent, "", groupTransmitEntity.getId(),
          mCurrentType);
    }
  }

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    loadingProgressDialog = new LoadingProgressDialog(this);
    // Extras are read before initData because initData fills the preview from groupTransmitEntity.
    mCurrentType = getIntent().getIntExtra("type", 0);
    groupTransmitEntity = getIntent().getParcelableExtra("entity");
    initData();
    // Both requests answer asynchronously through showUploadData and showKind.
    mPresenter.getUploadData();
    mPresenter.getKind();
  }

  private void initData() {
    edt_content.setOnKeyListener(new View.OnKeyListener() {
      @Override public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is checked, so each press is handled once rather than on both down and
        // up.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
          // Returning true consumes the key, so the default backspace does not also remove a
          // character after the marker is cut.
          return deleteContent();
        }
        return false;
      }

    });
    if (groupTransmitEntity != null) {
      if (TextUtils.isEmpty(groupTransmitEntity.getImg())) {
        img_last_content.setVisibility(View.GONE);
      } else {
        // A path ending in .mp4 gets the video badge over its preview.
        if (groupTransmitEntity.getImg().endsWith(".mp4")) {
          ic_video_tag.setVisibility(View.VISIBLE);
        } else {
          ic_video_tag.setVisibility(View.GONE);
        }
        img_last_content.setVisibility(View.VISIBLE);
        // The stored path is relative, so it is joined to the base image URL before Glide loads
        // it.
        Glide.with(this)
            .load(ApiPath.getBaseImageUrl().concat(groupTransmitEntity.getImg()))
            .into(img_last_content);
      }
      tv_last_name.setText(
          TextUtils.isEmpty(groupTransmitEntity.getName()) ? "" : groupTransmitEntity.getName());
      tv_last_content.setText(
          TextUtils.isEmpty(groupTransmitEntity.getContent()) ? ""
              : groupTransmitEntity.getContent());
    }
  }

  @OnClick({ R.id.img_add_content })
  public void onImageClick(View view) {
    PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
      @Override public void onRequestPermissionSuccess() {
        // After permission is granted a chooser dialog offers two routes, the camera or the
        // gallery, each ending in onActivityResult with its own request code.
        CustomDialogUtil.getInstance()
            .chooseCamera(

                GroupInformationTransmitActivity.this, CustomDialogUtil.CAMERA,
                new CustomDialogUtil.CallBack() {
                  @Override public void call(View view) {
                    Intent intent = new Intent(GroupInformationTransmitActivity.this, CameraActivity.class);
                    // Starts CameraActivity, which returns the taken image's path in the "url"
                    // extra.
                    intent.putExtra("type", "3");
                    startActivityForResult(intent, CAMERA_IMAGE);
                  }
                }, (view -> {
                  // Gallery pick limited to one image.
                  PickImageUtil.pickImage(GroupInformationTransmitActivity.this, 1, PICK_IMAGE);
                }));
      }

      @Override public void onRequestPermissionFailure() {
        ToastUtils.showShort("请开启存储权限");
      }
    }, rxPermissions);
  }

  @OnClick({ R.id.ll_talent_type1 })
  public void onTalentType1(View view) {
    // A kind row can only be tapped after kinds have loaded; the guard keeps refreshRadioButton
    // from reading a null or empty list.
    if (!CollectionUtils.isEmpty(kindEntities)) {
      refreshRadioButton(0);
    }
  }

  @OnClick({ R.id.ll_talent_type2 })
  public void onTalentType2(View view) {
    if (!CollectionUtils.isEmpty(kindEntities)) {
      refreshRadioButton(1);
    }
  }

  @OnClick({ R.id.ll_talent_type3 })
  public void onTalentType3(View view) {
    if (!CollectionUtils.isEmpty(kindEntities)) {
      refreshRadioButton(2);
    }
  }

  @OnClick({ R.id.ll_talent_type4 })
  public void onTalentType4(View view) {
    if (!CollectionUtils.isEmpty(kindEntities)) {
      refreshRadioButton(3);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Cancelled pickers leave the current image and text untouched.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    switch (requestCode) {
      case PICK_IMAGE:
        if (data != null) {
          // initText runs before mCurrentImgUrl is assigned because it adds the marker only when
          // no image was set yet; picking again replaces the path but keeps the single marker.
          initText();
          // Matisse's first path is used, or empty when it returned none.
          mCurrentImgUrl =
              CollectionUtils.isEmpty(Matisse.obtainPathResult(data)) ? ""
                  : Matisse.obtainPathResult(data).get(0);
        }
        break;
      case CAMERA_IMAGE:
        if (data != null) {
          initText();
          mCurrentImgUrl = data.getStringExtra("url");
        }
        break;
    }
  }

  public void initText() {
    // An image is already attached, so the marker is already in the text.
    if (!TextUtils.isEmpty(mCurrentImgUrl)) {
      return;
    }
    // Example: "hi" becomes "hi" plus the seven-character marker, nine characters.
    edt_content.setText(edt_content.getText().toString() + CHECK_IMG_APPEND_STRING);
    SpannableString spannableContent = new SpannableString(edt_content.getText().toString());
    // Span runs from the first occurrence of the marker to its end, so for "hi" it covers
    // characters 2 to 9; tapping it previews the image only while a path is set.
    spannableContent.setSpan(new ClickableSpan() {
      @Override public void onClick(@NonNull View widget) {
        if (!TextUtils.isEmpty(mCurrentImgUrl)) {
          CommonDialog.likeCenterPhotoShowDialog(GroupInformationTransmitActivity.this, mCurrentImgUrl);
        }
      }

      @Override public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        ds.setUnderlineText(false);
        ds.setColor(Color.parseColor("#688BAE"));
      }
    }, edt_content.getText().toString().indexOf(CHECK_IMG_APPEND_STRING),
        edt_content.getText().toString().indexOf(CHECK_IMG_APPEND_STRING)
            + CHECK_IMG_APPEND_STRING.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    // Without LinkMovementMethod the ClickableSpan would never receive taps.
    edt_content.setMovementMethod(LinkMovementMethod.getInstance());
    edt_content.setText(spannableContent);
    // This extra zero-width space lies outside the exclusive span, so later typing is not styled
    // as the link; it also completes the eight-character form deleteContent matches, making "hi"
    // ten characters long.
    edt_content.append("\u200b");
    // Puts the cursor after the marker so typing continues at the end.
    edt_content.setSelection(edt_content.getText().toString().length());
  }

  @Override public void showKind(List<KindEntity> kindEntities) {
    this.kindEntities = kindEntities;
    // All rows start hidden; only as many as there are kinds, up to four, are shown again.
    ll_talent_type1.setVisibility(View.GONE);
    ll_talent_type2.setVisibility(View.GONE);
    ll_talent_type3.setVisibility(View.GONE);
    ll_talent_type4.setVisibility(View.GONE);
    if (!CollectionUtils.isEmpty(kindEntities)) {
      // The first kind is selected by default, setting mCurrentChooseTypeId before the user taps
      // anything.
      refreshRadioButton(0);
      // A list longer than four matches no case, so every row stays hidden while the first kind is
      // still selected.
      switch (kindEntities.size()) {
        case 1:
          ll_talent_type1.setVisibility(View.VISIBLE);
          tv_talent_type_content1.setText(
              TextUtils.isEmpty(kindEntities.get(0).getName()) ? ""
                  : kindEntities.get(0).getName());
          break;
        case 2:
          ll_talent_type1.setVisibility(View.VISIBLE);
          ll_talent_type2.setVisibility(View.VISIBLE);
          tv_talent_type_content1.setText(
              TextUtils.isEmpty(kindEntities.get(0).getName()) ? ""
                  : kindEntities.get(0).getName());
          tv_talent_type_content2.setText(
              TextUtils.isEmpty(kindEntities.get(1).getName()) ? ""
                  : kindEntities.get(1).getName());
          break;
        case 3:
          ll_talent_type1.setVisibility(View.VISIBLE);
          ll_talent_type2.setVisibility(View.VISIBLE);
          ll_talent_type3.setVisibility(View.VISIBLE);
          tv_talent_type_content1.setText(
              TextUtils.isEmpty(kindEntities.get(0).getName()) ? ""
                  : kindEntities.get(0).getName());
          tv_talent_type_content2.setText(
              TextUtils.isEmpty(kindEntities.get(1).getName()) ? ""
                  : kindEntities.get(1).getName());
          tv_talent_type_content3.setText(
              TextUtils.isEmpty(kindEntities.get(2).getName()) ? ""
                  : kindEntities.get(2).getName());
          break;
        case 4:
          ll_talent_type1.setVisibility(View.VISIBLE);
          ll_talent_type2.setVisibility(View.VISIBLE);
          ll_talent_type3.setVisibility(View.VISIBLE);
          ll_talent_type4.setVisibility(View.VISIBLE);
          tv_talent_type_content1.setText(
              TextUtils.isEmpty(kindEntities.get(0).getName()) ? ""
                  : kindEntities.get(0).getName());
          tv_talent_type_content2.setText(
              TextUtils.isEmpty(kindEntities.get(1).getName()) ? ""
                  : kindEntities.get(1).getName());
          tv_talent_type_content3.setText(
              TextUtils.isEmpty(kindEntities.get(2).getName()) ? ""
                  : kindEntities.get(2).getName());
          tv_talent_type_content4.setText(
              TextUtils.isEmpty(kindEntities.get(3).getName()) ? ""
                  : kindEntities.get(3).getName());
          break;
      }
    }
  }

  /**
   * Stores the id of kind pos and checks only its radio button; pos must be 0 to 3 and
   * kindEntities must hold more than pos entries, else get throws.
   */
  public void refreshRadioButton(int pos) {
    switch (pos) {
      case 0:
        mCurrentChooseTypeId = kindEntities.get(0).getId();
        rb_talent_type1.setChecked(true);
        rb_talent_type2.setChecked(false);
        rb_talent_type3.setChecked(false);
        rb_talent_type4.setChecked(false);
        break;
      case 1:
        mCurrentChooseTypeId = kindEntities.get(1).getId();
        rb_talent_type1.setChecked(false);
        rb_talent_type2.setChecked(true);
        rb_talent_type3.setChecked(false);
        rb_talent_type4.setChecked(false);
        break;
      case 2:
        mCurrentChooseTypeId = kindEntities.get(2).getId();
        rb_talent_type1.setChecked(false);
        rb_talent_type2.setChecked(false);
        rb_talent_type3.setChecked(true);
        rb_talent_type4.setChecked(false);
        break;
      case 3:
        mCurrentChooseTypeId = kindEntities.get(3).getId();
        rb_talent_type1.setChecked(false);
        rb_talent_type2.setChecked(false);
        rb_talent_type3.setChecked(false);
        rb_talent_type4.setChecked(true);
        break;
    }
  }

  @Override public void showTransmitData(BaseEntity baseEntity) {
    // The server message is shown either way; the screen closes only when getInfo reports success.
    ToastSingleUtils.showSingleToast(baseEntity.getMessage());
    if (baseEntity.getInfo()) {
      finish();
    }
  }

  @Override public void showUploadData(UploadConfEntity uploadConfEntity) {
    this.uploadConfEntity = uploadConfEntity;
  }

  /**
   * Removes the image marker in one keystroke instead of one character at a time, and drops the
   * attached image with it.
   */
  public boolean deleteContent() {
    String text = edt_content.getText().toString();
    // All four checks must hold: cursor at the end, and the first occurrence of the
    // eight-character marker ending exactly at the end; for "hi" plus marker, index 2 plus 8
    // equals length 10. Any text typed after the marker makes this false, so backspace then works
    // normally.
    if (text.length() >= 4
        && edt_content.getSelectionStart() == text.length()
        && text.contains(CHECK_IMG_APPEND_STRING_DELETE)
        && text.indexOf(CHECK_IMG_APPEND_STRING_DELETE) + CHECK_IMG_APPEND_STRING_DELETE.length()
        == text.length()) {
      // The marker is only treated as an image marker while a path is set; otherwise the key falls
      // through to the default deletion.
      if (!TextUtils.isEmpty(mCurrentImgUrl)) {
        mCurrentImgUrl = "";
        // Keeps only the text before the marker, so "hi" plus marker becomes "hi".
        edt_content.setText(
            text.substring(0, text.indexOf(CHECK_IMG_APPEND_STRING_DELETE)));
        edt_content.setSelection(edt_content.getText().toString().length());
        return true;
      }
    }
    return false;
  }
}
