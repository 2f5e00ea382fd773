/*
 * A Kotlin no-argument function whose invoke does nothing and returns Unit; the int constructor
 * ignores its argument.
 */
package com.zallalix.forum.activity.Chat;

import kotlin.jvm.functions.Function0;

public final class GroupDetailProvider implements Function0 {
    public GroupDetailProvider() {
    }

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }

    public GroupDetailProvider(int i) {
    }
}
