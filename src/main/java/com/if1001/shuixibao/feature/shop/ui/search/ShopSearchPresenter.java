/*
 * Builds the signed request for each search, passes the response back to the view, and keeps the
 * page counter between calls. A fresh call resets page to 1, and each response sets page to
 * current_page + 1, so the next load-more continues from there. The token and uid are read from
 * preferences once, when the presenter is created.
 */
package com.if1001.shuixibao.feature.shop.ui.search;

import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.sdk.base.ui.mvp.BasePresenter;
import com.if1001.sdk.function.net.SimpleThrowableConsumer;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.sdk.utils.SignUtils;
import com.if1001.shuixibao.feature.shop.bean.search.ShopSearchEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopSearchPresenter extends BasePresenter<ShopSearchContract.View, ShopSearchModel> implements ShopSearchContract.Presenter {
  private String token = PreferenceUtil.getInstance().getString("token", "");
  private String key = String.valueOf(PreferenceUtil.getInstance().getInt("uid", 0));
  /**
   * Next page to request; number is the fixed page size of 10.
   */
  int page = 1;
  int number = 10;

  @Override
  protected ShopSearchModel getModel() {
    return new ShopSearchModel();
  }

  @Override
  public void getSearchResult(boolean isFresh, String content, int isRecommend, int sortType,int cate_id) {
    if (isFresh) {
      page = 1;
    }
    Map<String, Object> objectMap = new HashMap<>();
    // A category of -1 means none, so the key is left out.
    if (cate_id != -1){
    objectMap.put("cate_id", cate_id);}
    objectMap.put("keywords", content);
    objectMap.put("is_recommend", isRecommend);
    objectMap.put("type", sortType);
    objectMap.put("page", page);
    objectMap.put("per_page", number);
    objectMap.put("token", token);
    // The sign covers every other entry, including token, with the uid string as key; it is added
    // last so it is not part of its own input.
    objectMap.put("sign", SignUtils.getSign(objectMap, key));
    addSubscription(mModel.getSearchResult(objectMap)
            .subscribe(data -> {
              // Example: current_page 3 and last_page 3 give no more data; current_page 2 of 3
              // keeps load more enabled.
              if (data.getCurrent_page()>=data.getLast_page())
                mView.showLoadAllDataFinish(true);
              else
                mView.showLoadAllDataFinish(false);
              List<ShopSearchEntity.DataBean> list = data.getData();
              // The empty state is decided only on a refresh; an empty load-more page leaves it as
              // it is.
              if (isFresh&&CollectionUtils.isEmpty(list))
                mView.showNoData();
              else if (isFresh&&!CollectionUtils.isEmpty(list))
                mView.showHasData();
              // Example: after current_page 2, the next load-more asks for page 3.
              page = data.getCurrent_page()+1;
              mView.showSearchResult(isFresh, list);
              mView.showLoadDataComplete();
            }, new SimpleThrowableConsumer(mView))
    );
  }
}
