package ai.ave.platform.ui.wallet;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * Holds one DAO per entity over a database, each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig aveTransferInfoDaoConfig;
    private final DaoConfig aveWalletInfoDaoConfig;
    private final DaoConfig balanceTokenInfoDaoConfig;
    private final DaoConfig chainNodeEntityDaoConfig;
    private final DaoConfig contactBookInfoDaoConfig;
    private final DaoConfig customNftItemBeanDaoConfig;
    private final DaoConfig dAppAuthorizeInfoDaoConfig;
    private final DaoConfig dAppItemBeanDaoConfig;
    private final DaoConfig multiSigTxInfoDaoConfig;
    private final DaoConfig storageChainInfoDaoConfig;

    private final AveTransferInfoDao aveTransferInfoDao;
    private final AveWalletInfoDao aveWalletInfoDao;
    private final BalanceTokenInfoDao balanceTokenInfoDao;
    private final ChainNodeEntityDao chainNodeEntityDao;
    private final ContactBookInfoDao contactBookInfoDao;
    private final CustomNftItemBeanDao customNftItemBeanDao;
    private final DAppAuthorizeInfoDao dAppAuthorizeInfoDao;
    private final DAppItemBeanDao dAppItemBeanDao;
    private final MultiSigTxInfoDao multiSigTxInfoDao;
    private final StorageChainInfoDao storageChainInfoDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        aveTransferInfoDaoConfig = daoConfigMap.get(AveTransferInfoDao.class).clone();
        aveTransferInfoDaoConfig.initIdentityScope(type);

        aveWalletInfoDaoConfig = daoConfigMap.get(AveWalletInfoDao.class).clone();
        aveWalletInfoDaoConfig.initIdentityScope(type);

        balanceTokenInfoDaoConfig = daoConfigMap.get(BalanceTokenInfoDao.class).clone();
        balanceTokenInfoDaoConfig.initIdentityScope(type);

        chainNodeEntityDaoConfig = daoConfigMap.get(ChainNodeEntityDao.class).clone();
        chainNodeEntityDaoConfig.initIdentityScope(type);

        contactBookInfoDaoConfig = daoConfigMap.get(ContactBookInfoDao.class).clone();
        contactBookInfoDaoConfig.initIdentityScope(type);

        customNftItemBeanDaoConfig = daoConfigMap.get(CustomNftItemBeanDao.class).clone();
        customNftItemBeanDaoConfig.initIdentityScope(type);

        dAppAuthorizeInfoDaoConfig = daoConfigMap.get(DAppAuthorizeInfoDao.class).clone();
        dAppAuthorizeInfoDaoConfig.initIdentityScope(type);

        dAppItemBeanDaoConfig = daoConfigMap.get(DAppItemBeanDao.class).clone();
        dAppItemBeanDaoConfig.initIdentityScope(type);

        multiSigTxInfoDaoConfig = daoConfigMap.get(MultiSigTxInfoDao.class).clone();
        multiSigTxInfoDaoConfig.initIdentityScope(type);

        storageChainInfoDaoConfig = daoConfigMap.get(StorageChainInfoDao.class).clone();
        storageChainInfoDaoConfig.initIdentityScope(type);

        aveTransferInfoDao = new AveTransferInfoDao(aveTransferInfoDaoConfig, this);
        aveWalletInfoDao = new AveWalletInfoDao(aveWalletInfoDaoConfig, this);
        balanceTokenInfoDao = new BalanceTokenInfoDao(balanceTokenInfoDaoConfig, this);
        chainNodeEntityDao = new ChainNodeEntityDao(chainNodeEntityDaoConfig, this);
        contactBookInfoDao = new ContactBookInfoDao(contactBookInfoDaoConfig, this);
        customNftItemBeanDao = new CustomNftItemBeanDao(customNftItemBeanDaoConfig, this);
        dAppAuthorizeInfoDao = new DAppAuthorizeInfoDao(dAppAuthorizeInfoDaoConfig, this);
        dAppItemBeanDao = new DAppItemBeanDao(dAppItemBeanDaoConfig, this);
        multiSigTxInfoDao = new MultiSigTxInfoDao(multiSigTxInfoDaoConfig, this);
        storageChainInfoDao = new StorageChainInfoDao(storageChainInfoDaoConfig, this);

        registerDao(AveTransferInfo.class, aveTransferInfoDao);
        registerDao(AveWalletInfo.class, aveWalletInfoDao);
        registerDao(BalanceTokenInfo.class, balanceTokenInfoDao);
        registerDao(ChainNodeEntity.class, chainNodeEntityDao);
        registerDao(ContactBookInfo.class, contactBookInfoDao);
        registerDao(CustomNftItemBean.class, customNftItemBeanDao);
        registerDao(DAppAuthorizeInfo.class, dAppAuthorizeInfoDao);
        registerDao(DAppItemBean.class, dAppItemBeanDao);
        registerDao(MultiSigTxInfo.class, multiSigTxInfoDao);
        registerDao(StorageChainInfo.class, storageChainInfoDao);
    }

    public AveTransferInfoDao getAveTransferInfoDao() {
        return aveTransferInfoDao;
    }

    public AveWalletInfoDao getAveWalletInfoDao() {
        return aveWalletInfoDao;
    }

    public BalanceTokenInfoDao getBalanceTokenInfoDao() {
        return balanceTokenInfoDao;
    }

    public ChainNodeEntityDao getChainNodeEntityDao() {
        return chainNodeEntityDao;
    }

    public ContactBookInfoDao getContactBookInfoDao() {
        return contactBookInfoDao;
    }

    public CustomNftItemBeanDao getCustomNftItemBeanDao() {
        return customNftItemBeanDao;
    }

    public DAppAuthorizeInfoDao getDAppAuthorizeInfoDao() {
        return dAppAuthorizeInfoDao;
    }

    public DAppItemBeanDao getDAppItemBeanDao() {
        return dAppItemBeanDao;
    }

    public MultiSigTxInfoDao getMultiSigTxInfoDao() {
        return multiSigTxInfoDao;
    }

    public StorageChainInfoDao getStorageChainInfoDao() {
        return storageChainInfoDao;
    }
}
