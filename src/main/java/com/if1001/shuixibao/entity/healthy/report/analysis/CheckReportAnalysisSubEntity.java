/*
 * Holds one DataBean plus a flag read through isIsVip. The DataBean keeps four lists, add, agg,
 * eas and red, which share the same AddBean element type: an answer text and an int count. Getters
 * hand back the stored field itself, so a list that was never set comes back as null rather than
 * empty.
 */
package com.if1001.shuixibao.entity.healthy.report.analysis;

import java.io.Serializable;
import java.util.List;

public class CheckReportAnalysisSubEntity implements Serializable {
    private CheckReportAnalysisSubEntity.DataBean data;
    private boolean isVip;
    public CheckReportAnalysisSubEntity.DataBean getData() { return data; }
    public void setData(CheckReportAnalysisSubEntity.DataBean data) { this.data = data; }
    public boolean isIsVip() { return isVip; }
    public void setIsVip(boolean isVip) { this.isVip = isVip; }

    /**
     * The four lists have no ordering or size tie between them; each can be set and read on its
     * own.
     */
    public static class DataBean implements Serializable {
        private List<CheckReportAnalysisSubEntity.DataBean.AddBean> add;
        private List<CheckReportAnalysisSubEntity.DataBean.AddBean> agg;
        private List<CheckReportAnalysisSubEntity.DataBean.AddBean> eas;
        private List<CheckReportAnalysisSubEntity.DataBean.AddBean> red;
        public List<CheckReportAnalysisSubEntity.DataBean.AddBean> getAdd() { return add; }
        public void setAdd(List<CheckReportAnalysisSubEntity.DataBean.AddBean> add) { this.add = add; }
        public List<CheckReportAnalysisSubEntity.DataBean.AddBean> getAgg() { return agg; }
        public void setAgg(List<CheckReportAnalysisSubEntity.DataBean.AddBean> agg) { this.agg = agg; }
        public List<CheckReportAnalysisSubEntity.DataBean.AddBean> getEas() { return eas; }
        public void setEas(List<CheckReportAnalysisSubEntity.DataBean.AddBean> eas) { this.eas = eas; }
        public List<CheckReportAnalysisSubEntity.DataBean.AddBean> getRed() { return red; }
        public void setRed(List<CheckReportAnalysisSubEntity.DataBean.AddBean> red) { this.red = red; }

        /**
         * One entry: num is a plain int, so it reads 0 when never set, while answer stays null.
         */
        public static class AddBean implements Serializable {
            private String answer;
            private int num;
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public int getNum() { return num; }
            public void setNum(int num) { this.num = num; }
        }
    }
}
