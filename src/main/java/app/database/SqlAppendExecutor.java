/*
 * Appends two strings to the caller's builder, which keeps them afterwards, then executes the
 * whole builder as SQL.
 */
package app.database;

import org.greenrobot.greendao.database.Database;

public final class SqlAppendExecutor
{
    public static void appendAndExecSql(StringBuilder builder, String part1, String part2, Database database)
    {
        builder.append(part1);
        builder.append(part2);
        database.execSQL(builder.toString());
    }
}
