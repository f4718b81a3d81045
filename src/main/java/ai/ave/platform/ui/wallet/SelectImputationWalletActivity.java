/*
 * Lets the user pick several wallets and hands them back with their balances of one coin. init
 * filters the cached wallets down to non-observe wallets on the current wallet's chain family and
 * shows them in a ListView. Rows toggle a selection, and parent rows can expand or collapse their
 * sub-wallet rows. loadBalances fetches each candidate's balance of the coin from the intent into
 * balanceList, which the rows read. finish returns the selected wallets and their balances as the
 * activity result. selectedFlags, walletList and the adapter's list all share the same positions.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.ImputationBalanceInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectImputationWalletActivity extends BaseActivity {
    /**
     * Read from the "coin_info" extra. Its token and chain form the request's token_id, and its
     * symbol is appended to each balance, so the extra must be present.
     */
    public CoinInfo coinInfo;
    /**
     * The app's current wallet. Its name and chainDefault decide which cached wallets become
     * candidates.
     */
    public AveWalletInfo selfWallet;
    public ArrayList<String> pendingWallets = new ArrayList<>();
    /**
     * Addresses of parent wallets whose sub-wallet rows are shown. A row is a sub-wallet row when
     * its parent_wallet_address is non-empty, and it stays hidden until that address is in this
     * list.
     */
    public ArrayList<String> expandedAddresses = new ArrayList<>();
    public ListView walletListView;
    //保存钱包选择状态，0-未选中,1-已选中
    public int[] selectedFlags = null;
    public WalletListAdapter walletAdapter;
    public View emptyView;
    //保存可选的钱包列表
    public ArrayList<AveWalletInfo> walletList = new ArrayList<>();
    //保存币余额列表
    public ArrayList<ImputationBalanceInfo> balanceList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_imputation_wallet;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.select_wallet);
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coin_info");
        selfWallet = AveAppUtils.getAppWalletInfo(activity);
        emptyView = findViewById(R.id.view_empty);
        walletListView = findViewById(R.id.lv_contact_list);
        walletListView.setEmptyView(emptyView);

        // Observe wallets are skipped. So is a wallet whose name equals the current wallet's name,
        // unless it has at least one sub-wallet (sub_wallet_count 0 excludes it, 2 keeps it).
        for (AveWalletInfo w : AveCacheData.walletList) {
            if (!WalletConfig.isObserveWallet(w) && !(w.name.equals(selfWallet.name) && w.sub_wallet_count < 1)) {
                // If both chains are EVM-configured, any pairing is accepted, so one EVM chain can
                // list a wallet on another. Otherwise the chainDefault strings must match exactly.
                if (AveAppUtils.isEvmConfigChain(selfWallet.chainDefault) && AveAppUtils.isEvmConfigChain(w.chainDefault)) {
                    walletList.add(w);
                } else if (selfWallet.chainDefault.equals(w.chainDefault)) {
                    walletList.add(w);
                }
            }
        }

        // All zeros at the start, so nothing is selected.
        selectedFlags = new int[walletList.size()];
        walletAdapter = new WalletListAdapter(walletList);
        walletListView.setAdapter(walletAdapter);

        // Called after the adapter is set, so rows first appear without balance text and are
        // redrawn when the response arrives.
        loadBalances();
    }

    /**
     * Sends each candidate as an "address-chainDefault" id, together with the coin's "token-chain"
     * id, in one POST. Each success appends to balanceList rather than replacing it, so after a
     * repeated call the later entries win in lookups.
     */
    public final void loadBalances() {
        ArrayList<String> tmp = new ArrayList<>();
        for (AveWalletInfo w : walletList) {
            tmp.add(w.address + "-" + w.chainDefault);
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("token_id", coinInfo.token + "-" + coinInfo.chain);
        params.put("user_ids", tmp);
        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/users", params, new HttpResponseCallback<ArrayList<ImputationBalanceInfo>>() {
            @Override
            public void onSuccess(ArrayList<ImputationBalanceInfo> data) {
                balanceList.addAll(data);
                walletAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int status, String tips) {

            }
        });
    }

    //自定义钱包列表适配器
    public class WalletListAdapter extends BaseAdapter {
        /**
         * The same list instance as walletList, so adapter positions line up with selectedFlags.
         */
        public ArrayList<AveWalletInfo> wallets;

        public WalletListAdapter(ArrayList<AveWalletInfo> wallets) {
            this.wallets = wallets;
        }

        @Override
        public int getCount() {
            return wallets.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AveWalletInfo wallet = wallets.get(position);
            // A fresh row is inflated on every call. Because the parent is passed with
            // attachToRoot false, the row gets layout params that the height changes below rely
            // on.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_select_imputation_wallet, parent, false);

            ImageView ivSelect = view.findViewById(R.id.iv_wallet_selected);
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(selectedFlags[position] == 0 ? R.mipmap.ic_radio_button_normal : R.mipmap.ic_radio_button_checked);

            // A collapsed sub-wallet row stays in the list with height 1 instead of being removed,
            // so positions still match selectedFlags. Returning early leaves it without any click
            // listener.
            if (!TextUtils.isEmpty(wallet.parent_wallet_address) && !expandedAddresses.contains(wallet.parent_wallet_address)) {
                view.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.height = 1;
                view.setLayoutParams(layoutParams);
                return view;
            } else {
                view.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                // Visible rows get their natural height back.
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setLayoutParams(layoutParams);
            }

            View placeholderView = view.findViewById(R.id.v_sub_wallet_placeholder);
            // Shown only on sub-wallet rows.
            placeholderView.setVisibility(!TextUtils.isEmpty(wallet.parent_wallet_address) ? View.VISIBLE : View.GONE);

            TextView balanceTV = view.findViewById(R.id.tv_wallet_balance);

            // A balance matches when its user id equals the wallet's "address-chainDefault" id. If
            // several match, the last one wins.
            for (ImputationBalanceInfo i : balanceList) {
                if ((wallet.address + "-" + wallet.chainDefault).equals(i.user_id)) {
                    balanceTV.setText(PriceUtil.formatPrice(i.value) + " " + coinInfo.symbol);
                }
            }

            TextView nameTV = view.findViewById(R.id.tv_wallet_name);
            nameTV.setText(WalletConfig.getWalletName(wallet));

            TextView addressTV = view.findViewById(R.id.tv_wallet_address);
            addressTV.setText(String.format("(%s)", AveAppUtils.formatTokenAddress(wallet.address)));

            ImageView expandImgView = view.findViewById(R.id.iv_expand_sub_wallet);
            // The arrow appears only when the wallet has sub-wallets, and it points up while the
            // wallet's address is expanded. Clicking it toggles that address and refreshes the
            // list, which shows or hides every row whose parent_wallet_address equals it.
            expandImgView.setVisibility(wallet.sub_wallet_count > 0 ? View.VISIBLE : View.GONE);
            expandImgView.setImageResource(expandedAddresses.contains(wallet.address) ? R.mipmap.ic_arrow_up_gray : R.mipmap.ic_arrow_down_gray);
            expandImgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (expandedAddresses.contains(wallet.address)) {
                        expandedAddresses.remove(wallet.address);
                    } else {
                        expandedAddresses.add(wallet.address);
                    }
                    walletAdapter.notifyDataSetChanged();
                }
            });
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles between 0 and 1: (0+1)%2 = 1 and (1+1)%2 = 0.
                    selectedFlags[position] = (selectedFlags[position] + 1) % 2;
                    WalletListAdapter.this.notifyDataSetChanged();
                }
            });

            return view;
        }

        public ArrayList<AveWalletInfo> getWalletInfoArrayList() {
            return wallets;
        }
    }

    /**
     * Collects the selected wallets in list order and looks up each one's balance. A wallet with
     * no loaded balance is still returned but adds no balance entry, so flags [1,0,1] with a
     * balance only for the first wallet give two wallets and one balance. No result is set when
     * nothing is selected.
     */
    @Override
    public void finish() {
        // Null only if init did not reach the point where the array is created.
        if (selectedFlags != null) {
            ArrayList<AveWalletInfo> selectedWallets = new ArrayList<>();
            ArrayList<ImputationBalanceInfo> preBalanceList = new ArrayList<>();
            for (int i = 0; i < selectedFlags.length; i++) {
                if (selectedFlags[i] == 1) {
                    selectedWallets.add(walletAdapter.getWalletInfoArrayList().get(i));
                    ImputationBalanceInfo balance = findBalance(walletAdapter.getWalletInfoArrayList().get(i));
                    if (balance != null) {
                        preBalanceList.add(balance);
                    }
                }
            }
            if (!selectedWallets.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("multiWallet", selectedWallets);
                intent.putExtra("multiBalance", preBalanceList);
                setResult(Activity.RESULT_OK, intent);
            }
        }

        super.finish();
    }

    /**
     * Scans every balance and keeps the last whose user id equals "address-chainDefault". Returns
     * null when none matches.
     */
    private ImputationBalanceInfo findBalance(AveWalletInfo wallet) {
        ImputationBalanceInfo found = null;
        for (ImputationBalanceInfo b : balanceList) {
            if ((wallet.address + "-" + wallet.chainDefault).equals(b.user_id)) {
                found = b;
            }
        }
        return found;
    }
}
