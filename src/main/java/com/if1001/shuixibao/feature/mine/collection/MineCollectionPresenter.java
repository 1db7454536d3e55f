/*
 * Turns lists of ids into signed request maps and passes the model's responses to the view. Token
 * and uid are read from preferences once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.mine.collection;

import com.blankj.utilcode.util.GsonUtils;
import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineCollectionPresenter extends BasePresenter<MineCollectionContract.View2,MineCollectionModel> implements MineCollectionContract.Presenter {
    private String  token = PreferenceUtil.getInstance().getString("token","");
    /**
     * The signing key is the uid as text, or "0" when no uid is stored.
     */
    private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid",0));
    @Override
    protected MineCollectionModel getModel() {
        return new MineCollectionModel();
    }

    @Override
    public void delete(List<Integer> list) {
        Map<String, Object> map = new HashMap<>();

        map.put("token", token);
        // Ids are sent as a JSON array; for example, [3, 7] becomes "[3,7]".
        map.put("ids", GsonUtils.toJson(list));

        // The sign is computed over the map as filled so far and put in last, so it covers token
        // and ids but not itself; any key added after this line would be unsigned.
        map.put("sign", SignUtils.getSign(map, key));
        addSubscription(mModel.delete(map).subscribe(baseEntity -> {
            mView.showDeleteResult(baseEntity);
        }, new SimpleThrowableConsumer(mView)));
    }

    @Override
    public void deleteChatMessage(List<Integer> list) {
        // Joins the ids with commas, then drops the trailing comma: [3, 7] builds "3,7," and
        // becomes "3,7". An empty list would make the substring end index -1 and throw, so callers
        // must pass at least one id, which the activity checks.
        StringBuilder sb = new StringBuilder();
        for (Integer integer : list) {
            sb.append(integer).append(",");
        }
        String subString = sb.substring(0, sb.toString().length() - 1);
        Map<String, Object> map = new HashMap<>();
        map.put("id", subString);
        map.put("token", token);
        map.put("sign", SignUtils.getSign(map, key));

        // Failures go to SimpleThrowableConsumer with the view instead of to showDeleteChatResult.
        addSubscription(mModel.deleteCollection(map).subscribe(base -> {
            mView.showDeleteChatResult(base);
        }, new SimpleThrowableConsumer(mView)));
    }
}
