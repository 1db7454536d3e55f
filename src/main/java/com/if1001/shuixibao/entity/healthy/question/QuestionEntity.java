/*
 * Serializable question tree: topic holds TopicBean groups, each with a positionName and a list of
 * DataBean answers, and each DataBean carries a symptom, an answer string and a mutable selected
 * flag. Getters return the stored lists, so changes made through them change this object.
 */
package com.if1001.shuixibao.entity.healthy.question;

import java.io.Serializable;
import java.util.List;

public class QuestionEntity implements Serializable {
    private List<TopicBean> topic;
    public List<TopicBean> getTopic() { return topic; }
    public void setTopic(List<TopicBean> topic) { this.topic = topic; }

    public static class TopicBean implements Serializable {
        private List<QuestionEntity.TopicBean.DataBean> data;
        private String positionName;
        public List<QuestionEntity.TopicBean.DataBean> getData() { return data; }
        public void setData(List<QuestionEntity.TopicBean.DataBean> data) { this.data = data; }
        public String getPositionName() { return positionName; }
        public void setPositionName(String positionName) { this.positionName = positionName; }

        public static class DataBean implements Serializable {
            private String answer;
            /**
             * selected starts false; setSelected changes it in place, and serializing the tree
             * keeps whatever value it holds.
             */
            private boolean selected;
            private String symptom;
            public String getAnswer() { return answer; }
            public void setAnswer(String answer) { this.answer = answer; }
            public boolean isSelected() { return selected; }
            public void setSelected(boolean selected) { this.selected = selected; }
            public String getSymptom() { return symptom; }
            public void setSymptom(String symptom) { this.symptom = symptom; }
        }
    }
}
