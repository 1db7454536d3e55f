/*
 * Base for contact list row holders. create stores the context and asks the subclass to inflate
 * the row; refresh then binds an item at a position.
 */
package com.tortalia.chatmodule.chat.session.contact.core.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.model.ContactDataAdapter;

public abstract class AbsContactViewHolder<T extends AbsContactItem> {

    protected View view;
    protected Context context ;
    public abstract View inflate(LayoutInflater inflater);
    public abstract void refresh(ContactDataAdapter adapter, int position, T item);
    /**
     * Returns null until create has run.
     */
    public final View getView() {
        return view;
    }
    public void create(Context context) {
        this.context = context;
        this.view = inflate(LayoutInflater.from(context));
    }
}
