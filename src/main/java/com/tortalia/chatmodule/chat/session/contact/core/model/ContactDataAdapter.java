/*
 * Adapter that keeps the current search result list and the mapping from row type to view holder
 * class. query gets contact and team rows synchronously from the provider and, when the provider
 * supports it, appends message hits that arrive later. setItems then orders the rows by the
 * strategy's groups, with a header before each non-empty labelled group. getView builds a holder
 * for a row's type by reflection and reuses it through the view's tag.
 */
package com.tortalia.chatmodule.chat.session.contact.core.model;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;
import com.tortalia.chatmodule.chat.session.contact.core.item.LabelItem;
import com.tortalia.chatmodule.chat.session.contact.core.provider.ContactDataProvider;
import com.tortalia.chatmodule.chat.session.contact.core.query.IContactDataProvider;
import com.tortalia.chatmodule.chat.session.contact.core.query.TextQuery;
import com.tortalia.chatmodule.chat.session.contact.core.viewholder.AbsContactViewHolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * ListView adapter of the search results: rows from the provider, grouped by the strategy with a
 * header per labelled group, each drawn by the view holder registered for its type.
 */
public class ContactDataAdapter extends BaseAdapter {

    private final Context context;

    private final ContactGroupStrategy groupStrategy;

    private final IContactDataProvider dataProvider;

    /**
     * Maps row type to holder class. SparseArray keeps keys sorted, so the index of a type here
     * becomes its ListView view type.
     */
    private final SparseArray<Class<? extends AbsContactViewHolder<? extends AbsContactItem>>> viewHolders = new SparseArray<>();

    private final List<AbsContactItem> items = new ArrayList<>();

    /**
     * The latest query text; late message results are compared with it so answers to older queries
     * are dropped.
     */
    private String queryText;

    public ContactDataAdapter(Context context, ContactGroupStrategy groupStrategy, IContactDataProvider dataProvider) {
        this.context = context;
        this.groupStrategy = groupStrategy;
        this.dataProvider = dataProvider;
    }

    /**
     * Every row type that query can produce needs a holder here before rows are shown, otherwise
     * getView throws.
     */
    public void addViewHolder(int itemType, Class<? extends AbsContactViewHolder<? extends AbsContactItem>> viewHolder) {
        viewHolders.put(itemType, viewHolder);
    }

    /** Runs the query; message hits arrive later and are merged in. Empty text clears the list. */
    public void query(String text) {
        // Sets the current text before any async work starts, so a callback for an earlier query
        // fails the equality check below.
        queryText = text;
        final List<AbsContactItem> found = new ArrayList<>();
        if (!TextUtils.isEmpty(text)) {
            TextQuery query = new TextQuery(text);
            found.addAll(dataProvider.provide(query));
            if (dataProvider instanceof ContactDataProvider) {
                ((ContactDataProvider) dataProvider).provideMessages(query, more -> {
                    if (TextUtils.equals(text, queryText)) {
                        found.addAll(more);
                        setItems(found);
                    }
                });
            }
        }
        // Runs right away with the synchronous rows, or an empty list for empty text, so the list
        // clears at once.
        setItems(found);
    }

    private void setItems(List<AbsContactItem> found) {
        // Without groups, rows are shown in provider order with no headers.
        if (groupStrategy.sortedGroups().isEmpty()) {
            items.clear();
            items.addAll(found);
            notifyDataSetChanged();
            return;
        }
        Map<String, List<AbsContactItem>> grouped = new LinkedHashMap<>();
        for (ContactGroupStrategy.Group group : groupStrategy.sortedGroups()) {
            grouped.put(group.id, new ArrayList<>());
        }
        for (AbsContactItem item : found) {
            String id = groupStrategy.belongs(item);
            // A null group id goes to the "?" group; a row whose id is not a registered group
            // finds no list and is left out.
            List<AbsContactItem> list = grouped.get(id == null ? "?" : id);
            if (list != null) {
                list.add(item);
            }
        }
        items.clear();
        for (ContactGroupStrategy.Group group : groupStrategy.sortedGroups()) {
            List<AbsContactItem> list = grouped.get(group.id);
            // Empty groups are skipped completely, header included.
            if (list.isEmpty()) {
                continue;
            }
            // Only a group with a non-empty label gets a header row.
            if (!TextUtils.isEmpty(group.label)) {
                items.add(new LabelItem(group.label));
            }
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires at least one view type, even before any holder is registered.
        return Math.max(1, viewHolders.size());
    }

    @Override
    public int getItemViewType(int position) {
        // Turns a row type into a dense index, e.g. registered types -1, 1, 2, 4 give 0 to 3. An
        // unregistered type falls back to 0.
        int index = viewHolders.indexOfKey(items.get(position).getItemType());
        return Math.max(index, 0);
    }

    @Override
    public boolean isEnabled(int position) {
        // Header rows are not clickable.
        return items.get(position).getItemType() != LabelItem.TYPE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        AbsContactItem item = items.get(position);
        AbsContactViewHolder<AbsContactItem> holder;
        // Reuse relies on getItemViewType so a recycled view already carries a holder for this
        // row's type.
        if (convertView != null && convertView.getTag() instanceof AbsContactViewHolder) {
            holder = (AbsContactViewHolder<AbsContactItem>) convertView.getTag();
        } else {
            try {
                // Holder classes need a public no-argument constructor. For an unregistered type
                // get returns null, and the resulting exception is rethrown naming the type.
                holder = (AbsContactViewHolder<AbsContactItem>) viewHolders.get(item.getItemType()).newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("no view holder for type " + item.getItemType(), e);
            }
            // create must come before getView, which returns the view that create set up; the tag
            // lets the view be reused later.
            holder.create(context);
            holder.getView().setTag(holder);
        }
        holder.refresh(this, position, item);
        return holder.getView();
    }
}
