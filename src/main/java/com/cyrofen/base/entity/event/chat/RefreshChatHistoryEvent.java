/*
 * Carries no data, so only its type tells it apart from other objects.
 */
package com.cyrofen.base.entity.event.chat;

public class RefreshChatHistoryEvent {
}
