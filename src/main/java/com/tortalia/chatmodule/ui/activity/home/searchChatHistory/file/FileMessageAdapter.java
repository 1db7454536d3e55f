/*
 * Renders the sectioned list built by FileMessageActivity. Header sections show their date text.
 * Item sections show a file's name, formatted size, time and a type icon chosen from its
 * extension. Tapping an item passes its message to MessageHandleOperation.handleFile.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.file;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.if1001.sdk.utils.DateUtils;
import com.if1001.sdk.utils.NumberUtil;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.activity.team.manager.MessageHandleOperation;

import java.util.Date;
import java.util.List;

public class FileMessageAdapter extends BaseSectionQuickAdapter<FileMessageSection, BaseViewHolder> {
    /**
     * The first layout is used for item rows and the second for header rows; the activity passes
     * null here and adds data later.
     */
    public FileMessageAdapter(List<FileMessageSection> data) {
        super(R.layout.if_file_message_item, R.layout.if_header_file_message, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, FileMessageSection item) {
        // item.header holds the date string built in sortByTime.
        helper.setText(R.id.tv_date, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, FileMessageSection item) {
        // Item sections carry their IMMessage in t; header sections are rendered by convertHead
        // instead.
        IMMessage imMessage = (IMMessage) item.t;
        helper.itemView.setOnClickListener(v -> {
            MessageHandleOperation.handleFile(mContext, imMessage);
        });
        // For a row whose attachment is not a FileAttachment, only the click listener is set and
        // no text or icon is set here.
        if (imMessage.getAttachment() instanceof FileAttachment) {
            FileAttachment fileAttachment = (FileAttachment) imMessage.getAttachment();
            helper.setText(R.id.tv_display_name, fileAttachment.getDisplayName());
            // The size text comes from the attachment's byte count via NumberUtil.byteFormat.
            helper.setText(R.id.tv_file_size, NumberUtil.byteFormat(fileAttachment.getSize(), true));
            helper.setText(R.id.tv_date, DateUtils.sdf7.format(new Date(imMessage.getTime())));

            // With no extension, the default icon is shown.
            if (fileAttachment.getExtension() != null) {
                String extension = fileAttachment.getExtension();
                // A String switch matches exactly and is case-sensitive, so an extension of "PDF"
                // falls to the default case and gets the unknown icon.
                switch (extension) {
                    case "txt":
                    case "doc":
                    case "docx":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_word);
                        break;
                    case "pdf":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_pdf);
                        break;
                    case "png":
                    case "jpg":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_pdf);
                        break;
                    case "mp3":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_music);
                        break;
                    case "wav":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_music);
                        break;
                    case "occ":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_music);
                        break;
                    case "mp4":
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_unknow);
                        break;
                    default:
                        helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_unknow);
                        break;
                }
            } else {
                helper.setImageResource(R.id.iv_file_type, R.mipmap.ic_file_type_unknow);
            }
        }
    }
}
