/*
 * Orders entries by getIsChar. "@" keys come first, "#" keys come last, and other keys sort in
 * natural string order between them.
 */
package cn.telvobex.feep.location.helper;

import cn.telvobex.feep.location.bean.LocusPersonLists;

import java.util.Comparator;

public class LocusPersonComparator implements Comparator<LocusPersonLists> {
    @Override
    public int compare(LocusPersonLists o1, LocusPersonLists o2) {
        // Keys must be non-null unless one of them is "@" or "#", because the last branch calls
        // compareTo on them.
        if (("@".equals(o1.getIsChar()) || "#".equals(o1.getIsChar())) && o1.getIsChar().equals(o2.getIsChar())) {
            return 0;
        } else if ("@".equals(o1.getIsChar()) || "#".equals(o2.getIsChar())) {
            return -1;
        } else if ("#".equals(o1.getIsChar()) || "@".equals(o2.getIsChar())) {
            return 1;
        } else {
            return o1.getIsChar().compareTo(o2.getIsChar());
        }
    }
}
