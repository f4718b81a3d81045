/*
 * Lists top NFT holders with a rank, shortened address, quantity and share percentage. The list
 * and chain are set from outside through setList and setChain, and setList does not notify, so the
 * caller must refresh the adapter afterwards. Tapping the percentage cell opens the holder's
 * address page in a browser, choosing the site by the chain value.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.NftTopHolderBean;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class NftHolderListAdapter extends RecyclerView.Adapter<NftHolderListAdapter.NftTopViewHolder> {
    public List<NftTopHolderBean> holders = new ArrayList<>();
    public String chain;

    @Override
    public int getItemCount() {
        return holders == null ? 0 : holders.size();
    }

    public List<NftTopHolderBean> getList() {
        return holders;
    }

    public void setChain(String chain) {
        this.chain = chain;
    }

    public void setList(List<NftTopHolderBean> holders) {
        this.holders = holders;
    }

    @SuppressLint("RecyclerView")
    @Override
    public void onBindViewHolder(@NonNull NftTopViewHolder holder, int position) {
        NftTopHolderBean bean = holders.get(position);
        // Ranks below 10 get a leading zero, so rank 7 shows "07" and rank 12 shows "12".
        holder.index.setText((bean.rank < 10 ? "0" : "") + bean.rank);

        String address = bean.address;
        // Addresses longer than 10 characters keep characters 2 to 5 plus the last four, dropping
        // the first two. For example, "0x1234abcdef9f0e" shows as "1234...9f0e". Shorter addresses
        // are shown whole, and a null address shows "--".
        if (address != null && address.length() > 10) {
            holder.address.setText(address.substring(2, 6) + "..." + address.substring(address.length() - 4));
        } else {
            holder.address.setText(address == null ? "--" : address);
        }

        holder.number.setText(bean.quantity + "");
        // The ratio is a fraction, so 0.1234 is scaled to 12.34, formatted to 2 decimals and
        // followed by "%".
        holder.rate.setText(PriceUtil.formatDecimal(bean.ratio * 100, 2) + "%");

        holder.rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only chain "eth" uses the first site; any other value, including null, uses the
                // second. The holder is looked up again by the bound position at click time, so
                // the list must still hold that index.
                String url = TextUtils.equals("eth", chain) ? "https://etherscan.io/address/" + holders.get(position).address :
                        "https://bscscan.com/address/" + holders.get(position).address;
                AveAppUtils.openBrowser(AveDexApplication.instance, url);
            }
        });
    }

    @NonNull
    @Override
    public NftTopViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_nft_market_holder, viewGroup, false);
        return new NftTopViewHolder(convertView);
    }

    public class NftTopViewHolder extends RecyclerView.ViewHolder {
        public TextView index;
        public TextView address;
        public TextView number;
        public TextView rate;

        public NftTopViewHolder(@NonNull View view) {
            super(view);
            index = view.findViewById(R.id.tv_index);
            address = view.findViewById(R.id.tv_address);
            number = view.findViewById(R.id.tv_number);
            rate = view.findViewById(R.id.tv_rate);
        }
    }
}
