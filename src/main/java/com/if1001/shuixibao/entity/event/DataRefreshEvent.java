package com.if1001.shuixibao.entity.event;

/**
 * RxBus event telling other screens to refresh: a code naming what changed, and an optional
 * object carried with it.
 */
public class DataRefreshEvent {
    private int code;
    private Object object;

    public DataRefreshEvent(int code) {
        this.code = code;
    }

    public int getCode() { return code; }
    public Object getObject() { return object; }
    public void setObject(Object object) { this.object = object; }
}
