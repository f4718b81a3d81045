/*
 * Shows one NFT collection passed in the intent as the serialized extra nftInfo: banner, logo,
 * name, short contract address, price in the pay token, chain icon, and a two-column grid of the
 * items in nftInfo.nftList. The title bar starts transparent and fades to opaque white as the app
 * bar collapses. Tapping an item opens a dialog that uses the item's position to start a transfer
 * or to open its details page in a browser. The two buttons open the receive screen and a market
 * page built from the collection.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.DebankNftInfo;
import ai.ave.platform.ui.wallet.ReceiveNftActivity;
import ai.ave.platform.ui.wallet.TransferNftActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.HardwareUtils;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;

public class NftCollectionDetailsActivity extends BaseActivity {

    public DebankNftInfo nftInfo;
    public RecyclerView nftListView;
    public TextView addressText;

    @Override
    public int getLayoutId() {
        return R.layout.activity_nft_collection_details;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The extra is required: init reads its name right away, and the grid adapter later reads
        // its nftList.
        nftInfo = (DebankNftInfo) getIntent().getSerializableExtra("nftInfo");
        titleView.setText(nftInfo.name);
        // The title starts invisible; the offset listener below raises its alpha.
        titleView.setAlpha(0);
        dividerView.setVisibility(View.GONE);
        View titleContainer = (View) titleView.getParent();
        AppBarLayout appBarLayout = findViewById(R.id.layout_app_bar);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fade in the title bar as the app bar collapses
                float alpha;
                int maxOffset = 200;
                // verticalOffset is 0 when fully expanded and grows negative as the bar collapses.
                // Beyond 200 px of collapse alpha is 1; otherwise it scales linearly, e.g. offset
                // -100 gives 100/200 = 0.5 and offset 0 gives 0.
                if (verticalOffset < -maxOffset) {
                    alpha = 1;
                } else {
                    alpha = verticalOffset / (float) -maxOffset;
                }
                titleView.setAlpha(alpha);
                // The container background follows the same alpha in white, via getColorWithAlpha.
                titleContainer.setBackgroundColor(getColorWithAlpha(alpha, 0xFFFFFF));
            }
        });

        ImageView imageView = findViewById(R.id.iv_nft_collection_banner);
        AveImageUtils.loadImage(activity, nftInfo.banner, imageView, 0);

        TextView textView = findViewById(R.id.iv_nft_collection_name);
        textView.setText(nftInfo.name);

        ImageView iconView = findViewById(R.id.iv_nft_collection_logo);
        AveImageUtils.loadImageToCircle(activity, nftInfo.logo, iconView);

        addressText = findViewById(R.id.iv_nft_collection_address);
        addressText.setText(AveAppUtils.formatTokenAddress(nftInfo.token));
        addressText.setOnClickListener(this);

        if (nftInfo.pay_token != null) {
            textView = findViewById(R.id.iv_nft_collection_price);
            // Amount and symbol are joined without a space, e.g. 1.5 and ETH show as 1.5ETH;
            // without a pay token the price view keeps its layout text.
            textView.setText(nftInfo.pay_token.amount + nftInfo.pay_token.symbol);
        }

        ImageView chainView = findViewById(R.id.iv_nft_collection_chain);
        // The chain icon comes from the current wallet chain, not from the collection data.
        AveAppUtils.loadServerChainIcon(activity, AveAppUtils.getWalletChain(activity), chainView);

        findViewById(R.id.btn_receive).setOnClickListener(this);
        findViewById(R.id.btn_kline_detail).setOnClickListener(this);

        nftListView = findViewById(R.id.gv_nft_list);
        nftListView.setLayoutManager(new GridLayoutManager(activity, 2));
        nftListView.setAdapter(new NftListAdapter());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.iv_nft_collection_address) {
            AveAppUtils.copy(activity, nftInfo.token);
        } else if (v.getId() == R.id.btn_receive) {
            Intent intent = new Intent(activity, ReceiveNftActivity.class);
            intent.putExtra(ReceiveNftActivity.nftNameExtra, nftInfo.name);
            intent.putExtra(ReceiveNftActivity.nftLogoExtra, nftInfo.logo);
            startActivity(intent);
        } else if (v.getId() == R.id.btn_kline_detail) {
            // Builds a minimal CoinInfo for the market page: the symbol comes from the pay token,
            // or from the wallet chain when the collection has none, plus name, logo and id.
            CoinInfo coinInfo = new CoinInfo();
            if (nftInfo.pay_token != null) {
                coinInfo.token_symbol = nftInfo.pay_token.symbol;
            } else {
                coinInfo.token_symbol = AveAppUtils.getWalletChain(activity);
            }
            coinInfo.name = nftInfo.name;
            coinInfo.logo = nftInfo.logo;
            coinInfo.id = nftInfo.id;
            AveAppUtils.openMarketPage(activity, coinInfo);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public TextView collectionNameView;
        public TextView itemNameView;

        public ViewHolder(View view) {
            super(view);
            iconView = view.findViewById(R.id.iv_icon);
            collectionNameView = view.findViewById(R.id.tv_collection_name);
            itemNameView = view.findViewById(R.id.tv_item_name);
        }
    }

    public class NftListAdapter extends RecyclerView.Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // Assumes nftList is non-null; an empty list shows an empty grid.
            return nftInfo.nftList.size();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_balance_nft_item_assets, parent, false);
            return new ViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            DebankNftInfo itemInfo = nftInfo.nftList.get(position);

            // The position captured at bind time is what the dialog later uses to look the item up
            // again in nftList.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showItemOperationDialog(position);
                }
            });
            // The item logo is loaded with its corners rounded by a 16 px radius.
            Glide.with(activity)
                    .load(itemInfo.logo)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(16)))
                    .into(holder.iconView);
            // Each cell shows the collection name together with the item's own name.
            holder.collectionNameView.setText(nftInfo.name);
            holder.itemNameView.setText(itemInfo.name);
        }
    }

    public void showItemOperationDialog(int position) {
        // The parent is null because the view is handed to the dialog, which attaches it itself.
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_nft_item_operation, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertDialog dialog = builder.create();
        view.findViewById(R.id.btn_transfer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TransferNftActivity.class);
                intent.putExtra("nft_info", nftInfo.nftList.get(position));
                startActivity(intent);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btn_details).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details URL comes from parsePairUrl with the current wallet chain, the
                // item's contract_id and the literal address.
                String url = AveAppUtils.parsePairUrl(AveAppUtils.getWalletChain(activity), nftInfo.nftList.get(position).contract_id, "address");
                AveAppUtils.openBrowser(activity, url);
                dialog.dismiss();
            }
        });
        dialog.setView(view);
        dialog.show();
        // The width is applied to the window after show(): 85% of the screen width, e.g. a 1080 px
        // wide screen gives (int)(1080 * 0.85) = 918 px.
        Window window = dialog.getWindow();
        int[] screenSize = HardwareUtils.getScreenSize(this);
        int width = (int) (screenSize[0] * 0.85);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = width;
        window.setAttributes(lp);
        // A transparent window background means only the inflated layout's own background is
        // drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    public static int getColorWithAlpha(float alpha, int baseColor) {
        // Alpha from 0 to 1 is scaled to 0..255, clamped, and shifted into the top byte, and the
        // base colour's own alpha byte is dropped. The two parts share no bits, so adding them
        // equals OR-ing, e.g. alpha 0.5 gives (int)127.5 = 127, so 0x7F000000 + 0xFFFFFF =
        // 0x7FFFFFFF.
        int a = Math.min(255, Math.max(0, (int) (alpha * 255))) << 24;
        int rgb = 0x00ffffff & baseColor;
        return a + rgb;
    }
}
