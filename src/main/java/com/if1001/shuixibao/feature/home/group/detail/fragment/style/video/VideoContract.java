/*
 * Declares the view and presenter sides of the video play screen, which handles both records and
 * their comments. IVideoPresenter offers loading, sharing, liking, topping, deleting, play
 * counting, rewards, banning and commenting. VideoView has a separate result method for each
 * outcome, and most take a raw BaseEntity or a Gift.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.style.video;

import com.if1001.sdk.base.entity.BaseEntity;
import com.if1001.sdk.base.ui.mvp.IPresenter;
import com.if1001.sdk.base.ui.mvp.IView;
import com.if1001.shuixibao.entity.BasePageListEntity;
import com.if1001.shuixibao.entity.Callback;
import com.if1001.shuixibao.entity.Gift;
import com.if1001.shuixibao.entity.RecordEntity;
import com.if1001.shuixibao.entity.comment.CommonCommentEntity;
import com.if1001.shuixibao.feature.mine.entity.FoguoDetail;

import java.util.List;

public class VideoContract {
    public interface VideoView extends IView {
        /**
         * Receives only the record list, unlike AllView's showData, which also receives two
         * totals.
         */
        void setData(boolean refresh, List<RecordEntity> recordEntityList);

        void shareResult(Gift gift);

        void showToppingResult(BaseEntity baseEntity);

        void showPunchToppingResult(BaseEntity baseEntity);

        void showPlayCountAdd(BaseEntity baseEntity);

        void showDeleteResult(BaseEntity baseEntity);

        void showPunchDeleteResult(BaseEntity baseEntity);

        void showClockReward(BaseEntity baseEntity);

        void showGetFoguoCount(FoguoDetail foguoDetail);

        void setMarkLike(BaseEntity baseEntity);

        void showBan(BaseEntity baseEntity);

        /**
         * Receives the whole page object rather than a bare list, so paging fields travel with the
         * comments.
         */
        void setComments(boolean refresh, BasePageListEntity<CommonCommentEntity> commonCommentEntityBasePageListEntity);

        void setCommentPunch(Gift gift);

        void showCommentReply(Gift gift);
    }

    public interface IVideoPresenter extends IPresenter<VideoView> {
        void getData(boolean isRefresh, int cid);

        void shareApp();

        void getLike(int tid, int cid, Callback callback);

        void punchTopping(int id, int cid);

        void commentTopping(int id, int cid);

        void deletePunchRecord(int id, int cid);

        void getFoguoCount();

        void playCountAdd(int id, int cid, int type);

        void getClockReward(int money, int id, int cid, int uid, int type, Callback callback);

        void ban(int uid, int pid, int cid, Callback callback);

        void getMarkLike(int isLike, int pid, Callback callback);

        void getComments(boolean isRefresh, int cid);

        void commentPunch(int id, String content,int uid);

        void commentReply(int id, int pid, String content,int cid,int uid);

        void commentBan(int cid, int uid);

        void punchDelete(int id, int cid);

        void punchCommentLike(int id, int type, int uid,Callback callback);
    }


}
