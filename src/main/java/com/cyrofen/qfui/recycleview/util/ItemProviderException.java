package com.cyrofen.qfui.recycleview.util;

public class ItemProviderException extends java.lang.RuntimeException {
}
