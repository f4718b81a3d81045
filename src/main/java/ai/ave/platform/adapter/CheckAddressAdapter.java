/*
 * Lists addresses in a ListView dialog with one selected entry marked by a check icon. Long
 * addresses are shortened for display. Tapping an address opens a block-explorer page, tapping the
 * copy icon copies it, and tapping the row only reports it. All three paths report the row's full
 * address through CheckListener.onCheck. The adapter never calls onDismiss itself.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class CheckAddressAdapter extends BaseAdapter {

    public String chain;
    public Context context;
    public CheckListener checkListener;
    /**
     * Raw type; getView casts each element to String, so the list must hold strings or nulls.
     */
    public List addresses;
    /**
     * The currently selected address; it stays null until setAddress is called.
     */
    public String address = null;

    public interface CheckListener{
        public void onCheck(String address);
        public void onDismiss();
    }

    public CheckAddressAdapter(Context context, CheckListener checkListener) {
        this.context = context;
        this.checkListener = checkListener;
    }

    public String getAddress(){
        return address;
    }

    public List<String> getAddressList(){
        return addresses;
    }

    @Override
    public int getCount() {
        return addresses != null ? addresses.size() : 0;
    }

    /**
     * Returns no item and id 0 for every row, so row data is available only through
     * getAddressList.
     */
    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Inflates a fresh row on each call and ignores the recycled view, so no state carries
        // over between rows.
        view = LayoutInflater.from(context).inflate(R.layout.item_dialog_check_address, null);
        TextView textView = view.findViewById(R.id.tv_address_name);
        ImageView iv_address_copy = view.findViewById(R.id.iv_address_copy);
        ImageView checkbox = view.findViewById(R.id.iv_address_status);
        String address = (String) addresses.get(i);
        // Keeps the first 6 and last 4 characters. For example, a 42-character address becomes 6 +
        // 3 + 4 = 13 characters. Addresses of 10 characters or fewer are shown whole, and null
        // shows "--".
        if(address != null && address.length() > 10){
            String prefix = address.substring(0, 6);
            String suffix = address.substring(address.length() - 4, address.length());
            textView.setText(prefix + "..." + suffix);
        }else{
            textView.setText(address != null ? address : "--");
        }

        // Listeners report this row's address, which shadows the selected field this.address.
        // TextUtils.equals treats two nulls as equal, so with no selection a null row is shown
        // checked.
        checkbox.setImageResource(
                TextUtils.equals(this.address,address) ? R.mipmap.ic_group_checked : R.mipmap.ic_group_normal);

        textView.setOnClickListener(v -> {
            // Only the chain "eth" picks the Ethereum explorer. Any other chain, including null,
            // falls through to the BSC explorer.
            String url = TextUtils.equals("eth",chain) ? "https://etherscan.io/tx/" + address : "https://bscscan.com/tx/" + address;
            AveAppUtils.openBrowser(AveDexApplication.instance, url);
            if(checkListener != null){
                checkListener.onCheck(address);
            }
        });

        iv_address_copy.setOnClickListener(v -> {
            // Copies the full address, not the shortened text on screen.
            AveAppUtils.copy(context, address);
            if(checkListener != null){
                checkListener.onCheck(address);
            }
        });

        view.setOnClickListener(v -> {
            if(checkListener != null){
                checkListener.onCheck(address);
            }
        });
        return view;
    }

    public void setChain(String chain){
        this.chain = chain;
    }

    /**
     * Neither setter redraws the list, so the caller must call notifyDataSetChanged to update the
     * check icons.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressList(List<String> addressList) {
        this.addresses = addressList;
    }


}
