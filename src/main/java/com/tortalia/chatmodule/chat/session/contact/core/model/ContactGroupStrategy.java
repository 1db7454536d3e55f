package com.tortalia.chatmodule.chat.session.contact.core.model;

import com.tortalia.chatmodule.chat.session.contact.core.item.AbsContactItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Sorts list rows into named groups by weight; a group with a label gets a header row.
 */
public class ContactGroupStrategy {

    static final class Group {
        final String id;
        final int order;
        final String label;

        Group(String id, int order, String label) {
            this.id = id;
            this.order = order;
            this.label = label;
        }
    }

    private final Map<String, Group> groups = new LinkedHashMap<>();

    protected void add(String id, int order, String label) {
        groups.put(id, new Group(id, order, label));
    }

    /** The group id of the row; null puts it in the "?" group. */
    public String belongs(AbsContactItem item) {
        return null;
    }

    List<Group> sortedGroups() {
        List<Group> list = new ArrayList<>(groups.values());
        list.sort((a, b) -> Integer.compare(a.order, b.order));
        return list;
    }
}
