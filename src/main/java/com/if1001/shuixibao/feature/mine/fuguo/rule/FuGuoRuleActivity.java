/*
 * Shows the Foguo reward rules. A single request through the presenter, made at creation, returns
 * a FoguoDetail, and its numbers are written into eight text views. Each text is a small HTML
 * string whose img tags carry a drawable resource id. The image getter in showRegisterForTextView
 * turns that id back into an icon shown inline with the text.
 */
package com.if1001.shuixibao.feature.mine.fuguo.rule;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

public class FuGuoRuleActivity extends BaseMvpActivity<FuGuoRulePresenter> implements FuGuoRuleContract.View {

    @BindView(R.id.tv_invited)
    TextView tv_invited;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_tag1)
    TextView tv_tag1;
    @BindView(R.id.tv_tag2)
    TextView tv_tag2;
    @BindView(R.id.tv_tag3)
    TextView tv_tag3;
    @BindView(R.id.tv_tag4)
    TextView tv_tag4;
    @BindView(R.id.tv_tag5)
    TextView tv_tag5;
    @BindView(R.id.tv_activity)
    TextView tv_activity;

    @Override
    protected FuGuoRulePresenter initPresenter() {
        return new FuGuoRulePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setTitle("福果规则");
        super.onCreate(savedInstanceState);
        // The rules are requested once, on creation; nothing here refreshes them.
        mPresenter.getData();
    }


    private void showView(FoguoDetail foguoDetail) {
        // Each amount is followed by an img tag whose src is the numeric id of the icon resource,
        // joined in by string concatenation.
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_register() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>"
                + "<font>不封顶</font>", tv_invited);
        // The share line carries two amounts, the per-share gift and the daily cap, and each has
        // its own icon.
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_share_integral() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>"
                + "<font>每天" + foguoDetail.getIntegral_share_limit() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>"
                + "<font>封顶</font>", tv_share);
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_integral_1_7() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>", tv_tag1);
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_integral_7_14() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>", tv_tag2);
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_integral_14_21() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>", tv_tag3);
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_integral_55() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>", tv_tag4);
        showRegisterForTextView("<font>送" + foguoDetail.getIntegral_integral_21_55() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>", tv_tag5);
        // The comment line follows the same pattern but ends in a span instead of a font tag.
        showRegisterForTextView("<font>每评论一次送" + foguoDetail.getIntegral_comment_integral() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>" + "<font>每天" + foguoDetail.getIntegral_comment_limit() + "个</font><" + "img src = '" + R.mipmap.icon_foguo + "'/>" + "<span>封顶</span>", tv_activity);
    }

    /**
     * Renders the HTML into tv; the image getter is called once for each img tag.
     */
    private void showRegisterForTextView(String foguo, TextView tv) throws NullPointerException {
        // img sources hold drawable resource ids
        CharSequence charSequence = Html.fromHtml(foguo, source -> {
            // Every src built in showView is an int resource id, so parsing succeeds; a
            // non-numeric src would throw NumberFormatException here.
            int id = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(id);
            // Without bounds the drawable has zero size and would not show; intrinsic width and
            // height keep the icon at its natural size.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            return drawable;
        }, null);
        tv.setText(charSequence);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showData(FoguoDetail foguoDetail) {
        showView(foguoDetail);
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_fuguo_rule;
    }

}
