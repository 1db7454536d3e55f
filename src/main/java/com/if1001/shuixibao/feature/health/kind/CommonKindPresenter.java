/*
 * Loads recommended people and groups for a category in pages of two and cycles through those
 * pages on refresh. It also sends likes and shares, and signs the requests that carry the user
 * token. The token and signing key are read from preferences once, at construction. Group results
 * are polled: each getGroup call disposes the running poll and starts a new one that requests the
 * same page at once and then every 30 seconds.
 */
package com.if1001.shuixibao.feature.health.kind;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.entity.PopularGroup;
import com.if1001.shuixibao.entity.TalentPersonEntity;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CommonKindPresenter extends BasePresenter<CommonKindContract.CommonKindView, CommonKindModel> implements CommonKindContract.ICommonKindPresenter {
    /**
     * Current pages; the last pages stay 0 until a response reports last_page, so a refresh before
     * any answer stays on page 1.
     */
    private int people_page = 1, group_page = 1;
    private int people_last_page = 0, group_last_page = 0;
    private String token, key;
    private Disposable groupPoll;
    private int per_page = 2;

    public CommonKindPresenter() {
        token = PreferenceUtil.getInstance().getString("token", "");
        // The signing key is the stored uid as text, or "0" when no uid is stored.
        key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
    }

    @Override
    protected CommonKindModel getModel() {
        return new CommonKindModel();
    }

    @Override
    public void getPeople(boolean refresh, int category_id) {
        if (refresh) {
            // Advances while a later page exists and otherwise wraps: with last_page 3, page 2
            // becomes 3 and page 3 becomes 1.
            if (people_page < people_last_page) {
                people_page++;
            } else {
                people_page = 1;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", category_id);
        params.put("page", people_page);
        params.put("per_page", per_page);
        addSubscription(mModel.popularPeople(params).subscribe(page -> {
            List<TalentPersonEntity> personList = page.getData();
            people_last_page = page.getLast_page();
            mView.showPeople(refresh, personList);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getGroup(boolean refresh, int category_id) {
        if (refresh) {
            if (group_page < group_last_page) {
                group_page++;
            } else {
                group_page = 1;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cate_id", category_id);
        params.put("token", token);
        params.put("page", group_page);
        params.put("per_page", per_page);
        // sign is put last so it covers every other parameter; a parameter added after this line
        // would not be signed.
        params.put("sign", SignUtils.getSign(params, key));
        if (groupPoll != null) {
            groupPoll.dispose();
        }
        // params is built once, so every tick repeats the same page; the interval starts at 0, so
        // the first request goes out immediately.
        groupPoll = Observable.interval(0L, 30L, TimeUnit.SECONDS)
                .flatMap(time -> mModel.groupPopular(params)
                ).subscribe(entity -> {
            group_last_page = entity.getLast_page();
            List<PopularGroup> popularGroupList = entity.getData();
            mView.showGroup(refresh, popularGroupList);
        }, new SimpleThrowableConsumer(mView));
        addSubscription(groupPoll);
    }

    @Override
    public void getLike(int tid, int cid) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("tid", tid);
        params.put("cid", cid);
        // The signature covers token, tid and cid.
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.like(params).subscribe(entity -> {
            mView.setLike(entity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void shareApp() {
        Map<String, Object> params = new HashMap<>();
        params.put("token", token);
        params.put("sign", SignUtils.getSign(params, key));
        addSubscription(mModel.shareApp(params).subscribe(gift -> {
            mView.shareResult(gift);
        }, new SimpleThrowableConsumer(mView)));
    }
}
