/*
 * Holds one wallet record as a Serializable, Cloneable data object: identity and address, key
 * material and password as strings, chain settings, status flags, sub-wallet links and account
 * tokens. Every field is public and also has a plain getter and setter, so callers can use either.
 * The no-arg constructor leaves the fields at their Java defaults, while the long constructor
 * fills all of them in one positional call. clone gives a field-by-field copy.
 */
package ai.ave.platform.ui.wallet;

import java.io.Serializable;

public class AveWalletInfo implements Serializable, Cloneable{

    /**
     * A fixed value keeps instances serialized earlier readable after compatible edits to the
     * class; changing it makes those instances fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = -2320906295938491470L;
    /**
     * id is a boxed Long and can be null, unlike the boolean and int fields, which default to
     * false and 0.
     */
    public Long id;

    public String name;
    public String mnemonic;
    public String privateKey;
    public String keystoreJson;
    public String address;
    public String chainDefault;
    public String chainType;
    public String password;
    public boolean backup;

    public boolean current;
    public boolean hide_more_token_tips;
    public boolean push;

    public boolean free;
    public String signature;

    public boolean encrypted;

    /**
     * address_index and sub_wallet_count are primitive ints, so an unset value reads as 0 rather
     * than null.
     */
    public int address_index;
    public int sub_wallet_count;
    public String parent_wallet_address;
    public String tgUid;
    public String access_token;
    public String refresh_token;
    public String bot_addresses;

    public String multiSigScript;

    public String addressType ;

    /**
     * Leaves every reference null, every boolean false and both ints 0; the fields are then filled
     * through setters or direct access.
     */
    public AveWalletInfo() {
    }

    /**
     * Parameters are positional and many are adjacent Strings or booleans, so swapping two of
     * them, for example privateKey and keystoreJson, still compiles but stores the values in the
     * wrong fields. The order here must match every caller.
     */
    public AveWalletInfo(Long id, String name, String mnemonic, String privateKey, String keystoreJson, String address, String chainDefault, String chainType, String password,
                      boolean backup, boolean current, boolean hide_more_token_tips, boolean push,boolean free,String signature,boolean encrypted,int address_index,int sub_wallet_count,String parent_wallet_address,
                      String tgUid,String access_token,String refresh_token,String bot_addresses,String multiSigScript,String addressType) {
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
        this.hide_more_token_tips = hide_more_token_tips;
        this.push = push;
        this.free=free;
        this.signature=signature;
        this.encrypted=encrypted;
        this.address_index=address_index;
        this.sub_wallet_count=sub_wallet_count;
        this.parent_wallet_address=parent_wallet_address;
        this.tgUid=tgUid;
        this.access_token=access_token;
        this.refresh_token=refresh_token;
        this.bot_addresses=bot_addresses;
        this.multiSigScript=multiSigScript;
        this.addressType=addressType;
    }

    public String getAccess_token() {
        return access_token;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressType() {
        return addressType;
    }

    public int getAddress_index() {
        return address_index;
    }

    /**
     * Boolean accessors use the get prefix rather than is, so tools that expect isBackup-style
     * names will not find them.
     */
    public boolean getBackup() {
        return backup;
    }

    public String getBot_addresses() {
        return bot_addresses;
    }

    public String getChainDefault() {
        return chainDefault;
    }

    public String getChainType() {
        return chainType;
    }

    public boolean getCurrent() {
        return current;
    }

    public boolean getEncrypted() {
        return encrypted;
    }

    public boolean getFree() {
        return free;
    }

    public boolean getHide_more_token_tips() {
        return hide_more_token_tips;
    }

    public Long getId() {
        return id;
    }

    public String getKeystoreJson() {
        return keystoreJson;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public String getMultiSigScript() {
        return multiSigScript;
    }

    public String getName() {
        return name;
    }

    public String getParent_wallet_address() {
        return parent_wallet_address;
    }

    public String getPassword() {
        return password;
    }

    public String getPrivateKey() {
        return privateKey;
    }

    public boolean getPush() {
        return push;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public String getSignature() {
        return signature;
    }

    public int getSub_wallet_count() {
        return sub_wallet_count;
    }

    public String getTgUid() {
        return tgUid;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public void setAddress_index(int address_index) {
        this.address_index = address_index;
    }

    public void setBackup(boolean backup) {
        this.backup = backup;
    }

    public void setBot_addresses(String bot_addresses) {
        this.bot_addresses = bot_addresses;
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

    public void setHide_more_token_tips(boolean hide_more_token_tips) {
        this.hide_more_token_tips = hide_more_token_tips;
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

    public void setMultiSigScript(String multiSigScript) {
        this.multiSigScript = multiSigScript;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParent_wallet_address(String parent_wallet_address) {
        this.parent_wallet_address = parent_wallet_address;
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

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setSub_wallet_count(int sub_wallet_count) {
        this.sub_wallet_count = sub_wallet_count;
    }

    public void setTgUid(String tgUid) {
        this.tgUid = tgUid;
    }

    /**
     * super.clone copies each field by value. Every field here is a primitive or an immutable
     * String or Long, so the copy and the original share no state that can change.
     */
    @Override
    public AveWalletInfo clone() {
        try {
            return (AveWalletInfo) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so Object.clone never throws here; the
            // AssertionError only turns the checked exception into an unchecked one.
            throw new AssertionError();
        }
    }
}
