/*
 * Shows a group avatar: each path gets the image base URL prefix, the loader merges the pictures
 * with WeixinMerge into the ImageView, and a default head image is loaded if that call throws.
 */
package com.tortalia.chatmodule.utils;

import android.content.Context;
import android.widget.ImageView;

import com.galrania.mutiimgloader.weixin.WeixinMerge;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.if1001.sdk.function.net.ApiPath;
import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.ui.widget.CustomJImageLoader;

import java.util.Arrays;

/**
 * 群头像
 */
public class TeamHeaderUtil {
    /**
     * One loader, built from the application context when the class loads, is shared by all calls.
     */
    private static CustomJImageLoader imageLoader = new CustomJImageLoader(Utils.getApp());

    /**
     * 设置由多张头像拼合的群头像
     */
    public static void setTeamImgHeader(Context context, ImageView avatar, String... avatarPaths) {
        if (avatarPaths.length == 0) return;
        for (int i = 0; i < avatarPaths.length; i++) {
            // Writes the full URLs back into the caller's array.
            avatarPaths[i] = ApiPath.getBaseImageUrl() + avatarPaths[i];
        }
        // 加载
        try {
            imageLoader.displayImages(Arrays.asList(avatarPaths), avatar, new WeixinMerge());
        } catch (Exception e) {
            Glide.with(context).load(R.mipmap.ic_head_default).into(avatar);
            e.printStackTrace();
        }
    }


}
