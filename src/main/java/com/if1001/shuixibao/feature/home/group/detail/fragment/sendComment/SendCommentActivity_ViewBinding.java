/*
 * Binds et_comment and tv_send into SendCommentActivity and routes tv_send clicks to send through
 * a debouncing listener. unbind clears both fields and detaches the listener, and it throws if
 * called a second time. Both views must exist in the layout, because each lookup fails when an ID
 * is missing or the type differs.
 */
package com.if1001.shuixibao.feature.home.group.detail.fragment.sendComment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.if1001.shuixibao.R;

public class SendCommentActivity_ViewBinding implements Unbinder
{
    private SendCommentActivity target;
    /**
     * tv_send is kept here so unbind can remove its listener after the activity's field is nulled.
     */
    private View sendView;

    @UiThread
    public SendCommentActivity_ViewBinding(SendCommentActivity activity)
    {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SendCommentActivity_ViewBinding(final SendCommentActivity target, View source)
    {
        this.target = target;

        target.et_comment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'et_comment'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tv_send' and method 'send'");
        target.tv_send = Utils.castView(view, R.id.tv_send, "field 'tv_send'", TextView.class);
        sendView = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.send();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind()
    {
        SendCommentActivity target = this.target;
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes any later unbind call throw.
        this.target = null;

        target.et_comment = null;
        target.tv_send = null;

        sendView.setOnClickListener(null);
        sendView = null;
    }
}
