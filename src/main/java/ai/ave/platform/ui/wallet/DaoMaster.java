package ai.ave.platform.ui.wallet;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs of the app's database.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AveTransferInfoDao.createTable(db, ifNotExists);
        AveWalletInfoDao.createTable(db, ifNotExists);
        BalanceTokenInfoDao.createTable(db, ifNotExists);
        ChainNodeEntityDao.createTable(db, ifNotExists);
        ContactBookInfoDao.createTable(db, ifNotExists);
        CustomNftItemBeanDao.createTable(db, ifNotExists);
        DAppAuthorizeInfoDao.createTable(db, ifNotExists);
        DAppItemBeanDao.createTable(db, ifNotExists);
        MultiSigTxInfoDao.createTable(db, ifNotExists);
        StorageChainInfoDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AveTransferInfoDao.dropTable(db, ifExists);
        AveWalletInfoDao.dropTable(db, ifExists);
        BalanceTokenInfoDao.dropTable(db, ifExists);
        ChainNodeEntityDao.dropTable(db, ifExists);
        ContactBookInfoDao.dropTable(db, ifExists);
        CustomNftItemBeanDao.dropTable(db, ifExists);
        DAppAuthorizeInfoDao.dropTable(db, ifExists);
        DAppItemBeanDao.dropTable(db, ifExists);
        MultiSigTxInfoDao.dropTable(db, ifExists);
        StorageChainInfoDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(AveTransferInfoDao.class);
        registerDaoClass(AveWalletInfoDao.class);
        registerDaoClass(BalanceTokenInfoDao.class);
        registerDaoClass(ChainNodeEntityDao.class);
        registerDaoClass(ContactBookInfoDao.class);
        registerDaoClass(CustomNftItemBeanDao.class);
        registerDaoClass(DAppAuthorizeInfoDao.class);
        registerDaoClass(DAppItemBeanDao.class);
        registerDaoClass(MultiSigTxInfoDao.class);
        registerDaoClass(StorageChainInfoDao.class);
    }

    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
}
