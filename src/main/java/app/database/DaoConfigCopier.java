/*
 * Returns a new DaoConfig copied from source; config is only null-checked through getClass().
 */
package app.database;

import org.greenrobot.greendao.internal.DaoConfig;

public final class DaoConfigCopier
{
    public static DaoConfig copyConfig(DaoConfig config, DaoConfig source)
    {
        config.getClass();
        return new DaoConfig(source);
    }
}
