/*
 * Builds and shows a centered confirm/cancel dialog that previews an item before it is sent on,
 * and returns the dialog's inflated view. normalTransferCenterDialog reads a ContentTransEntity.
 * Its tip, avatar, name and prefilled text fill the header, and its type picks which of three
 * preview sections becomes visible and how it is filled. Image previews go through Glide, and
 * chat-message thumbnails use loadThumbnailImage, which caps the bitmap size with getImageMaxEdge.
 * Both buttons dismiss the dialog before calling the caller's listener, and the confirm listener
 * receives whatever text is in the edit box at that moment.
 */
package com.tortalia.chatmodule.ui.widget.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.if1001.sdk.R;
import com.if1001.sdk.function.net.ApiPath;
import com.if1001.sdk.utils.common.dialog.CommonDialog;
import com.if1001.sdk.utils.common.dialog.DialogBuilder;
import com.tortalia.chatmodule.ui.manager.inputpanel.emoji.MoonUtil;
import com.tortalia.chatmodule.utils.TeamHeaderUtil;

import java.io.Serializable;

/**
 * Description : 通用 - 对话框 <br/>
 */

public class ChatNormalDialog {


    /**
     * 中间-正常
     */
    public static View normalTransferCenterDialog(Context context, ContentTransEntity entity, String submitStr, String cancleText,
                                                  CommonDialog.CustomDialogConfirmClickListener listener,
                                                  CommonDialog.CustomDialogCancelClickListener cancleClickListenr) {

        // Created first so the two button listeners below can capture it and dismiss it.
        DialogBuilder builder = new DialogBuilder(context, R.style.if_dialog);

        // Inflated with no parent; the builder gets this same instance through setDialogView at
        // the end, and it is also what the method returns.
        View view = LayoutInflater.from(context).inflate(com.tortalia.chatmodule.R.layout.if_dialog_normal_transfer_center_view, null, false);
        TextView tipMessageTextView = view.findViewById(com.tortalia.chatmodule.R.id.tipMessage);

        // 用户信息
        ImageView img_myHeader = view.findViewById(com.tortalia.chatmodule.R.id.img_user);
        TextView tv_title = view.findViewById(com.tortalia.chatmodule.R.id.tv_title);
        EditText edt_content = view.findViewById(com.tortalia.chatmodule.R.id.edt_content);

        Button btnCancle = view.findViewById(com.tortalia.chatmodule.R.id.btnCancle);
        Button btnSubmit = view.findViewById(com.tortalia.chatmodule.R.id.btnSure);


        // 普通分享
        FrameLayout fl_container = view.findViewById(com.tortalia.chatmodule.R.id.fl_container);
        LinearLayout ll_container_normal = view.findViewById(com.tortalia.chatmodule.R.id.ll_container_normal);
        ImageView imgPic = view.findViewById(com.tortalia.chatmodule.R.id.img_content_pic);
        ImageView imgTag = view.findViewById(com.tortalia.chatmodule.R.id.img_content_tag);
        TextView tvContentTitle = view.findViewById(com.tortalia.chatmodule.R.id.tv_content_name);
        TextView tvContentContent = view.findViewById(com.tortalia.chatmodule.R.id.tv_content_content);

        // 提问
        LinearLayout ll_container_question = view.findViewById(com.tortalia.chatmodule.R.id.ll_container_question);
        TextView tv_question = view.findViewById(com.tortalia.chatmodule.R.id.tv_question);
        TextView tv_answer = view.findViewById(com.tortalia.chatmodule.R.id.tv_answer);


        // 聊天消息 视频/文字/图片
        FrameLayout fl_container_chat = view.findViewById(com.tortalia.chatmodule.R.id.fl_container_chat);
        TextView tvMessageContent = view.findViewById(com.tortalia.chatmodule.R.id.tv_chat_content);//文字
        ImageView imgMessageContent = view.findViewById(com.tortalia.chatmodule.R.id.img_chat_content);//视频&图片
        ImageView imgMessageTag = view.findViewById(com.tortalia.chatmodule.R.id.img_chat_tag);//视频播放imgview

        // With a null entity nothing below is filled, including the button labels, so the layout's
        // own texts and visibilities stay as inflated.
        if(entity!=null){
            // 提示语
            if(!TextUtils.isEmpty(entity.getTipMsg())){
                tipMessageTextView.setText(entity.getTipMsg());
            }
            // 头像
            if (!TextUtils.isEmpty(entity.getUrlImg())) {
                // A comma means several avatar paths; e.g. "a.png,b.png" is split into a
                // two-element array handed to TeamHeaderUtil. A single path is loaded with Glide
                // after the base image URL is prefixed, falling back to app_logo on error.
                if (entity.getUrlImg().contains(",")) {
                    TeamHeaderUtil.setTeamImgHeader(context, img_myHeader, entity.getUrlImg().split(","));
                } else {
                    Glide.with(context)
                            .load(ApiPath.getBaseImageUrl() + entity.getUrlImg())
                            .error(com.tortalia.chatmodule.R.mipmap.app_logo)
                            .into(img_myHeader);
                }
            }
            // 标题
            if(!TextUtils.isEmpty(entity.getUserName())){
                tv_title.setText(entity.getUserName());
            }
            // edt_content is what the confirm listener later receives, so prefilling it sets the
            // text that is sent if the user types nothing.
            if(!TextUtils.isEmpty(entity.getEdtContent())){
                edt_content.setText(entity.getEdtContent());
            }

            // 按钮
            if(!TextUtils.isEmpty(submitStr)){
                btnSubmit.setText(submitStr);
            }
            if(!TextUtils.isEmpty(cancleText)){
                btnCancle.setText(cancleText);
            }


            // type chooses the section: 0 shows the normal share block, 1 the question block, and
            // 2 or 3 the chat-message block. Any other value leaves all three as the layout set
            // them.
            switch (entity.getType()) {
                case 0:
                    ll_container_normal.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        try {
                            // The text after the last dot is checked for "mp4" to decide whether
                            // the play tag shows. "v/clip.mp4" gives "mp4" and shows it; a url
                            // with no dot has lastIndexOf -1, so the whole url is checked.
                            if (entity.getUrl().substring(entity.getUrl().lastIndexOf(".") + 1).contains("mp4")) {
                                imgTag.setVisibility(View.VISIBLE);
                            } else {
                                imgTag.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            imgTag.setVisibility(View.GONE);
                        }
                        // The url is treated as a relative path, so the base image URL is prefixed
                        // before loading.
                        Glide.with(context).load(ApiPath.getBaseImageUrl() + entity.getUrl()).into(imgPic);
                    } else {
                        // With no url, both the picture and its tag are hidden, leaving only the
                        // title and content texts.
                        imgPic.setVisibility(View.GONE);
                        imgTag.setVisibility(View.GONE);
                    }
                    // getTitle and getContent already map null to "", so these texts never receive
                    // null.
                    tvContentTitle.setText(TextUtils.isEmpty(entity.getTitle()) ? "" : entity.getTitle());
                    tvContentContent.setText(TextUtils.isEmpty(entity.getContent()) ? "" : entity.getContent());

                    break;
                case 1:
                    ll_container_question.setVisibility(View.VISIBLE);
                    // Question and answer come from content and content2; content2 has no null
                    // mapping in its getter and is set as is.
                    tv_question.setText(entity.getContent());
                    tv_answer.setText(entity.getContent2());
                    break;

                case 2:
                case 3:
                    // Types 2 and 3 render the same way: a url means a media thumbnail, otherwise
                    // the content is shown as text.
                    fl_container_chat.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(entity.getUrl())) {
                        // 视频
                        try {
                            if (entity.getUrl().substring(entity.getUrl().lastIndexOf(".") + 1).contains("mp4")) {
                                imgMessageTag.setVisibility(View.VISIBLE);
                            } else {
                                imgMessageTag.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            imgMessageTag.setVisibility(View.GONE);
                        }

                        // The white background goes on fl_container, the share block's container,
                        // not on fl_container_chat.
                        fl_container.setBackgroundColor(context.getResources().getColor(com.tortalia.chatmodule.R.color.white));
                        tvMessageContent.setVisibility(View.GONE);
                        imgMessageContent.setVisibility(View.VISIBLE);
                        // Unlike the other loads, no base image prefix is added here, so the url
                        // must already be loadable as given.
                        loadThumbnailImage(context, entity.getUrl(), imgMessageContent);
                    } else {
                        // When both url and content are empty, the chat container is visible but
                        // none of its children are changed.
                        if (!TextUtils.isEmpty(entity.getContent())) {
                            tvMessageContent.setVisibility(View.VISIBLE);
                            imgMessageTag.setVisibility(View.GONE);
                            imgMessageContent.setVisibility(View.GONE);
                            MoonUtil.identifyFaceExpression(context, tvMessageContent, entity.getContent(), -1);
                            // LinkMovementMethod lets clickable spans in the text react to taps;
                            // without it, links would display but do nothing.
                            tvMessageContent.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        // Dismiss runs before the callback. The text is read from edt_content at click time, so
        // user edits replace the entity's prefilled value.
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                if (listener != null) {
                    listener.clickConfirm(edt_content.getText().toString());
                }
            }
        });

        // Cancel also dismisses first; with a null cancel listener the button just closes the
        // dialog.
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                builder.dismiss();
                if (cancleClickListenr != null) {
                    cancleClickListenr.clickCancel();
                }
            }
        });

        // Both listeners are attached only to the two buttons, so closing through back or an
        // outside touch goes through the builder alone and calls neither of them here.
        builder.setDialogView(view)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .setIsCancleOnTouchOutside(true)
                .setWidthMatchParent()
                .show();

        // Returned after show, so the caller can still reach the dialog's child views.
        return view;
    }


    /**
     * Loads the url as a bitmap resized to fit inside a square of getImageMaxEdge pixels per side;
     * fitCenter keeps the aspect ratio within that square.
     */
    private static void loadThumbnailImage(Context context, String url, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .override(getImageMaxEdge(), getImageMaxEdge())
                .fitCenter();
        Glide.with(context).asBitmap()
                .apply(options)
                .load(url)
                .into(imageView);
    }


    /**
     * Gives every passed view the same width and height by changing its existing LayoutParams in
     * place. Each view must already have LayoutParams, because they are read and then modified,
     * not created.
     */
    protected void setLayoutParams(int width, int height, View... view) {
        for (View v : view) {
            ViewGroup.LayoutParams params = v.getLayoutParams();
            params.width = width;
            params.height = height;
            v.setLayoutParams(params);
        }
    }


    /**
     * Scales the screen width by 0.515625; on a 1080 px wide screen this gives 556.875, truncated
     * to 556.
     */
    private static int getImageMaxEdge() {
        return (int) (0.515625 * ScreenUtils.getScreenWidth());
    }

    /**
     * Same scaling with 0.375; a 1080 px wide screen gives 405.
     */
    private static int getImageMinEdge() {
        return (int) (0.375 * ScreenUtils.getScreenWidth());
    }

    /**
     * Serializable carrier for the dialog's inputs. getTitle, getContent, getUrl and getExtra
     * return "" instead of null, while the other String getters can return null.
     */
    public static class ContentTransEntity implements Serializable {

        private String tipMsg;
        private String urlImg;
        private String userName;
        private String edtContent;
        /**
         * Read by the switch in normalTransferCenterDialog, which handles 0, 1, 2 and 3.
         */
        private int type;
        private String title;
        private String content;
        private String url;
        private String extra;
        private int transmitType;
        private int aid;
        private int groupId;
        private int id;
        private String data;
        private String content2;
        private Bitmap bitmap;

        private String groupName;
        private String groupHead;
        private int groupType;

        public Bitmap getBitmap() {
            return bitmap;
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public int getGroupType() {
            return groupType;
        }

        public void setGroupType(int groupType) {
            this.groupType = groupType;
        }

        public String getGroupHead() {
            return groupHead;
        }

        public void setGroupHead(String groupHead) {
            this.groupHead = groupHead;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public int getAid() {
            return aid;
        }

        public void setAid(int aid) {
            this.aid = aid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getContent2() {
            return content2;
        }

        public void setContent2(String content2) {
            this.content2 = content2;
        }

        public String getTipMsg() {
            return tipMsg;
        }

        public void setTipMsg(String tipMsg) {
            this.tipMsg = tipMsg;
        }

        public String getUrlImg() {
            return urlImg;
        }

        public void setUrlImg(String urlImg) {
            this.urlImg = urlImg;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getEdtContent() {
            return edtContent;
        }

        public void setEdtContent(String edtContent) {
            this.edtContent = edtContent;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getTitle() {
            return title == null ? "" : title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content == null ? "" : content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url == null ? "" : url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getExtra() {
            return extra == null ? "" : extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getTransmitType() {
            return transmitType;
        }

        public void setTransmitType(int transmitType) {
            this.transmitType = transmitType;
        }

        public int getGroupId() {
            return groupId;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }
    }
}
