/*
 * Shows the notice history list. Each NoticeBean row shows its title, the first image found in its
 * rich-text content and its creation time. The row's delete button is shown or hidden from the
 * role set by the host and the current user id. Delete and edit taps go to the adapter's
 * child-click listener.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.NoticeBean;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.RichTextShowUtils;

import java.util.Date;
import java.util.List;

public class NoticeHistoryAdapter extends BaseQuickAdapter<NoticeBean, BaseViewHolder> {

    private int role;
    /**
     * Read once from preferences when the adapter is built, with 0 when no "uid" is stored. A user
     * who logs in later is not seen by an adapter that already exists.
     */
    private int userId = PreferenceUtil.getInstance().getInt("uid",0);
    public NoticeHistoryAdapter(){

        super(R.layout.if_item_notice);
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeBean item) {
        // The edit button is always hidden here, although its click is still registered below.
        helper.setGone(R.id.iv_edit, false);
        // Role 1 can delete every notice. Role 2 can delete only notices whose uid matches the
        // stored user. Any other role, including the default 0, sees no delete button.
        if(role == 1 || (role == 2 && item.getUid() == userId)){
            helper.setGone(R.id.iv_delete, true);
        }
        else{
            helper.setGone(R.id.iv_delete, false);
        }

        RichTextShowUtils.getTextList(item.getContent());

        List<String> imgs =  RichTextShowUtils.getImageList(item.getContent());
        RichTextShowUtils.getImageList(item.getContent());
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getTitle())?"":item.getTitle());
        // With no image in the content the image view is hidden. Otherwise only the first image is
        // loaded, with the base image URL put in front of its path.
        if(CollectionUtils.isEmpty(imgs)){
            helper.setGone(R.id.iv_content, false);
        }
        else {
            helper.setGone(R.id.iv_content, true);
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imgs.get(0)).into((ImageView) helper.getView(R.id.iv_content));
        }

        String time;
        // Date takes milliseconds, so the creation time is multiplied by 1000, treating it as
        // seconds. For example, 1600000000 becomes 1600000000000 ms before formatting.
        time = DateUtils.sdf10.format(new Date(item.getCreateTime() * 1000));

        helper.setText(R.id.tv_time, time);

        helper.addOnClickListener(R.id.iv_delete).
                addOnClickListener(R.id.iv_edit);
    }
}
