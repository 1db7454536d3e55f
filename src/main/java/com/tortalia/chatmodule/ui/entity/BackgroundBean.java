/*
 * Realm-persisted record pairing a string key with a path string; because id is the primary key,
 * each id value maps to at most one stored row.
 */
package com.tortalia.chatmodule.ui.entity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class BackgroundBean extends RealmObject {

    @PrimaryKey
    private String id;
    private String path;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
