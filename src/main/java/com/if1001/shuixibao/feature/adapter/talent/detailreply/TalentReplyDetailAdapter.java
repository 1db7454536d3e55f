/*
 * Binds comment replies into rows showing an avatar loaded by Glide from the base image URL plus
 * the stored path, the nickname, a formatted time and the content. Rows with flog 0 show the plain
 * content with emoji. Other rows show a "回复@nickname:content" line with the mention styled. A tap
 * on the avatar either opens the person detail page or goes to the session event listener. The
 * choice depends on cid and the flags set through the setters, and the click lambda reads these
 * fields at tap time, not at bind time.
 */
package com.if1001.shuixibao.feature.adapter.talent.detailreply;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.comment.CommonCommentReplyEntity;
import com.if1001.shuixibao.imp.SessionEventHelper;
import com.if1001.shuixibao.utils.DateUtils;
import com.if1001.shuixibao.utils.router.Router;
import com.if1001.shuixibao.utils.view.CircleImageView;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;

import java.util.Date;
import java.util.List;

public class TalentReplyDetailAdapter extends BaseQuickAdapter<CommonCommentReplyEntity, BaseViewHolder> {
    /**
     * Zero sends avatar taps to Router.goPersonDetail. Any other value passes the tap, with this
     * cid, to the session event listener.
     */
    private int cid = 0;
    /**
     * Defaults to true, so with cid 0 avatar taps open the profile unless this is cleared.
     */
    private boolean isAccessByPunch =true;
    private boolean isYourSelf = false;
    private boolean isMyself = false;

    public void setCid(int cid){
        this.cid = cid;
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

    public boolean isYourSelf() {
        return isYourSelf;
    }

    public void setYourSelf(boolean yourSelf) {
        isYourSelf = yourSelf;
    }

    public TalentReplyDetailAdapter(@Nullable List<CommonCommentReplyEntity> data) {
        super(R.layout.if_item_talent_reply_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonCommentReplyEntity item) {
        Glide.with(mContext)
                .load(ApiPath.getBaseImageUrl() + item.getReply_user_headimg())
                .into((CircleImageView) helper.getView(R.id.iv_avatar));
        helper.setText(R.id.tv_user_name, item.getReply_user_nickname());
        // create_at is in seconds, and multiplying by 1000L keeps the product in long. For
        // example, 3,000,000 seconds times 1000 is 3,000,000,000 milliseconds, which is larger
        // than Integer.MAX_VALUE.
        helper.setText(R.id.tv_time, DateUtils.date_hour_minutes.format(new Date(item.getCreate_at() * 1000L)));
        // Each branch sets the visibility of both text views, so a recycled row never keeps the
        // other branch's layout.
        if (item.getFlog() == 0) {
            helper.setGone(R.id.tv_reply_content, false);
            helper.setGone(R.id.tv_content, true);
            MoonUtil.identifyFaceExpression(mContext, helper.getView(R.id.tv_content), item.getContent(), -1);
        } else {
            helper.setGone(R.id.tv_reply_content, true);
            helper.setGone(R.id.tv_content, false);
            // The zero-width space is part of fromString, so it falls inside the styled span
            // range.
            String fromString = "@" +"\u200B"+ item.getTo_reply_user_nickname();
            String sourceString = "回复" + fromString + ":" + item.getContent();

            SpannableString spannableString = MoonUtil.replaceEmoticons(mContext, sourceString, 0.6F, -1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(@NonNull TextPaint ds) {
                    super.updateDrawState(ds);
                    //这个是去掉超链接的下键线
                    ds.setUnderlineText(false); // 去掉下划线
                    String colorFrom = "#4CD0CA"; // 青色
                    int colorFromInt = Color.parseColor(colorFrom);
                    ds.setColor(colorFromInt);
                }

                @Override
                public void onClick(@NonNull View view) {
                }
            };

            // sourceString always starts with "回复" followed by fromString, so indexOf finds it at
            // 2. For the nickname "Ann", fromString has length 1 + 1 + 3 = 5, so the span covers
            // indices 2 to 7.
            spannableString.setSpan(clickableSpan, sourceString.indexOf(fromString),sourceString.indexOf(fromString) + fromString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            TextView tv_content = helper.getView(R.id.tv_reply_content);
            // Without LinkMovementMethod the TextView would not pass touches to the ClickableSpan.
            tv_content.setMovementMethod(LinkMovementMethod.getInstance());
            tv_content.setText(spannableString);
        }

        // Long presses on the container are reported through the adapter's item-child-long-click
        // listener.
        helper.addOnLongClickListener(R.id.fl_container);
        // The listener is replaced on every bind, so it always captures the item currently shown
        // in this row.
        helper.getView(R.id.iv_avatar).setOnClickListener(v -> {
            if(cid == 0){
                // When both flags are false, the tap does nothing.
                if(isMyself||isAccessByPunch)
                    Router.goPersonDetail(mContext, item.getTo_uid());
            }else{
                SessionEventHelper.getSessionEventListener().onAvatarClicked(mContext,item.getTo_uid(),cid);
            }
        });


    }
}
