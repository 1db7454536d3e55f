package com.if1001.shuixibao.feature.home.group.theme.detail;

import java.io.Serializable;

/** A piece of music that MusicPlayerDialog plays from its url. */
public class MusicBean implements Serializable {
    private String url;

    public String getUrl() {
        return url;
    }
}
