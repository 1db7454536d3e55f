package com.if1001.shuixibao.entity.healthy.report;

/**
 * One body-system tab of the report screen: its title and whether it is the selected one.
 */
public class CheckReportTitleEntity {
    private String title;
    private boolean selected;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
