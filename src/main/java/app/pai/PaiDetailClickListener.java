/*
 * Opens the circle post detail screen for the post id given at construction. The activity class is
 * resolved through the router, and the id is passed as the "id" extra.
 */
package app.pai;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cyrofen.base.router.QfRouterClass;

import router.Router;

/**
 * 圈子详情监听器
 */
public class PaiDetailClickListener implements View.OnClickListener {
    public Context context;
    public String id;

    public PaiDetailClickListener(Context context, String id) {
        this.context = context;
        this.id = id;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(context, Router.resolveClass(QfRouterClass.PaiDetailActivity));
        intent.putExtra("id", id);
        context.startActivity(intent);
    }
}
