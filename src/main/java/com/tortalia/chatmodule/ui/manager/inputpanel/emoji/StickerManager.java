/*
 * Scans the assets once, in its singleton constructor, into an in-memory list of categories. It
 * then answers lookups by category name and builds asset URIs for stickers by joining names.
 * CustomCache must hold a context before the first getInstance.
 */
package com.tortalia.chatmodule.ui.manager.inputpanel.emoji;

import android.content.res.AssetManager;

import com.tortalia.chatmodule.chat.cache.CustomCache;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Sticker sets from the app's assets: each folder under assets/sticker is a category and each
 * file in it a sticker.
 */
public class StickerManager {

    private static final String ROOT = "sticker";

    private static StickerManager instance;

    private final List<StickerCategory> categories = new ArrayList<>();

    /**
     * Synchronized so that concurrent first calls scan the assets only once.
     */
    public static synchronized StickerManager getInstance() {
        if (instance == null) {
            instance = new StickerManager();
        }
        return instance;
    }

    private StickerManager() {
        AssetManager assets = CustomCache.getContext().getAssets();
        try {
            String[] folders = assets.list(ROOT);
            if (folders != null) {
                for (String folder : folders) {
                    String[] files = assets.list(ROOT + "/" + folder);
                    // A folder that is missing or has no files adds no category.
                    if (files == null || files.length == 0) {
                        continue;
                    }
                    StickerCategory category = new StickerCategory(folder);
                    for (String file : files) {
                        category.getStickers().add(new StickerItem(folder, file));
                    }
                    categories.add(category);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public List<StickerCategory> getCategories() {
        return categories;
    }

    /**
     * Exact, case-sensitive name match; returns null when no category has the name.
     */
    public StickerCategory getCategory(String name) {
        for (StickerCategory category : categories) {
            if (category.getName().equals(name)) {
                return category;
            }
        }
        return null;
    }

    /**
     * The path is built from the names without checking that the asset exists.
     */
    public String getStickerUri(String category, String name) {
        return "file:///android_asset/" + ROOT + "/" + category + "/" + name;
    }
}
