package com.tortalia.chatmodule.chat.session.contact.core.query;

import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;

import java.util.List;

/**
 * 通讯录数据提供者
 */
public interface IContactDataProvider {

    /**
     * 提供数据
     */
    List<AbsContactItem> provide(TextQuery query);
}
