package com.tortalia.chatmodule.ui.activity.searchall.activity.detail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.search.model.MsgIndexRecord;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.MsgItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactGroupStrategy;
import com.tortalia.chatmodule.chat.session.contact.core.query.IContactDataProvider;
import com.tortalia.chatmodule.chat.session.contact.core.viewholder.MsgHolder;
import com.tortalia.chatmodule.chat.session.helper.UserInfoHelper;
import com.tortalia.chatmodule.ui.activity.record.DisplayMessageActivity;
import com.tortalia.chatmodule.ui.widget.AutoRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Every message of one conversation that matches a search; a tap opens the message in place.
 */
public class GlobalSearchDetailActivity extends BaseMvpActivity {

    AutoRefreshListView lvContacts;

    TextView tipTextView;

    private final List<AbsContactItem> items = new ArrayList<>();

    private ContactDataAdapter adapter;

    public static void start(Context context, MsgIndexRecord record) {
        Intent intent = new Intent(context, GlobalSearchDetailActivity.class);
        intent.putExtra("query", record.getQuery());
        intent.putExtra("sessionId", record.getSessionId());
        intent.putExtra("sessionType", record.getSessionType());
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
    protected int getLayout() {
        return R.layout.chat_activity_global_search_detail;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        String query = getIntent().getStringExtra("query");
        String sessionId = getIntent().getStringExtra("sessionId");
        SessionTypeEnum sessionType = (SessionTypeEnum) getIntent().getSerializableExtra("sessionType");
        setTitle(UserInfoHelper.getUserTitleName(sessionId, sessionType));
        super.onCreate(savedInstanceState);
        IContactDataProvider provider = textQuery -> new ArrayList<>(items);
        adapter = new ContactDataAdapter(this, new ContactGroupStrategy(), provider);
        adapter.addViewHolder(MsgItem.TYPE, MsgHolder.class);
        lvContacts.setAdapter(adapter);
        lvContacts.setOnItemClickListener((parent, view, position, id) ->
                DisplayMessageActivity.start(this, ((MsgItem) adapter.getItem(position)).getRecord().getMessage()));
        NIMClient.getService(MsgService.class).searchSession(query, sessionType, sessionId)
                .setCallback(new RequestCallbackWrapper<List<MsgIndexRecord>>() {
                    @Override
                    public void onResult(int code, List<MsgIndexRecord> records, Throwable exception) {
                        items.clear();
                        if (records != null) {
                            for (MsgIndexRecord record : records) {
                                items.add(new MsgItem(record));
                            }
                        }
                        tipTextView.setText(items.size() + "条与\"" + query + "\"相关的聊天记录");
                        adapter.query(query);
                    }
                });
    }
}
