/*
 * Renders TagBean names as chips in a TagFlowLayout. Each position inflates an item layout and
 * shows the name in the unselected style. onSelected and unSelected swap background and text
 * colour, then defer to the base adapter. A CheckStatus listener can be stored through its setter,
 * but the shown methods do not call it.
 */
package com.tortalia.chatmodule.ui.activity.home.singleMore.addLabel;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.tortalia.chatmodule.R;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class CustomTagAdapter extends TagAdapter<TagBean> {

    private Context context;
    private CheckStatus checkStatusListener;

    public void setCheckStatusListener(CheckStatus checkStatusListener) {
        this.checkStatusListener = checkStatusListener;
    }

    public CustomTagAdapter(Context context, @Nullable List<TagBean> datas) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, TagBean data) {
        // Inflated without a parent; the flow layout supplies the layout params when it adds the
        // view. It starts in the same style that unSelected applies, so new views look unselected.
        View view = LayoutInflater.from(context).inflate(R.layout.if_item_tag, null, false);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setText(data.getName());
        view.setBackgroundResource(R.drawable.if_bg_corner_radius_4_f8f8f8_no_padding);
        tv_tag.setTextColor(Color.LTGRAY);
        return view;
    }

    @Override
    public void onSelected(int position, View view) {
        // Selected style: the highlighted background and white text. The super call keeps the base
        // adapter's selection handling.
        view.setBackgroundResource(R.drawable.if_bg_corner_radius_4_4cd0ca_no_padding);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setTextColor(Color.WHITE);
        super.onSelected(position, view);
    }

    @Override
    public void unSelected(int position, View view) {
        // Exactly reverses onSelected, back to the style that getView gives.
        view.setBackgroundResource(R.drawable.if_bg_corner_radius_4_f8f8f8_no_padding);
        TextView tv_tag = (TextView) view.findViewById(R.id.tv_tag);
        tv_tag.setTextColor(Color.LTGRAY);
        super.unSelected(position, view);
    }

    public interface CheckStatus {
        void onChecked(int position, View view);

        void unChecked(int position, View view);
    }
}
