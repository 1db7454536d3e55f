/*
 * Supplies views for a tag cloud built from popular groups. Each entry becomes a small,
 * single-line, centered TextView that shows the group's circle name, colored by its cate. Tapping
 * a tag opens GroupDetailActivity with the group id as an int extra. getCount treats a null list
 * as empty, and setList replaces the data. The String-varargs constructor leaves list unset, so
 * the count stays 0 until setList is called. Popularity depends only on position.
 */
package com.if1001.shuixibao.feature.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.shuixibao.entity.PopularGroupEntity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;
import com.if1001.shuixibao.utils.view.tagCloud.TagsAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Simple Word Tags Provider
 */
public class TagCloudAdapter extends TagsAdapter {

    /**
     * Used to build the click Intent; the TextView itself is built with the context passed to
     * getView.
     */
    private Context con;
    private List<PopularGroupEntity> list;

    public TagCloudAdapter(Context con, String... words) {
        List<String> list = new ArrayList<>();
        list.clear();
        this.con = con;
        Collections.addAll(list, words);
    }

    public TagCloudAdapter(Context con, List<PopularGroupEntity> wordList) {
        this.con = con;
        this.list = wordList;
    }

    public void setList(List<PopularGroupEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public View getView(Context context, final int position, ViewGroup parent) {
        final TextView tv = new TextView(context);
        // If configuring the view throws, for example on a position past the end of the list, the
        // trace is printed and the TextView is still returned, possibly without text or a click
        // listener.
        try {
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    100, 100);
            tv.setLayoutParams(params);
            tv.setTextSize(6);
            tv.setSingleLine(true);
            tv.setMaxWidth(50);
            tv.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            tv.setMarqueeRepeatLimit(-1);//无限循环
            // A null or empty circle name is shown as "".
            String name = TextUtils.isEmpty(list.get(position).getCircle_name()) ? "" : list.get(position).getCircle_name();
            tv.setText(name);
            tv.setGravity(Gravity.CENTER);
            //0(黄色), 1(白色)
            tv.setTextColor(list.get(position).getCate() == 0 ? Color.YELLOW : Color.WHITE);

            tv.setOnClickListener(v -> {
                Intent intent = new Intent(con, GroupDetailActivity.class);
                // The id is stored as a String and parsed when the tag is tapped, because the
                // extra is put as an int.
                intent.putExtra("id", Integer.parseInt(list.get(position).getId()));
                ActivityUtils.startActivity(intent);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        return tv;
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getPopularity(int position) {
        // Popularity cycles from 0 to 6: positions 0, 7 and 14 get 0, and position 9 gets 2.
        return position % 7;
    }

    /**
     * The theme color replaces the cate-based color set in getView. The cast relies on the view
     * having come from getView.
     */
    @Override
    public void onThemeColorChanged(View view, int themeColor) {
        ((TextView) view).setTextColor(themeColor);
    }
}
