/*
 * Binds the refresh layout and the file list of a FileMessageActivity. It looks each one up by
 * resource ID in the given root view and assigns it to the activity's field. unbind nulls those
 * fields and may be called only once.
 */
package com.tortalia.chatmodule.ui.activity.home.searchChatHistory.file;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tortalia.chatmodule.R;

public class FileMessageActivity_ViewBinding implements Unbinder {

    private FileMessageActivity target;

    @UiThread
    public FileMessageActivity_ViewBinding(FileMessageActivity target) {
        // Binds against the window's decor view, which must already contain the content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FileMessageActivity_ViewBinding(FileMessageActivity target, View source) {
        this.target = target;
        target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
        target.rv_file_message = Utils.findRequiredViewAsType(source, R.id.rv_file_message, "field 'rv_file_message'", RecyclerView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        FileMessageActivity target = this.target;
        // Throws on a second unbind, since target is cleared just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refresh = null;
        target.rv_file_message = null;

    }
}
