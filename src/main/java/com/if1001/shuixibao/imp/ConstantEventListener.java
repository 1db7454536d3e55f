/*
 * Declares three overloads for reacting to an avatar click: by user id, by user and group id, or
 * by type, fid and user id.
 */
package com.if1001.shuixibao.imp;

import android.content.Context;

public interface ConstantEventListener {
    void onAvatarClicked(Context context, int uid);

    void onAvatarClicked(Context context, int uid, int gid);

    void onAvatarClicked(Context context, int type, String fid, int uid);
}
