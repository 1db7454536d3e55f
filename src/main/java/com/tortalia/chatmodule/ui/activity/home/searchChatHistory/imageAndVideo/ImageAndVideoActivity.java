/*
 * Shows every image and video message of one chat session as a four-column grid, grouped under
 * month headers. onCreate reads the session id and chat type from the intent and builds the empty
 * adapter. It then asks the NIM message service for image and video messages older than the
 * current time. The async callback passes them through sortByTime, which orders them oldest first
 * and splits them into month sections, and appends the result to the adapter. While registered on
 * EventBus, the activity removes a tile when a ChatMessageDeleteEvent names a message in the grid,
 * matching by UUID. Pull-to-refresh and load-more are switched off, so the list is loaded once per
 * creation.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.imageAndVideo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BaseModel;
import com.if1001.sdk.base.ui.mvp.BaseMvpActivity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.utils.AndroidBarUtils;
import com.if1001.sdk.utils.DateUtils;
import com.if1001.sdk.widget.NavigationBar;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.R2;
import com.tortalia.chatmodule.ui.eventbus.ChatMessageDeleteEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

public class ImageAndVideoActivity extends BaseMvpActivity
{

    @BindView(R2.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R2.id.ll_main_container)
    LinearLayout llMainContainer;
    @BindView(R2.id.rv_list)
    RecyclerView rvList;

    /**
     * Session to query, read from the "sessionId" extra and used as the anchor message's session.
     */
    private String sessionId;
    /**
     * Chat kind from the "type" extra: 1 queries a P2P session and 2 a team session. Any other
     * value, including the default 0 when the extra is missing, loads nothing.
     */
    private int type;

    /**
     * Holds headers and message tiles in display order. It is created empty in initAdapter before
     * the query runs, so the callback and the delete handler always find it set.
     */
    private ImageGridViewAdapter mAdapter;

    /**
     * parseIntent reads both extras back under the same key strings, so the keys here and there
     * must stay in step.
     */
    public static void start(Context context,String sessionId,int type){
        Intent intent = new Intent(context,ImageAndVideoActivity.class);
        intent.putExtra("sessionId",sessionId);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter initPresenter() {
        // This screen uses no model, so the presenter's model is null.
        return new BasePresenter() {
            @Override
            protected BaseModel getModel() {
                return null;
            }
        };
    }

    @Override
    protected void setNavigationBarLisener(NavigationBar bar) {
        super.setNavigationBarLisener(bar);
        bar.setMainTitle("图片及视频");
        bar.getMainTitle().setTextColor(Color.WHITE);
        bar.setBackgroundColor(getResources().getColor(R.color.black));
        bar.setLeftIcon(R.mipmap.icon_back_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs on every return to the screen, and EventBus throws if the same subscriber
        // registers twice, so registration is guarded. The subscription then lasts until
        // onDestroy.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread so the adapter list can be edited and notified directly. A message
     * not shown in this grid gives index -1 and is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void deleteOneMessage(ChatMessageDeleteEvent chatMessageDeleteEvent){
        int index = getDisplayIndex(chatMessageDeleteEvent.getMessage());
        if(index != -1){
            mAdapter.getData().remove(index);
            mAdapter.notifyItemRemoved(index);
        }
    }

    /**
     * Linear scan by UUID over the adapter list. Header sections have a null message and are
     * skipped, but they are still counted, so the index returned matches the adapter position.
     */
    private int getDisplayIndex(IMMessage message) {
        for (int i = 0; i < mAdapter.getData().size(); i++) {
            IMMessage msg = mAdapter.getData().get(i).t;
            if(msg != null  && compareObjects(message, msg))
            {
                return i;
            }
        }

        return -1;
    }

    /**
     * Matches by UUID rather than by object identity, so the event's message need not be the same
     * instance as the one loaded into the grid.
     */
    protected boolean compareObjects(IMMessage message,IMMessage message1){
        return message.getUuid().equals(message1.getUuid());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.if_activity_list;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AndroidBarUtils.setStatusBarColor(this, R.color.black);
        parseIntent();
        initView();
    }

    private void parseIntent() {
        sessionId = getIntent().getStringExtra("sessionId");
        type = getIntent().getIntExtra("type",0);
    }

    private void initView() {
        refresh.setEnableRefresh(false);
        refresh.setEnableLoadMore(false);
        llMainContainer.setBackgroundResource(R.color.black);
        initAdapter();

        if(type == 1){
            queryHistory(SessionTypeEnum.P2P);
        }else if(type == 2){
            queryHistory(SessionTypeEnum.Team);
        }

    }

    private void queryHistory(SessionTypeEnum ste) {
        // An empty message stamped with the current time serves as the query anchor. With
        // QUERY_OLD, the service returns messages earlier than this anchor.
        IMMessage anchor = MessageBuilder.createEmptyMessage(sessionId, ste, System.currentTimeMillis());
        List<MsgTypeEnum> types = new ArrayList<>();
        types.add(MsgTypeEnum.image);
        types.add(MsgTypeEnum.video);
        // Passing Integer.MAX_VALUE as the limit asks for the whole history in one call instead of
        // in pages, which fits the disabled load-more.
        NIMClient.getService(MsgService.class).queryMessageListByTypes(types,anchor, 0,QueryDirectionEnum.QUERY_OLD, Integer.MAX_VALUE, false).setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
            @Override
            public void onResult(int code, List<IMMessage> imMessages, Throwable throwable) {
                // The result code and throwable are not checked: a null or empty list, whatever
                // the cause, leaves the grid empty.
                if(!CollectionUtils.isEmpty(imMessages)){
                    List<ImageSection> list = sortByTime(imMessages);
                    mAdapter.addData(list);
                }
            }
        });
    }

    /**
     * Sorts the messages in place by time, oldest first, then flattens them into one header per
     * month followed by that month's messages. Example: two messages in one month and a later one
     * in the next month give header1, m1, m2, header2, m3, which is five sections.
     */
    @NotNull
    private List<ImageSection> sortByTime(List<IMMessage> imMessages) {

        List<ImageSection> list = new ArrayList<>();
        //先排序
        Collections.sort(imMessages, (o1, o2) -> {
            // Times are long and the comparator must return an int, so the sign of the difference
            // is mapped to 1, 0 or -1 instead of returning the difference itself.
            if (o1.getTime() - o2.getTime() > 0) {
                return 1;
            } else if (o1.getTime() - o2.getTime() == 0) {
                return 0;
            } else {
                return -1;
            }
        });

        // group by month, keeping the sorted order of the months
        Map<String, List<IMMessage>> dateMap = new LinkedHashMap<>();
        // The month key comes from DateUtils.year_month_by_line. Because the input is already
        // sorted, each month's messages arrive together, and the LinkedHashMap keeps the months in
        // first-seen order.
        for (int i = 0; i < imMessages.size(); i++) {
            IMMessage message = imMessages.get(i);
            String key = DateUtils.year_month_by_line.format(new Date(message.getTime()));
            if (dateMap.containsKey(key)) {
                List<IMMessage> mList = dateMap.get(key);
                if (!CollectionUtils.isEmpty(mList)) {
                    mList.add(message);
                }
            } else {
                List<IMMessage> mList = new ArrayList<>();
                mList.add(message);
                dateMap.put(key, mList);
            }
        }


        for (Map.Entry<String, List<IMMessage>> map : dateMap.entrySet()) {
            String key = map.getKey();
            List<IMMessage> mList = map.getValue();
            // The header constructor leaves the message null, which is how getDisplayIndex and the
            // adapter tell headers apart from tiles.
            list.add(new ImageSection(true, key));
            for(IMMessage  m:mList){
                list.add(new ImageSection(m));
            }
        }
        return list;
    }


    private void initAdapter() {
        // Four tiles per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,4);
        rvList.setLayoutManager(gridLayoutManager);
        // Starts with no data; queryHistory fills it asynchronously through addData.
        mAdapter = new ImageGridViewAdapter(null);
        rvList.setAdapter(mAdapter);
    }

}
