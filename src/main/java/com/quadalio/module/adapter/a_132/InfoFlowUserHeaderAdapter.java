/*
 * Fills the shared two-line row with the signed-in user's name, or a signed-out label, over the
 * auth text set by callers. Both setters store their value and call notifyDataSetChanged;
 * updateData and updateText just forward to them. The tap handler reads the login state at click
 * time rather than bind time, so it follows a login that happened after the row was drawn.
 */
package com.quadalio.module.adapter.a_132;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;

import com.cyrofen.base.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.cyrofen.base.router.QfRouterClass;

import router.Router;
import user.UserManager;

/**
 * Module 132: the head of the user's own page: the signed-in user's name and the verification text.
 * A tap opens the login page when no one is signed in, else the user's own page.
 */
public class InfoFlowUserHeaderAdapter extends ModuleRowAdapter<InfoFlowUserHeaderEntity> {
    private String authText;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        super(context, entity, 132, 1);
    }

    public void setHeaderEntity(InfoFlowUserHeaderEntity headerEntity) {
        this.entity = headerEntity;
        notifyDataSetChanged();
    }

    public void updateData(InfoFlowUserHeaderEntity headerEntity) {
        setHeaderEntity(headerEntity);
    }

    public void setAuthText(String authText) {
        this.authText = authText;
        notifyDataSetChanged();
    }

    public void updateText(String authText) {
        setAuthText(authText);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        UserManager user = UserManager.getInstance();
        // authText starts null, so the description stays hidden until setAuthText gives it text.
        holder.bind(user.isLogin() ? user.getUserName() : "未登录", authText);
        holder.itemView.setOnClickListener(v -> {
            if (UserManager.getInstance().isLogin()) {
                Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.PersonHomeActivity));
                // The uid goes in as a String extra; for example, 42 becomes "42".
                intent.putExtra("uid", UserManager.getInstance().getUid() + "");
                context.startActivity(intent);
            } else {
                context.startActivity(new Intent(context, Router.resolveClass(QfRouterClass.Login)));
            }
        });
    }
}
