package com.tortalia.chatmodule.chat.session.ait;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;

import com.netease.nimlib.sdk.team.model.TeamMember;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.ui.activity.contact.select.ChatContactSelectActivity;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * @-mentions in a team's input box: typing "@" opens the member picker, the picked member's
 * "@name " goes into the text, and the members still mentioned in the text are the push targets.
 */
public class AitManager implements TextWatcher {

    public static final int REQUEST_CODE_AIT_MEMBER = 0x1A17;

    private final Context context;

    private final String tid;

    private final boolean robot;

    /** Account -> the "@name " text inserted for it. */
    private final Map<String, String> aitMembers = new LinkedHashMap<>();

    private AitTextChangeListener listener;

    private boolean ignoreTextChange;

    private int curPos;

    public AitManager(Context context, String tid, boolean robot) {
        this.context = context;
        this.tid = tid;
        this.robot = robot;
    }

    public void setTextChangeListener(AitTextChangeListener listener) {
        this.listener = listener;
    }

    public List<String> getAitTeamMember() {
        return new ArrayList<>(aitMembers.keySet());
    }

    public void reset() {
        aitMembers.clear();
        ignoreTextChange = false;
        curPos = 0;
    }

    /**
     * Remembers the member and, when asked, puts "@name " at the cursor (type 2 is a team
     * member; the text after an already typed "@" is just "name ").
     */
    public void insertAitMemberInner(String account, String name, int type, boolean needInsertAitInText) {
        String display = name == null || name.isEmpty() ? TeamHelper.getTeamMemberDisplayNameMessage(tid, account) : name;
        String content = needInsertAitInText ? "@" + display + " " : display + " ";
        aitMembers.put(account, "@" + display + " ");
        if (listener != null) {
            ignoreTextChange = true;
            listener.onTextAdd(content, curPos, content.length());
            ignoreTextChange = false;
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CODE_AIT_MEMBER || resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        Object result = data.getSerializableExtra("result_data");
        if (result instanceof TeamMember) {
            TeamMember member = (TeamMember) result;
            insertAitMemberInner(member.getAccount(), member.getTeamNick(), 2, false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        curPos = start + count;
        if (ignoreTextChange || robot) {
            return;
        }
        // A single "@" typed in a team opens the member picker.
        if (count == 1 && before == 0 && s.charAt(start) == '@' && context instanceof Activity) {
            ChatContactSelectActivity.start(context, tid, "0", REQUEST_CODE_AIT_MEMBER);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // A member whose "@name " was deleted from the text is no longer mentioned.
        String text = s.toString();
        aitMembers.values().removeIf(aitText -> !text.contains(aitText.trim()));
    }
}
