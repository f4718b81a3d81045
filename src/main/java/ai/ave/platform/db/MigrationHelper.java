package ai.ave.platform.db;

import android.database.Cursor;
import android.text.TextUtils;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Schema upgrade that keeps the rows of the given DAOs' tables: each existing table is copied
 * aside, all tables are dropped and created again through the listener (so they get the current
 * schema), and the rows are copied back into the columns both versions have. A column new in
 * the schema gets NULL, or 0 where the column is NOT NULL (primitive properties). Tables of DAOs
 * not passed in are recreated empty.
 */
public final class MigrationHelper {

    private static final String TEMP_SUFFIX = "_MIGRATION_TEMP";

    public interface ReCreateAllTableListener {
        void onCreateAllTables(Database db, boolean ifNotExists);

        void onDropAllTables(Database db, boolean ifExists);
    }

    private MigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener,
                               Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            configs.add(new DaoConfig(db, daoClass));
        }
        db.beginTransaction();
        try {
            List<DaoConfig> copied = new ArrayList<>();
            for (DaoConfig config : configs) {
                if (tableExists(db, config.tablename)) {
                    String temp = config.tablename + TEMP_SUFFIX;
                    db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                    db.execSQL("CREATE TABLE " + quote(temp) + " AS SELECT * FROM " + quote(config.tablename));
                    copied.add(config);
                }
            }
            listener.onDropAllTables(db, true);
            listener.onCreateAllTables(db, false);
            for (DaoConfig config : copied) {
                restoreRows(db, config);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    private static void restoreRows(Database db, DaoConfig config) {
        String temp = config.tablename + TEMP_SUFFIX;
        Set<String> oldColumns = columnsOf(db, temp);
        List<String> targetColumns = new ArrayList<>();
        List<String> sourceColumns = new ArrayList<>();
        List<Object> defaults = new ArrayList<>();
        for (Property property : config.properties) {
            String column = property.columnName;
            if (oldColumns.contains(column)) {
                targetColumns.add(quote(column));
                sourceColumns.add(quote(column));
            } else if (property.type.isPrimitive()) {
                targetColumns.add(quote(column));
                sourceColumns.add("?");
                defaults.add(0);
            }
        }
        if (!targetColumns.isEmpty()) {
            db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + TextUtils.join(",", targetColumns)
                    + ") SELECT " + TextUtils.join(",", sourceColumns) + " FROM " + quote(temp), defaults.toArray());
        }
        db.execSQL("DROP TABLE " + quote(temp));
    }

    private static boolean tableExists(Database db, String table) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{table});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    private static Set<String> columnsOf(Database db, String table) {
        Set<String> columns = new HashSet<>();
        Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table) + " LIMIT 0", null);
        try {
            for (String name : cursor.getColumnNames()) {
                columns.add(name);
            }
        } finally {
            cursor.close();
        }
        return columns;
    }

    private static String quote(String identifier) {
        return "\"" + identifier + "\"";
    }
}
