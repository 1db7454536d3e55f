/*
 * Builds the chat screen's top-right menu once in the constructor, and show() only displays it.
 * Each of the five rows calls its matching listener method with the clicked view when a listener
 * was given, then closes the popup, so callers never dismiss it themselves. The count label comes
 * from the same inflated layout and is handed out so callers can change it while the menu exists.
 */
package com.tortalia.chatmodule.ui.widget.popwindow;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.if1001.sdk.widget.CustomPopupWindow;
import com.tortalia.chatmodule.R;

/**
 * Top-right menu on the chat main screen, wiring add friend, team message, scan, collection and contacts.
 */
public class ChatMainRightPopWindow {
    private Activity mActivity;
    private View anchorView;
    /**
     * Looked up before the builder runs, so getTv_count() returns it right after construction.
     */
    private TextView tv_count;
    private CustomPopupWindow mCustomPopupWindow;
    private OnPopupWindowItemClickListener mOnPopupWindowItemClickListener;

    /**
     * One method per menu row; the popup is dismissed after whichever method ran returns.
     */
    public interface OnPopupWindowItemClickListener{
        void clickToAddFriend(View view);
        void clickToTeamMessage(View view);
        void clickToScan(View view);
        void clickToCollection(View view);
        void clickToContacts(View view);
    }

    /**
     * Returns the label inside the inflated layout; text set on it appears in the popup.
     */
    public TextView getTv_count() {
        return tv_count;
    }

    public ChatMainRightPopWindow(final Activity activity, View anchorView,
                                  OnPopupWindowItemClickListener onPopupWindowItemClickListener){
        this.mActivity = activity;
        this.anchorView = anchorView;
        this.mOnPopupWindowItemClickListener = onPopupWindowItemClickListener;
        // Inflated without a parent because the popup window hosts the content.
        View view = LayoutInflater.from(activity).inflate(R.layout.popupwindow_chat_main_right_top_window_layout,null);
        tv_count = view.findViewById(R.id.tv_count);
        mCustomPopupWindow = CustomPopupWindow.builder(activity)
                .contentView(view)
                .customListener(contentView -> {
                        // All five row handlers follow one pattern: null-check the listener,
                        // forward the clicked view, then dismiss.
                        contentView.findViewById(R.id.tv_to_addFriend).setOnClickListener(v -> {
                            if(mOnPopupWindowItemClickListener != null){
                                mOnPopupWindowItemClickListener.clickToAddFriend(v);
                            }
                            // The field is read at click time, after build() has assigned it, so
                            // the window exists when dismiss is called.
                            mCustomPopupWindow.dismiss();
                        });
                    contentView.findViewById(R.id.tv_to_team).setOnClickListener(v -> {
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToTeamMessage(v);
                        }
                        mCustomPopupWindow.dismiss();
                    });

                    // Scan follows the same forward-then-dismiss rule as the rows above.
                    contentView.findViewById(R.id.tv_to_scan).setOnClickListener(v -> {
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToScan(v);
                        }
                        mCustomPopupWindow.dismiss();
                    });

                    contentView.findViewById(R.id.tv_to_collection).setOnClickListener(v -> {
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToCollection(v);
                        }
                        mCustomPopupWindow.dismiss();
                    });

                    // Last row: a new row needs a view id in the layout, a method on the listener
                    // interface and a handler like these.
                    contentView.findViewById(R.id.tv_to_contacts).setOnClickListener(v -> {
                        if(mOnPopupWindowItemClickListener != null){
                            mOnPopupWindowItemClickListener.clickToContacts(v);
                        }
                        mCustomPopupWindow.dismiss();
                    });
                })
                .parentView(anchorView)
                .windowAlpha(0.8f)
                .isHeightWrap(true)
                .isWidthWrap(true)
                .build();

    }

    public void show(){
        // Places the window at the bottom right of anchorView.
        mCustomPopupWindow.showParentBottomRight();
    }
}
