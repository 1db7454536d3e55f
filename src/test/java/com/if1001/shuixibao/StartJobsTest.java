package com.if1001.shuixibao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.if1001.sdk.utils.MD5Util;
import com.if1001.sdk.utils.PreferenceUtil;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

/**
 * The start: consent, splash, log in, register, reset a password, from the launcher Activity.
 */
public class StartJobsTest extends AppTest {

    /**
     * Every seeded user, typed account and `smsCode` lookup uses this one number, so the code read
     * back from the server is the code sent for the typed phone.
     */
    private static final String PHONE = "13800138000";

    /**
     * Throws a NullPointerException when no Activity is on top, so call it only where a screen is
     * expected.
     */
    private String topName() {
        return host.top().getClass().getSimpleName();
    }

    /**
     * Launches, checks for the consent dialog's text, agrees, and confirms that the privacy flag
     * landed in the "first_init" preferences before skipping the splash. After this the app picks
     * the next screen itself: login when nobody is logged in.
     */
    private void consent() {
        host.launch();
        assertTrue(host.describe().contains("温馨提示"));
        host.tap("btnSure");
        assertTrue(PreferenceUtil.getInstance("first_init").getBoolean("privacy", false));
        host.tap("tv_skip");
    }

    /**
     * Puts one record in the server's "user" table. It must run before any login, because the
     * server checks the phone and password against these records.
     */
    private void seedUser(String password) {
        Map<String, Object> user = new HashMap<>();
        user.put("phone", PHONE);
        user.put("password", password);
        user.put("nickname", "小林");
        server.seed("user", user);
    }

    @Test
    public void consentLeadsToLoginWhenNobodyIsLoggedIn() {
        consent();
        assertEquals("LoginActivity", topName());
    }

    @Test
    public void refusingConsentClosesTheApp() {
        host.launch();
        host.tap("btnCancle");
        // Refusing may either finish the Activity or leave nothing on top, so both outcomes pass.
        assertTrue(host.top() == null || host.top().isFinishing());
        assertFalse(PreferenceUtil.getInstance("first_init").getBoolean("privacy", false));
    }

    @Test
    public void registerThenLogIn() {
        consent();
        host.tap("tv_register");
        assertEquals("RegisterActivity", topName());
        host.type("et_phone", PHONE);
        host.tap("tv_send_message_code");
        // The server hands out the code only after the send tap, so this lookup must follow it.
        host.type("et_message_code", server.smsCode(PHONE));
        ((CompoundButton) host.find("cb_is_private")).setChecked(true);
        host.tap("tv_register");
        assertEquals("CreateAccountActivity", topName());
        host.type("et_nickname", "小林");
        host.type("et_password", "abc12345");
        host.tap("btn_complete");
        assertEquals("LoginActivity", topName());

        host.type("et_account", PHONE);
        host.type("et_password", "abc12345");
        host.tap("btn_login");
        assertFalse(PreferenceUtil.getInstance().getString("token", "").isEmpty());
        assertFalse(PreferenceUtil.getInstance().getString("key", "").isEmpty());
        // Besides a token and a key, the login must not store the raw password, and the key must
        // differ from the MD5 of phone plus password.
        assertEquals("", PreferenceUtil.getInstance().getString("password", ""));
        assertFalse(PreferenceUtil.getInstance().getString("key", "").equals(MD5Util.crypt(PHONE + "abc12345")));
        assertTrue(host.started.contains("com.if1001.shuixibao.feature.MainActivity"));
    }

    /**
     * Seeds, consents and submits the form. MainActivity ends on top only when the typed password
     * matches the seeded one.
     */
    private void logIn(String password) {
        seedUser(password);
        consent();
        host.type("et_account", PHONE);
        host.type("et_password", password);
        host.tap("btn_login");
    }

    /**
     * Returns the first fragment, in the manager's order, that is added and not hidden, skipping
     * classes from `com.bumptech` packages. Returns null when none qualifies.
     */
    private String shownFragment() {
        for (androidx.fragment.app.Fragment f : ((androidx.fragment.app.FragmentActivity) host.top())
                .getSupportFragmentManager().getFragments()) {
            if (f.isAdded() && !f.isHidden() && !f.getClass().getName().startsWith("com.bumptech")) {
                return f.getClass().getSimpleName();
            }
        }
        return null;
    }

    @Test
    public void mainTabsSwitchAndBackAsksTwice() {
        logIn("abc12345");
        assertEquals("MainActivity", topName());
        assertEquals("HomeFragment", shownFragment());
        // Each pair is a tab id and the fragment it must show. The list ends on home, so the tour
        // finishes where it started.
        String[][] tabs = {{"main_health", "ChatHomeFragment"}, {"main_shop", "ShopMainFragment"},
                {"main_find", "FindFragment"}, {"main_mine", "UserFragment"}, {"main_home", "HomeFragment"}};
        for (String[] tab : tabs) {
            host.tap(tab[0]);
            assertEquals(tab[1], shownFragment());
        }
        // One back press on the main screen only shows the double_quit toast; the Activity stays
        // on top.
        host.back();
        assertEquals(host.top().getString(R.string.double_quit), Host.toast());
        assertEquals("MainActivity", topName());
    }

    @Test
    public void signOutFromSettingsReturnsToLogin() {
        logIn("abc12345");
        host.tap("main_mine");
        host.tap("iv_more");
        host.tap("tv_settings");
        assertEquals("CommonSettingActivity", topName());
        host.tap("btn_logout");
        assertEquals("LoginActivity", topName());
        assertTrue(PreferenceUtil.getInstance().getString("token", "").isEmpty());
        assertTrue(PreferenceUtil.getInstance().getString("key", "").isEmpty());
        // Signing out also leaves the NIM chat client logged out, not only the stored token and
        // key cleared.
        assertEquals(com.netease.nimlib.sdk.StatusCode.UNLOGIN, com.netease.nimlib.sdk.NIMClient.getStatus());
    }

    @Test
    public void tappedNotificationsOpenTheirScreens() {
        logIn("abc12345");
        // A broadcast shaped like an opened JPush notification. Its extras JSON has location
        // "group_new_apply", which must lead to the group notice screen.
        android.content.Intent push = new android.content.Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
                .setPackage(host.top().getPackageName())
                .putExtra("op", "notification_opened").putExtra("title", "圈子通知")
                .putExtra("content", "有人申请加入").putExtra("extras", "{\"location\":\"group_new_apply\",\"group_id\":1,\"cid\":1}");
        host.top().sendBroadcast(push);
        // `settle()` lets the receiver act and the new Activity come up before the top is checked.
        host.settle();
        assertEquals("ChatNoticeActivity", topName());

        // A one-message list of a P2P text from "u77", passed as the NIM notify-content extra,
        // must open that chat.
        com.netease.nimlib.sdk.msg.model.IMMessage message = com.netease.nimlib.sdk.msg.MessageBuilder
                .createTextMessage("u77", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "在吗");
        java.util.ArrayList<com.netease.nimlib.sdk.msg.model.IMMessage> messages = new java.util.ArrayList<>();
        messages.add(message);
        host.start(new android.content.Intent(host.top(), com.if1001.shuixibao.feature.MainActivity.class)
                .putExtra("com.netease.nim.EXTRA.NOTIFY_CONTENT", messages), -1);
        assertEquals("P2PMessageActivity", topName());
    }

    @Test
    public void deprecatedThreeStepSignUp() {
        // Three seeded tag names give the label screen three chips to pick from.
        for (String name : new String[]{"跑步", "读书", "旅行"}) {
            Map<String, Object> tag = new HashMap<>();
            tag.put("tag_name", name);
            server.seed("tag", tag);
        }
        consent();
        // The router opens the set-password screen directly with phone and code "123456", skipping
        // the register form.
        com.galraro.plus.router.RouterService.service(com.galraro.plus.router.IAppRouter.class)
                .startSetPasswordActivity(host.top(), PHONE, "123456", "", true);
        host.settle();
        assertEquals("RegisterSetPasswordActivity", topName());
        host.type("et_password", "abc12345");
        host.tap("m_tv_navigation_right_text");
        assertEquals("LabelActivity", topName());
        android.view.ViewGroup tags = (android.view.ViewGroup) host.find("tags");
        assertEquals(3, tags.getChildCount());
        // Picks the first and third chips.
        tags.getChildAt(0).performClick();
        tags.getChildAt(2).performClick();
        host.tap("m_tv_navigation_right_text");
        assertEquals("RegisterSetNicknameActivity", topName());
        host.type("et_nickname", "小林");
        host.tap("m_tv_navigation_right_text");
        assertEquals("注册成功", Host.toast());
        assertEquals("LoginActivity", topName());
        // The server must now hold a user with the test phone.
        assertEquals(PHONE, server.records("user").get(0).get("phone"));
    }

    @Test
    public void loginElsewhereSignsThisDeviceOut() throws Exception {
        logIn("abc12345");
        assertEquals("MainActivity", topName());
        // The same account logs in on another device: the server retires this device's token.
        okhttp3.Response other = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder()
                .url(server.baseUrl() + "verify/memberLogin")
                .post(new okhttp3.FormBody.Builder().add("phone", PHONE).add("password", "abc12345").build())
                .build()).execute();
        other.close();
        host.tap("main_mine");
        // Waits before asserting, so the app has time to meet the retired token and go back to
        // login.
        host.waitFor(1500);
        assertEquals("LoginActivity", topName());
        assertTrue(PreferenceUtil.getInstance().getString("token", "").isEmpty());
    }

    @Test
    public void startCommandTypesTheTextedCodeAndKeepsTheStandInsAcrossLoginAndSignOut() throws Exception {
        // `pointAt` must come before the steps. Login and sign-out clear the preferences, and its
        // listener puts the endpoint and kuaidi100 settings back; the asserts below check that
        // they survived both.
        StartDriver.pointAt(server);
        seedUser("abc12345");
        consent();
        // A code login: switch the login type, type the phone, ask for a code, then type into
        // et_password the code the server recorded for that phone.
        StartDriver.steps(host, server, "tap:tv_login_type;type:et_account=" + PHONE + ";tap:tv_code;code:et_password=" + PHONE + ";tap:btn_login", false); // a code login
        assertEquals("MainActivity", topName());
        assertEquals(server.ossEndpoint(), PreferenceUtil.getInstance().getString("endpoint", ""));
        assertEquals(server.baseUrl(), PreferenceUtil.getInstance().getString("kuaidi100_m", ""));
        StartDriver.steps(host, server, "tap:main_mine;tap:iv_more;tap:tv_settings;tap:btn_logout", false);
        assertEquals("LoginActivity", topName());
        assertEquals(server.ossEndpoint(), PreferenceUtil.getInstance().getString("endpoint", ""));
        assertEquals(server.baseUrl(), PreferenceUtil.getInstance().getString("kuaidi100_www", ""));
    }

    @Test
    public void startCommandStepsRegisterThenChangeNameAndAvatarOnPersonalDetails() throws Exception {
        StartDriver.pointAt(server);
        host.launch();
        // One step string registers, logs in, opens personal details on the second tab title (`@2`
        // counts matching views from 1), renames via a dialog, and picks `me.png` as the avatar
        // before saving.
        StartDriver.steps(host, server, "tap:btnSure;tap:tv_skip;tap:tv_register;type:et_phone=" + PHONE + ";tap:tv_send_message_code;code:et_message_code=" + PHONE
                + ";tap:cb_is_private;tap:tv_register;type:et_nickname=小林;type:et_password=abc12345;tap:btn_complete;type:et_account=" + PHONE
                + ";type:et_password=abc12345;tap:btn_login;tap:main_mine;tap:iv_more;tap:tv_settings;tap:tv_edit_user_info;tap:tv_tab_title@2"
                + ";text:昵称;type:edt_content=小林新;text:确定;file:me.png;text:头像;text:me.png;text:确定;tap:m_tv_navigation_right_text", false);
        assertEquals("CommonSettingActivity", topName());
        Map<String, Object> me = server.records("user").get(0);
        assertEquals("小林新", me.get("nickname"));
        assertEquals("the picked avatar, uploaded", server.records("oss").get(0).get("key"), me.get("headimg"));
        StartDriver.steps(host, server, "tap:tv_edit_user_info;tap:tv_tab_title@2", false);
        // Reopening the details page must show the new name in the line format `describe()`
        // prints.
        assertTrue(host.describe().contains("tv_name [AppCompatTextView] \"小林新\""));
    }

    @Test
    public void wrongPasswordIsRefused() {
        seedUser("abc12345");
        consent();
        host.type("et_account", PHONE);
        host.type("et_password", "wrong999");
        host.tap("btn_login");
        assertEquals("LoginActivity", topName());
        // The toast text comes from the server's reply, not from the app.
        assertEquals("the server's text", "账号或密码错误", Host.toast());
        assertTrue(PreferenceUtil.getInstance().getString("token", "").isEmpty());
    }

    @Test
    public void resetForgottenPasswordWithSmsCode() {
        // Seeded with the old password, so the final login succeeds only if the reset reached the
        // server.
        seedUser("old12345");
        consent();
        host.tap("tv_forget");
        assertEquals("SendCodeActivity", topName());
        host.type("et_phone", PHONE);
        host.tap("tv_send_code");
        host.type("et_valid_code", server.smsCode(PHONE));
        host.tap("btn_next");
        assertEquals("ResetPasswordActivity", topName());
        host.type("et_password", "new12345");
        host.tap("btn_complete");
        assertEquals("LoginActivity", topName());

        host.type("et_account", PHONE);
        host.type("et_password", "new12345");
        host.tap("btn_login");
        assertFalse(PreferenceUtil.getInstance().getString("token", "").isEmpty());
    }

    @Test
    public void signUpWithAWrongCodeMakesNoAccount() throws Exception {
        host.launch();
        // "000000" is typed in place of the texted code. The flow runs to the end, yet must stop
        // at the wrong-code toast with no user stored.
        StartDriver.steps(host, server, "tap:btnSure;tap:tv_skip;tap:tv_register;type:et_phone=" + PHONE + ";tap:tv_send_message_code;type:et_message_code=000000"
                + ";tap:cb_is_private;tap:tv_register;type:et_nickname=小林;type:et_password=abc12345;tap:btn_complete", false);
        assertEquals("验证码错误", Host.toast());
        assertTrue(server.records("user").isEmpty());
    }

    @Test
    public void aTagNameTwoCategoriesShareIsOneChipAndTheChosenNamesGoOn() {
        // "跑步" is seeded twice, yet the chips must still number three: a duplicate name shows as
        // one chip.
        for (String name : new String[]{"跑步", "跑步", "读书", "旅行"}) {
            Map<String, Object> tag = new HashMap<>();
            tag.put("tag_name", name);
            server.seed("tag", tag);
        }
        consent();
        com.galraro.plus.router.RouterService.service(com.galraro.plus.router.IAppRouter.class)
                .startSetPasswordActivity(host.top(), PHONE, "123456", "", true);
        host.settle();
        host.type("et_password", "abc12345");
        host.tap("m_tv_navigation_right_text");
        android.view.ViewGroup tags = (android.view.ViewGroup) host.find("tags");
        assertEquals(3, tags.getChildCount());
        // Picks the second and third chips.
        tags.getChildAt(1).performClick();
        tags.getChildAt(2).performClick();
        host.tap("m_tv_navigation_right_text");
        assertEquals("RegisterSetNicknameActivity", topName());
        // Reads the chosen chips' names in order. They must equal the "tags" list the nickname
        // screen received in its Intent.
        java.util.List<String> shown = new java.util.ArrayList<>();
        for (int i = 1; i <= 2; i++)
            shown.add(((android.widget.TextView) tags.getChildAt(i).findViewById(R.id.tv_tag)).getText().toString());
        assertEquals(shown, host.top().getIntent().getStringArrayListExtra("tags"));
    }

    @Test
    public void signUpCodeThatCannotBeSentCanBeAskedForAgain() {
        consent();
        host.tap("tv_register");
        // With the server stopped the send fails. The button must be enabled again so the user can
        // retry.
        server.stop(); // the network is gone
        host.type("et_phone", PHONE);
        host.tap("tv_send_message_code");
        assertEquals("验证码发送失败", Host.toast());
        assertTrue(host.find("tv_send_message_code").isEnabled());
    }
}
