/*
 * A white top bar, 45dp tall, that inflates a fixed layout into itself and offers setters for a
 * left icon, a plain title, either a right text or up to three right icons, and a red dot. Showing
 * the right text hides the three icons, and showing any icon hides the text. A ViewStub holds a
 * centre title with a subtitle. The first centre-title call inflates it and hides the plain title,
 * and setMainTitle switches back. Subclasses may choose the stub layout and react to its
 * inflation, while back and right-text clicks go through onClick to caller-set listeners.
 */
package com.if1001.sdk.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;

import com.blankj.utilcode.util.SizeUtils;
import com.if1001.sdk.R;

public class NavigationBar extends RelativeLayout implements View.OnClickListener {

    TextView mTvNavigationTitle;//标题text
    ImageView mIvNavigationLeft;//左侧返回图片
    TextView mTvNavigationRightText;//右侧text
    ImageView mIvOne;//右侧图片
    ImageView mivTwo;//右侧图片
    ImageView mIvThree;//右侧图片
    /**
     * Its layout resource is set in initView, before any call can inflate it.
     */
    protected ViewStub viewStup;
    /**
     * true--中间标题使用白色字体
     */
    private boolean isWhite;

    /**
     * This toggles rather than sets, so two calls restore the dark colour. It only affects later
     * setCenterTitle calls, since the colour is read there.
     */
    public void tintWhite() {
        isWhite = !isWhite;
    }


    /**
     * These are kept here rather than attached to the views, so onClick can dispatch them. While
     * one is null, that click does nothing.
     */
    private OnClickListener mLeftOnclickListener;
    private OnClickListener mRightOnclickListener;

    public void setLeftOnclickListener(OnClickListener leftOnclickListener) {
        this.mLeftOnclickListener = leftOnclickListener;
    }

    public void setRightTextOnclickListener(OnClickListener rightOnclickListener) {
        this.mRightOnclickListener = rightOnclickListener;
    }

    public NavigationBar(Context context) {
        super(context);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public NavigationBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Every constructor runs this. Inflating with this as root returns the bar itself, so the
     * white background covers the whole bar.
     */
    protected void initView() {
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.view_navigationbar, this);
        inflate.setBackgroundColor(Color.WHITE);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(45)));
        findViews(inflate);
        // getViewStubLayoutId is overridable and runs during construction, before a subclass's own
        // fields are initialised, so an override should return a constant.
        viewStup.setLayoutResource(getViewStubLayoutId());
        // A ViewStub inflates only once, so this fires once and hands the inflated view to the
        // subclass hook.
        viewStup.setOnInflateListener((viewStub, view) -> {
                    initViewStubView(view);
                }
        );
    }

    /**
     * Empty by default; subclasses override it to set up their own stub layout.
     */
    protected void initViewStubView(View view) {

    }

    /**
     * These stay null until the stub is inflated. The setters treat null as "not yet inflated",
     * because a second ViewStub.inflate call would fail.
     */
    TextView mTvCenterTiltle;
    TextView mTvCenterSubTitle;
    private void findViews(View view) {
        mTvNavigationTitle = view.findViewById(R.id.m_tv_navigation_title);
        mIvNavigationLeft = view.findViewById(R.id.m_iv_navigation_back);
        viewStup = view.findViewById(R.id.view_stup);
        mTvNavigationRightText = view.findViewById(R.id.m_tv_navigation_right_text);
        mIvOne = view.findViewById(R.id.iv_right_one);
        mivTwo = view.findViewById(R.id.iv_right_two);
        mIvThree = view.findViewById(R.id.iv_right_three);
        mRedPoint = findViewById(R.id.view_red_point);
        mIvNavigationLeft.setOnClickListener(this);
        mTvNavigationRightText.setOnClickListener(this);

    }

    /**
     * Only the right text is hidden; icons already shown stay visible.
     */
    public void setRightOneImage(@DrawableRes int rightOne, OnClickListener onClickListener) {
        mIvOne.setVisibility(View.VISIBLE);
        mIvOne.setImageResource(rightOne);
        mIvOne.setOnClickListener(onClickListener);
        mTvNavigationRightText.setVisibility(View.GONE);
    }

    /**
     * No listener is passed here, so one set earlier on this icon stays attached.
     */
    public void setRightOneImage(int id) {
        mIvOne.setVisibility(View.VISIBLE);
        mIvOne.setImageResource(id);
        mTvNavigationRightText.setVisibility(View.GONE);
    }

    /**
     * For 0 the view becomes INVISIBLE and keeps its layout space. A later non-zero resource does
     * not change visibility.
     */
    public void setLeftIcon(@DrawableRes int leftRes) {
        if (leftRes == 0) {
            mIvNavigationLeft.setVisibility(View.INVISIBLE);
        }
        mIvNavigationLeft.setImageResource(leftRes);
    }

    public void setRightTwoImage(@DrawableRes int rightOne, OnClickListener onClickListener) {
        mivTwo.setVisibility(View.VISIBLE);
        mivTwo.setImageResource(rightOne);
        mivTwo.setOnClickListener(onClickListener);
        mTvNavigationRightText.setVisibility(View.GONE);
    }

    public void setRightThreeImage(@DrawableRes int rightOne, OnClickListener onClickListener) {
        mIvThree.setVisibility(View.VISIBLE);
        mIvThree.setImageResource(rightOne);
        mIvThree.setOnClickListener(onClickListener);
        mTvNavigationRightText.setVisibility(View.GONE);
    }

    /**
     * All three icons are hidden, whatever listeners they hold.
     */
    public void setRightText(String rightText) {
        mTvNavigationRightText.setVisibility(View.VISIBLE);
        mTvNavigationRightText.setText(rightText);
        mIvOne.setVisibility(View.GONE);
        mivTwo.setVisibility(View.GONE);
        mIvThree.setVisibility(View.GONE);
    }

    public TextView getMainTitle() {
        return mTvNavigationTitle;
    }

    public ImageView getmIvOne() {
        return mIvOne;
    }

    public ImageView getMivTwo() {
        return mivTwo;
    }

    public ImageView getmIvThree() {
        return mIvThree;
    }

    public TextView getRightText() {
        return mTvNavigationRightText;
    }

    /**
     * Hides the stub so the bar returns from centre-title mode. The colour is reset on each call.
     */
    public void setMainTitle(String mainTitle) {
        mTvNavigationTitle.setText(mainTitle);
        viewStup.setVisibility(View.GONE);
        mTvNavigationTitle.setVisibility(View.VISIBLE);
        mTvNavigationTitle.setTextColor(getResources().getColor(R.color.if_color_333333));
    }

    public String getTitleText() {
        return mTvNavigationTitle.getText().toString();
    }

    /**
     * 右上角红点
     */
    View mRedPoint;

    public void showRightImageRedPoint() {
        mRedPoint.setVisibility(View.VISIBLE);
    }

    public void hideRightImageRedPoint() {
        mRedPoint.setVisibility(View.GONE);
    }

    /**
     * Only the first call inflates the stub; later calls reuse the found views.
     */
    public void setCenterTitle(String title) {
        if (mTvCenterTiltle == null) {
            View mView = viewStup.inflate();
            mTvCenterTiltle = mView.findViewById(R.id.m_tv_center_title);
            mTvCenterSubTitle = mView.findViewById(R.id.m_tv_center_sub_title);
        }
        viewStup.setVisibility(View.VISIBLE);
        mTvNavigationTitle.setVisibility(View.GONE);
        // The colour follows isWhite as it is at this call, so tintWhite must come first.
        mTvCenterTiltle.setTextColor(getResources().getColor(isWhite ? R.color.white : R.color.color_2b3646));
        mTvCenterTiltle.setText(title);

    }

    /**
     * Both fields are filled together, so checking either one tells whether inflation happened.
     */
    public void setCenterSubtitle(String centerSubTitle) {
        if (mTvCenterSubTitle == null) {
            View mView = viewStup.inflate();
            mTvCenterTiltle = mView.findViewById(R.id.m_tv_center_title);
            mTvCenterSubTitle = mView.findViewById(R.id.m_tv_center_sub_title);
        }
        viewStup.setVisibility(View.VISIBLE);
        mTvNavigationTitle.setVisibility(View.GONE);
        mTvCenterSubTitle.setText(centerSubTitle);
    }

    /**
     * Visibility switches only on first inflation. If setMainTitle hid the stub, this call changes
     * only the colour and the stub stays hidden.
     */
    public void setCenterSubtitleColor(@ColorRes int ColorRes) {
        if (mTvCenterSubTitle == null) {
            View mView = viewStup.inflate();
            mTvCenterTiltle = mView.findViewById(R.id.m_tv_center_title);
            mTvCenterSubTitle = mView.findViewById(R.id.m_tv_center_sub_title);
            viewStup.setVisibility(View.VISIBLE);
            mTvNavigationTitle.setVisibility(View.GONE);
        }
        mTvCenterSubTitle.setTextColor(getResources().getColor(ColorRes));
    }

    @LayoutRes
    public int getViewStubLayoutId() {
        return R.layout.view_navigationbar_subtitle;
    }

    @Override
    public void onClick(View v) {
        // Only the back icon and right text have this bar as listener. The right images get caller
        // listeners directly and never reach here.
        int i = v.getId();
        if (i == R.id.m_iv_navigation_back) {
            if (mLeftOnclickListener != null)
                mLeftOnclickListener.onClick(v);

        } else if (i == R.id.m_tv_navigation_right_text) {
            if (mRightOnclickListener != null)
                mRightOnclickListener.onClick(v);

        }
    }


}
