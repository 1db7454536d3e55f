/*
 * Holds the state of the classic chat list screen and loads one page of 10 entries at a time for
 * the group in groupID. Each result is posted through loadDataComplete. refreshOrLoad is set by
 * the screen before each call and decides whether the request starts over at page 1 or asks for
 * the next page.
 */
package com.tortalia.chatmodule.ui.activity.classicChat;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.blankj.utilcode.util.ToastUtils;
import com.if1001.sdk.base.entity.BasePageListEntity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.galraro.plus.base.BaseViewModel;
import com.galraro.plus.binding.BindingCommand;
import com.galraro.plus.event.SingleLiveEvent;

import java.util.HashMap;
import java.util.Map;

public class ViewModel extends BaseViewModel {
    private String token = PreferenceUtil.getInstance().getString("token", "");
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    private int per_page = 10;

    public BindingCommand back;
    public ObservableBoolean dataIsEmpty;
    public ObservableBoolean refreshOrLoad = new ObservableBoolean(true);
    public ObservableField<Integer> currentPage = new ObservableField<>(1);
    public ObservableField<Integer> groupID = new ObservableField<>(0);
    public ObservableField<Integer> cid = new ObservableField<>(0);
    public ObservableField<String> groupName = new ObservableField<>("");
    public ObservableBoolean isRoot = new ObservableBoolean(false);
    public SingleLiveEvent<BasePageListEntity<ClassicChatBean>> loadDataComplete;

    private Model model;

    public ViewModel(@NonNull Application application) {
        super(application);
        back = new BindingCommand(() -> finish());
        dataIsEmpty = new ObservableBoolean(true);
        loadDataComplete = new SingleLiveEvent<>();
        model = new Model();
    }

    public void loadData() {
        // A refresh goes back to page 1, and a load more moves on one page before the request. The
        // page number is rolled back if a load more request fails.
        if (refreshOrLoad.get()) {
            currentPage.set(1);
        } else {
            int i = currentPage.get();
            currentPage.set(i + 1);
        }

        // The mode and page are captured now, so the error handler works with this request's
        // values even if another request has changed them meanwhile.
        final boolean loadMore = !refreshOrLoad.get();
        final int requestedPage = currentPage.get();

        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        map.put("gid", groupID.get());
        map.put("page", currentPage.get());
        map.put("per_page", per_page);
        // The sign is computed over the entries put so far, so it goes after them.
        map.put("sign", SignUtils.getSign(map, key));

        addSubscribe(
                model.getClassicChat(map)
                        .subscribe(data -> loadDataComplete.setValue(data),
                                throwable -> {
                                    // The rollback happens only while no other request has moved
                                    // the page. Example: a failed load more of page 3 sets the
                                    // page back to 2, so the next load more asks for page 3 again.
                                    if (loadMore && currentPage.get() == requestedPage) {
                                        currentPage.set(requestedPage - 1);
                                    }
                                    ToastUtils.showShort(throwable.getMessage());
                                }));
    }
}
