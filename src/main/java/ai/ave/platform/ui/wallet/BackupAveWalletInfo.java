/*
 * A serializable holder for one wallet's values, with public fields plus a getter and a setter for
 * each of its nineteen values. Its constructor takes those values in the same types and order as
 * the first nineteen columns of the AVE_WALLET_INFO table, from id through the parent wallet
 * address. The fields use camelCase names. The accessors for the index, count, tips and
 * parent-address values use the underscore spellings that AveWalletInfoDao calls on AveWalletInfo.
 */
package ai.ave.platform.ui.wallet;

import java.io.Serializable;

public class BackupAveWalletInfo implements Serializable, Cloneable {
    /**
     * A fixed stream version id. Java serialization compares it when reading objects back, so
     * changing it makes previously serialized instances unreadable.
     */
    private final static long serialVersionUID = -8297290211041798074L;
    /**
     * A boxed Long, so unlike the primitive fields below it can hold null.
     */
    public Long id;

    // 钱包名字
    public String name;
    //助记词
    public String mnemonic;

    //私钥
    public String privateKey;
    //json的keystore
    public String keystoreJson;
    //地址
    public String address;
    //默认的链
    public String chainDefault;
    //地址种类，
    public String chainType;
    //密码
    public String password;
    //    是否备份
    public boolean backup;
    //    是否当前活跃
    public boolean current;
    //是否隐藏更多币种提示
    public boolean hideMoreTokenTips;
    //是否需要消息推送
    public boolean push;
    public boolean free;    //是否免费钱包
    public String signature;   //签名
    public boolean encrypted; // 是否被密文保存
    public int addressIndex; // 地址索引
    public int subWalletCount; //子钱包的个数
    public String parentWalletAddress; //所属主钱包的地址


    /**
     * Assigns each argument to the field in the same position. The order and types match the first
     * nineteen arguments that AveWalletInfoDao.readEntity passes to AveWalletInfo. Swapping two
     * same-typed arguments, such as two of the many Strings or booleans, still compiles but stores
     * the values in the wrong fields.
     */
    public BackupAveWalletInfo(Long id, String name, String mnemonic, String privateKey, String keystoreJson, String address, String chainDefault, String chainType, String password, boolean backup, boolean current, boolean hideMoreTokenTips, boolean push, boolean free, String signature, boolean encrypted, int addressIndex, int subWalletCount, String parentWalletAddress) {
        this.id = id;
        this.name = name;
        this.mnemonic = mnemonic;
        this.privateKey = privateKey;
        this.keystoreJson = keystoreJson;
        this.address = address;
        this.chainDefault = chainDefault;
        this.chainType = chainType;
        this.password = password;
        this.backup = backup;
        this.current = current;
        this.hideMoreTokenTips = hideMoreTokenTips;
        this.push = push;
        this.free = free;
        this.signature = signature;
        this.encrypted = encrypted;
        this.addressIndex = addressIndex;
        this.subWalletCount = subWalletCount;
        this.parentWalletAddress = parentWalletAddress;
    }

    /**
     * Leaves id and every String null, every boolean false and both ints 0, ready to be filled
     * through the setters afterward.
     */
    public BackupAveWalletInfo() {
    }

    public String getAddress() {
        return this.address;
    }

    /**
     * The underscore name maps to the camelCase field addressIndex; the DAO uses the same
     * underscore spelling on AveWalletInfo.
     */
    public int getAddress_index() {
        return this.addressIndex;
    }

    public boolean getBackup() {
        return this.backup;
    }

    public String getChainDefault() {
        return this.chainDefault;
    }

    public String getChainType() {
        return this.chainType;
    }

    public boolean getCurrent() {
        return this.current;
    }

    public boolean getEncrypted() {
        return this.encrypted;
    }

    public boolean getFree() {
        return this.free;
    }

    /**
     * Returns hideMoreTokenTips, despite the underscore spelling of the method name.
     */
    public boolean getHide_more_token_tips() {
        return this.hideMoreTokenTips;
    }

    public Long getId() {
        return this.id;
    }

    public String getKeystoreJson() {
        return this.keystoreJson;
    }

    public String getMnemonic() {
        return this.mnemonic;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Reads parentWalletAddress. The parent-address and sub-wallet-count accessors keep the
     * underscore spelling used in those column names.
     */
    public String getParent_wallet_address() {
        return this.parentWalletAddress;
    }

    public String getPassword() {
        return this.password;
    }

    public String getPrivateKey() {
        return this.privateKey;
    }

    public boolean getPush() {
        return this.push;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getSub_wallet_count() {
        return this.subWalletCount;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Setter names mirror the getters' underscore spellings, so setAddress_index writes
     * addressIndex.
     */
    public void setAddress_index(int addressIndex) {
        this.addressIndex = addressIndex;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public void setChainDefault(String chainDefault) {
        this.chainDefault = chainDefault;
    }

    public void setChainType(String chainType) {
        this.chainType = chainType;
    }

    public void setCurrent(boolean current) {
        this.current = current;
    }

    public void setEncrypted(boolean encrypted) {
        this.encrypted = encrypted;
    }

    public void setFree(boolean free) {
        this.free = free;
    }

    public void setHide_more_token_tips(boolean hideMoreTokenTips) {
        this.hideMoreTokenTips = hideMoreTokenTips;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setKeystoreJson(String keystoreJson) {
        this.keystoreJson = keystoreJson;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_wallet_address(String parentWalletAddress) {
        this.parentWalletAddress = parentWalletAddress;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setPrivateKey(String privateKey) {
        this.privateKey = privateKey;
    }

    public void setPush(boolean push) {
        this.push = push;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Stores the count with no range check, so any int, including a negative one, is kept as
     * given.
     */
    public void setSub_wallet_count(int subWalletCount) {
        this.subWalletCount = subWalletCount;
    }
}
