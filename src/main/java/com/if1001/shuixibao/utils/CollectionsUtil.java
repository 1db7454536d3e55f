package com.if1001.shuixibao.utils;

import java.util.Collections;
import java.util.List;

public class CollectionsUtil {

    /** Swaps two items of the list when both indexes are inside it. */
    public static <T> void swap(List<T> list, int i, int j) {
        if (list == null || i < 0 || j < 0 || i >= list.size() || j >= list.size()) return;
        Collections.swap(list, i, j);
    }
}
