/*
 * Long-press popup for a collected message that offers a single delete action. The constructor
 * inflates the layout, wires the delete row and builds the window. Clicking the row passes the
 * clicked view to the listener, if one was set, and then dismisses the popup. show() places the
 * window at the anchor's bottom right with two fixed offsets.
 */
package com.tortalia.chatmodule.ui.widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.if1001.sdk.widget.CustomPopupWindow;
import com.tortalia.chatmodule.R;

public class ChatMessageCollectionClickPopWindow {
    private Activity mActivity;
    private View anchorView;
    private CustomPopupWindow mCustomPopupWindow;
    private OnCollectionPopupWindowItemClickListener mOnPopupWindowItemClickListener;

    /**
     * Callback for the delete row; it may be null, in which case a click only closes the popup.
     */
    public interface OnCollectionPopupWindowItemClickListener{
        void clickToDelete(View view);
    }

    public ChatMessageCollectionClickPopWindow(final Activity activity, View anchorView,
                                               OnCollectionPopupWindowItemClickListener onPopupWindowItemClickListener){
        this.mActivity = activity;
        this.anchorView = anchorView;
        this.mOnPopupWindowItemClickListener = onPopupWindowItemClickListener;
        // Inflated without a parent because the popup window hosts this content.
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_chat_collection_long_click_window_layout,null);
        mCustomPopupWindow = CustomPopupWindow.builder(activity)
                .contentView(view)
                .customListener(contentView ->
                    contentView.findViewById(R.id.tv_to_delete).setOnClickListener(v ->{
                        // The listener is optional, and dismiss runs either way.
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToDelete(v);

                        }
                        // Reads the field at click time, after build() has stored it.
                        mCustomPopupWindow.dismiss();
                    })
                )
                .parentView(anchorView)
                .windowAlpha(0.8f)
                .isHeightWrap(true)
                .isWidthWrap(true)
                .build();

    }

    public void show(){
        // The two fixed offsets go to the library unchanged, so moving the popup means editing
        // them here.
        mCustomPopupWindow.showParentBottomRight(-300, -50);
    }
}
