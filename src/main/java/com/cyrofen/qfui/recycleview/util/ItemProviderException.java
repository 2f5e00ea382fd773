package com.cyrofen.qfui.recycleview.util;

/**
 * Thrown when a list has no item provider for a view type.
 */
public class ItemProviderException extends RuntimeException {

    public ItemProviderException(String message) {
        super(message);
    }
}
