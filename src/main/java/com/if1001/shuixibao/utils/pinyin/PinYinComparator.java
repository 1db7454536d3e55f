/*
 * Orders sort models by plain string comparison of their sort letters, except that "#" goes after
 * every other value. For example, "#" against "A" returns 1, and two "#" values compare equal.
 */
package com.if1001.shuixibao.utils.pinyin;

import java.util.Comparator;

public class PinYinComparator implements Comparator<SortModel> {

    @Override
    public int compare(SortModel o1, SortModel o2) {
        if ("#".equals(o2.getSortLetters())) {
            return "#".equals(o1.getSortLetters()) ? 0 : -1;
        } else if ("#".equals(o1.getSortLetters())) {
            return 1;
        } else {
            return o1.getSortLetters().compareTo(o2.getSortLetters());
        }
    }
}
