/*
 * Carries a single review as four strings: text, avatar, nickname and spec_info, with spec_info
 * kept as one string rather than structured fields. Each reads null until set, and nothing here
 * checks or joins them.
 */
package com.if1001.shuixibao.feature.shop.bean.detail;

import java.io.Serializable;
import java.util.List;

public class ShopGoodsDetailEvaluateEntity implements Serializable {
    private String content;
    private String headimg;
    private String nickname;
    private String spec_info;
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getHeadimg() { return headimg; }
    public void setHeadimg(String headimg) { this.headimg = headimg; }
    public String getNickname() { return nickname; }
    public void setNickname(String nickname) { this.nickname = nickname; }
    public String getSpec_info() { return spec_info; }
    public void setSpec_info(String spec_info) { this.spec_info = spec_info; }
}
