/*
 * Binds three views of a SearchChatHistoryActivity and releases them again. The constructor looks
 * up the search field, the container and the message list by resource ID in the given root view,
 * and stores each one in the activity's field. If an ID is missing or has another view type, the
 * lookup throws. unbind nulls those fields.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tortalia.chatmodule.R;

public class SearchChatHistoryActivity_ViewBinding implements Unbinder {

    private SearchChatHistoryActivity target;
    @UiThread
    public SearchChatHistoryActivity_ViewBinding(SearchChatHistoryActivity target){
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchChatHistoryActivity_ViewBinding(SearchChatHistoryActivity target, View source) {
        this.target = target;
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", AppCompatEditText.class);
        target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
        target.rv_messages = Utils.findRequiredViewAsType(source, R.id.rv_messages, "field 'rv_messages'", RecyclerView.class);

    }
    @Override
    @CallSuper
    public void unbind() {
        SearchChatHistoryActivity target = this.target;
        // A second unbind call throws here because target was nulled on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearch = null;
        target.ll_container = null;
        target.rv_messages = null;

    }
}
