package com.if1001.shuixibao.entity.message;

import com.if1001.shuixibao.entity.GroupAnswerEntity;

/** An answer that changed on its detail page (type 4097), sent back to the answer list. */
public class AnswerEvent {
    private int type;
    private GroupAnswerEntity item;

    public AnswerEvent(int type, GroupAnswerEntity item) {
        this.type = type;
        this.item = item;
    }

    public int getType() { return type; }
    public GroupAnswerEntity getItem() { return item; }
}
