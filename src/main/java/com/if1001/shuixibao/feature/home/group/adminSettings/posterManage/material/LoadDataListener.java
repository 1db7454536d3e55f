/*
 * Receives the outcome of material loading: a page of results or a failure, empty state, whether
 * more pages remain, and completion.
 */
package com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.material;

import com.if1001.shuixibao.feature.home.group.adminSettings.posterManage.bean.PosterMaterialEntity;

import java.util.List;

public interface LoadDataListener {
    void success(boolean isRefresh, List<PosterMaterialEntity> entities);
    void failed(Throwable throwable);
    void showNoData();
    void showHasData();
    void showLoadAllDataFinish(boolean noMore);
    void showLoadDataComplete();
}
