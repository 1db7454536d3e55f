/*
 * Binds collected goods to rows showing an image loaded from the base image URL plus the item's
 * list-image path, the goods name and a price with a currency prefix, while container clicks go to
 * the adapter's item-child listener. Checkbox visibility and state follow the adapter-wide isEdit
 * and isChecked flags, and the shown state is copied into each entity.
 */
package com.if1001.shuixibao.feature.mine.collection.adapter.goods;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;

import java.util.List;

/**
 * 收藏商品
 */
public class MineCollectionGoodsAdapter extends BaseQuickAdapter<MineCollectionEntity, BaseViewHolder> {


    /**
     * Hides the base adapter's own context field; convert loads images with the context given to
     * the constructor.
     */
    private Context mContext;
    private boolean isChecked;
    private boolean isEdit = false;

    /**
     * The context passed here is what Glide is bound to for every row's image load.
     */
    public MineCollectionGoodsAdapter(Context context, @Nullable List<MineCollectionEntity> data) {
        super(R.layout.if_item_mine_collection_goods, data);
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
        // The checkbox is visible only while isEdit is true.
        helper.setGone(R.id.cb_item, isEdit);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);
        // Removes the listener from the previous binding so the setChecked below cannot change
        // another item's entity.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // After this, the entity's selection equals the adapter-wide flag until the user taps the
        // box.
        item.setChecked(checkBox.isChecked());

        helper.setOnCheckedChangeListener(R.id.cb_item, (CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            checkBox.setChecked(isChecked);
            item.setChecked(isChecked);
        });

        ImageView imageView = (ImageView) helper.getView(R.id.iv_image);

        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getGoods_list_img()).into(imageView);
        helper.setText(R.id.tv_name, item.getGoods_name());
        // The price is appended unformatted, so 12.5 shows as "¥ 12.5".
        helper.setText(R.id.tv_price, "¥ " + item.getPrice());
        // The click is delivered through the adapter's item-child click listener set by the
        // hosting screen.
        helper.addOnClickListener(R.id.ll_container);
    }
}
