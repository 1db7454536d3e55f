package com.tortalia.chatmodule.ui.activity.team;

import android.view.View;

import com.tortalia.chatmodule.ui.activity.apply.JoinSubGroupDialog;

/**
 * The join dialog's answer as the chat screen takes it: the reason and the uploaded image or
 * video url. Closing the dialog needs nothing more.
 */
public abstract class JoinSubGroupListener implements JoinSubGroupDialog.JoinGroupListener {

    public abstract void joinSubGroupSuccess(String tags, String info);

    @Override
    public void confirm(String content, String url) {
        joinSubGroupSuccess(content, url);
    }

    @Override
    public void close(View view) {
    }
}
