package com.if1001.sdk.base.entity;

/**
 * The server's response envelope: {"code": 1, "info": "...", "content": ...}; code 1 is success.
 */
public class BaseEntity<T> {

    private int code;
    /**
     * Public, as Kotlin callers set it directly (the getter of that name tells success).
     */
    public String info;
    private T content;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Whether the call succeeded (code 1); the server's text is {@link #getMessage()}.
     */
    public boolean getInfo() {
        return code == 1;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMessage() {
        return info;
    }

    public T getContent() {
        return content;
    }

    public void setContent(T content) {
        this.content = content;
    }
}
