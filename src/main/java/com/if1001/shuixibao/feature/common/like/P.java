/*
 * Loads pages of people who liked an item and passes them to the view. Each call builds a signed
 * query map from the stored token, the type and id, and the current page, and subscribes through
 * model M. On a result it sets the no-more-data state, reports empty or non-empty only on refresh,
 * sets the next page number, and then hands over the rows and signals completion.
 */
package com.if1001.shuixibao.feature.common.like;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class P extends BasePresenter< C.IV, M > implements C.IP
{
    /**
     * Token and uid are read once, when the presenter is created, so later changes to them are not
     * picked up.
     */
    private String token = PreferenceUtil.getInstance().getString( "token", "" );
    private String key   = String.valueOf( PreferenceUtil.getInstance().getInt( "uid", 0 ) );
    private int page     = 1;
    private int perPage  = 20;

    @Override
    protected M getModel()
    {
        return new M();
    }

    @Override
    public void getDoLikePersons( boolean isRefresh, int type, int id )
    {
        // Load-more leaves page as the last response set it.
        if (isRefresh)
            page = 1;

        Map< String, Object > map = new HashMap<>();
        map.put("token", token );
        map.put("type", type);
        map.put("id", id);
        map.put("page", page);
        map.put("per_page", perPage );
        // The sign is computed from the map as it stands, so it must be added after every other
        // parameter.
        map.put("sign", SignUtils.getSign( map, key ) );

        addSubscription(mModel.getDoLikePersons(map).subscribe(entity -> {

            // For example, current_page 3 with last_page 3 means there is no more data, so
            // load-more gets disabled.
            if (entity.getCurrent_page() >= entity.getLast_page()) {
                mView.showLoadAllDataFinish(true);
            } else {
                mView.showLoadAllDataFinish(false);
            }

            List< DoLikePersonBean > data = entity.getData();
            if (isRefresh) {
                // Only a refresh can leave the list empty; an empty load-more page just adds
                // nothing.
                if ( CollectionUtils.isEmpty(data) )
                {
                    mView.showNoData();
                } else
                {
                    mView.showHasData();
                }
            }

            // The next page comes from the server's current_page, so after page 2 comes back the
            // next load-more asks for page 3.
            page = entity.getCurrent_page() + 1;
            mView.showDoLikePersons( isRefresh, data );
            mView.showLoadDataComplete();

        }, new SimpleThrowableConsumer(mView)));
    }
}
