package com.if1001.sdk.base.entity;

import java.util.List;

/**
 * The server's envelope around a list: {"code": 1, "info": "...", "content": [...], "hasMore": true}.
 */
public class BaseListEntity<T> {

    private int code;
    private String info;
    private List<T> content;
    private boolean hasMore;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getInfo() {
        return code == 1;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getInfoMessage() {
        return info;
    }

    public List<T> getContents() {
        return content;
    }

    public List<T> getContent() {
        return content;
    }

    /**
     * Raw, as callers fill it with lists of their own element type.
     */
    @SuppressWarnings("unchecked")
    public void setContent(List content) {
        this.content = content;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
