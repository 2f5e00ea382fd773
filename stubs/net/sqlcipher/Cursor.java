/*
 * Stand-in for SQLCipher for Android (net.zetetic): its native library has no build for this
 * host. Only the members greenDAO's encrypted-database classes call; the database is a plain
 * SQLite file opened through android.database.sqlite, and the password is not applied.
 */
package net.sqlcipher;

/**
 * A query result; the stand-in's rows come from an android.database.Cursor.
 */
public interface Cursor extends android.database.Cursor {
}
