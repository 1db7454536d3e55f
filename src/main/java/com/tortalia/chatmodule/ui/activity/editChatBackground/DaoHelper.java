/*
 * Stores chat background records in the Realm supplied by SessionHelper, keyed by id. save and
 * update commit one transaction and then close the Realm. colseDB closes it when the screen goes
 * away. findById returns the first matching record, or null.
 */
package com.tortalia.chatmodule.ui.activity.editChatBackground;

import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.BackgroundBean;

import io.realm.Realm;

public class DaoHelper {
    private Realm mRealm;

    public DaoHelper() {
        mRealm = SessionHelper.getBackgroundRealmInstance();
    }

    public void save(BackgroundBean backgroundBean) {
        if (mRealm == null) return;
        // Each write closes the Realm after committing; save opens it again when it was closed.
        if (mRealm.isClosed()) mRealm = SessionHelper.getBackgroundRealmInstance();
        if (mRealm == null) return;
        mRealm.beginTransaction();
        // This is an upsert, so saving a second background under the same id replaces the stored
        // one.
        mRealm.copyToRealmOrUpdate(backgroundBean);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public void update(String id, String path) {
        if (mRealm == null) return;
        // The query runs before the transaction opens, and the write goes to the record it
        // returned.
        BackgroundBean bean = mRealm.where(BackgroundBean.class).equalTo("id", id).findFirst();
        mRealm.beginTransaction();
        bean.setPath(path);
        mRealm.commitTransaction();
        mRealm.close();
    }

    public BackgroundBean findById(String id) {
        if (mRealm == null) return null;
        return mRealm.where(BackgroundBean.class).equalTo("id", id).findFirst();
    }

    public void colseDB() {
        if (mRealm != null) {
            mRealm.close();
        }
    }
}
