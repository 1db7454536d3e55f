/*
 * Serializable bank card holding a bank name, card number, selected flag and type text, each with
 * a getter and setter.
 */
package com.if1001.shuixibao.feature.mine.entity;

import java.io.Serializable;
import java.util.List;

/**
 * equals and hashCode are not overridden, so list lookups compare identity.
 */
public class BankCard implements Serializable {
    private String bank_name;
    private String card_no;
    private boolean selected;
    private String type;
    public String getBank_name() { return bank_name; }
    public void setBank_name(String bank_name) { this.bank_name = bank_name; }
    public String getCard_no() { return card_no; }
    public void setCard_no(String card_no) { this.card_no = card_no; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
