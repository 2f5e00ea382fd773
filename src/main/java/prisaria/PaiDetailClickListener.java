/*
 * Click handler that opens the post detail screen. It resolves the activity class through Router,
 * passes the post id as the "id" extra and starts it from the stored context.
 */
package prisaria;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import router.Router;
import com.cyrofen.base.router.QfRouterClass;

public class PaiDetailClickListener implements View.OnClickListener {
    public Context context;
    public String paiId;
    public PaiDetailClickListener(Context context, String paiId) {
        this.paiId = paiId;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        Intent paiDetailIntent = new Intent(context, Router.resolveClass(QfRouterClass.PaiDetailActivity));
        paiDetailIntent.putExtra("id", paiId);
        context.startActivity(paiDetailIntent);
    }
}
