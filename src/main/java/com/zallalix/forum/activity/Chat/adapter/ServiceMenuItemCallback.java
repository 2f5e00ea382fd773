/*
 * Handles a tap on a row of the shared submenu dialog. The row position picks the child entry,
 * whose link is opened unless isServiceUri says it is empty or points to this service page. The
 * dialog is closed either way.
 */
package com.zallalix.forum.activity.Chat.adapter;

import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.BottomListDialog;

public class ServiceMenuItemCallback implements BottomListDialog.ItemClickListener {
    public final ServiceMenuClickListener listener;
    public ServiceMenuItemCallback(ServiceMenuClickListener menuClickListener) {
        listener = menuClickListener;
    }
    @Override
    public void onItemClick(int position) {
        // The position indexes the same child list whose names filled the dialog, so row order
        // matches child order.
        if (!listener.adapter.isServiceUri(listener.menuItem.getChild().get(position).getDirect())) {
            UrlRouter.openLinkWithLogin(listener.adapter.context,listener.menuItem.getChild().get(position).getDirect(),false);
        }
        listener.adapter.menuDialog.dismiss();
    }
}
