/*
 * Binds the notice list using two row layouts. The constructor's delegate sends items whose
 * location is "group_new_apply" to the application layout and all others to the plain message
 * layout. convert then dispatches on that same view type. Application rows show the applicant,
 * what they applied for, and either a details button or the recorded outcome. Message rows show
 * only a title and content.
 */
package com.tortalia.chatmodule.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.entity.ChatNoticeEntity;

import java.util.List;

public class ChatNoticeAdapter extends BaseQuickAdapter<ChatNoticeEntity, BaseViewHolder> {

    /**
     * These type ids only need to differ from each other. They key both the layouts registered in
     * the constructor and the switch in convert.
     */
    private static final int TYPE_APPLY = 1;
    private static final int TYPE_MESSAGE = 2;

    private static final int LAYOUT_APPLY = R.layout.chat_item_notice_apply;
    private static final int LAYOUT_MESSAGE = R.layout.chat_item_notice_msg;

    public ChatNoticeAdapter(List<ChatNoticeEntity> list) {
        // The layout passed here is only the default; once the delegate is set, each row's layout
        // comes from its registered type.
        super(LAYOUT_APPLY , list);

        setMultiTypeDelegate(new MultiTypeDelegate<ChatNoticeEntity>() {
            @Override
            protected int getItemType(ChatNoticeEntity item) {
                // equals is called on the item's location, so every entity must carry a non-null
                // location.
                if (item.getLocation().equals("group_new_apply")){
                    return TYPE_APPLY;
                }
                return TYPE_MESSAGE;
            }
        });
        //这里的意思是 TYPE_APPLY 类型的消息 对应的布局是LAYOUT_APPLY， TYPE_MESSAGE 类型的消息 对应的布局是LAYOUT_MESSAGE
        getMultiTypeDelegate().registerItemType(TYPE_APPLY, LAYOUT_APPLY)
                .registerItemType(TYPE_MESSAGE, LAYOUT_MESSAGE);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatNoticeEntity item) {

        // The view type set by the delegate decides which binder runs. An unknown type leaves the
        // row unbound.
        switch (helper.getItemViewType()){
            case TYPE_APPLY:
                handleApply(helper, item);
                break;
            case TYPE_MESSAGE:
                handleMessage(helper, item);
                break;
            default:
                break;
        }

    }

    private void handleApply(BaseViewHolder helper, ChatNoticeEntity item){

        CircleImageView mCircleUser = (CircleImageView) helper.getView(R.id.mCircleUser);
        TextView mTvUserName = (TextView) helper.getView(R.id.mTvUserName);
        TextView mTvUserContent = (TextView) helper.getView(R.id.mTvUserContent);

        Glide.with(mContext).load(ApiPath.getBaseImageUrl()+item.getHeadimg()).into(mCircleUser);
        mTvUserName.setText(item.getNickname());
        // "member" reads as an application to join the group and "create_group" as an application
        // to create it. Any other type leaves the content text untouched.
        switch (item.getType()){
            case "member":
                mTvUserContent.setText("申请加入"+ item.getGroup_name());
                break;
            case "create_group":
                mTvUserContent.setText("申请创建"+ item.getGroup_name());
                break;
        }

        Button mBtnDetails = (Button) helper.getView(R.id.mBtnDetails);
        // The details button is registered for item-child clicks even when the code below hides
        // it.
        helper.addOnClickListener(R.id.mBtnDetails);
        TextView mTvDeauflut = (TextView) helper.getView(R.id.mTvDeauflut);
        // An empty option means the application is still pending, so only the details button
        // shows. "agree" shows the agreed label, and any other non-empty value shows the rejected
        // label.
        if(TextUtils.isEmpty(item.getOption())){
            mBtnDetails.setVisibility(View.VISIBLE);
            mTvDeauflut.setVisibility(View.GONE);
        }else {
            mBtnDetails.setVisibility(View.GONE);
            mTvDeauflut.setVisibility(View.VISIBLE);
            if(item.getOption().equals("agree")){
                mTvDeauflut.setText("已同意");
            }else {
                mTvDeauflut.setText("已拒绝");
            }
        }


    }

    private void handleMessage(BaseViewHolder helper, ChatNoticeEntity item){
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        TextView tv_content = (TextView) helper.getView(R.id.tv_content);

        tv_title.setText(item.getTitle());
        tv_content.setText(item.getContent());
    }
}
