/*
 * Loads and pages one member/MyCircles list for a view, set up with a list type, an unread-counter
 * name and the Call that picks the request. getData builds the signed request map for the current
 * page. On success it reports whether the last page was reached, can compare the total with a
 * stored count to flag unread items, switches the empty state on refresh, moves the page on and
 * hands the items to the view. The page counter is the state kept between calls, and a failed
 * request goes to SimpleThrowableConsumer without changing it.
 */
package com.if1001.shuixibao.feature.home.minecircle.fragment;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCircleListPresenter<T> extends BasePresenter<MyCircleListContract.View<T>, MyCircleListModel> implements MyCircleListContract.Presenter<T> {

    /**
     * Both values are read once, when the presenter is built, so this instance does not see a
     * later change to the stored token or uid.
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    private final int type;
    private final String unreadKey;
    private final MyCircleListModel.Call<T> call;
    private int page = 1;
    private int per_page = 10;

    /**
     * @param type the member/MyCircles list type
     * @param name the name of the list's unread counter
     */
    public MyCircleListPresenter(int type, String name, MyCircleListModel.Call<T> call) {
        this.type = type;
        // saveMsg puts the uid string in front of this key, so for name "notice" and uid 42 the
        // stored entry is "42my_circle_notice_message_not_read".
        this.unreadKey = "my_circle_" + name + "_message_not_read";
        this.call = call;
    }

    @Override
    protected MyCircleListModel getModel() {
        return new MyCircleListModel();
    }

    @Override
    public void getData(boolean isRefresh, boolean needSave) {
        if (isRefresh) {
            page = 1;
        }
        Map<String, Object> options = new HashMap<>();
        options.put("token", token);
        options.put("type", type);
        options.put("page", page);
        options.put("per_page", per_page);
        // getSign gets the map before "sign" is put into it, so the sign comes from the four
        // entries above only.
        options.put("sign", SignUtils.getSign(options, key));
        addSubscription(mModel.getList(call, options)
                .subscribe(response -> {
                    // For current_page 3 and last_page 3 this passes true, which tells the view
                    // that there is no further page.
                    mView.showLoadAllDataFinish(response.getCurrent_page() >= response.getLast_page());
                    if (needSave) {
                        saveMsg(response.getTotal());
                    }
                    List<T> lists = response.getData();
                    if (isRefresh) {
                        if (CollectionUtils.isEmpty(lists)) {
                            mView.showNoData();
                        } else {
                            mView.showHasData();
                        }
                    }
                    // The next request asks for the page after the one returned, so current_page 2
                    // sets page to 3. A failed request never reaches this line, so a retry asks
                    // for the same page again.
                    page = response.getCurrent_page() + 1;
                    mView.setData(isRefresh, lists);
                    mView.showLoadDataComplete();
                }, new SimpleThrowableConsumer(mView)));
    }

    private void saveMsg(int size) {
        // The total saved last time is compared with the new one. For example, a stored 5 and a
        // total of 7 show the unread mark. The new total is stored whether or not it grew.
        int local = PreferenceUtil.getInstance("my_circle_message_not_read").getInt(key + unreadKey, 0);
        if (size > local) {
            mView.showUnreadMsg();
        }
        PreferenceUtil.getInstance("my_circle_message_not_read").put(key + unreadKey, size);
    }
}
