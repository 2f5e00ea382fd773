/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.cyrofen.base.entity.event.webview;

public class QfH5_RefreshPaiPostActivityEvent {
}
