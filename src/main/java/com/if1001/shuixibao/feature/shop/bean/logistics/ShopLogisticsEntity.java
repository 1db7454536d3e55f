/*
 * Holds a tracking result: a status string and a data list of DataBean steps, each with a context
 * text and a time string. Nothing here parses or sorts the times, so the trace keeps the order in
 * which its list was set.
 */
package com.if1001.shuixibao.feature.shop.bean.logistics;

import java.io.Serializable;
import java.util.List;

public class ShopLogisticsEntity implements Serializable {
    private List<DataBean> data;
    private String status;
    public List<DataBean> getData() { return data; }
    public void setData(List<DataBean> data) { this.data = data; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }

    public static class DataBean implements Serializable {
        private String context;
        private String time;
        public String getContext() { return context; }
        public void setContext(String context) { this.context = context; }
        public String getTime() { return time; }
        public void setTime(String time) { this.time = time; }
    }
}
