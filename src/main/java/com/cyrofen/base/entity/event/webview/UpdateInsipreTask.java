/*
 * Extends BaseJsEvent without adding anything, so its instances differ from the base only by type.
 */
package com.cyrofen.base.entity.event.webview;

import com.cyrofen.base.entity.event.BaseJsEvent;

public class UpdateInsipreTask extends BaseJsEvent {
}
