/*
 * Binds each ModeType to a theme-mode card. The item's type and description fill two text views,
 * and the card gets a white rounded background with a grey shadow. The icon and the card tint come
 * from the row's position in the list, not from any field of the item, so the order of the data
 * list decides which look each mode gets.
 */
package com.if1001.shuixibao.feature.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.mode.ModeType;
import com.if1001.shuixibao.utils.CommonUtils;
import com.if1001.shuixibao.utils.ShadowDrawable;

import java.util.List;

public class ModeAdapter extends BaseQuickAdapter<ModeType, BaseViewHolder> {

    public ModeAdapter(@Nullable List<ModeType> data) {
        super(R.layout.if_item_theme_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModeType item) {
        helper.setText(R.id.tv_mode, item.type);
        helper.setText(R.id.tv_desc, item.desc);

        CardView cardView = (CardView) helper.getView(R.id.mCardView);
        int shadowRadius = CommonUtils.dp2px(8);

        // The card is switched to a software layer before ShadowDrawable is attached, so the
        // shadow is drawn on that layer.
        cardView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ShadowDrawable.setShadowDrawable(cardView, Color.parseColor("#FFFFFF")
                , CommonUtils.dp2px(8), Color.parseColor("#29909090")
                , shadowRadius, 0, 0);

        ImageView imageView = (ImageView) helper.getView(R.id.iv_icon);
        // Rows 0, 1 and 2 each have a fixed icon and tint. Any row after them has its image
        // cleared (resource 0) and its card colour set to 0, which is fully transparent, so a
        // recycled row never keeps an earlier row's look.
        if(helper.getLayoutPosition() == 0){
            imageView.setImageResource(R.mipmap.if_icon_mode_classic);
            cardView.setCardBackgroundColor(Color.parseColor("#FFF8E3"));
        }
        else if(helper.getLayoutPosition() == 1){
            imageView.setImageResource(R.mipmap.if_icon_mode_product);
            cardView.setCardBackgroundColor(Color.parseColor("#E4F8F7"));
        }
        else if(helper.getLayoutPosition() == 2){
            imageView.setImageResource(R.mipmap.if_icon_mode_famaly);
            cardView.setCardBackgroundColor(Color.parseColor("#EAF1FF"));
        }
        else{
            imageView.setImageResource(0);
            cardView.setCardBackgroundColor(0);
        }
    }
}
