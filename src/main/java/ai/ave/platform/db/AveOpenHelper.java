/*
 * Extends the greenDAO generated open helper so that a schema version change migrates the existing
 * tables instead of only dropping them. MigrationHelper receives the listed DAO classes along with
 * callbacks that drop and recreate every table through DaoMaster.
 */
package ai.ave.platform.db;

import ai.ave.platform.ui.wallet.AveTransferInfoDao;
import ai.ave.platform.ui.wallet.AveWalletInfoDao;
import ai.ave.platform.ui.wallet.BalanceTokenInfoDao;
import ai.ave.platform.ui.wallet.ChainNodeEntityDao;
import ai.ave.platform.ui.wallet.CustomNftItemBeanDao;
import ai.ave.platform.ui.wallet.DAppAuthorizeInfoDao;
import ai.ave.platform.ui.wallet.DAppItemBeanDao;
import ai.ave.platform.ui.wallet.DaoMaster;
import ai.ave.platform.ui.wallet.MultiSigTxInfoDao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.database.Database;

public class AveOpenHelper extends DaoMaster.OpenHelper {

    public AveOpenHelper(Context context, String name) {
        super(context, name);
    }

    public AveOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void onCreateAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void onDropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, AveWalletInfoDao.class, AveTransferInfoDao.class, BalanceTokenInfoDao.class,
                DAppItemBeanDao.class, ChainNodeEntityDao.class,
                DAppAuthorizeInfoDao.class, CustomNftItemBeanDao.class, MultiSigTxInfoDao.class);
    }
}
