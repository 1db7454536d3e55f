/*
 * Renders a chat conversation in four layouts: text or image, each either sent or received. Each
 * item's content is a JSON string that is parsed into MessageSendEntity twice, once in the type
 * delegate to pick the layout and again in setContent to fill it, so both steps must agree on what
 * counts as text or image. isRight selects the sent-side layouts. A time label shows for the first
 * message and after any gap of more than five minutes, and image messages carry base64 data that
 * is decoded to a bitmap and sized from fractions of the screen width.
 */
package com.if1001.shuixibao.feature.mine.message.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.util.MultiTypeDelegate;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.feature.mine.entity.message.chat.MessageSendEntity;
import com.if1001.shuixibao.utils.BitmapToBase64Util;
import com.if1001.shuixibao.utils.CommonUtils;
import com.tortalia.chatmodule.ui.entity.MessageChatChildEntity;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.ScreenUtils;
import com.tortalia.chatmodule.utils.TimeUtils;
import com.tortalia.chatmodule.utils.media.ImageUtil;

import java.util.List;

public class MessageChatAdapter extends BaseQuickAdapter<MessageChatChildEntity, BaseViewHolder> {
    private static final int RECEIVE_TEXT = R.layout.if_item_message_chat_text_receive;
    private static final int SEND_TEXT = R.layout.if_item_message_chat_text_send;
    private static final int SEND_IMAGE = R.layout.if_item_message_chat_img_send;
    private static final int RECEIVE_IMAGE = R.layout.if_item_message_chat_img_receive;

    private Context mContext;
    /**
     * These view type ids are registered against the layouts above in the constructor.
     */
    private static final int TYPE_SEND_TEXT = 1;
    private static final int TYPE_RECEIVE_TEXT = 2;
    private static final int TYPE_SEND_IMAGE = 3;
    private static final int TYPE_RECEIVE_IMAGE = 4;

    public MessageChatAdapter(Context context, List<MessageChatChildEntity> data) {
        super(data);
        mContext = context;
        setMultiTypeDelegate(new MultiTypeDelegate<MessageChatChildEntity>() {
            @Override
            protected int getItemType(MessageChatChildEntity entity) {
                boolean isRight = entity.isRight();
                try {
                    // A parse failure, or a missing type that makes getType().equals throw, is
                    // caught below and falls back to a text layout.
                    MessageSendEntity msgEntity = JSON.parseObject(entity.getContent(), MessageSendEntity.class);
                    if (msgEntity.getType().equals("text")) {
                        return isRight ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                    } else if (msgEntity.getType().equals("image")) {
                        return isRight ? TYPE_SEND_IMAGE : TYPE_RECEIVE_IMAGE;
                    } else {
                        // Unknown types also get a text layout, because setContent writes "未知消息"
                        // into the text view for them.
                        return isRight ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                    }
                } catch (Exception e) {
                    return isRight ? TYPE_SEND_TEXT : TYPE_RECEIVE_TEXT;
                }
            }
        });
        getMultiTypeDelegate()
                .registerItemType(TYPE_SEND_TEXT, SEND_TEXT)
                .registerItemType(TYPE_RECEIVE_TEXT, RECEIVE_TEXT)
                .registerItemType(TYPE_SEND_IMAGE, SEND_IMAGE)
                .registerItemType(TYPE_RECEIVE_IMAGE, RECEIVE_IMAGE);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageChatChildEntity item) {
        setTimeTextView(helper, item);
        setContent(helper, item);
    }

    private void setTimeTextView(BaseViewHolder helper, MessageChatChildEntity item) {
        // In BaseQuickAdapter's BaseViewHolder, the second argument of setGone means visible, so
        // true shows the time label and false hides it.
        if (getData().size() == 1) {
            // 第一条记录时。
            helper.setGone(R.id.item_tv_time, true);
        } else {
            if (helper.getLayoutPosition() == 0) {
                // 第一条记录时。
                helper.setGone(R.id.item_tv_time, true);
            } else {
                MessageChatChildEntity lastData = getData().get(helper.getLayoutPosition() - 1);
                // 300000 ms is five minutes, and create_at is in seconds, hence the multiplication
                // by 1000. Messages at 10:00:00 and 10:06:00 differ by 360000 and show the time;
                // 10:04:00 gives 240000 and hides it, and a gap of exactly 300000 also hides it.
                long timeRange = 300000;
                if ((item.getCreate_at() * 1000L - lastData.getCreate_at() * 1000L) > timeRange) {
                    // 相邻两条记录的时间差大于5分钟时
                    helper.setGone(R.id.item_tv_time, true);
                } else {
                    // 相邻两条记录的时间差不大于5分钟时
                    helper.setGone(R.id.item_tv_time, false);
                }
            }
        }
        // The time text is set even when the label is hidden.
        helper.setText(R.id.item_tv_time, TimeUtils.getTimeShowString(item.getCreate_at() * 1000L, false));
    }

    private void setContent(BaseViewHolder holder, MessageChatChildEntity item) {
        //头像加载
        Glide.with(mContext).load(ApiPath.getBaseImageUrl() + item.getUheadimg())
                .into((ImageView) holder.getView(R.id.chat_item_header));
        //姓名
        holder.setText(R.id.chat_item_name, item.getUname());
        // Any exception here, including a failed parse or a null type in the switch, ends in the
        // "未知消息" (unknown message) text.
        try {
            MessageSendEntity msgEntity = JSON.parseObject(item.getContent(), MessageSendEntity.class);
            switch (msgEntity.getType()) {
                case "text":
                    //处理文字表情
                    ((TextView) holder.getView(R.id.chat_item_content_text)).setMaxWidth(getTextMaxEdge());
                    // Text messages go through MoonUtil.identifyFaceExpression rather than
                    // setText, in a view capped at getTextMaxEdge wide.
                    MoonUtil.identifyFaceExpression(mContext, holder.getView(R.id.chat_item_content_text), msgEntity.getContent(), -1);
                    ((TextView) holder.getView(R.id.chat_item_content_text)).setMovementMethod(LinkMovementMethod.getInstance());
                    break;
                case "image":
                    //加载图片
                    Bitmap bitmap = BitmapToBase64Util.base64ToBitmap(msgEntity.getContent());
                    // For image messages the content field holds base64 data, which is decoded
                    // here into a bitmap before loading.
                    loadThumbnailImage(bitmap, (ImageView) holder.getView(R.id.bivPic));
                    break;
                default:
                    ((TextView) holder.getView(R.id.chat_item_content_text)).setMaxWidth(getTextMaxEdge());
                    holder.setText(R.id.chat_item_content_text, "未知消息");
                    break;
            }
        } catch (Exception e) {
            ((TextView) holder.getView(R.id.chat_item_content_text)).setMaxWidth(getTextMaxEdge());
            holder.setText(R.id.chat_item_content_text, "未知消息");
        }
    }

    private void loadThumbnailImage(Bitmap bitmap, ImageView bivPic) {
        // The view is resized from the bitmap's own dimensions before Glide loads into it, so the
        // cell has its final size up front.
        setImageSize(bitmap, bivPic);
        // Glide caps the image at a square of getImageMaxEdge pixels and fits it inside, with a
        // placeholder colour and a failure image.
        RequestOptions rq = new RequestOptions().override(getImageMaxEdge(), getImageMaxEdge()).fitCenter()
                .placeholder(R.color.if_color_999999).error(R.mipmap.default_img_failed);
        Glide.with(mContext).asBitmap().apply(rq).load(bitmap).into(bivPic);
    }

    private void setImageSize(Bitmap bitmap, ImageView bivPic) {
        int[] bounds = {bitmap.getWidth(), bitmap.getHeight()};
        // The bitmap's width and height go in with the max and min edge limits, and the returned
        // width and height become the view's size.
        ImageUtil.ImageSize imageSize = ImageUtil.getThumbnailDisplaySize(bounds[0],
                bounds[1], getImageMaxEdge(), getImageMinEdge());
        setLayoutParams(imageSize.width, imageSize.height, bivPic);
    }

    protected void setLayoutParams(int width, int height, View... views) {
        // Each view's existing layout params are changed in place, so every view passed in must
        // already have params.
        for (View view : views) {
            ViewGroup.LayoutParams para = view.getLayoutParams();
            para.width = width;
            para.height = height;
            view.setLayoutParams(para);
        }
    }

    private int getImageMaxEdge() {
        // On a screen 1080 pixels wide, 1080 * 0.515625 = 556.875, truncated to 556.
        return (int) (ScreenUtils.getScreenWidth(mContext) * 0.515625);
    }

    private int getImageMinEdge() {
        // On the same screen, 1080 * 0.375 = 405.
        return (int) (ScreenUtils.getScreenWidth(mContext) * 0.375);
    }

    private int getTextMaxEdge() {
        // On the same screen, 1080 * 0.618 = 667.44, which truncates to 667, minus 20dp converted
        // to pixels.
        return (int) (ScreenUtils.getScreenWidth(mContext) * 0.618) - CommonUtils.dp2px(20);
    }
}
