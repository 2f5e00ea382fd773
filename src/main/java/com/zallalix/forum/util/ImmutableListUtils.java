package com.zallalix.forum.util;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class ImmutableListUtils {
    /**
     * Copies the array into a new list, so later writes to array do not show through. Any null
     * element throws NullPointerException; an empty array gives an empty list.
     */
    public static List toImmutableList(Object[] array) {
        List<Object> list = new ArrayList<>(array.length);
        for (Object o : array) {
            list.add(Objects.requireNonNull(o));
        }
        return Collections.unmodifiableList(list);
    }
}
