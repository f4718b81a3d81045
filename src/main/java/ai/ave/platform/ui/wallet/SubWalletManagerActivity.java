/*
 * Lists the sub wallets derived from one master wallet, lets the user add new ones by HD key
 * derivation from the master mnemonic, and delete them either through a row's edit screen or in a
 * batch. The master is picked from the shared AveCacheData wallet list by an intent index, and its
 * children are the cached entries whose parent address matches it; that subset lives in
 * subWallets, which the adapter renders row by row. Balances arrive asynchronously from one POST
 * request and are matched to rows by an address-chain key each time a row is drawn. Each add or
 * delete changes the shared cache and the master's sub wallet count, writes the master back
 * through AveWalletUtils, then redraws the list.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.web3j.crypto.Bip32ECKeyPair;
import org.web3j.crypto.ECKeyPair;
import org.web3j.crypto.Keys;
import org.web3j.crypto.MnemonicUtils;
import org.web3j.utils.Numeric;

public class SubWalletManagerActivity extends BaseActivity {

    /**
     * Children of masterWallet, in the order they appear in AveCacheData.walletList; the adapter's
     * row positions index straight into this list.
     */
    public ArrayList<AveWalletInfo> subWallets = new ArrayList<>();
    public ListView lvWalletList;
    public AveWalletInfo masterWallet;
    /**
     * Stays null until the balance request succeeds; rows then look up their own entry by the
     * "address-chainDefault" key.
     */
    public JSONArray balanceInfos;
    public WalletListAdapter adapter;
    /**
     * When true, every row shows a selection toggle and the batch delete bar is visible.
     */
    public boolean batchMode = false;
    /**
     * Keyed by wallet address; entries are only ever put with true and are removed on deselect, so
     * a non-empty map means at least one row is selected.
     */
    public HashMap<String, Boolean> selectedWallets = new HashMap<>();
    public CheckBox cbSelectAll;
    public RelativeLayout rlBatchDelete;
    /**
     * Row position of the wallet whose edit screen was last opened, used in onActivityResult to
     * drop that row; -1 until an edit is opened.
     */
    public int pendingPosition = -1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sub_wallet_manager;
    }

    @Override
    public void init(Bundle extras) {
        titleView.setText(getString(R.string.sub_wallet_manage_text));
        rightView.setTextColor(getResources().getColor(R.color.text_color_gray_light));

        // The title-bar button toggles batch mode and reads "cancel" while it is on. Leaving batch
        // mode unchecks select-all and clears selections so earlier picks don't carry into the
        // next session.
        initRightOperation(getString(R.string.delete), 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                batchMode = !batchMode;
                rightView.setText(batchMode ? R.string.cancel : R.string.delete);
                rlBatchDelete.setVisibility(batchMode ? View.VISIBLE : View.GONE);
                if (!batchMode) {
                    // This fires the select-all listener only if the box was checked; the explicit
                    // clear below covers the case where it was not.
                    cbSelectAll.setChecked(false);
                    selectedWallets.clear();
                    updateBatchDeleteButton();
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Defaults to the first cached wallet when the extra is absent.
        int masterWalletIdx = getIntent().getIntExtra("master_wallet_index", 0);

        masterWallet = AveCacheData.walletList.get(masterWalletIdx);
        for (AveWalletInfo item : AveCacheData.walletList) {
            // Parent match ignores case, so mixed-case addresses still group under the master.
            if (masterWallet.address.equalsIgnoreCase(item.getParent_wallet_address())) {
                subWallets.add(item);
            }
        }

        lvWalletList = findViewById(R.id.lv_wallet_list);
        rlBatchDelete = findViewById(R.id.rl_batch_delete);

        cbSelectAll = findViewById(R.id.rb_select_all);
        // Checking selects every current sub wallet; unchecking clears all selections, including
        // ones picked row by row.
        cbSelectAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                selectedWallets.clear();
                if (isChecked) {
                    for (AveWalletInfo wallet : subWallets) {
                        selectedWallets.put(wallet.address, true);
                    }
                }
                adapter.notifyDataSetChanged();
                updateBatchDeleteButton();
            }
        });

        findViewById(R.id.btn_add_wallet).setOnClickListener(this);
        findViewById(R.id.btn_batch_delete).setOnClickListener(this);

        adapter = new WalletListAdapter();
        lvWalletList.setAdapter(adapter);

        loadTotalBalance();
    }

    /**
     * Skips the request when there are no sub wallets. Each key is address, dash, chainDefault,
     * the same format getView compares against "user_id" ignoring case. Errors are ignored,
     * leaving balanceInfos as it was.
     */
    private void loadTotalBalance() {
        if (subWallets.isEmpty()) {
            return;
        }

        ArrayList<String> params = new ArrayList<>();
        for (AveWalletInfo walletInfo : subWallets) {
            params.add(walletInfo.address + "-" + walletInfo.chainDefault);
        }

        HashMap<String, Object> map = new HashMap<>();
        map.put("user_ids", params);

        OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/total", map, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                // Replaces the whole array, so each call re-fetches balances for all sub wallets
                // at once.
                balanceInfos = JSON.parseArray(response);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String errorMsg) {

            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (RESULT_OK == resultCode) {
            // Request code 1 is the edit screen started from a row; any other OK result only
            // redraws.
            if (requestCode == 1) {
                if (data != null) {
                    AveWalletInfo deletedWallet = (AveWalletInfo) data.getSerializableExtra("delete_wallet_info");
                    // deleteWallet updates the cache and the master count; the row itself is
                    // removed by the position saved when editing began, bounds-checked in case the
                    // list changed meanwhile.
                    deleteWallet(deletedWallet);
                    if (pendingPosition >= 0 && pendingPosition < subWallets.size()) {
                        subWallets.remove(pendingPosition);
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        if (view.getId() == R.id.btn_add_wallet) {
            // Caps sub wallets at 50 per master.
            if (subWallets.size() < 50) {
                addSubWallet();
            } else {
                AveDialogUtils.showToast(R.string.sub_wallet_max_count_toast);
            }
        } else if (view.getId() == R.id.btn_batch_delete) {
            // Deletion runs only after the authorization dialog for the master wallet is
            // confirmed.
            AveDialogUtils.showPayAuthorizeDialog(activity, masterWallet, new AveDialogUtils.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // Removing through the iterator avoids ConcurrentModificationException while
                    // subWallets is being walked.
                    Iterator<AveWalletInfo> iterator = subWallets.iterator();
                    while (iterator.hasNext()) {
                        AveWalletInfo walletInfo = iterator.next();
                        if (selectedWallets.containsKey(walletInfo.address) && selectedWallets.get(walletInfo.address)) {
                            deleteWallet(walletInfo);
                            iterator.remove();
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Drops the selection entry, deletes through AveAppUtils, lowers the master's sub_wallet_count
     * by one and writes the master back. Callers remove the entry from subWallets themselves.
     */
    public final void deleteWallet(AveWalletInfo walletInfo) {
        selectedWallets.remove(walletInfo.address);
        AveAppUtils.deleteWallet(activity, walletInfo);
        masterWallet.setSub_wallet_count(masterWallet.getSub_wallet_count() - 1);
        AveWalletUtils.updateLocalWalletInfo(masterWallet);
    }

    /**
     * Derives the next child key from the master mnemonic with an empty passphrase along
     * m/44'/60'/0'/0/n, where n is one past the last sub wallet's address_index, or 1 when there
     * are none.
     */
    public final void addSubWallet() {
        byte[] seed = MnemonicUtils.generateSeed(masterWallet.getMnemonic(), "");
        Bip32ECKeyPair derivationKeyPair = Bip32ECKeyPair.generateKeyPair(seed);

        // Uses the last entry's index rather than the largest, so the order of subWallets matters;
        // a last index of 3 gives n = 4 and a name of the sub_wallet string followed by 4.
        int lastIndex = subWallets.isEmpty() ? 0 : subWallets.get(subWallets.size() - 1).getAddress_index();
        // ORing with -2147483648 (0x80000000) sets the hardened bit, so Integer.MIN_VALUE on its
        // own is hardened account 0.
        int[] BIP44 = {
                // m / purpose'
                44 | -2147483648,
                // m / purpose' / coin_type'
                60 | -2147483648, // 币种"ETH"
                // m / purpose' / coin_type' / account'
                Integer.MIN_VALUE,
                // m / purpose' / coin_type' / account' / change
                0,
                // m / purpose' / coin_type' / account' / change / address_index
                ++lastIndex};

        AveWalletInfo walletInfo = new AveWalletInfo();
        walletInfo.setParent_wallet_address(masterWallet.getAddress());
        walletInfo.setChainDefault(masterWallet.chainDefault);
        walletInfo.setName(getString(R.string.sub_wallet) + lastIndex);
        walletInfo.address_index = lastIndex;
        BIP44[BIP44.length - 1] = lastIndex;
        // The child reuses the master's password and, above, its default chain.
        walletInfo.setPassword(masterWallet.getPassword());
        walletInfo.setEncrypted(true);

        ECKeyPair ecKeyPair = Bip32ECKeyPair.deriveKeyPair(derivationKeyPair, BIP44);
        String privateKey = AveWalletUtils.hexPrivateKeyFromKeyPair(ecKeyPair);
        Log.e("yf", "public key: " + Numeric.toHexString(ecKeyPair.getPublicKey().toByteArray()));
        // Keys.getAddress returns the hex address without a prefix, so "0x" is added here.
        String address = "0x" + Keys.getAddress(ecKeyPair);
        Log.e("yf", "address: " + address);

        walletInfo.setAddress(address);
        walletInfo.setPrivateKey(privateKey);

        // insert after the last wallet that is the master or one of its sub wallets
        int pos = 0;
        for (int i = 0; i < AveCacheData.walletList.size(); i++) {
            if (AveCacheData.walletList.get(i).address.equals(walletInfo.getParent_wallet_address()) ||
                    walletInfo.getParent_wallet_address().equals(AveCacheData.walletList.get(i).getParent_wallet_address())) {
                pos = i;
            }
        }
        // E.g. with walletList [M, S1, X] where S1 is a child of M, pos ends at 1 and the new
        // wallet goes in at index 2, ahead of X.
        AveCacheData.walletList.add(pos + 1, walletInfo);
        AveWalletUtils.insertLocalWalletInfo(walletInfo);
        masterWallet.setSub_wallet_count(masterWallet.getSub_wallet_count() + 1);
        AveWalletUtils.updateLocalWalletInfo(masterWallet);
        // Keeps selectedIndex on the same wallet after the insert shifts it; in the example above
        // a selected X at 2 moves to 3.
        if (AveCacheData.selectedIndex >= (pos + 1)) {
            AveCacheData.selectedIndex = AveCacheData.selectedIndex + 1;
        }

        subWallets.add(walletInfo);
        adapter.notifyDataSetChanged();

        // Re-fetches all balances so the new row gets its figures.
        loadTotalBalance();

        // Scrolls to the new row, which was appended last.
        lvWalletList.setSelection(subWallets.size() - 1);

        AveDialogUtils.showToast(R.string.add_success);
    }

    /**
     * The batch delete button is enabled exactly when some address is selected.
     */
    public final void updateBatchDeleteButton() {
        boolean hasSelection = !selectedWallets.isEmpty();
        findViewById(R.id.btn_batch_delete).setEnabled(hasSelection);
    }

    /**
     * Rows are inflated fresh on every getView call, so visibility and listeners are set from
     * scratch for each one.
     */
    public class WalletListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return subWallets.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            AveWalletInfo wallet = subWallets.get(position);
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_sub_wallet_manager_list, viewGroup, false);

            ImageView ivWalletSelected = convertView.findViewById(R.id.iv_wallet_selected);
            ivWalletSelected.setVisibility(batchMode ? View.VISIBLE : View.GONE);

            ImageView ivWalletPush = convertView.findViewById(R.id.iv_wallet_push);
            ivWalletPush.setVisibility(wallet.push ? View.VISIBLE : View.GONE);

            if (batchMode) {
                // Boolean.TRUE.equals also treats a missing value as unselected.
                if (selectedWallets.containsKey(wallet.address) && Boolean.TRUE.equals(selectedWallets.get(wallet.address))) {
                    ivWalletSelected.setImageResource(R.mipmap.ic_radio_button_checked);
                } else {
                    ivWalletSelected.setImageResource(R.mipmap.ic_radio_button_normal);
                }

                // Toggling updates this row's icon in place instead of redrawing the whole list.
                ivWalletSelected.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (selectedWallets.containsKey(wallet.address) && Boolean.TRUE.equals(selectedWallets.get(wallet.address))) {
                            selectedWallets.remove(wallet.address);
                            ivWalletSelected.setImageResource(R.mipmap.ic_radio_button_normal);
                        } else {
                            selectedWallets.put(wallet.address, true);
                            ivWalletSelected.setImageResource(R.mipmap.ic_radio_button_checked);
                        }
                        updateBatchDeleteButton();
                    }
                });
            }

            TextView tvWalletName = convertView.findViewById(R.id.tv_wallet_name);
            tvWalletName.setText(WalletConfig.getWalletName(wallet));

            TextView tvWalletAddress = convertView.findViewById(R.id.tv_wallet_address);
            tvWalletAddress.setText("(" + AveAppUtils.formatTokenAddressEnd2(wallet.address));

            ImageView ivChainIcon = convertView.findViewById(R.id.iv_chain_icon);
            AveAppUtils.loadServerChainIcon(activity, wallet.chainDefault, ivChainIcon);

            TextView tvWalletBalance = convertView.findViewById(R.id.tv_wallet_balance);
            tvWalletBalance.setText("");
            // Linear scan per row; the first entry whose user_id matches this row's address-chain
            // key fills the text with the chain's main coin name, the main coin amount and the
            // total formatted by PriceUtil with the currency symbol.
            if (balanceInfos != null) {
                int size = balanceInfos.size();
                for (int i = 0; i < size; i++) {
                    JSONObject object = (JSONObject) balanceInfos.get(i);
                    if ((wallet.address + "-" + wallet.chainDefault).equalsIgnoreCase(object.getString("user_id"))) {
                        tvWalletBalance.setText(String.format(activity.getString(R.string.wallet_sub_info_text),
                                AveAppUtils.walletChainToMainName(wallet.chainDefault), PriceUtil.formatVol(object.getDouble("main_coin")),
                                PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(object.getDouble("total"))));
                        break;
                    }
                }
            }

            // Tapping the shortened address copies the full address.
            tvWalletAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.copy(activity, wallet.getAddress());
                }
            });

            convertView.findViewById(R.id.iv_wallet_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, WalleInfoActivity.class);
                    // The edit screen takes an index into the shared cache, found by exact address
                    // match; it stays 0 if nothing matches.
                    int walletListIndex = 0;
                    for (int i = 0; i < AveCacheData.walletList.size(); i++) {
                        if (wallet.address.equals(AveCacheData.walletList.get(i).address)) {
                            walletListIndex = i;
                            break;
                        }
                    }
                    intent.putExtra("wallet_list_position", walletListIndex);
                    startActivityForResult(intent, 1);
                    // Recorded so onActivityResult can remove this row if the wallet is deleted on
                    // the edit screen.
                    pendingPosition = position;
                }
            });

            return convertView;
        }
    }
}
