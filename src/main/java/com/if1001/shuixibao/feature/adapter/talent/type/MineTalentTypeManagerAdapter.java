/*
 * Binds KindEntity rows for managing types: a name, a radio button, and delete, edit and pin
 * icons. The radio button's visibility is fixed by a constructor flag, and its checked state comes
 * from the entity. While an icon is pressed, its touch listener shows the shared popup titled with
 * that action. On release or cancel the listener dismisses the popup. Only on release does it call
 * performClick, which fires the child click registered through addOnClickListener, so the host
 * handles each action in its item-child-click listener. The popup is created in
 * onCreateViewHolder, and convert only runs on created holders, so the listeners always find it
 * set.
 */
package com.if1001.shuixibao.feature.adapter.talent.type;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.utils.view.NormalTouchPopwindow;

import java.util.List;

public class MineTalentTypeManagerAdapter extends BaseQuickAdapter<KindEntity, BaseViewHolder> {

    Context mContext;

    /**
     * Set only in the constructor. Every bind reads it to show or hide the radio button.
     */
    boolean isVisiable;

    public MineTalentTypeManagerAdapter(Context context, boolean isVisiable, @Nullable List<KindEntity> data) {
        super(R.layout.if_item_mine_talent_type_manager, data);
        this.mContext = context;
        this.isVisiable = isVisiable;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The null guard keeps one popup for the whole adapter instead of making a new one for
        // each holder.
        if (normalTouchPopwindow == null) {
            normalTouchPopwindow = new NormalTouchPopwindow(mContext);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * The first holder creation fills this single field, and all touch listeners read the
     * popup stored in it.
     */
    NormalTouchPopwindow normalTouchPopwindow;


    @Override
    protected void convert(BaseViewHolder helper, KindEntity kindEntity) {
        RadioButton radioButton = helper.getView(R.id.mCheckBox);
        TextView textView = helper.getView(R.id.tv_name);
        ImageView delete = helper.getView(R.id.img_delete);
        ImageView edt = helper.getView(R.id.img_edt);
        ImageView top = helper.getView(R.id.img_top);
        // These registrations send clicks to the item-child-click listener. The touch listeners
        // below return true for every event, so the icons get clicks only through the explicit
        // performClick on ACTION_UP.
        helper.addOnClickListener(R.id.img_delete);
        helper.addOnClickListener(R.id.img_edt);
        helper.addOnClickListener(R.id.img_top);
        // The radio button has no touch listener, so its clicks arrive through normal touch
        // handling.
        helper.addOnClickListener(R.id.mCheckBox);

        delete.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // If the popup is already showing, for example anchored to another icon, its
                    // title and position are left unchanged.
                    if (!normalTouchPopwindow.isShowing()) {
                        normalTouchPopwindow.setTitle("删除");
                        normalTouchPopwindow.showAsDropDown(delete);
                    }
                    return true;
                // This falls through to ACTION_UP, so a cancelled touch also hides the popup, but
                // only a release performs the click.
                case MotionEvent.ACTION_CANCEL:

                case MotionEvent.ACTION_UP:
                    if (normalTouchPopwindow.isShowing()) {

                        normalTouchPopwindow.dismiss();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        delete.performClick();
                    }
                    return true;

                // Moves and other actions are consumed too, so the icon keeps the rest of the
                // gesture to itself.
                default:
                    return true;
            }
        });


        // This uses the same press-to-show, release-to-click pattern as the delete icon, with its
        // own title and anchor.
        edt.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!normalTouchPopwindow.isShowing()) {
                        normalTouchPopwindow.setTitle("编辑");
                        normalTouchPopwindow.showAsDropDown(edt);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (normalTouchPopwindow.isShowing()) {
                        normalTouchPopwindow.dismiss();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        edt.performClick();
                    }
                    return true;
                default:
                    return true;
            }
        });


        // This uses the same pattern again for the pin icon, with its own title.
        top.setOnTouchListener((view, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    if (!normalTouchPopwindow.isShowing()) {
                        normalTouchPopwindow.setTitle("置顶");
                        normalTouchPopwindow.showAsDropDown(top);
                    }
                    return true;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    if (normalTouchPopwindow.isShowing()) {
                        normalTouchPopwindow.dismiss();
                    }
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        top.performClick();
                    }
                    return true;
                default:
                    return true;
            }
        });


        textView.setText(kindEntity.getName());
        // Both branches are set because recycled holders would otherwise keep an earlier row's
        // visibility.
        if (isVisiable) {
            radioButton.setVisibility(View.VISIBLE);
        } else {
            radioButton.setVisibility(View.GONE);

        }
        // The checked state is also reset in both branches, so a recycled button never shows a
        // stale selection.
        if (kindEntity.isSelect()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);

        }

    }
}
