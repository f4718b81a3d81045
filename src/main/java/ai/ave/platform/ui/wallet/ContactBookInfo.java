package ai.ave.platform.ui.wallet;

import java.io.Serializable;

/**
 * One address-book entry, persisted in CONTACT_BOOK_INFO through ContactBookInfoDao. The wallet
 * address and chain are those of the wallet that was current when the entry was saved.
 */
public class ContactBookInfo implements Serializable {

    private static final long serialVersionUID = 1L;

    public Long id;
    public String contact_name;
    public String contact_address;
    public String wallet_address;
    public String chain;

    public ContactBookInfo(Long id, String contact_name, String contact_address,
            String wallet_address, String chain) {
        this.id = id;
        this.contact_name = contact_name;
        this.contact_address = contact_address;
        this.wallet_address = wallet_address;
        this.chain = chain;
    }

    public ContactBookInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getContact_name() {
        return this.contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_address() {
        return this.contact_address;
    }

    public void setContact_address(String contact_address) {
        this.contact_address = contact_address;
    }

    public String getWallet_address() {
        return this.wallet_address;
    }

    public void setWallet_address(String wallet_address) {
        this.wallet_address = wallet_address;
    }

    public String getChain() {
        return this.chain;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }
}
