package com.if1001.shuixibao.feature.adapter;

import java.util.ArrayList;

/**
 * The picked images/videos grid (with zoom and delete) of the sdk, created empty and filled with
 * addData.
 */
public class AlbumAdapter extends com.if1001.sdk.adapter.AlbumAdapter {

    public AlbumAdapter() {
        super(null, new ArrayList<>());
    }
}
