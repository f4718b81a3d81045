/*
 * Carries the settings of one user-defined blockchain (endpoints, names, explorer links, swap
 * list, RPC node list, numeric flags) across Android process or component boundaries as a
 * Parcelable. writeToParcel writes every field except tag in a fixed order. The Parcel constructor
 * and readFromParcel both read exactly that order, so all three must change together. The no-arg
 * constructor gives empty-string defaults and an "evm" VM type to instances built locally.
 */
package ai.ave.platform.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class CustomChainInfo implements Parcelable {

    public String chain_id;
    public String rpc_url;
    public String net_name;
    public String name;
    public String wmain_wrapper;
    public String description;
    public String address_url;
    public ArrayList<SwapInfo> swaps;
    public String vm_type;
    public String main_name;
    public String wmain_name;
    public String tx_url;
    public String block_explorer_url;
    public String debank_chain_id;
    public String market_cap_id;
    public String token_url;
    public int sort_id;
    public List<ChainNodeRpcInfo> all_rpc_urls;

    /**
     * This field is never written to a Parcel, so an instance rebuilt from one always has the
     * empty string here from this initializer, whatever the sender held.
     */
    public String tag = "";
    public int decimals;

    public int correct_balance;


    /**
     * chain_id, rpc_url, net_name and both lists stay null here; only the other strings get empty
     * defaults.
     */
    public CustomChainInfo() {
        tag = "";
        name = "";
        wmain_wrapper = "";
        description = "";
        address_url = "";
        vm_type = "evm";
        main_name = "";
        wmain_name = "";
        tx_url = "";
        block_explorer_url = "";
        debank_chain_id = "";
        market_cap_id = "";
        token_url = "";
    }

    /**
     * Parcel readers use this entry point to rebuild instances; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<CustomChainInfo> CREATOR = new Creator<CustomChainInfo>() {
        @Override
        public CustomChainInfo createFromParcel(Parcel source) {
            return new CustomChainInfo(source);
        }

        @Override
        public CustomChainInfo[] newArray(int size) {
            return new CustomChainInfo[size];
        }
    };

    /**
     * Overwrites this instance in place from a Parcel. The reads must match writeToParcel step for
     * step, because Parcel values carry no field names and one misordered read shifts every later
     * field.
     */
    public void readFromParcel(Parcel reply) {
        this.chain_id = reply.readString();
        this.rpc_url = reply.readString();
        this.net_name = reply.readString();
        this.name = reply.readString();
        this.wmain_wrapper = reply.readString();
        this.description = reply.readString();
        this.address_url = reply.readString();
        // A list written as null comes back as null rather than empty, so swaps can still be null
        // after reading.
        this.swaps = reply.createTypedArrayList(SwapInfo.CREATOR);
        this.vm_type = reply.readString();
        this.main_name = reply.readString();
        this.wmain_name = reply.readString();
        this.tx_url = reply.readString();
        this.block_explorer_url = reply.readString();
        this.debank_chain_id = reply.readString();
        this.market_cap_id = reply.readString();
        this.token_url = reply.readString();
        this.sort_id = reply.readInt();
        this.decimals = reply.readInt();
        this.correct_balance = reply.readInt();
        this.all_rpc_urls = reply.createTypedArrayList(ChainNodeRpcInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The ints follow the string and list block, and all_rpc_urls goes last; a new field must be
     * inserted at the same position in both readers.
     */
    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(this.chain_id);
        p.writeString(this.rpc_url);
        p.writeString(this.net_name);
        p.writeString(this.name);
        p.writeString(this.wmain_wrapper);
        p.writeString(this.description);
        p.writeString(this.address_url);
        p.writeTypedList(this.swaps);
        p.writeString(this.vm_type);
        p.writeString(this.main_name);
        p.writeString(this.wmain_name);
        p.writeString(this.tx_url);
        p.writeString(this.block_explorer_url);
        p.writeString(this.debank_chain_id);
        p.writeString(this.market_cap_id);
        p.writeString(this.token_url);
        p.writeInt(this.sort_id);
        p.writeInt(this.decimals);
        p.writeInt(this.correct_balance);
        p.writeTypedList(this.all_rpc_urls);
    }

    /**
     * Unlike in the no-arg constructor, a string sent as null stays null here, so vm_type is not
     * guaranteed to be "evm" after a round trip.
     */
    public CustomChainInfo(Parcel p) {
        this.chain_id = p.readString();
        this.rpc_url = p.readString();
        this.net_name = p.readString();
        this.name = p.readString();
        this.wmain_wrapper = p.readString();
        this.description = p.readString();
        this.address_url = p.readString();
        this.swaps = p.createTypedArrayList(SwapInfo.CREATOR);
        this.vm_type = p.readString();
        this.main_name = p.readString();
        this.wmain_name = p.readString();
        this.tx_url = p.readString();
        this.block_explorer_url = p.readString();
        this.debank_chain_id = p.readString();
        this.market_cap_id = p.readString();
        this.token_url = p.readString();
        this.sort_id = p.readInt();
        this.decimals = p.readInt();
        this.correct_balance = p.readInt();
        this.all_rpc_urls = p.createTypedArrayList(ChainNodeRpcInfo.CREATOR);
    }

}
