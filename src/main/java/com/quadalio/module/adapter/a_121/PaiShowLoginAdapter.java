package com.quadalio.module.adapter.a_121;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.quadalio.module.adapter.ModuleRowAdapter;
import com.quadalio.module.adapter.ModuleRowHolder;
import com.zallalix.forum.activity.LoginActivity;

/**
 * Tab two of the pai feed for a signed-out user: a row asking to sign in; a tap opens the login page.
 */
public class PaiShowLoginAdapter extends ModuleRowAdapter<String> {

    public PaiShowLoginAdapter(Context context) {
        super(context, "登录后查看关注的人的动态", 1201, 1);
    }

    @Override
    public void onQfBindViewHolder(@NonNull ModuleRowHolder holder, int position, int offsetTotal) {
        holder.bind(entity, null);
        holder.itemView.setOnClickListener(v -> context.startActivity(new Intent(context, LoginActivity.class)));
    }
}
