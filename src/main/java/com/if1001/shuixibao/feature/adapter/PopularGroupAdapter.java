/*
 * Shows popular groups as cards. Each card has a cover image, the group name, a participant count,
 * and a nested overlapping row of at most two administrator avatars. The nested row is set up
 * again on every bind. It gets a new layout manager and a new PopularGroupMemberAdapter each time,
 * so nothing from a recycled row carries over.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.sdk.utils.GlideApp;
import com.if1001.shuixibao.utils.RecyclerUtil;
import com.if1001.shuixibao.utils.number.NumberUtil;
import com.if1001.shuixibao.utils.view.OverlapLinearManager;

import java.util.List;

public class PopularGroupAdapter extends BaseQuickAdapter<PopularGroup, BaseViewHolder> {
    public PopularGroupAdapter(@Nullable List<PopularGroup> data) {
        super(R.layout.if_item_popular_group, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularGroup item) {
        // An empty cover path shows the placeholder colour instead of loading a URL.
        if (!TextUtils.isEmpty(item.getCircle_cover())) {
            GlideApp.setImage(mContext, ApiPath.getBaseImageUrl().concat(item.getCircle_cover()), (ImageView) helper.getView(R.id.iv_circle_img), R.color.if_color_f1f1f1, false);
        } else {
            helper.setImageResource(R.id.iv_circle_img, R.color.if_color_f1f1f1);
        }
        RecyclerView recyclerView = helper.getView(R.id.rv_members);
        // The overlap helper is applied, and then a horizontal OverlapLinearManager is set, so the
        // last layout manager set here is the one in use.
        RecyclerUtil.initOverLappingList(mContext,recyclerView,0);
        recyclerView.setLayoutManager(new OverlapLinearManager(mContext,0,false));

        PopularGroupMemberAdapter adapter = new PopularGroupMemberAdapter(null);
        // Only the first two administrators are shown. With 5 administrators, subList(0, 2) passes
        // entries 0 and 1; with 1 or 2 the whole list is passed. getAdministrators() must not
        // return null here.
        if (item.getAdministrators().size()>2){
            adapter.replaceData(item.getAdministrators().subList(0,2));
        }else {
            adapter.replaceData(item.getAdministrators());
        }
        ((RecyclerView) helper.getView(R.id.rv_members)).setAdapter(adapter);

        // An empty name is set to "" so that a reused view does not keep the previous group's
        // title. The id comes from the sdk module's R class.
        if (!TextUtils.isEmpty(item.getCircle_name())){
            helper.setText(com.if1001.sdk.R.id.tv_title,item.getCircle_name());
        } else {
            helper.setText(com.if1001.sdk.R.id.tv_title,"");
        }


        // NumberUtil formats the participant count, and a fixed Chinese suffix is appended to it.
        helper.setText(R.id.tv_take_punch,NumberUtil.convertString(item.getPartake_num())+"人参与");
    }
}
