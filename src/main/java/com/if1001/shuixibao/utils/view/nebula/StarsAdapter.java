/*
 * Supplies NebulaView with one view per PopularGroupEntity, taken from a list the constructor
 * copies. Each view shows the group name in a single-line marquee label, and clicking it opens
 * GroupDetailActivity for that group's id. Views are returned GONE, so NebulaView.onLayout skips
 * positioning them until their visibility changes.
 */
package com.if1001.shuixibao.utils.view.nebula;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.if1001.shuixibao.R;
import com.if1001.shuixibao.entity.PopularGroupEntity;
import com.if1001.shuixibao.feature.home.group.detail.GroupDetailActivity;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class StarsAdapter extends NebulaAdaper {
    private List<PopularGroupEntity> dataSet = new ArrayList<>();
    private int count;

    @Override
    public int getCount() {
        // The count comes from the copied list; the value stored by setCount is not read here.
        return dataSet == null ? 0 : dataSet.size();
    }

    @Override
    public void setCount(int i) {
        this.count = i;
    }

    @NotNull
    @Override
    public Object getItem(int i) {
        return dataSet.get(i);
    }

    @NotNull
    @Override
    public View getView(@Nullable final Context context, final int position, @Nullable ViewGroup viewGroup) {
        // Inflated against the parent for layout parameters but not attached, since NebulaView
        // adds the views itself.
        View viewLayout = LayoutInflater.from(context).inflate(R.layout.if_nebula_star_item_view, viewGroup, false);
        TextView tv_star = viewLayout.findViewById(R.id.textview_star);
        tv_star.setText(dataSet.get(position).getCircle_name());
        tv_star.setGravity(Gravity.CENTER);
        tv_star.setTextSize(10f);
        tv_star.setSingleLine(true);
        // The maximum width is in pixels; a longer name stays on one line and scrolls, and -1
        // makes the marquee repeat without end.
        tv_star.setMaxWidth(80);
        tv_star.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        tv_star.setMarqueeRepeatLimit(-1);
        viewLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GroupDetailActivity.class);
                // getId must hold a decimal integer string, or parseInt throws
                // NumberFormatException when the view is clicked.
                intent.putExtra("id", Integer.parseInt(dataSet.get(position).getId()));
                ActivityUtils.startActivity(intent);
            }
        });
        tv_star.setTextColor(0xFFFFFFFF);
        viewLayout.setVisibility(View.GONE);
        return viewLayout;
    }


    @Override
    public int getStar(int i) {
        return 0;
    }

    @Override
    public void onThemeColorChanged(@Nullable View view, int i, float v) {

    }

    public final int getPopularity(int position) {
        // Maps a non-negative position to 0..6; e.g. position 9 gives 2.
        return position % 7;
    }

    public StarsAdapter(List<PopularGroupEntity> entity) {
        // The entries are copied, so later changes to the caller's list do not change this
        // adapter's data.
        this.dataSet.clear();
        this.dataSet.addAll(entity);
    }
}
