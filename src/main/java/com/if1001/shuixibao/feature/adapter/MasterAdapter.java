/*
 * Lists group members with a circular avatar, a name and a role tag chosen by urole. Glide is
 * bound to the context passed to the constructor rather than the base adapter's context.
 */
package com.if1001.shuixibao.feature.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.MemberEntity;

import java.util.List;

public class MasterAdapter extends BaseQuickAdapter<MemberEntity, BaseViewHolder> {

    private OnItemClickListener onItemClickListener;
    private Context context;
    private List<MemberEntity> list;


    public MasterAdapter(Context context ,@Nullable List<MemberEntity> data) {
        super(R.layout.if_item_group_master, data);
        this.context = context;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void convert(BaseViewHolder helper, MemberEntity item) {
        // One image serves as placeholder, error and fallback. A null head image path gives Glide
        // a null model, which shows the fallback instead of requesting the bare base URL.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.mipmap.icon_logo1)
                .error(R.mipmap.icon_logo1)
                .fallback(R.mipmap.icon_logo1)
                .circleCrop();
        Glide.with(context)
                .load(item.getUheadimg() == null ? null : ApiPath.getBaseImageUrl().concat(item.getUheadimg()))
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_avatar));

        // The second setGone argument means visible, so roles 1 and 2 show the tag with their
        // label and role 3 hides it. Any other urole matches no case and keeps the tag state of
        // the recycled view.
        switch (item.getUrole()) {
            case 1:
                helper.setGone(R.id.tv_tag,true);
                helper.setText(R.id.tv_tag,"圈主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_shape_tag_1);
                break;
            case 2:
                helper.setGone(R.id.tv_tag,true);
                helper.setText(R.id.tv_tag,"副圈主");
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.if_shape_tag_1);
                break;
            case 3:
                helper.setGone(R.id.tv_tag,false);
                break;
        }

        // A null or empty name is shown as an empty string.
        helper.setText(R.id.tv_author, TextUtils.isEmpty(item.getUname()) ? "" : item.getUname());
    }
}
