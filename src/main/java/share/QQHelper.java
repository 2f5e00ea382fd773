package share;

import com.cyrofen.base.qq.IQQProvider;

import buildconfig.QQProviderImpl;

/**
 * The QQ SDK the app uses (QQProviderImpl), for the third-party SDK setup.
 */
public class QQHelper {
    private static final IQQProvider INSTANCE = new QQProviderImpl();

    public static IQQProvider getInstance() {
        return INSTANCE;
    }
}
