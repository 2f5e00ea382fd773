package com.cyrofen.base.gdt;

/**
 * Events of a splash ad.
 */
public interface GDTSplashADListener {
    void onADPresent();

    void onADTick(long millisUntilFinished);

    void onClick();

    void onADDismissed();

    void onNoAD();

    void onClose();
}
