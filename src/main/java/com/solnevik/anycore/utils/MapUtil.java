/*
 * Returns a copy of a map with its keys sorted in ascending order, or null when the map is null or
 * empty.
 */
package com.solnevik.anycore.utils;

import java.util.Comparator;
import java.util.Map;
import java.util.TreeMap;

/**
 * map数据操作工具
 *
 */
public class MapUtil {
    /**
     * 按key升序排序，map为空时返回null
     */
    public static Map<String,Object> sortMapByKey(Map<String,Object> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The input map is not changed. A null key throws NullPointerException in compare.
        Map<String,Object> sortMap = new TreeMap<String,Object>(new MapKeyComparator());
        sortMap.putAll(map);
        return sortMap;
    }

    static class MapKeyComparator implements Comparator<String> {
        @Override
        public int compare(String str1, String str2) {
            // String.compareTo orders by UTF-16 code units, so "B" sorts before "a" and "b".
            return str1.compareTo(str2);
        }

    }
}
