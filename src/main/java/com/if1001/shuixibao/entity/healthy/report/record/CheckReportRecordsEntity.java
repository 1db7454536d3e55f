/*
 * Wraps one page of records. DataBeanX carries the page number, the records of that page and a
 * total, and each record has a title, a frequency count and a create_at value kept as a long. A
 * flag beside the page is read through isIsVip.
 */
package com.if1001.shuixibao.entity.healthy.report.record;

import java.io.Serializable;
import java.util.List;

public class CheckReportRecordsEntity implements Serializable {
    private DataBeanX data;
    private boolean isVip;
    public DataBeanX getData() { return data; }
    public void setData(DataBeanX data) { this.data = data; }
    public boolean isIsVip() { return isVip; }
    public void setIsVip(boolean isVip) { this.isVip = isVip; }

    /**
     * current_page and total are ints that read 0 until set; data stays null until set.
     */
    public static class DataBeanX implements Serializable {
        private int current_page;
        private List<DataBean> data;
        private int total;
        public int getCurrent_page() { return current_page; }
        public void setCurrent_page(int current_page) { this.current_page = current_page; }
        public List<DataBean> getData() { return data; }
        public void setData(List<DataBean> data) { this.data = data; }
        public int getTotal() { return total; }
        public void setTotal(int total) { this.total = total; }

        /**
         * Nested inside DataBeanX, so the bare name DataBean in this file refers to this record
         * type.
         */
        public static class DataBean implements Serializable {
            private long create_at;
            private int frequency;
            private String title;
            public long getCreate_at() { return create_at; }
            public void setCreate_at(long create_at) { this.create_at = create_at; }
            public int getFrequency() { return frequency; }
            public void setFrequency(int frequency) { this.frequency = frequency; }
            public String getTitle() { return title; }
            public void setTitle(String title) { this.title = title; }
        }
    }
}
