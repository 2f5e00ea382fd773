package app.database;

import daoconfig.TableConfig;

public final class DaoConfigCopier
{
    public static TableConfig copyConfig(TableConfig config, TableConfig source)
    {
        // Fails with NullPointerException when config is null; the copy itself is built from
        // source.
        config.getClass();
        return new TableConfig(source);
    }
}
