/*
 * Both icon getters return 0, so no icon resource is supplied; the title comes from name.
 */
package com.tortalia.chatmodule.ui.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/** A text-only tab of a CommonTabLayout. */
public class TabTitleEntity implements CustomTabEntity {
    private String name;
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    @Override
    public String getTabTitle() { return name; }
    @Override
    public int getTabSelectedIcon() { return 0; }
    @Override
    public int getTabUnselectedIcon() { return 0; }
}
