/*
 * Builds signed request maps and passes the results to the view. The token and the key are read
 * from preferences once, when the presenter is created. Every request starts from a fresh map
 * holding the token, adds its own entries, then adds a sign computed over that map with the key.
 * Errors from every call go to a SimpleThrowableConsumer bound to the view.
 */
package com.if1001.shuixibao.feature.mine.account_safe.withdraw;

import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.Map;

public class P extends BasePresenter<C.IV, M> implements C.IP {
    /**
     * This is read once at construction, so a token saved later is not seen by this instance. An
     * absent token gives "".
     */
    private String token = PreferenceUtil.getInstance().getString("token", "");
    /**
     * The stored int uid becomes the key as text, e.g. 1024 gives "1024".
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));

    @Override
    protected M getModel() {
        return new M();
    }

    /**
     * A new map for each call keeps one request's entries and sign out of the next request.
     */
    private Map<String, Object> params() {
        Map<String, Object> map = new HashMap<>();
        map.put("token", token);
        return map;
    }

    @Override
    public void getBalance() {
        Map<String, Object> map = params();
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getBalance(map).subscribe(entity -> {
            // A null content is skipped, and the shown balance stays as it was.
            if (entity.getContent() != null) mView.showBalance(entity.getContent().getBalance());
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void getCards() {
        Map<String, Object> map = params();
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.getCards(map).subscribe(entity -> mView.showCards(entity.getContents()),
                new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void withdraw(String money, String cardNo) {
        Map<String, Object> map = params();
        map.put("money", money);
        map.put("card_no", cardNo);
        // sign goes last: it covers the entries already in the map.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.withdraw(map).subscribe(entity -> mView.showWithdrawResult(entity),
                new SimpleThrowableConsumer(mView)));
    }
}
