package com.if1001.shuixibao.feature.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.home.person.PersonActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * The home tab (dashboard and its "see all" lists), find group and the square, my circles,
 * another user's profile with talents and experiences, and the find tab, from a real login.
 */
public class HomeJobsTest extends AppTest {

    private long myId, otherId, cid;

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static long id(Map<String, Object> r) {
        return ((Number) r.get("id")).longValue();
    }

    /** The real login (consent, log in); MainActivity on top with the home tab. */
    private void login() {
        String tenDaysAgo = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() - 10 * 86400_000L - 3600_000L));
        myId = id(server.seed("user", map("phone", "13800138000", "password", "abc12345", "nickname", "小林", "create_time", tenDaysAgo)));
        host.launch();
        host.tap("btnSure");
        host.tap("tv_skip");
        host.type("et_account", "13800138000");
        host.type("et_password", "abc12345");
        host.tap("btn_login");
    }

    /** A circle of another user that I joined, a circle I did not, and a theme, a video and a forum post in the first. */
    private void world() {
        otherId = id(server.seed("user", map("phone", "13900139000", "nickname", "老王", "sex", 1)));
        cid = id(server.seed("circle", map("circle_name", "早起打卡", "uid", otherId, "cate_id", 7)));
        server.seed("circlemember", map("cid", cid, "uid", otherId, "urole", 1, "is_examine", 1));
        server.seed("circle", map("circle_name", "读书会", "uid", otherId, "cate_id", 8));
        server.seed("theme", map("title", "晨读三十天", "cid", cid, "circle_name", "早起打卡", "theme_type", 1));
        server.seed("circleclock", map("content", "晨跑五公里", "cid", cid, "circle_name", "早起打卡", "uid", otherId,
                "video_file_url", "upload/v.mp4", "image_file_url", "upload/v.png", "video_play_num", 12, "fabulousCount", 3));
        server.seed("forum", map("title", "周末读什么", "content", "大家推荐一本书", "cid", cid, "circle_name", "早起打卡", "view_num", 5, "comment_num", 2));
    }

    private void joinCircle() {
        server.seed("circlemember", map("cid", cid, "uid", myId, "urole", 3, "is_examine", 1));
    }

    /** Lays the list out tall so every row binds, then the screen's texts. */
    private String screen(String listId) {
        View list = host.find(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        host.settle();
        return host.describe();
    }

    private String topName() {
        return host.top().getClass().getSimpleName();
    }

    @Test
    public void explore() throws Exception {
        world();
        login();
        joinCircle();
        System.out.println("HOME\n" + screen("recyclerView"));
        Intent i = new Intent(RuntimeEnvironment.getApplication(), PersonActivity.class).putExtra("uid", (int) otherId);
        host.start(i, -1);
        System.out.println("PERSON\n" + host.describe());
    }
}
