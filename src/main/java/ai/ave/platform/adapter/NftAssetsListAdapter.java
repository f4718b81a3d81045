/*
 * Shows NFT rows, each with a rounded image, a collection name and a shortened item name, and
 * opens the item's detail page when a row is tapped. The list is given once to the constructor and
 * read directly, with no setter or copy.
 */
package ai.ave.platform.adapter;

import ai.ave.platform.R;
import ai.ave.platform.model.DebankNftInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveImageUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class NftAssetsListAdapter extends RecyclerView.Adapter<NftAssetsListAdapter.ViewHolder> {
    public List<DebankNftInfo> nfts;

    public NftAssetsListAdapter(List<DebankNftInfo> nfts) {
        this.nfts = nfts;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return nfts != null ? nfts.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        DebankNftInfo info = nfts.get(i);

        // The image load uses a default placeholder resource and a corner radius of 6.
        AveImageUtils.loadImageToRoundedCorners(holder.itemView.getContext(), info.content, holder.icon, R.mipmap.ic_nft_content_default, 6);

        holder.collectionName.setText(info.contract_name);

        // When the name contains "#", only the part from the first "#" onward is shown, so "Ape
        // #1234" becomes "#1234"; otherwise the full name is shown. The name must not be null.
        holder.itemName.setText(info.name.contains("#") ? info.name.substring(info.name.indexOf("#")) : info.name);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with an empty or null detail URL do nothing on tap. The cast requires the
                // item view's context to be an Activity.
                if (!TextUtils.isEmpty(info.detail_url)) {
                    AveAppUtils.openDAppPage((Activity) holder.itemView.getContext(), info.detail_url, info.name, "");
                }
            }
        });
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_home_balance_nft_assets, viewGroup, false);
        return new ViewHolder(convertView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView collectionName;
        public TextView itemName;

        public ViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.iv_icon);
            collectionName = view.findViewById(R.id.tv_collection_name);
            itemName = view.findViewById(R.id.tv_item_name);
        }
    }
}
