/*
 * Callback pair that receives either a loaded list or the error that stopped it.
 */
package com.if1001.shuixibao.feature.mine.setting.view;

import java.util.List;

public interface DataResult<T> {
    void success(List<T> datas);
    void failed(Throwable e);
}
