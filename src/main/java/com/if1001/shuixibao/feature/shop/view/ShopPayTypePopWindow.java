/*
 * Shows a bottom pop-up offering two payment options and a cancel button, and dims the host
 * activity while it is visible. showAtLocation lowers the window alpha to 0.5, and the dismiss
 * listener set in the constructor puts it back to 1, so the two must stay paired. Tapping either
 * option only forwards to the registered SelectedCallBack, and the window stays open until the
 * caller or the cancel button dismisses it.
 */
package com.if1001.shuixibao.feature.shop.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.if1001.shuixibao.R;

public class ShopPayTypePopWindow extends PopupWindow {
    private View pay_way;
    private Activity mContext;
    /**
     * Stays null until setOnSelectedCallBack is called; both option clicks check for null and do
     * nothing in that case.
     */
    private SelectedCallBack onSelectedCallBack;

    // 回调监听
    public interface SelectedCallBack {
        void onAliCallBack();
        void onWeChatCallBack();
    }

    public void setOnSelectedCallBack(SelectedCallBack onSelectedCallBack) {
        this.onSelectedCallBack = onSelectedCallBack;
    }

    public ShopPayTypePopWindow(Activity context) {
        super();
        this.mContext = context;
        pay_way = LayoutInflater.from(mContext).inflate(
                R.layout.if_popwindow_pay_way, null);
        setContentView(pay_way);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);

        // With focus and outside touch both enabled, a tap outside the content dismisses the
        // window, which in turn runs the alpha-restoring listener below.
        setOutsideTouchable(true);
        update();

        ColorDrawable dw = new ColorDrawable(0x00);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.if_bottom_dialog_anim);
        setOnDismissListener(() -> setBackgroundAlpha(1f));

        pay_way.findViewById(R.id.tv_cancel).setOnClickListener((view) -> {
            dismiss();
        });

        pay_way.findViewById(R.id.tv_alibaba).setOnClickListener((view) -> {
            if (onSelectedCallBack != null) {
                onSelectedCallBack.onAliCallBack();
            }
        });

        pay_way.findViewById(R.id.tv_tencent).setOnClickListener((view) -> {
            if (onSelectedCallBack != null) {
                onSelectedCallBack.onWeChatCallBack();
            }
        });
    }

    /**
     * Changes the opacity of the whole activity window, not just the pop-up; 1 is fully opaque and
     * 0.5 is half transparent.
     */
    public void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = alpha;
        mContext.getWindow().setAttributes(lp);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setBackgroundAlpha(0.5f);
    }

}
