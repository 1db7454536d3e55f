/*
 * Binds each collection entry to a theme row: a checkbox shown only in edit mode, an optional
 * picture, the title, and a subtitle chosen by theme type. The adapter-wide isEdit and isChecked
 * flags are read on every bind, so callers set them and then refresh the list for rows to follow.
 * Each row's checkbox writes its state back into its entity, where the selection can be read
 * later.
 */
package com.if1001.shuixibao.feature.mine.collection.adapter.theme;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.Date;
import java.util.List;

public class MineCollectionThemeAdapter extends BaseQuickAdapter<MineCollectionEntity, BaseViewHolder> {
    /**
     * Read in convert; setGone shows the checkbox when this is true and hides it when false.
     */
    private boolean isEdit = false;
    /**
     * One value applied to every row on bind, so after a refresh it acts as select-all or
     * clear-all.
     */
    private boolean isChecked;
    private Context mContext;
    public MineCollectionThemeAdapter(Context context,@Nullable List<MineCollectionEntity> data) {
        super(com.if1001.shuixibao.R.layout.if_item_mine_collection_theme, data);
        mContext = context;
    }
    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionEntity item) {
        helper.setGone(com.if1001.shuixibao.R.id.cb_item,isEdit);
        CheckBox checkBox = helper.getView(com.if1001.shuixibao.R.id.cb_item);
        // Rows are recycled, so the old listener is dropped first; otherwise setChecked below
        // would fire it and write into the entity the row showed before.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        item.setChecked(checkBox.isChecked());
        // The lambda parameter shadows the field and carries only this row's new state.
        helper.setOnCheckedChangeListener(com.if1001.shuixibao.R.id.cb_item,(buttonView, isChecked) ->{
            checkBox.setChecked(isChecked);
            item.setChecked(isChecked);
        });
        CustomRoundAngleImageView mImageView = helper.getView(R.id.img_picture);
        if(TextUtils.isEmpty(item.getMaster_img())){
            mImageView.setVisibility(View.GONE);
        }else{
            mImageView.setVisibility(View.VISIBLE);
            // master_img is a path appended to the base image URL; an empty path hides the picture
            // instead.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl()+item.getMaster_img()).apply(new RequestOptions().centerCrop()).into(mImageView);
        }
        helper.setText(com.if1001.sdk.R.id.tv_title,item.getTitle());
        // Type 2 shows the customs value as a stage number; other types show clock_at read as
        // seconds, so 60 becomes 60000 ms before formatting.
        if(item.getTheme_type() == 2){
            helper.setText(R.id.tv_content,"第"+item.getCustoms()+"关");
        }else{
            helper.setText(R.id.tv_content,DateUtils.sdf.format(new Date(item.getClock_at().longValue()*1000L)));
        }

        // Taps on the container go to the item-child click listener set by the host.
        helper.addOnClickListener(R.id.ll_container);
    }


}
