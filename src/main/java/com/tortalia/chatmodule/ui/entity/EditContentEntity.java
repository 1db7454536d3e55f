/*
 * Realm-persisted pair of a string primary key and a content string; unlike ChatNoticeEntity, no
 * constructor fills the key, so id stays null until setId runs.
 */
package com.tortalia.chatmodule.ui.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class EditContentEntity extends RealmObject {

    @PrimaryKey
    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
