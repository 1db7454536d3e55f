/*
 * Shows a popup menu, built from a layout, next to an anchor view. Tapping its delete item calls
 * the listener, if one was given, and then dismisses the popup.
 */
package com.if1001.shuixibao.feature.mine.message.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.if1001.shuixibao.R;

/**
 * 私信列表长按菜单，只有"删除"一项
 */
public class ChatListClickPopWindow {
    private View anchorView;
    private PopupWindow mPopupWindow;

    public interface OnPopupWindowItemClickListener {
        void clickToDelete(View view);
    }

    public ChatListClickPopWindow(Activity activity, View anchorView, OnPopupWindowItemClickListener listener) {
        this.anchorView = anchorView;
        View view = LayoutInflater.from(activity).inflate(R.layout.if_popupwindow_chat_list_long_click, null);
        // The last argument makes the popup focusable, so it takes key input such as back while
        // shown.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.tv_to_delete).setOnClickListener(v -> {
            if (listener != null) listener.clickToDelete(v);
            mPopupWindow.dismiss();
        });
    }

    public void show() {
        // showAsDropDown puts the popup below the anchor. The offsets move it right by half the
        // anchor's width and up by half its height, e.g. a 400×120 anchor gives +200 and -60.
        mPopupWindow.showAsDropDown(anchorView, anchorView.getWidth() / 2, -anchorView.getHeight() / 2);
    }
}
