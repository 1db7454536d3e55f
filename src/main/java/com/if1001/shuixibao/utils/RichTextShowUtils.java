/*
 * Turns a rich-text string into a plain preview or into lists, using fastjson. The string is
 * usually a JSON array of RichTextItem entries typed "1" text, "2" voice, "3" image and "4" video.
 * The two show methods and getRichString flatten text items and replace media items with bracketed
 * placeholders. getRichList parses the string into items and wraps anything that is not an array
 * as one text item. The four list methods filter getRichList's result by type.
 */
package com.if1001.shuixibao.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.android.gms.common.util.CollectionUtils;
import com.if1001.shuixibao.entity.RichTextItem;
import com.if1001.shuixibao.utils.view.ExpandableTextView;

import java.util.ArrayList;
import java.util.List;

public class RichTextShowUtils {

    public static void show(TextView showView, String txt) {
        if (txt != null && !TextUtils.isEmpty(txt)) {
            StringBuilder builder = new StringBuilder();
            if (txt.startsWith("{")) {
                // The parsed object is discarded and the second fallback message is shown. A
                // malformed object throws from parseObject.
                JSON.parseObject(txt);
                showView.setText("暂无介绍，敬请期待");
            } else if (txt.startsWith("[")) {
                // A malformed array makes parseArray throw, and nothing here catches it, unlike
                // getRichList.
                List<RichTextItem> richList = JSON.parseArray(txt, RichTextItem.class);
                if (!CollectionUtils.isEmpty(richList)) {
                    for (RichTextItem item : richList) {
                        // Types other than the four listed are skipped, and a null type throws
                        // from the String switch. Example:
                        // [{"type":"1","content":"Hi"},{"type":"3"}] shows "Hi[图片]".
                        switch (item.getType()) {
                            case "1":
                                builder.append(item.getContent());
                                break;
                            case "2":
                                builder.append("[语音]");
                                break;
                            case "3":
                                builder.append("[图片]");
                                break;
                            case "4":
                                builder.append("[视频]");
                                break;
                        }
                    }
                    // An array holding only unknown types sets empty text.
                    showView.setText(builder.toString());
                } else {
                    showView.setText("暂无介绍，敬请期待");
                }
            } else {
                showView.setText(txt);
            }
        } else {
            // Null or empty input gets a different fallback message from an empty array or an
            // object string.
            showView.setText("圈主很懒，暂无介绍");
        }
    }

    /**
     * Same logic as the TextView overload but writes to an ExpandableTextView, so keep the two in
     * step.
     */
    public static void show(ExpandableTextView expandableTextView, String txt) {
        if (txt != null && !TextUtils.isEmpty(txt)) {
            StringBuilder builder = new StringBuilder();
            if (txt.startsWith("{")) {
                JSON.parseObject(txt);
                expandableTextView.setText("暂无介绍，敬请期待");
            } else if (txt.startsWith("[")) {
                List<RichTextItem> richList = JSON.parseArray(txt, RichTextItem.class);
                if (!CollectionUtils.isEmpty(richList)) {
                    for (RichTextItem item : richList) {
                        switch (item.getType()) {
                            case "1":
                                builder.append(item.getContent());
                                break;
                            case "2":
                                builder.append("[语音]");
                                break;
                            case "3":
                                builder.append("[图片]");
                                break;
                            case "4":
                                builder.append("[视频]");
                                break;
                        }
                    }
                    expandableTextView.setText(builder.toString());
                } else {
                    expandableTextView.setText("暂无介绍，敬请期待");
                }
            } else {
                expandableTextView.setText(txt);
            }
        } else {
            expandableTextView.setText("圈主很懒，暂无介绍");
        }
    }

    /**
     * Returns "" for null or empty input, for object strings, for empty arrays, and for plain
     * text. show, by contrast, displays plain text as it is.
     */
    public static String getRichString(String txt) {
        if (txt != null && !TextUtils.isEmpty(txt)) {
            StringBuilder builder = new StringBuilder();
            if (txt.startsWith("{")) {
                // The parsed object is discarded, so an object string also ends at "".
                JSON.parseObject(txt);
            } else if (txt.startsWith("[")) {
                List<RichTextItem> richList = JSON.parseArray(txt, RichTextItem.class);
                if (!CollectionUtils.isEmpty(richList)) {
                    for (RichTextItem item : richList) {
                        switch (item.getType()) {
                            case "1":
                                builder.append(item.getContent());
                                break;
                            case "2":
                                builder.append("[语音]");
                                break;
                            case "3":
                                builder.append("[图片]");
                                break;
                            case "4":
                                builder.append("[视频]");
                                break;
                        }
                    }
                    return builder.toString();
                }
            }
        }
        return "";
    }

    /**
     * Returns null for null or empty input and when parsing throws, so callers must check for
     * null. An object string starting with "{" becomes a single text item that holds the raw JSON.
     */
    public static List<RichTextItem> getRichList(String txt) {
        List<RichTextItem> richList = null;
        try {
            if (TextUtils.isEmpty(txt)) {
                return richList;
            }
            if (txt.startsWith("[")) {
                richList = JSON.parseArray(txt, RichTextItem.class);
            } else {
                // 非JSON数组时整体作为一条文本
                richList = new ArrayList<>();
                RichTextItem item = new RichTextItem();
                item.setContent(txt);
                item.setType("1");
                richList.add(item);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return richList;
    }


    /**
     * Example: [{"type":"1","content":"a"},{"type":"3","content":"u"}] gives ["a"], and plain
     * "hello" gives ["hello"]. "1".equals tolerates a null type, unlike the switch above.
     */
    public static List<String> getTextList(String txt) {
        List<String> list = new ArrayList<>();
        List<RichTextItem> richList = getRichList(txt);
        if (!CollectionUtils.isEmpty(richList)) {
            for (RichTextItem item : richList) {
                if ("1".equals(item.getType())) {
                    list.add(item.getContent());
                }
            }
        }
        return list;
    }

    /**
     * Collects the contents of type "3" items; plain text input gives an empty list.
     */
    public static List<String> getImageList(String txt) {
        List<String> list = new ArrayList<>();
        List<RichTextItem> richList = getRichList(txt);
        if (!CollectionUtils.isEmpty(richList)) {
            for (RichTextItem item : richList) {
                if ("3".equals(item.getType())) {
                    list.add(item.getContent());
                }
            }
        }
        return list;
    }

    /**
     * Collects the contents of type "4" items; null or unparsable input gives an empty list, never
     * null.
     */
    public static List<String> getVideoList(String txt) {
        List<String> list = new ArrayList<>();
        List<RichTextItem> richList = getRichList(txt);
        if (!CollectionUtils.isEmpty(richList)) {
            for (RichTextItem item : richList) {
                if ("4".equals(item.getType())) {
                    list.add(item.getContent());
                }
            }
        }
        return list;
    }

    /**
     * Collects the contents of type "2" items, in array order.
     */
    public static List<String> getAudioList(String txt) {
        List<String> list = new ArrayList<>();
        List<RichTextItem> richList = getRichList(txt);
        if (!CollectionUtils.isEmpty(richList)) {
            for (RichTextItem item : richList) {
                if ("2".equals(item.getType())) {
                    list.add(item.getContent());
                }
            }
        }
        return list;
    }
}
