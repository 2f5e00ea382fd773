/*
 * Handles a tap on a header menu that has child entries. When logged out, it only opens the login
 * flow. Otherwise it collects the child names in order and shows them in the adapter's single
 * shared BottomListDialog, titled with the menu name. It creates the dialog on first use and
 * updates its items on later taps. A fresh ServiceMenuItemCallback is set each time, so a tapped
 * row refers to this menu's children.
 */
package com.zallalix.forum.activity.Chat.adapter;

import android.view.View;

import com.zallalix.forum.util.UrlRouter;
import com.zallalix.forum.wedgit.BottomListDialog;
import com.cyrofen.base.entity.chat.service.ServiceMenuEntity;

import java.util.ArrayList;

import user.UserManager;

public class ServiceMenuClickListener implements View.OnClickListener {
    public final ServiceDetailAdapter adapter;
    public final ServiceMenuEntity menuItem;

    public ServiceMenuClickListener(ServiceDetailAdapter adapter, ServiceMenuEntity menu) {
        this.adapter = adapter;
        menuItem = menu;
    }

    @Override
    public void onClick(View v) {
        if (!UserManager.getInstance().isLogin()) {
            UrlRouter.openLinkWithLogin(adapter.context, "", true);
        } else {
            ArrayList<String> titles = new ArrayList<>();
            // Assumes a non-null child list; bindMenuItem attaches this listener only when the
            // list is non-empty.
            for (ServiceMenuEntity child : menuItem.getChild()) {
                titles.add(child.getName());
            }
            if (adapter.menuDialog== null) {
                // The dialog lives on the adapter, so every menu button shares it; later taps
                // replace its items and title instead of building a new one.
                adapter.menuDialog = new BottomListDialog(adapter.context, titles, menuItem.getName(),true);
            } else {
                adapter.menuDialog.updateItems(titles, menuItem.getName());
            }
            adapter.menuDialog.setItemClickListener(new ServiceMenuItemCallback(this));
            adapter.menuDialog.show();
        }
    }
}
