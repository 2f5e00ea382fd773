/*
 * Joins three strings in order into one statement and executes it on the given database.
 */
package app.database;

import org.greenrobot.greendao.database.Database;

public final class SqlConcatExecutor
{
    public static void concatAndExecSql(String part1, String part2, String part3, Database database)
    {
        database.execSQL(new StringBuilder(part1).append(part2).append(part3).toString());
    }
}
