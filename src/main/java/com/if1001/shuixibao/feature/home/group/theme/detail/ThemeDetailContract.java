/*
 * MVP contract for the theme detail screen. ThemeDetailView lists the results the screen is given,
 * and IThemeDetailPresenter lists the requests it can make, keyed by ids such as tid and pid. Six
 * requests take a Callback argument: getLike, getJoinGroup, deleteTheme, joinBlackList, ban and
 * getClockReward. The other requests have no Callback.
 */
package com.if1001.shuixibao.feature.home.group.theme.detail;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.GroupDetailBean;
import com.if1001.shuixibao.entity.PunchSuccessEntity;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.ResponseThemeDetail;
import com.if1001.shuixibao.entity.UploadConfEntity;
import com.if1001.shuixibao.entity.pay.ShopPayResultEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class ThemeDetailContract {

    /**
     * View side of the contract; each method receives a result from the presenter.
     */
    interface ThemeDetailView extends IView {

        //图腾详情
        void setThemeDetailData(BaseEntity<ResponseThemeDetail> data);

        //获取打卡状态
        void setPunchSuccess(PunchSuccessEntity punchSuccessEntity);

        //获取打卡记录
        void showPunchRecord(boolean isRefresh, List<RecordEntity> data);

        void showAddCollect(boolean isLike, String msg);

        void showPunchHeaderView(int like_num);

        void setUploadData(UploadConfEntity uploadConf);

        //加入群聊
        void setJoinGroup(BaseEntity baseEntity);

        //分享
        void shareResult(Gift gift);

        void setGroupDetail(GroupDetailBean groupDetail);

        //帖子购买/订单号
        void showGoToPayOrder(ShopPayResultEntity shopPayResultEntity);

        //订单状态
        void showOrderStatus(Object o);

        //订单支付失败等原因
        void showOrderStatusError(String msg);

        //福果信息
        void showGetFoguoCount(FoguoDetail foguoDetail);
    }


    /**
     * Presenter side, bound to a ThemeDetailView through the type parameter of IPresenter.
     */
    interface IThemeDetailPresenter extends IPresenter<ThemeDetailView> {

        //获取 图腾详情
        void getThemeDetailData(int tid);

        //获取打卡成功信息
        void getPunchSuccess(int pid);

        //获取打卡记录
        void getThemePunchRecord(boolean isRefresh, int pid);

        //点赞or 取消点赞
        void getLike(int pid, int type, Callback callback);

        void addCollect(int pid, int type);

        //获取配置
        void getUploadData();

        //加入圈子群聊
        void getJoinGroup(int loginType, String index, String nickname, Callback callback);

        //分享接口 福果
        void shareApp();

        //删除图腾
        void deleteTheme(int pid, Callback callback);

        /**
         * is_blacklist is passed as an int flag, not a boolean.
         */
        void joinBlackList(int loginType, int is_blacklist, int pid, Callback callback);

        /**
         * is_forbidden is likewise an int flag, passed together with both an id and a cid.
         */
        void ban(int is_forbidden, int id, int cid, Callback callback);

        void getGroupData(int loginType);

        //付费帖子 微信支付 / 支付宝支付
        void goToPayOrder(int loginType, int pid);

        //获取订单
        void getOrderStatus(String out_trade_no);

        //福果
        void getFoguoCount();

        //领取打卡奖励
        void getClockReward(int loginType, int pid, int pay_type, int type, int id, Callback callback);
    }
}
