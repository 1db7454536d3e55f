/*
 * Holds one page of a paged list: the items of type T in data, with total, current_page, last_page
 * and per_page as plain ints.
 */
package com.tortalia.chatmodule.ui.entity;

import java.io.Serializable;
import java.util.List;

public class BasePageListEntity<T> implements Serializable {
    /**
     * Null until set.
     */
    private List<T> data;
    private int total;
    /**
     * These counters default to 0 when never set.
     */
    private int current_page;
    private int last_page;
    private int per_page;
    public List<T> getData() { return data; }
    public void setData(List<T> data) { this.data = data; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
    public int getCurrent_page() { return current_page; }
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public int getLast_page() { return last_page; }
    public void setLast_page(int last_page) { this.last_page = last_page; }
    public int getPer_page() { return per_page; }
    public void setPer_page(int per_page) { this.per_page = per_page; }
}
