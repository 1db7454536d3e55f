/*
 * Holds a list of answer rows, each an answer text with its described result, plus a flag read
 * through isIsVip. Both classes implement Serializable, since serializing the outer object also
 * serializes every DataBean in its list.
 */
package com.if1001.shuixibao.entity.healthy.report.analysis;

import java.io.Serializable;
import java.util.List;

public class CheckReportAnalysisEntity implements Serializable {
    private List<CheckReportAnalysisEntity.DataBean> data;
    private boolean isVip;
    public List<CheckReportAnalysisEntity.DataBean> getData() { return data; }
    public void setData(List<CheckReportAnalysisEntity.DataBean> data) { this.data = data; }
    public boolean isIsVip() { return isVip; }
    public void setIsVip(boolean isVip) { this.isVip = isVip; }

    /**
     * One row; both strings stay null until they are set.
     */
    public static class DataBean implements Serializable {
        private String answer;
        private String results_described;
        public String getAnswer() { return answer; }
        public void setAnswer(String answer) { this.answer = answer; }
        public String getResults_described() { return results_described; }
        public void setResults_described(String results_described) { this.results_described = results_described; }
    }
}
