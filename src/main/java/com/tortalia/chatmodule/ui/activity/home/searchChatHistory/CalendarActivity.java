/*
 * Lets the user pick a day on a calendar and reopens the chat for the given session at that day.
 * start passes the session id and an int type, where 1 means a one-to-one chat and 2 a group.
 * onCreate reads them and registers this activity as the select listener. A click on a day turns
 * it into a timestamp, finishes any open chat screen of that kind, and starts a new one with an
 * empty message built for that time.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;

import java.util.TimeZone;

public class CalendarActivity extends BaseMvpActivity implements CalendarView.OnCalendarSelectListener {
   @BindView(R2.id.calendar)
    CalendarView calendar;
   private String sessionId;
   private int type;

    public static void start(Context context, String sessionId, int type) {
        Intent intent = new Intent(context, CalendarActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // The screen needs no model, so the presenter is an anonymous one whose getModel returns
        // null.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("查找聊天记录");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_calendar;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parseInt();
        calendar.setOnCalendarSelectListener(this);
    }

    private void parseInt() {
        sessionId = getIntent().getStringExtra("sessionId");
        type = getIntent().getIntExtra("type",0);
    }

    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {

        // Only user clicks are handled. The division truncates the value to a multiple of
        // 86,400,000 ms before the offset is subtracted: for 177,800,000 ms with a raw offset of
        // 28,800,000, the floor is 172,800,000 and the result is 144,000,000. Type values other
        // than 1 or 2 do nothing.
        if (isClick) {
            // start of the selected day, shifted by the default time zone's raw offset
            long time = calendar.getTimeInMillis() / (1000 * 60 * 60 * 24) * (1000 * 60 * 60 * 24) - TimeZone.getDefault().getRawOffset();
            if (type == 1) {
                // Any open chat screen of this kind is finished first, then a new one is started
                // with the empty message built for the chosen time.
                ActivityUtils.finishActivity(P2PMessageActivity.class);
                IMMessage msg = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.P2P, time);
                P2PMessageActivity.start(this, sessionId, msg);
            } else if (type == 2) {
                ActivityUtils.finishActivity(TeamMessageActivity.class);
                IMMessage msg = MessageBuilder.createEmptyMessage(sessionId, SessionTypeEnum.Team, time);
                TeamMessageActivity.start(this, sessionId, msg);
            }

        }
    }
}
