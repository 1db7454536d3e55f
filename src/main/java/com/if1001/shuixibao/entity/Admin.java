/*
 * Serializable holder of a circle's name, its circle_no string and a nested report of four int
 * counts, with plain getters and setters.
 */
package com.if1001.shuixibao.entity;

import java.io.Serializable;
import java.util.List;

public class Admin implements Serializable {
    private String circle_name;
    private String circle_no;
    /**
     * Null until it is set, so callers must check getReport before reading counts.
     */
    private ReportBean report;
    public String getCircle_name() { return circle_name; }
    public void setCircle_name(String circle_name) { this.circle_name = circle_name; }
    public String getCircle_no() { return circle_no; }
    public void setCircle_no(String circle_no) { this.circle_no = circle_no; }
    public ReportBean getReport() { return report; }
    public void setReport(ReportBean report) { this.report = report; }

    /**
     * access_num, clock_num, comment_num and zan_num are ints that default to 0, so an unset count
     * and a real zero look the same.
     */
    public static class ReportBean implements Serializable {
        private int access_num;
        private int clock_num;
        private int comment_num;
        private int zan_num;
        public int getAccess_num() { return access_num; }
        public void setAccess_num(int access_num) { this.access_num = access_num; }
        public int getClock_num() { return clock_num; }
        public void setClock_num(int clock_num) { this.clock_num = clock_num; }
        public int getComment_num() { return comment_num; }
        public void setComment_num(int comment_num) { this.comment_num = comment_num; }
        public int getZan_num() { return zan_num; }
        public void setZan_num(int zan_num) { this.zan_num = zan_num; }
    }
}
