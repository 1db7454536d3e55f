/*
 * Shows today's punch result for a group as a shareable card, or a default layout when there is
 * none. onCreate reads the group's ids, role and name from the launching intent, each onResume
 * asks the presenter for the latest punch record, and setPunchSuccess chooses between the default
 * layout and the card dialog. The dialog's buttons share the card as a bitmap through ShareUtil,
 * save it to the gallery, or close the screen. A completed share triggers a presenter call whose
 * gift reply arrives in shareResult, and the punch button forwards the group extras to
 * PunchDiaryActivity.
 */
package com.if1001.shuixibao.feature.home.group.calendar.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.ImageUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.feature.home.group.post_punch.PunchDiaryActivity;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.CustomToastUtil;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RepeatClickUtils;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.share.ShareUtil;
import com.if1001.shuixibao.utils.view.CustomDialog;

import java.util.Date;
import java.util.HashMap;

public class PunchCalendarDetailActivity extends BaseMvpActivity<PunchCalendarDetailPresenter> implements PunchCalendarDetailContract.View {

    /**
     * Visible whenever there is no punch dated today; hidden while the card dialog is shown.
     */
    @BindView(R.id.default_layout)
    LinearLayout default_layout;
    private int cid;
    private int groupType;
    private int myRole;
    private int cate_id;
    private int parent_id;
    /**
     * Not reassigned anywhere in this class, so goPunch always sends daily as true.
     */
    private boolean isDaily = true;
    private String groupName;
    PunchSuccessEntity punchSuccessEntity;
    CustomDialog dialog;

    @Override
    protected int getLayout() {
        return R.layout.if_activity_punch_detail_calendar;
    }

    @Override
    protected PunchCalendarDetailPresenter initPresenter() {
        return new PunchCalendarDetailPresenter();
    }

    public void initData() {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing int extras fall back to 0; groupName may be null, which the slogan line allows
        // for.
        cid = getIntent().getIntExtra("cid", 0);
        groupType = getIntent().getIntExtra("type", 0);
        myRole = getIntent().getIntExtra("role", 0);
        cate_id = getIntent().getIntExtra("cate_id", 0);
        parent_id = getIntent().getIntExtra("parent_id", 0);
        groupName = getIntent().getStringExtra("groupName");
        // Starts visible so the screen has content before the first punch reply arrives.
        default_layout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so after punching in PunchDiaryActivity and
        // coming back, a punch dated today makes the card dialog appear.
        if (mPresenter != null) {
            mPresenter.getPunchSuccess(cid);
        }
    }

    public void showShareViewDialog(PunchSuccessEntity data) {
        // Any open card is dismissed first, so repeated replies never stack two dialogs.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new CustomDialog(this, R.style.if_dialog, R.layout.if_dialog_punch_success);
        // Outside taps are ignored, and the key listener below turns Back into closing both the
        // dialog and this screen, returning true so the key is consumed.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        //设置dialog监听
        dialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                dialog.dismiss();
                finish();
                return true;
            }
            return false;
        });
        dialog.show();
        ImageView iv_background = (ImageView) dialog.findViewById(R.id.iv_background);
        Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getImg()).apply(new RequestOptions().error(R.mipmap.ic_default).placeholder(R.mipmap
                .ic_default)).into(iv_background);
        ImageView iv_apk_url = (ImageView) dialog.findViewById(R.id.iv_apk_url);
        ImageView iv_hide = (ImageView) dialog.findViewById(R.id.iv_hide);
        TextView tv_share = (TextView) dialog.findViewById(R.id.tv_share);
        TextView tv_save = (TextView) dialog.findViewById(R.id.tv_save);
        RelativeLayout cl_content = (RelativeLayout) dialog.findViewById(R.id.cl_content);
        TextView tv_slogan = (TextView) dialog.findViewById(R.id.tv_slogan);
        TextView tv_date = (TextView) dialog.findViewById(R.id.tv_date);
        TextView tv_time = (TextView) dialog.findViewById(R.id.tv_time);
        AppCompatTextView tv_word = (AppCompatTextView) dialog.findViewById(R.id.tv_word);
        ImageView iv_user_cover = (ImageView) dialog.findViewById(R.id.iv_user_cover);
        TextView tv_early_title = (TextView) dialog.findViewById(R.id.tv_early_title);
        TextView tv_early_wake_up = (TextView) dialog.findViewById(R.id.tv_early_wake_up);
        AppCompatTextView tv_punch_data = (AppCompatTextView) dialog.findViewById(R.id.tv_punch_data);

        //  二维码
        Glide.with(this).load(CommonUtils.createShare()).into(iv_apk_url);
        //  打卡时间
        tv_time.setText(DateUtils.hour_minutes.format(new Date(data.getActual_at() * 1000L)));
        //  打卡日期
        tv_date.setText(DateUtils.sdf7.format(new Date(data.getActual_at() * 1000L)) + " " + DateUtils.getWeek(data.getActual_at() * 1000L));
        //  我完成的任务
        tv_word.setText(TextUtils.isEmpty(data.getContent()) ? "既然认准了一条路，就不要去询问走好久" : data.getContent());
        // An absent group name leaves just the fixed prefix.
        tv_slogan.setText("扫码加入星野林" + (TextUtils.isEmpty(groupName) ? "" : groupName));
        if (iv_user_cover != null) {
            Glide.with(this).load(ApiPath.getBaseImageUrl() + data.getUheadimg()).error(R.color.if_color_f1f1f1).into(iv_user_cover);
        }
        tv_early_title.setText(data.getPoster_first_param());
        tv_early_wake_up.setText(data.getDays() + "天");//坚持日期
        // Builds text of the form "N人参与，你比M人先打卡", with partake_num as N and lead as M, each
        // formatted by NumberUtil.convertString.
        tv_punch_data.setText(NumberUtil.convertString(data.getPartake_num()).concat("人参与，你比").concat
                (NumberUtil.convertString(data.getLead()).concat("人先打卡")));
        iv_hide.setOnClickListener(v -> {
            if (dialog != null) {
                dialog.dismiss();
                finish();
            }
        });

        tv_share.setOnClickListener(v -> {
            // The shared image is a bitmap drawn from cl_content, so it carries exactly what the
            // card currently displays.
            Bitmap bitmap = ImageUtils.loadBitmapFromView(cl_content);
            ShareUtil.getInstance().showShare(getApplicationContext(), bitmap, new PlatformActionListener() {
                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Only a completed share reports to the server; its reply comes back through
                    // shareResult.
                    mPresenter.shareApp();
                }

                @Override
                public void onError(Platform platform, int i, Throwable throwable) {
                    // A share failure shows the throwable's message as a short toast; cancelling
                    // does nothing.
                    ToastUtils.showShort(throwable.getMessage());
                }

                @Override
                public void onCancel(Platform platform, int i) {

                }
            });
        });

        tv_save.setOnClickListener(v -> {
            // Taps that RepeatClickUtils flags as repeats are dropped, so one burst of taps saves
            // one image.
            if (RepeatClickUtils.isRepeatClick()) return;
            ImageUtils.saveImageToGallery(this, ImageUtils.loadBitmapFromView(cl_content));
            ToastUtils.showShort("保存成功，快去看看吧");
        });

    }


    @OnClick(R.id.btn_punch)
    public void goPunch(View view) {
        // Passes on the extras this screen received, plus the daily flag.
        Intent intent = new Intent(this, PunchDiaryActivity.class);
        intent.putExtra("type", groupType);
        intent.putExtra("cid", cid);
        intent.putExtra("role", myRole);
        intent.putExtra("cate_id", cate_id);
        intent.putExtra("parent_id", parent_id);
        intent.putExtra("daily", isDaily);
        startActivity(intent);
    }

    @Override
    public void shareResult(Gift gift) {
        // A positive num shows the gift toast with that count, otherwise the no-gift toast; both
        // are posted with runOnUiThread so the toast is shown on the main thread whichever thread
        // delivers the reply.
        if (gift.getNum() > 0) {
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showGift(1,gift.getNum());
            });
        } else {
            runOnUiThread(() -> {
                CustomToastUtil.getInstance().showNoGift(1);
            });
        }
    }

    @Override
    public void setPunchSuccess(PunchSuccessEntity data) {
        // Null, or a record from another day, shows the default layout and closes any open card;
        // only a record whose actual_at falls on today, as judged by DateUtils.isToday, opens the
        // card and hides the default layout.
        punchSuccessEntity = data;
        if (punchSuccessEntity == null) {
            default_layout.setVisibility(View.VISIBLE);
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } else {
            boolean flag = DateUtils.isToday(new Date(punchSuccessEntity.getActual_at() * 1000L));
            if (!flag) {
                default_layout.setVisibility(View.VISIBLE);
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            } else {
                showShareViewDialog(punchSuccessEntity);
                default_layout.setVisibility(View.GONE);
            }
        }
    }
}
