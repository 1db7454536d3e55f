/*
 * Binds a section label row. The label text goes into name, and for the three known section titles
 * the secondary tv_more view is hidden, with its text set for two of them.
 */
package com.tortalia.chatmodule.chat.session.contact.core.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tortalia.chatmodule.R;
import com.tortalia.chatmodule.chat.session.contact.core.item.LabelItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;

public class LabelHolder extends AbsContactViewHolder<LabelItem> {
    private TextView name;
    private TextView tv_more;

    @Override
    public void refresh(ContactDataAdapter adapter, int position, LabelItem item) {
        name.setText(item.getText());
        // getText must not be null here, because switching on a null String throws
        // NullPointerException.
        switch (item.getText()) {
            case "好友":
                tv_more.setVisibility(View.GONE);
                break;
            case "群聊":
                tv_more.setVisibility(View.GONE);
                tv_more.setText("更多群聊");
                break;
            case "聊天记录":
                tv_more.setVisibility(View.GONE);
                tv_more.setText("更多聊天记录");
                break;
            // Labels other than the three listed leave tv_more as it was.
            default:
                break;
        }
    }

    @Override
    public View inflate(LayoutInflater inflater) {
        View v = inflater.inflate(R.layout.chat_item_contact_label, null);
        name = v.findViewById(R.id.tv_nickname);
        tv_more = v.findViewById(R.id.tv_more);
        tv_more.setOnClickListener(view -> {
        });
        return v;
    }
}
