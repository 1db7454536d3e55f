/*
 * Entry for the sectioned file list: either a header carrying a date string, or an item wrapping
 * one IMMessage, kept by SectionEntity in t.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.file;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class FileMessageSection extends SectionEntity {
    public FileMessageSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public FileMessageSection(IMMessage message) {
        super(message);
    }
}
