/*
 * Opens the live screens with explicit intents. The extra keys "identity" and "url" must match
 * what LiveActivities reads.
 */
package com.if1001.shuixibao.live;

import android.content.Context;
import android.content.Intent;

import com.galraro.plus.router.ILiveRouter;

/** The live module's router: the identity choice, the live room, the player and the playbacks. */
public class LiveRouterImpl implements ILiveRouter {
    @Override
    public void startIdentityActivity(Context context) {
        context.startActivity(new Intent(context, LiveActivities.Identity.class));
    }

    @Override
    public void startLiveMainActivity(Context context, int identityType) {
        // The room reads this integer through identity(), so an unknown type opens the room as
        // VISITOR.
        context.startActivity(new Intent(context, LiveActivities.Room.class).putExtra("identity", identityType));
    }

    @Override
    public void startPLMediaPlayerActivity(Context context, int identityType, String url) {
        context.startActivity(new Intent(context, LiveActivities.Player.class)
                .putExtra("identity", identityType).putExtra("url", url));
    }

    @Override
    public void startLivePlaybackActivity(Context context, int cid, int role) {
        context.startActivity(new Intent(context, LiveActivities.Playback.class)
                .putExtra("cid", cid).putExtra("role", role));
    }

    @Override
    public void clear() {
    }
}
