/*
 * Specializes the chat message fragment for team sessions: it marks its arguments as a Team
 * session, refuses to send when the user is not a member, and manages the dismissible announcement
 * card. The team is either pushed in through setTeam or loaded lazily from the team provider by
 * the inherited sessionId on the first send check.
 */
package com.tortalia.chatmodule.ui.activity.group.chat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.UserNoticePreferences;
import com.tortalia.chatmodule.chat.session.SessionHelper;

public class TeamChatMessageFragment extends ChatMessageFragment {
    private Team team;
    @BindView(R2.id.cv_announcement)
    CardView cv_announcement;

     public CardView getCv_announcement(){
        return cv_announcement;
    }
    @BindView(R2.id.tv_announcement)
     TextView tv_announcement;

    @OnClick(R2.id.img_announcement_delete)
    public void onNoticeClick(View view){
        // Stores the current announcement text under the account plus sessionId key; the card is
        // hidden even when no team is known yet.
        if (team!=null){
            UserNoticePreferences.saveString(CustomCache.getAccount() + sessionId, team.getAnnouncement());
        }
        cv_announcement.setVisibility(View.GONE);
    }

    public TextView getTv_announcement(){
        return tv_announcement;
    }

    public static TeamChatMessageFragment newInstance(Intent intent) {
        TeamChatMessageFragment fragment = new TeamChatMessageFragment();
        // Reuses the starting intent's extras as the fragment arguments and adds account_type set
        // to SessionTypeEnum.Team.
        Bundle bundle = intent.getExtras();
        bundle.putSerializable("account_type",SessionTypeEnum.Team);
        fragment.setArguments(bundle);
        return fragment;
    }

    // 不是本群成员时不允许发送消息
    @Override
    public boolean isAllowSendMessage(final IMMessage message) {
        // Fetches the team lazily on the first check; a team that is still null afterwards is
        // treated the same as one the user has not joined.
        if (team == null) {

            team = SessionHelper.getTeamProvider().getTeamById(sessionId);
        }
        if (team == null || !team.isMyTeam()) {
            ToastUtils.showShort(R.string.team_send_message_not_allow);
            return false;
        }
       return super.isAllowSendMessage(message);
    }

    public  void setTeam(Team team) {
        this.team = team;
    }

}
