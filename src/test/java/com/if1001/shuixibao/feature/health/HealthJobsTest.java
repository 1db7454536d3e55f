package com.if1001.shuixibao.feature.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.if1001.sdk.utils.PreferenceUtil;
import com.if1001.shuixibao.AppTest;
import com.if1001.shuixibao.Host;
import com.if1001.shuixibao.feature.health.activity.qr.QRCodeActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.CheckMainActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthanalysis.activity.HealthAnalysisActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.healthrecords.activity.HealthRecordsActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.report.CheckReportActivity;
import com.if1001.shuixibao.feature.health.health_manage.check.vip.MemberCenterActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

/**
 * Health checks: the check hub, the body check-up (profile, then questionnaire), the report,
 * records and trend analysis, the member center and the QR screen.
 */
public class HealthJobsTest extends AppTest {

    private int uid;

    /** Logged in as the login leaves it: prefs uid and token of a seeded user. */
    @Before
    public void loggedIn() {
        Map<String, Object> user = server.seed("user", map("phone", "13800138000", "password", "abc12345",
                "nickname", "小林", "token", "tok1"));
        uid = ((Number) user.get("id")).intValue();
        PreferenceUtil.getInstance().put("uid", uid);
        PreferenceUtil.getInstance().put("token", "tok1");
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private Activity open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return host.start(intent, 1);
    }

    private String top() {
        return host.top().getClass().getSimpleName();
    }

    private String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    private String screen() {
        layout(host.top().getWindow().getDecorView());
        host.settle();
        return host.describe();
    }

    private void layout(View v) {
        if (v instanceof RecyclerView) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            v.layout(0, 0, 1080, 6000);
        }
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) layout(((ViewGroup) v).getChildAt(i));
    }

    @Test
    public void probe() {
        open(CheckMainActivity.class);
        System.out.println(screen());
        host.tap("tv_start_check");
        System.out.println(screen());
        open(HealthRecordsActivity.class);
        System.out.println(screen());
        open(HealthAnalysisActivity.class);
        System.out.println(screen());
        open(MemberCenterActivity.class);
        System.out.println(screen());
        open(QRCodeActivity.class, "qrCode", "http://x/y");
        System.out.println(screen());
    }
}
