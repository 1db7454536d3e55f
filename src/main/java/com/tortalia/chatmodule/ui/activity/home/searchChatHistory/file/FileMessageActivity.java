/*
 * Shows the file messages of one chat session as a list grouped under date headers. start() passes
 * a session ID and a SessionType code as extras. onCreate reads them, sets up the list and queries
 * the message service once for up to 100 file messages anchored at the current time. The callback
 * sorts the messages by time and groups them by a formatted date string. It then flattens the
 * groups into header and item sections and appends them to the adapter.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.file;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.DateUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.activity.home.searchChatHistory.SessionType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Description: 文件
 */
public class FileMessageActivity extends BaseMvpActivity implements OnRefreshLoadMoreListener {
    /**
     * Assigned by FileMessageActivity_ViewBinding, which is why these fields are not private.
     */
    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.rv_file_message)
    RecyclerView rv_file_message;

    /**
     * Both are read from the launching intent in parseIntent; type holds a SessionType code.
     */
    private String sessionId;
    private int type;

    private FileMessageAdapter mAdapter;

    /**
     * The extra keys used here must match the ones read in parseIntent.
     */
    public static void start(Context context, String sessionId, int type) {
        Intent intent = new Intent(context, FileMessageActivity.class);
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar navigationBar) {
        super.setNavigationBarLisener(navigationBar);
        navigationBar.setMainTitle(getResources().getString(R.string.file));
    }

    /**
     * The anonymous presenter returns a null model; this screen loads its data directly from the
     * message service.
     */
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
        return R.layout.if_activity_file_messages;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // parseIntent must run before loadData, which reads sessionId and type, and initView must
        // also precede it because the query callback appends to mAdapter.
        parseIntent();

        initView();
        loadData();
    }


    /**
     * 初始化关于ui的操作！！！
     */
    private void initView() {
        refresh.setOnRefreshLoadMoreListener(this);
        // Refresh and load-more are both switched off, so the list shows only the result of the
        // single initial query.
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);

        rv_file_message.setLayoutManager(new LinearLayoutManager(this));
        // Starts with no data; sections arrive later from the query callback.
        mAdapter = new FileMessageAdapter(null);
        rv_file_message.setAdapter(mAdapter);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
    }

    private void loadData() {
        // Only the P2P and TEAM codes map to an SDK session type; any other code, such as
        // SUPER_TEAM or the default 0, loads nothing.
        if (type == SessionType.P2P) {
            loadFileData(SessionTypeEnum.P2P);
        } else if (type == SessionType.TEAM) {
            loadFileData(SessionTypeEnum.Team);
        }
    }

    private void loadFileData(SessionTypeEnum sessionTypeEnum) {
        // An empty message stamped with the current time serves as the query anchor for this
        // session.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, sessionTypeEnum, System.currentTimeMillis());
        // Requests at most 100 messages of file type; the result arrives asynchronously in
        // onResult.
        NIMClient.getService(MsgService.class).queryMessageListByType(MsgTypeEnum.file, anchor, 100).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> messages, Throwable e) {
                // code and e are not checked; only a non-null, non-empty list is turned into
                // sections and appended.
                if (!CollectionUtils.isEmpty(messages)) {
                    List<FileMessageSection> fileMessageSections = sortByTime(messages);
                    // addData appends to whatever the adapter already holds.
                    mAdapter.addData(fileMessageSections);
                }
            }
        });
    }

    /**
     * 时间排序
     */
    @NotNull
    private List<FileMessageSection> sortByTime(List<IMMessage> messages) {
        List<FileMessageSection> fileMessageSections = new ArrayList<>();
        // Sorts in place by ascending time. Using the sign of the long difference avoids casting
        // it to int. A gap of 3,000,000,000 ms would become -1294967296 as an int and reverse the
        // order.
        Collections.sort(messages, (o1, o2) -> {
            long i = o1.getTime() - o2.getTime();
            if (i > 0) {
                return 1;
            } else if (i == 0) {
                return 0;
            } else {
                return -1;
            }
        });

        // LinkedHashMap keeps keys in first-seen order, so the groups stay in ascending time order
        // after the sort.
        Map<String, List<IMMessage>> map = new LinkedHashMap<>();

        for (int i = 0; i < messages.size(); i++) {
            IMMessage imMessage = messages.get(i);
            // Messages whose times format to the same string share one group.
            String date = DateUtils.year_month_by_line.format(new Date(imMessage.getTime()));
            if (map.containsKey(date)) {
                // 存在
                List<IMMessage> imMessages = map.get(date);
                // Every list stored in the map already holds at least one message, so this check
                // passes for every existing key.
                if (!CollectionUtils.isEmpty(imMessages)) {
                    imMessages.add(imMessage);
                }
            } else {
                // 不存在
                List<IMMessage> imMessages = new ArrayList<>();
                imMessages.add(imMessage);
                map.put(date, imMessages);
            }
        }

        // Each group becomes a header section followed by its item sections. For example, two
        // messages on one date and one on another give header, item, item, header, item.
        for (Map.Entry<String, List<IMMessage>> stringListEntry : map.entrySet()) {
            String header = stringListEntry.getKey();
            List<IMMessage> imMessages = stringListEntry.getValue();
            FileMessageSection fileMessageSection = new FileMessageSection(true, header);
            fileMessageSections.add(fileMessageSection);

            for (IMMessage imMessage : imMessages) {
                fileMessageSections.add(new FileMessageSection(imMessage));
            }
        }
        return fileMessageSections;
    }


    /**
     * 关于intent
     */
    private void parseIntent() {
        sessionId = getIntent().getStringExtra("sessionId");
        // Defaults to 0 when the extra is absent.
        type = getIntent().getIntExtra("type", 0);
    }

}
