/*
 * Static helpers that open app screens. Each builds an explicit Intent to one activity, puts its
 * arguments as extras under fixed string keys, and launches it. The key strings must match what
 * the target screen reads, and several differ from the parameter names. Most launch through
 * ActivityUtils.startActivity instead of the passed context. The exceptions are goBuildTheme,
 * which uses context.startActivity; startGroupDetailEditActivity, which waits for a result;
 * goHealthManage, which starts a class with no Intent; and two helpers that defer to the target's
 * own static start method.
 */
package com.if1001.shuixibao.utils.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.sdk.base.ui.BaseFragmentActivity;
import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.feature.health.activity.ZoomActivity;
import com.if1001.shuixibao.feature.health.health_manage.GroupActivity;
import com.if1001.shuixibao.feature.health.myGroup.UserGroupActivity;
import com.if1001.shuixibao.feature.home.group.admin.AdminActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.BaseSettingsActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler.PunchRuleActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.QuestionTableActivity;
import com.if1001.shuixibao.feature.home.group.adminSettings.questionManage.table.activity.QuestionSelfActivity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity;
import com.if1001.shuixibao.feature.home.group.group_edit.GroupDetailEditActivity;
import com.if1001.shuixibao.feature.home.group.invited.InvitedActivity;
import com.if1001.shuixibao.feature.home.group.medal.MedalActivity;
import com.if1001.shuixibao.feature.home.group.member.MemberActivity;
import com.if1001.shuixibao.feature.home.group.memberManage.MemberManageActivity;
import com.if1001.shuixibao.feature.home.group.memberManage.examination.detail.ExaminationDetailActivity;
import com.if1001.shuixibao.feature.home.group.notice.NoticeHistoryActivity;
import com.if1001.shuixibao.feature.home.group.rank.PunchRankActivity;
import com.if1001.shuixibao.feature.home.group.report.ReportActivity;
import com.if1001.shuixibao.feature.home.group.theme.charge.ThemeChargeSettingActivity;
import com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity;
import com.if1001.shuixibao.feature.home.group.theme.normal.NewThemeActivity;
import com.if1001.shuixibao.feature.home.group.transmit.GroupInformationTransmitActivity;
import com.if1001.shuixibao.feature.home.group.transmit.entity.GroupTransmitEntity;
import com.if1001.shuixibao.feature.home.person.PersonActivity;
import com.if1001.shuixibao.feature.home.person.talent.detail.TalentDetailActivity;
import com.if1001.shuixibao.feature.mine.UserFragment;
import com.if1001.shuixibao.feature.mine.knowMe.KnowMeActivity;

/**
 * 页面管理类
 */

public class Router {
    /**
     * 去大图弹窗
     * @param context
     * @param url
     */
    public static void goZoomActivity(Context context,String url){
        // The context only names the package for the explicit Intent, and ActivityUtils does the
        // launch.
        Intent intent = new Intent(context, ZoomActivity.class);
        intent.putExtra("url",url);
        ActivityUtils.startActivity(intent);
    }

    /**
     * The type and entity go under the keys "type" and "entity". Passing the entity through
     * putExtra only compiles if GroupTransmitEntity is Parcelable or Serializable.
     */
    public static void transfer(Context context, int type,GroupTransmitEntity entity){
        Intent intent = new Intent(context, GroupInformationTransmitActivity.class);
        intent.putExtra("type",type);
        intent.putExtra("entity",entity);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 去个人详情
     * @param uid
     */
    public static void goPersonDetail(Context context,int uid){
        // The signed-in uid is read from preferences, with 0 as the default. A match opens
        // UserFragment in a host activity with an empty title, and any other uid opens
        // PersonActivity. For example, if no uid is stored and 0 is passed, 0 == 0 and the
        // own-profile fragment opens.
        int currentUid = PreferenceUtil.getInstance().getInt("uid",0);
        if(uid == currentUid){
            BaseFragmentActivity.toFragmentActivity(context,"", UserFragment.class.getName());
        }else{
            Intent intent = new Intent(context, PersonActivity.class);
            intent.putExtra("uid",uid);
            ActivityUtils.startActivity(intent);
        }
    }

    /**
     * 导航跳转-个人健康管家
     */
    public static void goHealthManage(){
        // No context or extras are needed, because ActivityUtils starts the class directly.
        ActivityUtils.startActivity(GroupActivity.class);
    }

    /**
     * 跳转-创建/编辑主题动态
     * @param context
     * @param cateId
     * @param cid
     * @param type
     * @param id
     * @param isCategoryCharge
     */
    public static void goBuildTheme(Context context,int cateId,int cid,int type,int id,boolean isCategoryCharge,int editType){
        // cateId is stored under "cate_id". The remaining five values use their own names as keys.
        Intent intent = new Intent(context, NewThemeActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("type",type);
        intent.putExtra("cate_id",cateId);
        intent.putExtra("id",id);
        intent.putExtra("isCategoryCharge",isCategoryCharge);
        intent.putExtra("editType",editType);
        // Unlike most helpers here, this launches through the given context rather than through
        // ActivityUtils.
        context.startActivity(intent);
    }

    /**
     * 举报
     * @param context
     */
    public static void goReportActivity(Context context,int id){
        // The reported id goes under the key "uid", whatever kind of id the caller passes.
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("uid",id);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-主题详情
     * @param context
     * @param cid
     * @param tid
     * @param type
     */
    public static void goThemeDetailActivity(Context context,int cid,int tid,int type){
        // Which extras the theme detail screen receives is decided entirely by
        // ThemeDetailActivity.start.
        ThemeDetailActivity.start(context,cid,tid,type);
    }

    /**
     * 跳转-人才详情
     * @param context
     * @param type
     */
    public static void goTalentDetailActivity(Context context,String entity,int type,boolean isCollect){
        // The entity arrives as a String and is passed as-is under "entity", together with type
        // and the isCollect flag.
        Intent intent = new Intent(context, TalentDetailActivity.class);
        intent.putExtra("entity",entity);
        intent.putExtra("type",type);
        intent.putExtra("isCollect",isCollect);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-群详情
     * @param context
     * @param cid
     */
    public static void goGroupDetailActivity(Context context,int cid){
        // The group id cid is stored under the key "id", not "cid".
        Intent intent = new Intent(context, GroupDetailActivity.class);
        intent.putExtra("id",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-修改问题或表格
     * @param context
     * @param entity
     * @param publishType
     */
    public static void goUpdateQuestionActivity(Context context,String entity,int publishType){
        // The question or table entity is passed as a String under "entity", alongside
        // publishType.
        Intent intent = new Intent(context, QuestionSelfActivity.class);
        intent.putExtra("entity",entity);
        intent.putExtra("publishType",publishType);
        ActivityUtils.startActivity(intent);
    }




    /**
     * 与个人有关的群详情
     * @param context
     * @param uid
     */
    public static void goGroupAboutUser(Context context,int uid){
        // The user id whose groups are listed goes under "uid".
        Intent intent = new Intent(context, UserGroupActivity.class);
        intent.putExtra("uid",uid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 考试详情
     * @param context
     * @param uid
     * @param cid
     */
    public static void goExaminationDetailActivity(Context context,int uid,int cid){
        // Both ids are needed: uid picks the member and cid picks the group.
        Intent intent = new Intent(context, ExaminationDetailActivity.class);
        intent.putExtra("uid",uid);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-历史通知
     * @param context
     * @param cid
     * @param role
     */
    public static void goNoticeListActivity(Context context,int cid,int role){
        // role is passed along with cid to the history screen under the key "role".
        Intent intent = new Intent(context, NoticeHistoryActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("role",role);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-打卡规则
     * @param context
     * @param cid
     */
    public static void goRulerDiary(Context context,int cid){
        // Only the group id is passed, under "cid".
        Intent intent = new Intent(context, PunchRuleActivity.class);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-主题收费设置
     * @param context
     * @param cid
     */
    public static void goThemeChargeSettings(Context context,int cid){
        // Only the group id is passed, under "cid".
        Intent intent = new Intent(context, ThemeChargeSettingActivity.class);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-群成员
     * @param context
     * @param cid
     */
    public static void goGroupMember(Context context,int cid){
        // Only the group id is passed, under "cid".
        Intent intent = new Intent(context, MemberActivity.class);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 跳转-群排行榜
     * @param context
     * @param cid
     * @param groupName
     */
    public static void goGroupRank(Context context,int cid,String groupName){
        // The group name goes with the id under "groupName".
        Intent intent = new Intent(context, PunchRankActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("groupName",groupName);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Eight values go under snake_case keys and cateId under "cate_id". Parameter order differs
     * from put order, so callers must match the signature, not the key list.
     */
    public static void goAdminBaseSettings(Context context,int role,int cid,int parent_id,int cateId,String group_name,String group_cover,String parent_name,String cate_name){
        Intent intent = new Intent(context, BaseSettingsActivity.class);
        intent.putExtra("parent_id",parent_id);
        intent.putExtra("cate_id",cateId);
        intent.putExtra("group_name",group_name);
        intent.putExtra("group_cover",group_cover);
        intent.putExtra("parent_name",parent_name);
        intent.putExtra("cate_name",cate_name);
        intent.putExtra("role",role);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }




    /**
     * Here group_name is stored under the key "cate_name", and no separate category name is
     * passed. The other values use the same keys as goAdminBaseSettings, plus "type".
     */
    public static void goAdminManage(Context context,int cid,String group_name,int parent_id,int cateId,String parent_name,String group_cover,int role,int type){
        Intent intent = new Intent(context, AdminActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("cate_name",group_name);
        intent.putExtra("parent_id",parent_id);
        intent.putExtra("cate_id",cateId);
        intent.putExtra("parent_name",parent_name);
        intent.putExtra("group_cover",group_cover);
        intent.putExtra("role",role);
        intent.putExtra("type",type);
        ActivityUtils.startActivity(intent);
    }

    public static void goInvitedActivity(Context context,int cid){
        // As in goGroupDetailActivity, cid is stored under "id".
        Intent intent = new Intent(context, InvitedActivity.class);
        intent.putExtra("id",cid);
        ActivityUtils.startActivity(intent);
    }



    /**
     * Note the parameter order (role, cid), which is the reverse of goNoticeListActivity's (cid,
     * role).
     */
    public static void goAdminMemberManage(Context context,int role,int cid){
        Intent intent = new Intent(context, MemberManageActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("role",role);
        ActivityUtils.startActivity(intent);
    }

    public static void goAdminQuestionManage(Context context,int cid){
        // Only the group id is passed, under "cid".
        Intent intent = new Intent(context, QuestionTableActivity.class);
        intent.putExtra("cid",cid);
        ActivityUtils.startActivity(intent);
    }

    /**
     * 群编辑
     * @param activity
     * @param cid
     * @param REQUESTCODE
     */
    public static void startGroupDetailEditActivity(Activity activity,int cid,int REQUESTCODE){
        // This starts for a result, so the edit screen's result returns to the given activity's
        // onActivityResult tagged with REQUESTCODE.
        Intent intent = new Intent(activity, GroupDetailEditActivity.class);
        intent.putExtra("cid",cid);
        activity.startActivityForResult(intent,REQUESTCODE);
    }

    /**
     * 跳转勋章
     * @param context
     */
    public static void goGroupMedalActivity(Context context,int cid,int id){
        // Extras are set by MedalActivity.start from cid and id.
        MedalActivity.start(context,cid,id);
    }

    public static void goForumDetailActivity(Context context,int tid,int cid){
        // The post id tid is stored under "id", and the group id under "cid".
        Intent intent = new Intent(context, ForumPostDetailActivity.class);
        intent.putExtra("cid",cid);
        intent.putExtra("id",tid);
        ActivityUtils.startActivity(intent);
    }

    public static void goKnowMeActivity(Context context,int tid){
        // The tid parameter is stored under the key "uid".
        Intent intent = new Intent(context, KnowMeActivity.class);
        intent.putExtra("uid",tid);
        ActivityUtils.startActivity(intent);
    }
}
