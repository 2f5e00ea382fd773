/*
 * Declares another empty public final class, which the final modifier keeps from being subclassed.
 */
package com.zallalix.forum.activity.Chat.adapter;

public final class ChatAdapterEmptyMarkerTwo {
}
