/*
 * Searches the messages of one chat session as the user types and lists the hits. start passes the
 * session id and an int type, 1 for one-to-one and 2 for a group; onCreate reads them before it
 * builds the list and attaches the search watcher. Each edit runs a search through the NIM
 * MsgService and replaces the adapter's data with the result. Tapping a hit reopens the chat
 * screen at that message. Three handlers open the calendar, file, and image and video screens for
 * the same session.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.group.chat.P2PMessageActivity;
import com.tortalia.chatmodule.ui.activity.group.chat.TeamMessageActivity;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.file.FileMessageActivity;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo.ImageAndVideoActivity;

import java.util.List;

public class SearchChatHistoryActivity extends BaseMvpActivity {
    @BindView(R2.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R2.id.rv_messages)
    RecyclerView rv_messages;

    @BindView(R2.id.ll_container)
    LinearLayout ll_container;

    /**
     * Holds the hits of the latest completed search; its data is replaced on every result
     * callback.
     */
    private ChatHistoryMessageAdapter mAdapter;
    private String sessionId;
    private int type;

    public static void start(Context context, String sessionId, int type) {
        Intent intent = new Intent(context, SearchChatHistoryActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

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
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle("查找聊天记录");
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_chat_history_search;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // parseIntent runs first, so sessionId and type are set before any click or edit can read
        // them.
        parseIntent();
        initView();
        init();
    }

    private void initView() {
        rv_messages.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ChatHistoryMessageAdapter();
        rv_messages.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is looked up in the adapter's current data, so a tap resolves against
            // the latest search result.
            MsgIndexRecord entity = mAdapter.getData().get(position);
            if (entity == null) {
                return;
            }
            // As in the calendar screen, any open chat screen of the matching kind is finished and
            // a new one is started on the tapped message; other type values ignore the tap.
            if (type == 1) {
                ActivityUtils.finishActivity(P2PMessageActivity.class);
                P2PMessageActivity.start(this, sessionId, entity.getMessage());
            } else if (type == 2) {
                ActivityUtils.finishActivity(TeamMessageActivity.class);
                TeamMessageActivity.start(this, sessionId, entity.getMessage());
            }

        });
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("sessionId");
        type = getIntent().getIntExtra("type", 0);
    }

    private void init() {
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Surrounding whitespace is trimmed, so a query of only spaces counts as empty:
                // ll_container is shown and the list is hidden.
                String content = etSearch.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ll_container.setVisibility(View.VISIBLE);
                    rv_messages.setVisibility(View.GONE);
                } else {
                    ll_container.setVisibility(View.GONE);
                    rv_messages.setVisibility(View.VISIBLE);
                }
                // This local shadows the int field, which is reached below through
                // SearchChatHistoryActivity.this.type; any value but 2 searches as a one-to-one
                // session.
                SessionTypeEnum type = SessionTypeEnum.P2P;
                if (SearchChatHistoryActivity.this.type == 2) {
                    type = SessionTypeEnum.Team;
                }

                // The search is issued on every edit, including an empty query, and sessionId
                // limits it to this chat.
                NIMClient.getService(MsgService.class).searchSession(content, type, sessionId).setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
                    @Override
                    public void onResult(int code, List<MsgIndexRecord> result, Throwable exception) {
                        // Old rows are cleared and the list is redrawn before any new data is
                        // added, so an empty or null result leaves the list empty; the result code
                        // and exception are not examined.
                        mAdapter.getData().clear();
                        mAdapter.notifyDataSetChanged();
                        if (!CollectionUtils.isEmpty(result)) {
                            mAdapter.addData(result);
                        }

                    }
                });
            }
        });
    }

    /**
     * date, fileSearch and pictureAndVideo each take a View and open another screen with the same
     * sessionId and type.
     */
    public void date(View view) {
        CalendarActivity.start(this,sessionId,type);
    }

    public void fileSearch(View view) {
        FileMessageActivity.start(this,sessionId,type);
    }

    public void pictureAndVideo(View view) {
        ImageAndVideoActivity.start(this,sessionId,type);
    }
}
