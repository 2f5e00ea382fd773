package com.cyrofen.base.gdt;

/**
 * Clicks on an ad and its close button.
 */
public interface GDTAdListener {
    void onClick();

    void onClose();
}
