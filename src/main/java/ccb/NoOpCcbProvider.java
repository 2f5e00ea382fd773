/*
 * Empty ICcbProvider: initSDK and jumpCcb return without doing anything, and both constructors
 * build the same stateless object.
 */
package ccb;

import android.app.Application;
import android.content.Context;

import com.cyrofen.base.ccb.ICcbProvider;

/**
 * 空实现
 */
public class NoOpCcbProvider implements ICcbProvider {
    public NoOpCcbProvider() {
    }

    @Override
    public void initSDK(Application application) {
    }

    @Override
    public void jumpCcb(Context context, int ccTransSource) {
    }

    // 参数未使用
    public NoOpCcbProvider(int flags) {
    }
}
