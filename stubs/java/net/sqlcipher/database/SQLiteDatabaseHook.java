// Stand-in for SQLCipher for Android's database hook (net.zetetic:android-database-sqlcipher): see SupportFactory.
package net.sqlcipher.database;

public interface SQLiteDatabaseHook {
}
