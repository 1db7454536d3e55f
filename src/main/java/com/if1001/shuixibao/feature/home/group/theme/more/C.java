/*
 * Declares the view and presenter contract for a screen that lists the themes of a category with
 * paging, a user header, topping and deletion.
 */
package com.if1001.shuixibao.feature.home.group.theme.more;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.ThemeEntity;
import com.if1001.shuixibao.entity.UserThemeCategory;

import java.util.List;

public class C{
    public interface IV extends IView{
        /**
         * refresh true means the list replaces what is shown; false means it is appended.
         */
        void showThemeCategory(boolean refresh, List<ThemeEntity> list);

        void showUserIntroduction(UserThemeCategory category);

        void showSetTop(BaseEntity entity);

        void showDeleteOrder(BaseEntity entity);
    }

    /**
     * Each request is answered through the matching IV method, not through a return value.
     */
    public interface IP extends IPresenter<C.IV>{
        /**
         * 更多分类下主题
         * @param cid
         * @param uid
         */
        void getMoreThemeCategory(boolean refresh,int cid,int uid);

        /**
         * 置顶
         * @param id
         */
        void putSetTop(int id);

        /**
         * 删除
         * @param id
         */
        void deleteOrder(int id);
    }
}
