package com.cyrofen.base.gdt;

/**
 * Receives the view of a native express ad.
 */
public interface GDTNativeExpressListener {
}
