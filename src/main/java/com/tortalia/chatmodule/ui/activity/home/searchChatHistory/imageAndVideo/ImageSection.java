/*
 * A grid entry that is either a month header holding text or a tile holding one IMMessage,
 * depending on which constructor is used.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.netease.nimlib.sdk.msg.model.IMMessage;

public class ImageSection extends SectionEntity<IMMessage> {

    public ImageSection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    public ImageSection(IMMessage iMMessage) {
        super(iMMessage);
    }

}
