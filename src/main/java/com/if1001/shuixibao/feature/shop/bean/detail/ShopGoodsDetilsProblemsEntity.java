/*
 * Holds a good's question-and-answer block: the good's list image and name once, then a problems
 * list of ProblemsBean pairs. Nothing here sorts or filters, so pairs keep the order in which they
 * were set.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDetilsProblemsEntity implements Serializable {
    private String goods_list_img;
    private String goods_name;
    private List<ProblemsBean> problems;
    public String getGoods_list_img() { return goods_list_img; }
    public void setGoods_list_img(String goods_list_img) { this.goods_list_img = goods_list_img; }
    public String getGoods_name() { return goods_name; }
    public void setGoods_name(String goods_name) { this.goods_name = goods_name; }
    public List<ProblemsBean> getProblems() { return problems; }
    public void setProblems(List<ProblemsBean> problems) { this.problems = problems; }

    /**
     * Each pair is two free strings, and either may be null; it has no id or link back to the good
     * beyond being held in the list.
     */
    public static class ProblemsBean implements Serializable {
        private String answer;
        private String question;
        public String getAnswer() { return answer; }
        public void setAnswer(String answer) { this.answer = answer; }
        public String getQuestion() { return question; }
        public void setQuestion(String question) { this.question = question; }
    }
}
