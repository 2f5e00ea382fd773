/*
 * Wraps one element in an unmodifiable one-item list; null throws NullPointerException.
 */
package com.zallalix.forum.util;

import java.util.List;

// 给定一个元素，创建并返回一个不可变的单元素列表
public final class SingleItemListUtils {
    public static List singletonList(Object e) {
        Object[] objs = new Object[1];
        objs[0] = e;
        return ImmutableListUtils.toImmutableList(objs);
    }
}
