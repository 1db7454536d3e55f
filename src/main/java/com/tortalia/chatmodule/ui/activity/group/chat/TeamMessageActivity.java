/*
 * Shows a team chat by hosting TeamChatMessageFragment and filling the title and announcement card
 * from the team's data. onCreate reads the team id, commits the fragment, registers for team
 * changes, then takes the team from the local cache or fetches it; either path calls
 * updateTeamInfo once a team is found. Later updates refresh the same views, removal of this team
 * closes the screen, and touch, back and activity results go to the fragment.
 */
package com.tortalia.chatmodule.ui.activity.group.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.cache.CustomCache;
import com.tortalia.chatmodule.chat.config.preference.UserNoticePreferences;
import com.tortalia.chatmodule.chat.model.team.TeamDataChangedObserver;
import com.tortalia.chatmodule.chat.session.SessionHelper;
import com.tortalia.chatmodule.chat.session.helper.TeamHelper;
import com.tortalia.chatmodule.ui.activity.group.chat.fragment.TeamChatMessageFragment;
import com.tortalia.chatmodule.ui.activity.home.teamMore.ChatTeamMoreActivity;

import java.util.List;

/**
 * Team (chat group) chat screen: the team's name as title, the announcement card until dismissed,
 * and the message panel of TeamChatMessageFragment. Only members may send.
 */
public class TeamMessageActivity extends BaseMvpActivity {

    protected String sessionId;

    private Team team;

    private NavigationBar navigationBar;

    private TeamChatMessageFragment messageFragment;

    /**
     * The team id and optional anchor go in as "account" and "account_anchor" extras, which
     * onCreate hands to the fragment with the whole intent. CLEAR_TOP with SINGLE_TOP reuses an
     * instance already in the task and closes whatever lies above it, instead of stacking a second
     * copy.
     */
    public static void start(Context context, String tid, IMMessage anchor) {
        Intent intent = new Intent();
        intent.putExtra("account", tid);
        if (anchor != null) {
            intent.putExtra("account_anchor", anchor);
        }
        intent.setClass(context, TeamMessageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(intent);
    }

    /**
     * Receives changes for all teams; only the team whose id equals sessionId is acted on.
     */
    private final TeamDataChangedObserver teamDataChangedObserver = new TeamDataChangedObserver() {
        @Override
        public void onUpdateTeams(List<Team> teams) {
            for (Team t : teams) {
                if (t.getId().equals(sessionId)) {
                    updateTeamInfo(t);
                }
            }
        }

        @Override
        public void onRemoveTeam(Team t) {
            if (t != null && t.getId().equals(sessionId)) {
                finish();
            }
        }
    };

    @Override
    protected BasePresenter initPresenter() {
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected int getLayout() {
        return R.layout.chat_activity_p2p_message;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sessionId = getIntent().getStringExtra("account");
        messageFragment = TeamChatMessageFragment.newInstance(getIntent());
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.message_fragment_container, messageFragment);
        // Runs the transaction immediately rather than queued, so messageFragment is attached
        // before the team is looked up below.
        transaction.commitNowAllowingStateLoss();
        // onDestroy removes this observer by passing false.
        SessionHelper.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, true);
        Team t = SessionHelper.getTeamProvider().getTeamById(sessionId);
        if (t != null) {
            // Deferred to a later main-thread pass so onCreate finishes first; if the fragment's
            // view still isn't there, updateTeamInfo stops after the title.
            getWindow().getDecorView().post(() -> updateTeamInfo(t));
        } else {
            // Not cached locally, so the team is fetched; a failure or a null result leaves the
            // title and card unchanged.
            SessionHelper.getTeamProvider().fetchTeamById(sessionId, (success, result, code) -> {
                if (success && result != null) {
                    updateTeamInfo(result);
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        SessionHelper.getTeamChangedObservable().registerTeamDataChangedObserver(teamDataChangedObserver, false);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBarLisener) {
        super.setNavigationBarLisener(navigationBarLisener);
        // Kept so updateTeamInfo can set the title, which it skips while this is still null. The
        // right icon opens the team's more screen.
        navigationBar = navigationBarLisener;
        navigationBar.setRightTwoImage(R.mipmap.ic_navigation_right_more,
                view -> ChatTeamMoreActivity.start(this, sessionId));
    }

    /** Title, member-only sending, and the announcement card unless this text was dismissed. */
    private void updateTeamInfo(Team t) {
        team = t;
        if (navigationBar != null) {
            navigationBar.setMainTitle(TeamHelper.getTeamName(sessionId));
        }
        // The announcement views belong to the fragment's layout, so without its view only the
        // title is updated.
        if (messageFragment == null || messageFragment.getView() == null) {
            return;
        }
        messageFragment.setTeam(team);
        String announcement = team.getAnnouncement();
        // The last dismissed announcement text is stored per user and team, under the account
        // followed by the team id.
        String dismissed = UserNoticePreferences.getString(CustomCache.getAccount() + sessionId);
        // Worked cases: announcement "A" with "A" dismissed hides the card; changing it to "B"
        // shows it again; an empty or null announcement always hides it.
        boolean show = !TextUtils.isEmpty(announcement) && !announcement.equals(dismissed);
        messageFragment.getCv_announcement().setVisibility(show ? View.VISIBLE : View.GONE);
        messageFragment.getTv_announcement().setText(announcement);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of each gesture (ACTION_DOWN) reaches the fragment, before normal
        // dispatch, which still runs for every event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && messageFragment != null) {
            messageFragment.onTouchEvent(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        messageFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The fragment gets the back press first; when it reports true, the activity stays open.
        if (messageFragment != null && messageFragment.onBackPress()) {
            return;
        }
        super.onBackPressed();
    }
}
