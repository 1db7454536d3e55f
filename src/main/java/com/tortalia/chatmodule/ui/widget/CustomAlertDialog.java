/*
 * Shows a popup list of tappable text rows, each with its own color and callback. Callers fill two
 * parallel lists, one of title/color pairs and one of listeners, through the addItem variants and
 * then call show. show does nothing when there are no items; otherwise it refreshes the
 * RecyclerView adapter and displays the dialog. onCreate inflates the layout, makes it wrap its
 * content and binds the list if items already exist. The setPosition variants and show(x, y) set
 * window offsets and gravity, and tapping a row runs that row's listener and dismisses the dialog.
 */
package com.tortalia.chatmodule.ui.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.tortalia.chatmodule.R;

import java.util.LinkedList;
import java.util.List;

public class CustomAlertDialog extends AlertDialog {
    private Context                             context;
    private RecyclerView                      recyclerView;
    /**
     * Tracks the item count; the size constructor can set it before any item is added, which makes
     * onCreate bind the list.
     */
    private int itemSize;
    /**
     * Index i of itemTextList and of itemListenerList describe the same row; each add and insert
     * changes both lists at the same index, and the click handler relies on this.
     */
    private List<Pair<String, Integer>>       itemTextList     = new LinkedList<>();
    private List<onSeparateItemClickListener> itemListenerList = new LinkedList<>();

    /**
     * Holds a color resource id, which convert resolves with getColor, not an ARGB value.
     */
    private int defaultColor=R.color.if_color_333333;
    private BaseQuickAdapter listAdapter;
    // constructors
    public CustomAlertDialog(Context context) {
        super(context, R.style.if_dialog);
        this.context = context;
        this.initAdapter();
    }

    public CustomAlertDialog(Context context, int size) {
        super(context, R.style.if_dialog);
        this.context = context;
        this.itemSize = size;
        this.initAdapter();
    }

    private void initAdapter() {
        // The adapter wraps itemTextList itself, so later additions appear after
        // notifyDataSetChanged without passing the data again.
        this.listAdapter = new BaseQuickAdapter(R.layout.dialog_custome_item, itemTextList) {
            @Override
            protected void convert(BaseViewHolder helper, Object item) {
                TextView tv = helper.getView(R.id.custom_dialog_text_view);
                if (item instanceof Pair) {
                    Pair<String, Integer> info = (Pair<String, Integer>) item;
                    tv.setText(info.first);
                    // info.second is looked up as a color resource, so the color passed to addItem
                    // must be a resource id.
                    tv.setTextColor(context.getResources().getColor(info.second));
                }
                // listeners
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The row's layout position picks the listener, which matches the right
                        // row only while both lists stay in step.
                        itemListenerList.get(helper.getLayoutPosition()).onClick();
                        dismiss();
                    }
                });
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.custom_alert_dialog_with_listview);
        LinearLayout layout = (LinearLayout) findViewById(R.id.easy_alert_dialog_layout);
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layout.setLayoutParams(params);
        // get components
        recyclerView = (RecyclerView) findViewById(R.id.easy_dialog_list_view);
        // With no items the list is left unbound here; show binds it again before displaying.
        if (itemSize > 0) {
            updateListView();
        }
    }

    // set position of the dialog
    public void setPosition(View v, int xOffSet) {
        if (v == null) return;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //获取状态栏的高度
        Resources res = Resources.getSystem();
        // Reads the system status bar height so the vertical offset can be measured from below the
        // status bar.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = res.getDimensionPixelSize(resourceId);
        int[] location = new int[2];
        v.getLocationInWindow(location);

        // Overwrites the in-window coordinates with on-screen ones, so only the screen position is
        // used.
        v.getLocationOnScreen(location);
        lp.x = xOffSet;
        // Puts the dialog just below the anchor: a view at screen y 300 with height 100 and a 60
        // px status bar gives y = 340. With TOP|RIGHT gravity, lp.x counts from the right edge.
        lp.y = location[1] + v.getHeight() - statusBarHeight;
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
    }

    // position the dialog at the touch point
    public void setPosition(MotionEvent event) {
        if (event == null) return;
        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // getX and getY are relative to the view that received the touch, and TOP|LEFT gravity
        // makes them count from the top-left corner.
        lp.x = (int) (event.getX());
        lp.y = (int) (event.getY());
        dialogWindow.setAttributes(lp);
        dialogWindow.setGravity(Gravity.TOP | Gravity.LEFT);
    }

    public void addItem(String title, onSeparateItemClickListener listener) {
        addItem(title, defaultColor, listener);
    }

    // with color
    public void addItem(String title, int color, onSeparateItemClickListener listener) {
        itemTextList.add(new Pair<>(title, color));
        itemListenerList.add(listener);
        itemSize = itemTextList.size();
    }

    // support resource-id items
    public void addItem(int id, onSeparateItemClickListener listener) {
        addItem(context.getString(id), listener);
    }

    public void addItem(int id, int color, onSeparateItemClickListener listener) {
        addItem(context.getString(id), color, listener);
    }

    public void addItemAfterAnother(String title, String anotherItemTitle, onSeparateItemClickListener listener) {
        // If no title matches, index stays -1 and the new row goes first; a match at i puts it at
        // i + 1.
        int index = -1;
        for (int i = 0; i < itemTextList.size(); i++) {
            if (TextUtils.equals(itemTextList.get(i).first, anotherItemTitle)) {
                index = i;
                break;
            }
        }
        itemTextList.add(index + 1, new Pair<>(title, defaultColor));
        itemListenerList.add(index + 1, listener);
        itemSize = itemTextList.size();
    }

    public void clearData() {
        itemTextList.clear();
        itemListenerList.clear();
        itemSize = 0;
    }

    private void updateListView() {
        // The layout manager and adapter are attached again on every call, and only once onCreate
        // has found the RecyclerView.
        listAdapter.notifyDataSetChanged();
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            recyclerView.setAdapter(listAdapter);
        }
    }

    @Override
    public void show() {
        // An empty list keeps the dialog from opening at all.
        if (itemSize <= 0) return;
        updateListView();
        super.show();
    }

    // set position and show dialog
    public void show(int x, int y) {
        // The offsets are written before show, so they apply relative to the current window
        // gravity; if the list is empty nothing is shown.
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.x = x;
        lp.y = y;
        show();
    }

    // item clicklistener
    public interface onSeparateItemClickListener {
        abstract void onClick();
    }
}
