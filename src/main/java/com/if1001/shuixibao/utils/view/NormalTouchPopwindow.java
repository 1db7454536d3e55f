/*
 * Popup window that shows a single title line from the if_popwindow_normal_tips layout on a
 * transparent background. It takes focus and is dismissed by touches outside it. The title stored
 * by setTitle is applied only when showAsDropDown runs, so setTitle must be called before the
 * popup is shown. A null or empty title shows blank text.
 */
package com.if1001.shuixibao.utils.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.if1001.shuixibao.R;

public class NormalTouchPopwindow extends PopupWindow {

    private Context mContext;
    private View pay_way;
    private String title;
    private TextView tv_title;

    public void setTitle(String title) {
        this.title = title;
    }

    public NormalTouchPopwindow(Context context) {
        this.mContext = context;
        pay_way = LayoutInflater.from(mContext).inflate(R.layout.if_popwindow_normal_tips, null);
        setContentView(pay_way);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        update();
        // A fully transparent color is set as the background, so the popup has a background
        // drawable while none of it is visible.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);

        tv_title = pay_way.findViewById(com.if1001.sdk.R.id.tv_title);
        // title is still null while the constructor runs, so this always sets empty text.
        tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
    }




    @Override
    public void showAsDropDown(View anchor) {
        if (tv_title != null) {
            tv_title.setText(TextUtils.isEmpty(title) ? "" : title);
        }
        // Shows the popup 10 pixels to the left of the anchor's left edge, with no vertical
        // offset.
        super.showAsDropDown(anchor, -10, 0);
    }
}
