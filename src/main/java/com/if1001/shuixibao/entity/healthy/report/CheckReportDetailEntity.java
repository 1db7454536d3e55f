/*
 * Serializable report tree: a result_desc string and a list of DataBean entries, each pairing an
 * answer with four plan objects. Each plan carries one descriptive string and a list of ParamBean
 * items, and all four plans use the single DietBean.ParamBean type, so a change to ParamBean
 * changes all four lists at once. Every nested type is Serializable, which serializing the top
 * object requires, and every getter returns the stored reference, so lists are shared, not copied.
 */
package com.if1001.shuixibao.entity.healthy.report;

import java.io.Serializable;
import java.util.List;

public class CheckReportDetailEntity implements Serializable {
    /**
     * data stays null until setData is called; an empty list and a missing list are different
     * states, so check for null before looping.
     */
    private List<CheckReportDetailEntity.DataBean> data;
    private String result_desc;
    public List<CheckReportDetailEntity.DataBean> getData() { return data; }
    public void setData(List<CheckReportDetailEntity.DataBean> data) { this.data = data; }
    public String getResult_desc() { return result_desc; }
    public void setResult_desc(String result_desc) { this.result_desc = result_desc; }

    /**
     * Static nested, so instances are created without an outer CheckReportDetailEntity. Any of the
     * four plan fields can be null independently of the others.
     */
    public static class DataBean implements Serializable {
        private String answer;
        private CheckReportDetailEntity.DataBean.DailyBean daily_plan;
        private CheckReportDetailEntity.DataBean.DietBean diet_plan;
        private CheckReportDetailEntity.DataBean.GongBean gong_plan;
        private CheckReportDetailEntity.DataBean.TemperBean temper_plan;
        public String getAnswer() { return answer; }
        public void setAnswer(String answer) { this.answer = answer; }
        public CheckReportDetailEntity.DataBean.DailyBean getDaily_plan() { return daily_plan; }
        public void setDaily_plan(CheckReportDetailEntity.DataBean.DailyBean daily_plan) { this.daily_plan = daily_plan; }
        public CheckReportDetailEntity.DataBean.DietBean getDiet_plan() { return diet_plan; }
        public void setDiet_plan(CheckReportDetailEntity.DataBean.DietBean diet_plan) { this.diet_plan = diet_plan; }
        public CheckReportDetailEntity.DataBean.GongBean getGong_plan() { return gong_plan; }
        public void setGong_plan(CheckReportDetailEntity.DataBean.GongBean gong_plan) { this.gong_plan = gong_plan; }
        public CheckReportDetailEntity.DataBean.TemperBean getTemper_plan() { return temper_plan; }
        public void setTemper_plan(CheckReportDetailEntity.DataBean.TemperBean temper_plan) { this.temper_plan = temper_plan; }

        /**
         * DailyBean names ParamBean by its full path because it sits outside DietBean; the type is
         * the same one DietBean uses.
         */
        public static class DailyBean implements Serializable {
            private String daily_fangan;
            private List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> daily_param;
            public String getDaily_fangan() { return daily_fangan; }
            public void setDaily_fangan(String daily_fangan) { this.daily_fangan = daily_fangan; }
            public List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> getDaily_param() { return daily_param; }
            public void setDaily_param(List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> daily_param) { this.daily_param = daily_param; }
        }

        public static class DietBean implements Serializable {
            private String diet_fangan;
            /**
             * DietBean declares ParamBean inside itself, so the short name suffices here; it is
             * the same class the other three plans name in full.
             */
            private List<ParamBean> diet_param;
            public String getDiet_fangan() { return diet_fangan; }
            public void setDiet_fangan(String diet_fangan) { this.diet_fangan = diet_fangan; }
            public List<ParamBean> getDiet_param() { return diet_param; }
            public void setDiet_param(List<ParamBean> diet_param) { this.diet_param = diet_param; }

            /**
             * All fields are strings, id and option_type included, so comparing ids means
             * comparing text: "7" equals "7" but not "07".
             */
            public static class ParamBean implements Serializable {
                private String id;
                private String img;
                private String name;
                private String option_type;
                public String getId() { return id; }
                public void setId(String id) { this.id = id; }
                public String getImg() { return img; }
                public void setImg(String img) { this.img = img; }
                public String getName() { return name; }
                public void setName(String name) { this.name = name; }
                public String getOption_type() { return option_type; }
                public void setOption_type(String option_type) { this.option_type = option_type; }
            }
        }

        /**
         * GongBean has the same shape as DailyBean and TemperBean: one string plus a list of the
         * shared ParamBean items.
         */
        public static class GongBean implements Serializable {
            private String gong_fangan;
            private List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> gong_param;
            public String getGong_fangan() { return gong_fangan; }
            public void setGong_fangan(String gong_fangan) { this.gong_fangan = gong_fangan; }
            public List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> getGong_param() { return gong_param; }
            public void setGong_param(List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> gong_param) { this.gong_param = gong_param; }
        }

        /**
         * TemperBean follows the same pattern; temper_param can be null even when temper_fangan is
         * set, since the two are set separately.
         */
        public static class TemperBean implements Serializable {
            private String temper_fangan;
            private List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> temper_param;
            public String getTemper_fangan() { return temper_fangan; }
            public void setTemper_fangan(String temper_fangan) { this.temper_fangan = temper_fangan; }
            public List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> getTemper_param() { return temper_param; }
            public void setTemper_param(List<com.if1001.shuixibao.entity.healthy.report.CheckReportDetailEntity.DataBean.DietBean.ParamBean> temper_param) { this.temper_param = temper_param; }
        }
    }
}
