/*
 * Static handlers for taps on chat bubbles, one per attachment kind. Images and videos open
 * MediaPlayActivity with the message in the intent, and files open through a FileProvider chooser
 * or start a download. Locations go out as a geo: URI, and voice plays through the MediaManager
 * singleton. Voice playback keeps two shared statics, the message and the adapter last played: a
 * second tap on the same row stops it, and each start or stop redraws that adapter. onDestroy
 * releases the player and drops both references.
 */
package com.tortalia.chatmodule.ui.activity.team.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.tortalia.chatmodule.ui.activity.mediaplay.MediaPlayActivity;
import com.tortalia.chatmodule.ui.entity.MessageSelectedEntity;
import com.tortalia.chatmodule.ui.widget.MediaManager;

import java.io.File;

/**
 * What a tap on a chat bubble does: open the image or video viewer, open or fetch a file, show a
 * location on a map, play or stop a voice message (one at a time).
 */
public class MessageHandleOperation {

    /** The voice message playing now (or last played). */
    public static IMMessage mLastMessage;

    /**
     * The adapter of the list that started the last playback; notifyChanged redraws it so the
     * playing row updates. It is static, so it stays referenced until onDestroy clears it.
     */
    private static RecyclerView.Adapter<?> mLastAdapter;

    /**
     * Images use the same viewer as videos, with sound on (noVolume false).
     */
    public static void handleImage(Activity activity, IMMessage message) {
        handleVideo(activity, message, false);
    }

    public static void handleVideo(Activity activity, IMMessage message) {
        handleVideo(activity, message, false);
    }

    /**
     * noVolume travels as NO_VOLUME_PLAY and the message as INTENT_EXTRA_DATA.
     */
    public static void handleVideo(Activity activity, IMMessage message, boolean noVolume) {
        Intent intent = new Intent(activity, MediaPlayActivity.class);
        intent.putExtra(MediaPlayActivity.INTENT_EXTRA_DATA, message);
        intent.putExtra(MediaPlayActivity.NO_VOLUME_PLAY, noVolume);
        activity.startActivity(intent);
    }

    /** Opens a downloaded file in another app; otherwise starts the download. */
    public static void handleFile(Context context, IMMessage message) {
        FileAttachment attachment = (FileAttachment) message.getAttachment();
        String path = attachment.getPath();
        // The local copy counts only if the path is set and the file exists on disk; a stale path
        // falls through to the download branch.
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)), "*/*");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, "打开文件");
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK.
            if (!(context instanceof Activity)) {
                chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(chooser);
            } catch (Exception e) {
                ToastUtils.showShort("没有可以打开此文件的应用");
            }
        } else if (message.getAttachStatus() != AttachStatusEnum.transferring) {
            ToastUtils.showShort("文件下载中");
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
        }
    }

    public static void handleLocation(Activity activity, IMMessage message) {
        LocationAttachment attachment = (LocationAttachment) message.getAttachment();
        // Builds geo:lat,lng?q=address with the address URL-encoded; e.g. 39.9, 116.4 and address
        // A B give geo:39.9,116.4?q=A%20B.
        Uri uri = Uri.parse("geo:" + attachment.getLatitude() + "," + attachment.getLongitude()
                + "?q=" + Uri.encode(attachment.getAddress()));
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (Exception e) {
            ToastUtils.showShort("没有可以显示位置的应用");
        }
    }

    /** Plays the voice message at position, or stops it when it is the one playing. */
    public static void handleRadio(Activity activity, RecyclerView recyclerView, BaseQuickAdapter<MessageSelectedEntity, ?> adapter, View view, int position) {
        IMMessage message = adapter.getData().get(position).getImMessage();
        // same must be worked out before onStop, because onStop releases the player and isStart
        // would then read false.
        boolean same = mLastMessage != null && mLastMessage.isTheSame(message) && MediaManager.getInstance().isStart();
        // Whatever is playing stops first, so only one voice plays at a time; a tap on the playing
        // row ends here.
        onStop();
        if (same) {
            return;
        }
        AudioAttachment attachment = (AudioAttachment) message.getAttachment();
        // Prefers the saved local file and falls back to the remote url when the file is missing.
        String path = attachment.getPathForSave();
        if (TextUtils.isEmpty(path) || !new File(path).exists()) {
            path = attachment.getUrl();
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtils.showShort("语音文件不存在");
            return;
        }
        mLastMessage = message;
        mLastAdapter = adapter;
        // Incoming voice messages not yet read are marked read when played; outgoing ones are left
        // alone.
        if (message.getDirect() != MsgDirectionEnum.Out && message.getStatus() != MsgStatusEnum.read) {
            message.setStatus(MsgStatusEnum.read);
        }
        // On completion the player is released and the list redrawn, so the row leaves its playing
        // state.
        MediaManager.getInstance().playSound(activity, path, mp -> {
            MediaManager.getInstance().release();
            notifyChanged();
        });
        // Redraws at once so the row shows that it is playing.
        notifyChanged();
    }

    /**
     * Does nothing when nothing is playing, so it can be called at any time.
     */
    public static void onStop() {
        if (MediaManager.getInstance().isStart()) {
            MediaManager.getInstance().release();
            notifyChanged();
        }
    }

    /**
     * Releases unconditionally and clears both statics, so the adapter is no longer held after the
     * screen goes away.
     */
    public static void onDestroy() {
        MediaManager.getInstance().release();
        mLastMessage = null;
        mLastAdapter = null;
    }

    private static void notifyChanged() {
        if (mLastAdapter != null) {
            mLastAdapter.notifyDataSetChanged();
        }
    }
}
