// Stand-in for the app's REST backend (see Backend): the route table. Paths, HTTP methods and
// declared return types are read at run time from the app's Retrofit interfaces (by name, no
// compile-time tie); each path gets a collection and an operation by naming rules, and the rows of
// EXPLICIT where the rule is wrong.
package backend;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.*;

class Routes {
    static final String[] API_CLASSES = {
            "com.if1001.shuixibao.api.DownApi", "com.if1001.shuixibao.api.FindApi", "com.if1001.shuixibao.api.GroupApi",
            "com.if1001.shuixibao.api.HealthApi", "com.if1001.shuixibao.api.HomeApi", "com.if1001.shuixibao.api.LoginApi",
            "com.if1001.shuixibao.api.MineApi", "com.if1001.shuixibao.api.MyCirclesApi", "com.if1001.shuixibao.api.RegisterApi",
            "com.if1001.shuixibao.api.ShopApi", "com.galraro.plus.login.api.LoginApi", "com.tortalia.chatmodule.api.ChatApi",
            "com.if1001.shuixibao.feature.common.like.Api", "com.if1001.shuixibao.feature.mine.label.Api",
            "com.if1001.shuixibao.feature.mine.setting.view.Api", "com.if1001.shuixibao.feature.mine.setting.blacklist.Api",
            "com.if1001.shuixibao.feature.mine.setting.privacyRuler.Api",
            "com.if1001.shuixibao.feature.mine.account_safe.transPassword.Api",
            "com.if1001.shuixibao.feature.home.group.adminSettings.diaryRuler.Api",
            "com.tortalia.chatmodule.ui.activity.reviewBuild.Api", "com.tortalia.chatmodule.ui.activity.editNotice.Api",
            "com.tortalia.chatmodule.ui.activity.subGroupMember.Api", "com.tortalia.chatmodule.ui.activity.search.Api",
            "com.tortalia.chatmodule.ui.activity.apply.Api", "com.tortalia.chatmodule.ui.activity.classicChat.Api",
            "com.tortalia.chatmodule.ui.activity.classicChatDetail.Api", "com.tortalia.chatmodule.ui.activity.home.teamMore.Api",
            "com.tortalia.chatmodule.ui.activity.home.teamCode.Api", "com.tortalia.chatmodule.ui.activity.home.teamNotice.Api",
            "com.tortalia.chatmodule.ui.activity.home.teamMember.Api",
            "com.tortalia.chatmodule.ui.activity.home.singleMore.Api",
            "com.tortalia.chatmodule.ui.activity.home.singleMore.remark.Api",
            "com.tortalia.chatmodule.ui.activity.home.singleMore.commonTeam.Api",
            "com.tortalia.chatmodule.ui.activity.home.singleMore.commonGroup.Api",
            "com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel.Api",
            "com.tortalia.chatmodule.ui.activity.home.nicknameAndTeamName.Api",
            "com.tortalia.chatmodule.ui.activity.buildSubGroup.Api", "com.tortalia.chatmodule.ui.activity.groupChatSettings.Api",
            "com.tortalia.chatmodule.ui.activity.reviewJoin.Api",
            "com.if1001.shuixibao.feature.health.search.Api", "com.tortalia.chatmodule.ui.activity.chooseMember.Api"};

    /** path (no leading "/") -> "operation collection [arg]", where the naming rule is wrong. */
    static final Map<String, String> EXPLICIT = new HashMap<>();

    static {
        String[] rows = {
                "verify/sendPhoneCode", "sms sms", "verify/sendRegistPhoneCode", "sms sms",
                "verify/verifyPhoneCode", "verify sms", "verify/verifyPhoneCodeRegist", "verify sms",
                "verify/resetPassword", "reset user", "verify/memberLogin", "login user",
                "verify/addRegistInfo", "register user", "verify/checkNicknameExist", "check user",
                "verify/getSysTagList", "list tag", "member/editTag", "update user",
                "ecosphere/editcCircleInfo", "update circle", "member/CircleIndex", "typed circle 2=theme,3=circleclock,5=forum",
                "member/IndexList", "typed circle 2=theme,3=circleclock,5=forum", "member/getColligateInfo", "person user",
                "v3/ecosphere/getRecommendCircle", "list circle", "ecosphere/getTouristCircleList", "list circle",
                "member/IndexMyCircles", "list circle", "member/MyCircles", "list circle",
                "ecosphere/putPosting", "create forum", "ecosphere/getCardDetail", "detail forum",
                "ecosphere/getCircleInfoTab", "typed circleclock 2=question,3=circleadvantage,5=circlegoods", "upload/uploadSence", "detail uploadrule",
                "member/addFocus", "create focus", "member/cancelFocus", "delete focus",
                "member/followFansList", "follows focus",
                "openAccount/bindBankCard", "create bankcard", "member/getBankCard", "list bankcard",
                "openAccount/withdrawDeposit", "create withdraw", "member/getWithdrawRecord", "list withdraw",
                "shop/addToShopCar", "create shopcargood", "member/delSelfCollect", "delete collect",
                "order/goToPayOrder", "update payorder", "Detection/rechargeVip", "update viporder",
                "chat/pullBlacklist", "blacklist black", "order/confirmOrder", "order order",
                "chat/privacySet", "privacy privacyset", "chat/getPrivacySet", "kinds privacyset type",
                "discovery/getSocialCircleV2", "discover socialcircle",
                "shop/getRecomGoods", "recommend good goods_second_category_id", "shop/getRecomCircles", "recommend circle parent_category_id|cate_id",
                "shop/getRecommendGoodsCate", "foryou good",
                "v3/ecosphere/getCircleMemberRankList", "rank circlemember",
                "chat/collectionQuotations", "create collection", "chat/getMyCollection", "list collection",
                "ecosphere/pullPrivateChatList", "chats privatechat", "ecosphere/pullDetailPrivateChat", "chats privatechat one",
                "live/employClassicsQuotation", "create classicsquotation content=@msg_array",
                "live/getCircleGroupQuotations", "list classicsquotation", "live/removeGroup", "delete single", "live/createNotice", "update single",
                "shop/modifyShopCarNum", "update shopcargood", "shop/modifyShopCarGoodsSpec", "update shopcargood",
                "shop/searchGoods", "sorted good 2=-price,3=price,4=-countBuyers", "Ronsignee/setReceiverDefault", "update receiver",
                "order/confirmTakeDelivery", "received order 8", "order/cancelOrder", "received order 4", "order/continueToPay", "update order", "shop/getGoodsInfo", "typed good 1=one:good,2=evaluate",
                "shop/writeEvaluate", "review evaluate 3",
                "Detection/getDetectionPersonInfo", "detail detectionperson", "Detection/writePersonInfo", "update detectionperson",
                "Detection/writePersonReport", "checkup detectionreport", "Detection/getDetectionMultipleReport", "report detectionreport detectionsystem",
                "Detection/getDetectionSingleReport", "report detectionreport detectionsystem", "Detection/getDetectionHistoryRecord", "list detectionreport",
                "Detection/getDetectionTrendAnalysis", "trend detectionreport detectionsystem",
                "member/getUserCreatedCircleList", "list circle", "ecosphere/getIndexRecommodCircle", "list circle",
                "ecosphere/getRecommendDarensList", "list user",
                "ecosphere/geiCircleNoticeDetial", "detail circlenotice", "ecosphere/getForumNotice", "detail notice",
                "ecosphere/delCircleTheme", "delete theme", "v2/ecosphere/modifyEntirety", "update circlethemeconfig",
                "ecosphere/getCustoms", "customs theme",
                "v2/ecosphere/getDetail", "typed one:theme 4=one:circlegoods", "v2/ecosphere/setDetele", "delete forum 2=forum,3=threadcomment",
                "ecosphere/editCircleGoods", "update circlegoods", "ecosphere/delCircleGoods", "delete circlegoods",
                "v2/ecosphere/getThemeInfoClockRecord", "list circleclock", "ecosphere/putComment", "create threadcomment",
                "ecosphere/putCommentReply", "create threadcommentreply", "v2/ecosphere/modifySortTheme", "resort theme theme_sort",
                "v3/ecosphere/getCircleInfrastructure", "detail circleconfig", "ecosphere/getClockSystem", "detail circleconfig", "v2/ecosphere/getCircleAllConfig", "typed postermaterial 1=one:circleconfig",
                "chat/searchFriend", "list user", "chat/getFriendApply", "list friendapply",
                "chat/getAllLabel", "list chattag", "chat/getLabelGroupDetail", "detail chattag",
                "ecosphere/addCircle", "found circle", "ecosphere/joinCircle", "join circlemember",
                "ecosphere/delAndQuitClock", "quit circlemember", "ecosphere/delCircleMember", "quit circlemember",
                "ecosphere/changeCircleMemberStatus", "update circlemember",
                "member/MyCircles", "typed circle 1=mine,2=theme*,3=circleclock*,4=forum*,5=good*,6=circlenotice*",
                "member/IndexMyCircles", "mine circle", "member/getUserCreatedCircleList", "mine circle 1",
                "ecosphere/getMemberSet", "members circlemember", "v2/ecosphere/getCircleMemberSet", "members circlemember",
                "Detection/getDetectionStatus", "exists detectionreport is_detection", "member/loginDays", "days user days",
                "member/checkUserIsOpenAccount", "exists openpersonalaccount is_open",
                "live/createCircleGroupV1", "team single circle_group", "chat/createChatGroup", "team chatgroup chat_group",
                "live/getInviteMember", "invitable circlemember", "live/inviteMember", "invite single",
                "live/getCircleGroups", "list single", "live/modifyCircleGroup", "update single",
                "chat/getInviteFriendList", "friendpick friend", "chat/inviteTeamMember", "invite chatgroup",
                "chat/createFriend", "accept friendapply", "chat/setFriendRemarks", "update friend", "chat/setPersonLabel", "update friend label=@tag_name",
                "chat/getCountMsg", "waiting friendapply count_msg",
                "chat/setCodeToken", "qrtoken teamcode", "chat/codeAddGroupMember", "qrjoin teamcode",
                "chat/setGroupDetail", "teamset chatgroup", "chat/setGroupMemberName", "teamset chatgroup",
                "chat/leaveChatGroup", "teamset chatgroup leave",
                "chat/getGroupMembersList", "teammembers user", "chat/kickMember", "teamrole user kick",
                "chat/transferGroupOwner", "teamrole user transfer", "chat/setManager", "teamrole user manager",
                "chat/getCommonGroup", "common chatgroup team", "chat/getCommonCircles", "common circle",
                "member/modifyStoreInfo", "update user", "member/getMessageInfo", "detail message",
                "member/getUserLikeMessages", "sysmessages message 2", "member/getUserCommentMessages", "sysmessages message 3",
                "member/getUserSystemMessages", "sysmessages message", "member/signRead", "read message", "member/getMessagePrompt", "counts message",
                "member/getMessageStatisticsV2", "counts message", "member/getCircleMessagesStatistics", "counts message", "member/getUnreadMessagePrompt", "counts message",
                "v2/comment/likeList", "likers likelist 1=circleclockzan,2=zanbrilliance,3=zanundergo",
                "ecosphere/setLike", "zan like type", "ecosphere/circleClockZan", "zan circleclockzan", "member/zanBrilliance", "zan zanbrilliance",
                "member/zanUndergo", "zan zanundergo", "ecosphere/answerLike", "zan answerlike", "ecosphere/answerCommentLike", "zan answercommentlike",
                "member/replyCommentLike", "zan replycommentlike", "live/setLike", "zan messagelike", "live/getGroupLike", "zans messagelike",
                "ecosphere/setTopping", "top topping 7=circleclock:isTop,9=forum:top,10=threadcomment:top",
                "ecosphere/setMemberForbidden", "forbid memberforbidden",
                "ecosphere/transferMaster", "create transfermaster", "member/transferMasterAuth", "update message", "v3/ecosphere/themeCategoryTransferSure", "update message",
                "ecosphere/getCircleSystem", "detail circle", "v2/ecosphere/getCircleIntroduce", "detail circle", "v2/ecosphere/getCircleMemberList", "roster circlemember",
                "ecosphere/circleMenmberManage", "update circlemember", "v2/ecosphere/getCheckInfo", "applicant circlemember",
                "ecosphere/getUserName", "applicant circlemember", "ecosphere/setNicknameInCircle", "applicant circlemember set", "ecosphere/getCircleForum", "kinds forum is_review,1=1?,2=0", "ecosphere/checkThread", "update forum",
                "ecosphere/getForumList", "list forum is_review=1?", // a circle's 论坛: the posts that wait for review (0) or were refused (2) are left out
                "live/getCircleGroupMember", "list groupmember", "live/addManager", "update groupmember role=1",
                "live/removeManager", "update groupmember role=0", "live/removeMemberGroup", "subgroup single remove",
                "live/muteTlist", "update groupmember", "live/addBlacklist", "update groupmember status=-3", "live/removeBlacklist", "update groupmember status=1",
                "live/getProcessedMember", "processed groupmember", "live/muteTlistAll", "subgroup single mutetlistall", "live/changeOwner", "subgroup single owner",
                "live/signOutGroup", "subgroup single leave",
                "live/getGroupExamineMemberV2", "typed groupexamine 0=groupexamine,1=groupnotice",
                "live/applyJoinGroupV1", "apply groupexamine", "live/examineJoinGroupV1", "examine groupexamine",
                "ecosphere/AnswerQuestion", "update question status=1,is_answer=1", "ecosphere/modifyAnswerQuestion", "update question",
                "member/delSelfUndergo", "delete undergo",
                "ecosphere/setPosterImgLisit", "posters circleconfig postermaterial", "ecosphere/delPosters", "delete postermaterial",
                "v3/ecosphere/getClockResult", "result circleclock",
                "v3/ecosphere/getInfo", "typed circleclock 1=one:circleclock,2=one:question", // a punch (type 1) or an answer (2) shared into a chat, as its card opens it
                "member/getIntegralLog", "kinds integrallog type,1=.*,2=(?!7$|8$).*,3=7|8", "member/getCollectList", "kinds collect type",
                "member/addCollect", "collect collect", "v3/ecosphere/getSystemMessageStatistics", "pending circlemember",
                "static/tag.json", "detail tag tag_name", "v2/member/addFriendImpression", "impression friendimpression",
                "ecosphere/clockReward", "reward clockreward 1=circleclock,2=brilliance,3=undergo,4=forum",
                "member/getMyClockRecord", "list circleclock",
                "ecosphere/editCircleCover", "update circle", "v2/ecosphere/modifySortThemeCate", "resort themecategory cate_sort",
                "member/getUserPrivacySet", "own userprivacyset", "member/userPrivacySet", "own userprivacyset locationStatus=@type", "member/setPrivacyPrivileges", "own userprivacyset",
        };
        for (int i = 0; i < rows.length; i += 2) EXPLICIT.put(rows[i], rows[i + 1]);
    }

    /** path -> "N=Class,...": of the return types declared for one path, the one that the request's `type` N asks for
     *  (the simple name of its bean or list element). */
    static final Map<String, String> SHAPES = new HashMap<>();

    static {
        SHAPES.put("member/IndexList", "1=PopularGroup,2=SubjectBean,3=StyleItemBean,5=ForumItemBean");
        SHAPES.put("member/CircleIndex", "1=GroupItemBean,2=ThemeItemBean,3=StyleItemBean,5=ForumItemBean");
        SHAPES.put("v2/ecosphere/getCircleAllConfig", "1=PosterContentEntity,2=PosterMaterialEntity");
        SHAPES.put("Detection/getDetectionTrendAnalysis", "1=CheckReportAnalysisEntity,2=CheckReportAnalysisSubEntity"); // 综合 a list, 单项 one bean
    }

    static class Route {
        String path, op, collection, arg;
        final List<Type> types = new ArrayList<>();
    }

    final Map<String, Route> byPath = new java.util.concurrent.ConcurrentHashMap<>();

    void learn(String[] names) {
        for (String n : names) {
            try {
                add(Class.forName(n, false, Routes.class.getClassLoader()));
            } catch (Throwable notThere) {
                try {
                    add(Class.forName(n, false, Thread.currentThread().getContextClassLoader()));
                } catch (Throwable ignored) {
                }
            }
        }
    }

    void add(Class<?> api) {
        for (Method m : api.getDeclaredMethods()) {
            String verb = null, path = null;
            boolean url = false;
            for (Annotation a : m.getAnnotations()) {
                String n = a.annotationType().getSimpleName();
                if (n.matches("GET|POST|PUT|DELETE|PATCH|HEAD")) {
                    verb = n;
                    path = (String) attr(a, "value");
                } else if (n.equals("HTTP")) {
                    verb = (String) attr(a, "method");
                    path = (String) attr(a, "path");
                }
            }
            for (Annotation[] ps : m.getParameterAnnotations())
                for (Annotation a : ps) url |= a.annotationType().getSimpleName().equals("Url");
            if (verb == null) continue;
            if (url) path = "*download";
            path = path.replaceFirst("^/+", "").replaceFirst("\\?.*", "");
            Route r = byPath.get(path);
            if (r == null) {
                r = new Route();
                r.path = path;
                byPath.put(path, r);
            }
            Type t;
            try {
                t = m.getGenericReturnType();
                if (t instanceof ParameterizedType) t = ((ParameterizedType) t).getActualTypeArguments()[0];
            } catch (Throwable missingClass) {
                t = Object.class;
            }
            r.types.add(t);
            classify(r, verb);
            if (r.op.equals("detail") && !EXPLICIT.containsKey(r.path) && Shaper.listy(t)) r.op = "list";
        }
    }

    Route find(String path) {
        Route r = byPath.get(path);
        return r != null || path.isEmpty() ? r : null;
    }

    synchronized Route adHoc(String path, String method) {
        Route r = new Route();
        r.path = path;
        r.types.add(Object.class);
        classify(r, method);
        byPath.put(path, r);
        return r;
    }

    private static Object attr(Annotation a, String name) {
        try {
            return a.annotationType().getMethod(name).invoke(a);
        } catch (Exception e) {
            return "";
        }
    }

    private static final String CREATE = "add|create|publish|post|put|release|send|write|submit|build|save|upload|insert|new";
    private static final String UPDATE = "edit|update|set|modify|change|reset|exchange|sort";
    private static final String DELETE = "del|delete|remove|cancel";
    private static final String READ = "get|query|search|find|list|load|fetch|show|my|check|is|see|view";

    /** op and collection from the last path segment: verb prefix, then the noun without List/Detail/Info. */
    static void classify(Route r, String httpVerb) {
        String row = EXPLICIT.get(r.path);
        if (row != null) {
            String[] w = row.split(" ");
            r.op = w[0];
            r.collection = w[1];
            r.arg = w.length > 2 ? w[2] : null;
            return;
        }
        String seg = r.path.substring(r.path.lastIndexOf('/') + 1).replaceFirst("\\..*", "");
        String low = seg.toLowerCase();
        String special = low.contains("chat") && low.contains("login") || low.matches("login(out|days)|logout") ? "detail"
                : low.matches(".*login") ? "login" : low.matches("(send|get).*code.*") ? "sms"
                : low.matches("(verify|check).*code.*") ? "verify" : low.matches(".*(nickname)exist.*|isexist.*") ? "check"
                : low.contains("regist") ? "register" : null;
        if (special != null) {
            r.op = special;
            r.collection = special.equals("sms") || special.equals("verify") ? "sms" : "user";
            return;
        }
        String v = seg.replaceFirst("^((?i:" + CREATE + "|" + UPDATE + "|" + DELETE + "|" + READ + "))(?=[A-Z_]|$).*", "$1").toLowerCase();
        String noun = seg.equals(v) || !seg.toLowerCase().startsWith(v) ? seg : seg.substring(v.length());
        noun = noun.replaceFirst("(?i)(_?(list|lists|detail|details|datail|info|infos|data|page|byid|v\\d))+$", "");
        noun = noun.replaceAll("_", "").toLowerCase();
        if (noun.isEmpty()) noun = seg.toLowerCase();
        if (noun.length() > 4 && noun.endsWith("s") && !noun.endsWith("ss")) noun = noun.substring(0, noun.length() - 1);
        if (noun.matches(".*(user|member|memeber|person|profile|mine)s?")) noun = "user";
        if (httpVerb.equals("DELETE") || v.matches(DELETE)) r.op = "delete";
        else if (httpVerb.equals("PUT") || v.matches(UPDATE)) r.op = "update";
        else if (v.matches(CREATE)) r.op = "create";
        else if (v.matches(READ) || httpVerb.equals("GET")) r.op = seg.toLowerCase().contains("list") ? "list" : "detail";
        else {
            r.op = "create"; // like, focus, join, collect, punch...: a record of that act
            noun = seg.toLowerCase();
        }
        r.collection = noun;
    }
}
