/*
 * Wraps a library popup with a single action, adding an alias for a friend, shown next to a
 * long-pressed view. The constructor inflates the layout, wires the alias row and builds the
 * window, and show() only displays it. Clicking the row passes the clicked view to the listener,
 * if one was given, and then closes the popup.
 */
package com.tortalia.chatmodule.ui.widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.if1001.sdk.widget.CustomPopupWindow;
import com.tortalia.chatmodule.R;

public class ChatFriendLongClickPopWindow {
    private Activity mActivity;
    private View anchorView;
    private CustomPopupWindow mCustomPopupWindow;
    private OnFriendPopupWindowItemClickListener mOnPopupWindowItemClickListener;

    /**
     * Callback for the alias row; it may be null, in which case a click only closes the popup.
     */
    public interface OnFriendPopupWindowItemClickListener{
        void clickToAddAlias(View view);
    }

    public ChatFriendLongClickPopWindow(final Activity activity, View anchorView, OnFriendPopupWindowItemClickListener onPopupWindowItemClickListener){
        this.mActivity = activity;
        this.anchorView = anchorView;
        this.mOnPopupWindowItemClickListener = onPopupWindowItemClickListener;
        // Inflated without a parent because the popup window, not a view group, hosts this
        // content.
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_chat_friend_long_click_window_layout,null);
        mCustomPopupWindow = CustomPopupWindow.builder(activity)
                .contentView(view)
                .customListener(contentView ->
                    contentView.findViewById(R.id.tv_to_alias).setOnClickListener(v ->{
                        // The listener is optional, and dismiss runs either way.
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToAddAlias(v);

                        }
                        // The field is read when the row is clicked, after build() has stored the
                        // window, so the lambda can close the popup it belongs to.
                        mCustomPopupWindow.dismiss();
                    })
                )
                .parentView(anchorView)
                .windowAlpha(0.8f)
                .isHeightWrap(true)
                .isWidthWrap(true)
                .build();

    }

    /**
     * Displays the prebuilt window below anchorView through the library's showParentBottom, using
     * fixed arguments.
     */
    public void show(){
        mCustomPopupWindow.showParentBottom(500,0);
    }
}
