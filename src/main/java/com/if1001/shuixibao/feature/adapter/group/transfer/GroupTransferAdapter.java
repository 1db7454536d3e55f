/*
 * Binds the member rows of a single-choice list, showing each member's round avatar, name and a
 * radio button. The checked state comes only from the item's selected flag. A tap on the button is
 * passed on as a child click, so the owner must update the flags and refresh the list.
 */
package com.if1001.shuixibao.feature.adapter.group.transfer;

import android.content.Context;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class GroupTransferAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    private Context mContext;

    public GroupTransferAdapter(Context context, @Nullable List<MemberEntity> data) {
        super(R.layout.if_item_group_tranfer, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        RadioButton mCheckBox = helper.getView(R.id.mCheckBox);

        // The click is forwarded instead of handled here; the radio's own toggle is overwritten
        // from the data on the next bind.
        helper.addOnClickListener(R.id.mCheckBox);

        ImageView imageView = helper.getView(R.id.cir_pic);

        // The avatar path is put after the base image URL and cropped to a circle.
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg()).apply(new RequestOptions().circleCrop()).into(imageView);

        helper.setText(R.id.tv_name, item.getUname());

        // Both branches set the state, so a recycled row never keeps the checked state of another
        // member.
        if (item.isSelected()) {
            mCheckBox.setChecked(true);
        } else {
            mCheckBox.setChecked(false);
        }


    }


}
