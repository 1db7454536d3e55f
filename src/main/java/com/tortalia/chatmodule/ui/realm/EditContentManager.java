package com.tortalia.chatmodule.ui.realm;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;

import com.if1001.sdk.utils.PreferenceUtil;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.ui.entity.EditContentEntity;

import io.realm.Realm;

/**
 * Keeps the unsent text of a chat's input box as its draft (id "uid-sessionId"); an empty box
 * leaves an empty draft, which the lists show as none.
 */
public class EditContentManager implements TextWatcher {

    private final String id;

    private final boolean team;

    public EditContentManager(Context context, String sessionId, boolean team) {
        this.id = PreferenceUtil.getInstance().getInt("uid", 0) + "-" + sessionId;
        this.team = team;
    }

    public boolean isTeam() {
        return team;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String content = s.toString();
        Realm realm = SessionHelper.getEditMessageRealmInstance();
        realm.executeTransaction(r -> {
            EditContentEntity entity = new EditContentEntity();
            entity.setId(id);
            entity.setContent(content);
            r.copyToRealmOrUpdate(entity);
        });
    }
}
