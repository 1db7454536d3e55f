/*
 * Carries a list of AutoBean candidates, each pairing a comCode with a noPre string. The class
 * only stores them and doesn't pick one, so any choice among several entries is made by the
 * caller.
 */
package com.if1001.shuixibao.feature.shop.bean.logistics;

import java.io.Serializable;
import java.util.List;

public class ShopLogisticsTypeEntity implements Serializable {
    private List<AutoBean> auto;
    public List<AutoBean> getAuto() { return auto; }
    public void setAuto(List<AutoBean> auto) { this.auto = auto; }

    public static class AutoBean implements Serializable {
        private String comCode;
        private String noPre;
        public String getComCode() { return comCode; }
        public void setComCode(String comCode) { this.comCode = comCode; }
        public String getNoPre() { return noPre; }
        public void setNoPre(String noPre) { this.noPre = noPre; }
    }
}
