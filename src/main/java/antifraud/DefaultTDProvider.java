/*
 * Placeholder ITDProvider: initialization does nothing and the black box is always an empty
 * string.
 */
package antifraud;

import android.content.Context;

import com.cyrofen.base.tondun.ITDProvider;

/**
 * Description 空实现
 */
public class DefaultTDProvider implements ITDProvider {
    @Override
    public void initTD(Context context, String primaryKey){

    }

    @Override
    public String getBlacBox(Context context) {
        return "";
    }
}
