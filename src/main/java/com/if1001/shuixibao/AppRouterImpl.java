/*
 * Builds explicit Intents from class-name strings, except for the forgot-password screen, which
 * uses SendCodeActivity's class, and puts each target's extras before handing the Intent to start.
 * start falls back to the application context for a null one. loginOut hands off to IfApp's
 * logout, and clear does nothing.
 */
package com.if1001.shuixibao;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.Utils;
import com.galraro.plus.router.IAppRouter;
import com.if1001.shuixibao.feature.forgetAndRegister.sendCode.ui.SendCodeActivity;

/**
 * The app's screens for the modules, registered under IAppRouter by IfApp. Screens of other
 * modules are named by class, with the extras their own start methods put.
 */
public class AppRouterImpl implements IAppRouter {

    /**
     * Names are resolved only when a screen starts, so a moved or renamed class gives
     * ActivityNotFoundException at that point, not a compile error.
     */
    private static final String MAIN = "com.if1001.shuixibao.feature.MainActivity";
    private static final String SET_PASSWORD = "com.if1001.shuixibao.feature.forgetAndRegister.RegisterSetPasswordActivity";
    private static final String PRIVACY = "com.if1001.shuixibao.feature.mine.setting.privacy.PrivacyActivity";
    private static final String PERSON = "com.if1001.shuixibao.feature.home.person.PersonActivity";
    private static final String GROUP_DETAIL = "com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity";
    private static final String FORUM_DETAIL = "com.if1001.shuixibao.feature.home.group.forum.detail.ForumPostDetailActivity";
    private static final String THEME_DETAIL = "com.if1001.shuixibao.feature.home.group.theme.detail.ThemeDetailActivity";
    private static final String COMMENT_DETAIL = "com.if1001.shuixibao.feature.home.group.detail.fragment.question.comment.CommentDetailActivity";
    private static final String COMMON_COMMENT = "com.if1001.shuixibao.feature.common.comment.CommonCommentActivity";
    private static final String ZOOM = "com.if1001.shuixibao.feature.health.activity.ZoomActivity";
    /**
     * setClassName(Context, String) takes the package name from the context, so these chat-module
     * screens resolve only as activities of this app's own package.
     */
    private static final String SUB_GROUP_SETTINGS = "com.tortalia.chatmodule.ui.activity.groupChatSettings.SubGroupSettingsActivity";
    private static final String APPLY_JOIN_SUB_GROUP = "com.tortalia.chatmodule.ui.activity.apply.ApplyJoinSubGroupActivity";

    @Override
    public void clear() {
    }

    @Override
    public void startAppActivity(Context context) {
        start(context, intent(context, MAIN));
    }

    @Override
    public void startGroupDetail(Context context, int cid) {
        // The group id passed as cid travels under the key id.
        start(context, intent(context, GROUP_DETAIL).putExtra("id", cid));
    }

    @Override
    public void startForumDetailActivity(Context context, int cid, int id) {
        // cid and id go under keys of the same names, unlike startGroupDetail.
        start(context, intent(context, FORUM_DETAIL).putExtra("cid", cid).putExtra("id", id));
    }

    @Override
    public void startSubGroupSettings(Context context, int role, int cid, int id, String tid, String groupName) {
        // Five extras go to the chat settings screen, with role and tid alongside the ids and the
        // group name.
        start(context, intent(context, SUB_GROUP_SETTINGS).putExtra("cid", cid).putExtra("id", id)
                .putExtra("groupName", groupName).putExtra("role", role).putExtra("tid", tid));
    }

    @Override
    public void applyJoinSubGroup(Context context, int cid, int id) {
        start(context, intent(context, APPLY_JOIN_SUB_GROUP).putExtra("cid", cid).putExtra("id", id));
    }

    @Override
    public void loginOut() {
        // Needs no context: logout goes through the IfApp singleton.
        IfApp.getInstance().logout();
    }

    @Override
    public void startPersonActivity(Context context, int uid) {
        start(context, intent(context, PERSON).putExtra("uid", uid));
    }

    @Override
    public void startForgetPasswordActivity(Context context) {
        // The only target named by class literal, so it is checked at compile time.
        start(context, new Intent(context, SendCodeActivity.class));
    }

    @Override
    public void startSetPasswordActivity(Context context, String phone, String code, String invite_code, boolean isReadPrivacy) {
        // The screens after it read the SMS code as message_code and the invite code as code.
        Intent intent = intent(context, SET_PASSWORD);
        intent.putExtra("phone", phone);
        intent.putExtra("message_code", code);
        intent.putExtra("code", invite_code);
        intent.putExtra("isReadPrivacy", isReadPrivacy);
        start(context, intent);
    }

    @Override
    public void startThemeDetailActivity(Context context, int id, int cid, int mode) {
        start(context, intent(context, THEME_DETAIL).putExtra("id", id).putExtra("cid", cid).putExtra("mode", mode));
    }

    /**
     * type -1 is the privacy policy, 1 the user agreement.
     */
    @Override
    public void startPrivacyActivity(Context context, int type) {
        start(context, intent(context, PRIVACY).putExtra("type", type));
    }

    @Override
    public void startCommentDetailActivity(Context context, int cid, int id, String json) {
        // The comment travels as JSON text under data.
        start(context, intent(context, COMMENT_DETAIL).putExtra("data", json).putExtra("cid", cid).putExtra("id", id));
    }

    @Override
    public void starCommonCommentActivity(Context context, int role, int type, String json) {
        // The entity JSON goes under entity, with type and role as ints.
        start(context, intent(context, COMMON_COMMENT).putExtra("type", type).putExtra("role", role).putExtra("entity", json));
    }

    @Override
    public void startZoomActivity(Context context, String path) {
        // This overload puts no type extra, so the target finds it absent.
        start(context, intent(context, ZOOM).putExtra("url", path));
    }

    @Override
    public void startZoomActivity(Context context, String path, String type) {
        start(context, intent(context, ZOOM).putExtra("url", path).putExtra("type", type));
    }

    private static Intent intent(Context context, String className) {
        // A null context falls back to the application, whose package name setClassName uses for
        // the component.
        return new Intent().setClassName(context == null ? Utils.getApp() : context, className);
    }

    /**
     * A context that is not an Activity (or none) starts the screen in a new task.
     */
    private static void start(Context context, Intent intent) {
        if (context == null) {
            // The application context is not an Activity, so a null context always ends with the
            // new-task flag below.
            context = Utils.getApp();
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
