/*
 * Holds four screens, each of which builds its views in code through the shared helpers. The
 * identity screen sends the chosen LiveIdentity value through ILiveRouter to the room. The room
 * and the player read the value back from the "identity" extra with identity(). The room's
 * broadcast state exists only in the running activity.
 */
package com.if1001.shuixibao.live;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galraro.plus.router.ILiveRouter;
import com.galraro.plus.router.RouterService;
import com.if1001.sdk.constant.LiveIdentity;

/**
 * The live module's four screens. Streaming needs a camera and a streaming server, neither of which
 * is here, so the room only keeps its on-air state; the player plays the given URL.
 */
public class LiveActivities {

    /**
     * A linear search over the enum values; a value that matches none gives VISITOR.
     */
    static LiveIdentity identity(int value) {
        for (LiveIdentity i : LiveIdentity.values()) if (i.getValue() == value) return i;
        return LiveIdentity.VISITOR;
    }

    /**
     * Sets the title and makes a padded vertical column the content view; callers add their views
     * to the returned root.
     */
    static LinearLayout column(AppCompatActivity activity, String title) {
        activity.setTitle(title);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(32, 32, 32, 32);
        activity.setContentView(root);
        return root;
    }

    static TextView text(LinearLayout root, String s) {
        TextView tv = new TextView(root.getContext());
        tv.setText(s);
        tv.setTextSize(16);
        tv.setPadding(0, 16, 0, 16);
        root.addView(tv);
        return tv;
    }

    /** 选择身份: one button a LiveIdentity; the choice opens the live room as that identity. */
    public static class Identity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = column(this, "选择身份");
            text(root, "请选择直播身份");
            // One button for each enum value; tapping it starts the room with that value and
            // closes this screen, so Back does not return to the choice.
            for (LiveIdentity i : LiveIdentity.values()) {
                Button b = new Button(this);
                b.setText(i.getIdentity());
                b.setTag(i.name());
                b.setOnClickListener(v -> {
                    RouterService.service(ILiveRouter.class).startLiveMainActivity(this, i.getValue());
                    finish();
                });
                root.addView(b);
            }
        }
    }

    /** 直播间: the anchor starts and stops the broadcast; others see whether it is on air. */
    public static class Room extends AppCompatActivity {
        private boolean onAir;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A missing extra or an unknown value gives VISITOR, which gets no broadcast button.
            LiveIdentity who = identity(getIntent().getIntExtra("identity", LiveIdentity.VISITOR.getValue()));
            LinearLayout root = column(this, "直播间");
            text(root, "身份：" + who.getIdentity());
            TextView status = text(root, "直播未开始");
            // Only ANCHOR and MANAGER get the toggle. Each tap flips onAir and rewrites both the
            // status text and the button label.
            if (who == LiveIdentity.ANCHOR || who == LiveIdentity.MANAGER) {
                Button b = new Button(this);
                b.setText("开始直播");
                b.setOnClickListener(v -> {
                    onAir = !onAir;
                    status.setText(onAir ? "直播中" : "直播已结束");
                    b.setText(onAir ? "结束直播" : "开始直播");
                });
                root.addView(b);
            }
        }
    }

    /** 播放: plays the stream or file at the extra "url". */
    public static class Player extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = column(this, "直播");
            String url = getIntent().getStringExtra("url");
            // Without an "identity" extra the label shows the NORMAL identity.
            text(root, identity(getIntent().getIntExtra("identity", LiveIdentity.NORMAL.getValue())).getIdentity() + " · " + url);
            VideoView video = new VideoView(this);
            root.addView(video, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            video.setMediaController(new MediaController(this));
            video.setVideoURI(Uri.parse(url));
            video.start();
        }
    }

    /** 直播回放: the group's recorded broadcasts; the streaming server keeps none here. */
    public static class Playback extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            LinearLayout root = column(this, "直播回放");
            text(root, "暂无回放");
        }
    }
}
