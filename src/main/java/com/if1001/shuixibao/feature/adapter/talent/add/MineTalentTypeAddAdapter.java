/*
 * Binds each KindEntity to a row that shows its name and a radio button whose checked state comes
 * from the entity's select flag. Taps on the row container go to the adapter's item-child-click
 * listener. The entity state is re-read only when the row is next bound.
 */
package com.if1001.shuixibao.feature.adapter.talent.add;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.KindEntity;
import com.if1001.shuixibao.utils.view.NormalTouchPopwindow;

import java.util.List;

public class MineTalentTypeAddAdapter extends BaseQuickAdapter<KindEntity, BaseViewHolder> {

    Context mContext;

    public MineTalentTypeAddAdapter(Context context, @Nullable List<KindEntity> data) {
        super(R.layout.if_item_mine_talent_type_add, data);
        this.mContext = context;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        normalTouchPopwindow = new NormalTouchPopwindow(mContext);
        return super.onCreateViewHolder(parent, viewType);
    }

    NormalTouchPopwindow normalTouchPopwindow;


    @Override
    protected void convert(BaseViewHolder helper, KindEntity kindEntity) {
        RadioButton radioButton = helper.getView(R.id.mCheckBox);
        TextView textView = helper.getView(R.id.tv_name);
        // The click is registered on the whole container rather than the radio button, so a tap
        // anywhere on the row reaches the child-click listener.
        helper.addOnClickListener(R.id.ll_container);
        textView.setText(kindEntity.getName());
        // Both branches set the state because recycled holders keep the previous row's checked
        // value.
        if (kindEntity.isSelect()) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);

        }
    }
}
