/*
 * Binds collected forum topics to rows: the title, a thumbnail taken from the first image or,
 * failing that, the first video path found in the rich-text content, a tag for pinned or essence
 * topics, and a click that opens the topic's detail screen. Checkbox visibility and state follow
 * the adapter-wide isEdit and isChecked flags, and the shown state is copied into each entity so
 * the caller can read the selection back from the data.
 */
package com.if1001.shuixibao.feature.mine.collection.adapter.forum;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.collection.entity.MineCollectionEntity;
import com.if1001.shuixibao.utils.RichTextShowUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CustomRoundAngleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏话题
 */
public class MineCollectionForumAdapter extends BaseQuickAdapter<MineCollectionEntity, BaseViewHolder> {

    private boolean isChecked;
    private boolean isEdit;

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

    public MineCollectionForumAdapter() {
        super(R.layout.if_item_mine_collection_forum);
    }

    @Override
    protected void convert(BaseViewHolder helper, MineCollectionEntity item) {
        // The checkbox is visible only while isEdit is true.
        helper.setGone(R.id.cb_item, isEdit);
        CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_item);
        // Clears the listener left by the item this recycled row showed before, so setChecked
        // below cannot write into that item.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(isChecked);
        // Keeps the entity's selection equal to what the row shows after every bind.
        item.setChecked(checkBox.isChecked());

        helper.setOnCheckedChangeListener(R.id.cb_item, (CompoundButton.OnCheckedChangeListener) (buttonView, isChecked) -> {
            checkBox.setChecked(isChecked);
            item.setChecked(isChecked);
        });

        // A null or empty title is shown as an empty string, so a recycled row never keeps the
        // previous topic's text.
        helper.setText(R.id.tv_content, TextUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        List<String> contentImageList = RichTextShowUtils.getImageList(item.getContent());
        List<String> contentVideoList = RichTextShowUtils.getVideoList(item.getContent());

        List<String> imageList = new ArrayList<>();

        // Images are added before videos, so index 0 is a picture whenever one exists and a video
        // path is used only when there are none.
        imageList.addAll(contentImageList);
        imageList.addAll(contentVideoList);

        // The thumbnail view is shown only when at least one image or video path was found.
        helper.setGone(R.id.iv_content, !CollectionUtils.isEmpty(imageList));

        if (!CollectionUtils.isEmpty(imageList)) {
            // Paths from the content are relative and are prefixed with the base image URL before
            // loading.
            Glide.with(mContext).load(ApiPath.getBaseImageUrl() + imageList.get(0)).into((CustomRoundAngleImageView) helper.getView(R.id.iv_content));
        }


        // The tag is visible when either flag is set; if both are, the pinned label set last
        // replaces the essence label.
        helper.setGone(R.id.tv_tag, item.isTop() || item.isEssence());
        if (item.isEssence()) {
            helper.setText(R.id.tv_tag, "精");
        }
        if (item.isTop()) {
            helper.setText(R.id.tv_tag, "置");
        }

        // Set on every bind so the recycled row opens this item, using its id and cid.
        helper.itemView.setOnClickListener(v -> {
            Router.goForumDetailActivity(mContext, item.getId(), item.getCid());
        });
    }
}
