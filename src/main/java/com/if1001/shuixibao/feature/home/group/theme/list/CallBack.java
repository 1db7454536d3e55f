/*
 * Listener passed to the presenter's checkAccount, which calls it with an AccountExist result.
 */
package com.if1001.shuixibao.feature.home.group.theme.list;

import com.if1001.shuixibao.entity.AccountExist;

public interface CallBack {
    void call(AccountExist accountExist);
}
