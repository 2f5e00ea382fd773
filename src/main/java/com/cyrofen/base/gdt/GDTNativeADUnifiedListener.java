package com.cyrofen.base.gdt;

/**
 * Events of a native ad: loaded or not, clicked, closed.
 */
public interface GDTNativeADUnifiedListener {
    void loadSucess();

    void loadFail();

    void onClick();

    void onClose();
}
