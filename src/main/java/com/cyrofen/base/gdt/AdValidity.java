package com.cyrofen.base.gdt;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks an int that tells whether a loaded ad can still be shown (IGDTViewProvider.checkValidity).
 */
@Retention(RetentionPolicy.SOURCE)
public @interface AdValidity {
}
