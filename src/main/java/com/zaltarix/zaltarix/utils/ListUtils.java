/*
 * Null-tolerant checks and accessors for collections, lists and maps: a null argument is treated
 * as an empty one.
 */
package com.zaltarix.zaltarix.utils;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ListUtils {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Collection<?> list) {
        return !isEmpty(list);
    }

    public static int getSize(Collection<?> list) {
        return list == null ? 0 : list.size();
    }

    /** null when the list is empty. */
    public static <T> T getFirst(List<T> list) {
        // A null result also comes back when the first element itself is null, so callers cannot
        // tell the two apart.
        return isEmpty(list) ? null : list.get(0);
    }

    public static <T> T getLast(List<T> list) {
        return isEmpty(list) ? null : list.get(list.size() - 1);
    }

    public static boolean containsString(Collection<String> list, String s) {
        return list != null && list.contains(s);
    }
}
