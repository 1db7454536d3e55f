/*
 * Holds a tab's title and two icon ints set through setters and hands them to the tab layout
 * through the CustomTabEntity getters; unset icons stay 0 and an unset title stays null.
 */
package com.if1001.shuixibao.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A tab of a flyco CommonTabLayout: title and its selected / unselected icons. */
public class TabEntity implements CustomTabEntity {
    private String name;
    private int checked;
    private int unchecked;

    public void setName(String name) { this.name = name; }
    public void setChecked(int checked) { this.checked = checked; }
    public void setUnchecked(int unchecked) { this.unchecked = unchecked; }

    @Override
    public String getTabTitle() { return name; }

    @Override
    public int getTabSelectedIcon() { return checked; }

    @Override
    public int getTabUnselectedIcon() { return unchecked; }
}
