/*
 * Fills talent comment rows: avatar, optional reply block, optional picture, like and reply
 * counts, like state drawn on tv_like, and the formatted time. The reply block, comment count,
 * like and container events are only registered here and reach the owner through the adapter's
 * child click listeners. The avatar gets its own listener. Its result depends on four fields the
 * owning screen sets through setters. With cid 0 it may open the person page through Router;
 * otherwise it passes the uid and cid to the session event listener.
 */
package com.if1001.shuixibao.feature.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Date;
import java.util.List;

public class TalentCommentAdapter extends BaseQuickAdapter<CommonCommentEntity, BaseViewHolder> {

    /**
     * 0 makes an avatar tap open the person page directly; any other value sends the tap to the
     * session event listener together with this cid.
     */
    private int cid = 0;
    /**
     * Together with isMyself and isBelongUser, this decides whether an avatar tap with cid 0 opens
     * anything. The default true makes every such tap open the page.
     */
    private boolean isAccessByPunch = true;
    private boolean isBelongUser = false;
    private boolean isMyself = false;

    public TalentCommentAdapter(@Nullable List<CommonCommentEntity> data) {
        super(R.layout.if_item_talent_comment, data);
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public boolean isBelongUser() {
        return isBelongUser;
    }

    public void setBelongUser(boolean belongUser) {
        isBelongUser = belongUser;
    }

    public boolean isMyself() {
        return isMyself;
    }

    public void setMyself(boolean myself) {
        isMyself = myself;
    }

    public boolean isAccessByPunch() {
        return isAccessByPunch;
    }

    public void setAccessByPunch(boolean accessByPunch) {
        isAccessByPunch = accessByPunch;
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCommentEntity item) {
        helper.setText(R.id.tv_user_name, item.getUname());
        MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getContent(), -1);

        String baseUrl = ApiPath.getBaseImageUrl();

        // 头像
        Glide.with(mContext).load(baseUrl + item.getUheadimg())
                .apply(new RequestOptions().placeholder(R.mipmap.icon_avatar_default))
                .into((ImageView) helper.getView(R.id.iv_avatar));

        // 楼中楼
        if (TextUtils.isEmpty(item.getReply_nickname())) {
            // Hidden explicitly so a recycled row does not keep the previous item's reply block.
            helper.setGone(R.id.ll_reply, false);
        } else {
            helper.setGone(R.id.ll_reply, true);
            helper.setText(R.id.tv_name, item.getReply_nickname());
            helper.setText(R.id.tv_reply_count, "共" + item.getCount_reply() + "条回复 >");
        }

        // 图片
        if (TextUtils.isEmpty(item.getImg_url())) {
            // Same reset for the picture of a recycled row.
            helper.setGone(R.id.iv_content, false);
        } else {
            helper.setGone(R.id.iv_content, true);
            Glide.with(mContext).load(baseUrl + item.getImg_url()).into((ImageView) helper.getView(R.id.iv_content));
        }

        // 点赞数
        helper.setText(R.id.tv_like, item.getZan_num() + "");
        // 回复数
        helper.setText(R.id.tv_comment, item.getCount_reply() + "");

        // 是否点赞
        ((TextView) helper.getView(R.id.tv_like)).setCompoundDrawablesRelativeWithIntrinsicBounds(
                item.isLike() ? R.mipmap.ic_heart_red_small : R.mipmap.ic_heart_small,
                0,
                0,
                0
        );

        // 评论时间
        helper.setText(R.id.tv_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));

        helper.addOnClickListener(R.id.ll_reply);
        helper.addOnClickListener(R.id.tv_comment);
        helper.addOnClickListener(R.id.tv_like);
        helper.addOnLongClickListener(R.id.ll_container);

        // iv_avatar is not registered with addOnClickListener, so this listener alone handles the
        // tap.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            // The fields are read at tap time, not at bind time, so setter calls made after
            // binding still take effect.
            if (cid == 0) {
                // With cid 0 the page opens when isMyself and isBelongUser are both true, or
                // isAccessByPunch is true, or isMyself is false. The tap does nothing only when
                // isMyself is true and both other flags are false.
                if (isMyself && isBelongUser) {
                    Router.goPersonDetail(mContext, item.getUid());
                } else if (isAccessByPunch) {//打卡进入到人才逻辑
                    Router.goPersonDetail(mContext, item.getUid());
                } else if (!isMyself) {// 这是人才发布进入的
                    Router.goPersonDetail(mContext, item.getUid());
                }
            } else {
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext, item.getUid(), cid);
            }
        });
    }
}
