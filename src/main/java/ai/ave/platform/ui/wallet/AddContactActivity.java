/*
 * Screen for creating or editing an address-book contact, with a bottom-sheet chain picker and a
 * QR scan shortcut for the address. init builds the chain list from chains of the same type as the
 * wallet's current chain and pre-fills the fields from a "contact_info" extra. It also registers
 * the scan launcher, shows the default chain and starts an asynchronous balance request for every
 * cached wallet. The picker's adapter reads selectedChain and balanceJson from the activity to
 * mark the current row and show balances. Picking a row writes selectedChain back through
 * updateSelectedChain. On confirm, the contact is validated against the wallet's current chain and
 * returned to the caller as an activity result.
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
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

public class AddContactActivity extends BaseActivity {

    /**
     * Must be registered during init, because AndroidX only allows registerForActivityResult
     * before the activity reaches STARTED.
     */
    public ActivityResultLauncher<Intent> scanLauncher;
    public AlertDialog chainDialog;
    public EvmChainAdapter chainAdapter;
    /**
     * Full, unfiltered list of chain display names for the picker; an empty search shows this
     * exact list object.
     */
    public ArrayList<ChainNameFilter> chainFilters = new ArrayList<>();

    public final ArrayList<AveWalletInfo> filterList = new ArrayList<>();
    /**
     * Read from the wallet cache when the activity is constructed; the adapter only checks it for
     * null before reading balances.
     */
    public List<AveWalletInfo> parentWallets = AveCacheData.getParentWalletList(AveCacheData.walletList);
    /**
     * Stays null until the balance request succeeds, and rows show zero placeholders until then.
     */
    public JSONArray balanceJson;
    /**
     * Net name of the chosen chain; each picker row converts its display name to a net name before
     * comparing with this.
     */
    public String selectedChain;

    public EditText nameEdit;
    public EditText addressEdit;

    /**
     * Non-null when editing an existing contact; confirm updates and returns this same object.
     */
    public ContactBookInfo contactInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_contact;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Initialize chain filters
        List<String> chains = AveAppUtils.parseSameTypeChains(AveAppUtils.getWalletChain(activity));
        // One filter entry per chain, in the order parseSameTypeChains returns them.
        for (String chain : chains) {
            chainFilters.add(new ChainNameFilter(chain));
        }

        // Set up UI
        titleView.setText(R.string.add_address);
        findViewById(R.id.ll_contact_add_select_down).setOnClickListener(this);
        findViewById(R.id.iv_scan).setOnClickListener(this);
        findViewById(R.id.btn_confirm).setOnClickListener(this);

        nameEdit = findViewById(R.id.edt_wallet_note_name);
        addressEdit = findViewById(R.id.edt_contact_wallet_address);

        // Handle intent data
        if (getIntent().hasExtra("contact_info")) {
            // Editing mode: the name and address fields start with the existing contact's values.
            contactInfo = (ContactBookInfo) getIntent().getSerializableExtra("contact_info");
            nameEdit.setText(contactInfo.contact_name);
            addressEdit.setText(contactInfo.contact_address);
        }

        // Register scan launcher
        scanLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                this::handleScanResult
        );

        // A null argument falls back to the wallet's current chain, so the header always shows a
        // chain.
        updateSelectedChain(null);
        // Fire-and-forget; onSuccess only stores the array and does not refresh an open list, so
        // fetched values appear when rows are next bound.
        fetchBalances();
    }

    /**
     * Expects a net name; it loads the icon by net name and converts it to a display name for the
     * label.
     */
    public final void updateSelectedChain(String chain) {
        if (TextUtils.isEmpty(chain)) {
            chain = AveAppUtils.getWalletChain(activity);
        }
        this.selectedChain = chain;
        ImageView iv = findViewById(R.id.iv_contact_add_selected_chain_icon);
        AveAppUtils.loadServerChainIcon(activity, chain, iv);

        TextView tv = findViewById(R.id.tv_contact_add_selected_chain_display_name);
        tv.setText(AveAppUtils.netNameToChainName(chain));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        int viewId = v.getId();
        if (viewId == R.id.ll_contact_add_select_down) {
            showChainDialog();
        } else if (viewId == R.id.iv_scan) {
            // The "return_result" flag asks the scan screen to send its text back, and
            // handleScanResult receives it.
            Intent intent = new Intent(activity, WalletScanActivity.class);
            intent.putExtra("return_result", true);
            scanLauncher.launch(intent);
        } else if (viewId == R.id.btn_confirm) {
            String contactName = nameEdit.getText().toString();
            String contactAddress = addressEdit.getText().toString();
            // Confirm does nothing and shows no message when the helper reports an empty input.
            if (AveAppUtils.isInputsContainEmpty(contactName, contactAddress)) {
                return;
            }

            // Validation uses the wallet's current chain from AveAppUtils, not selectedChain from
            // the picker.
            String chain = AveAppUtils.getWalletChain(activity);
            if (!AveWalletUtils.isValidAddress(chain, contactAddress)) {
                AveDialogUtils.showToast(R.string.invalid_wallet_address);
                return;
            }

            // An edited contact keeps its original wallet_address and chain; only a new contact
            // gets the current app wallet's address and default chain.
            if (contactInfo != null) {
                contactInfo.setContact_name(contactName);
                contactInfo.setContact_address(contactAddress);
            } else {
                contactInfo = new ContactBookInfo();

                contactInfo.setContact_name(contactName);
                contactInfo.setContact_address(contactAddress);

                AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
                contactInfo.setWallet_address(walletInfo.getAddress());
                contactInfo.setChain(walletInfo.getChainDefault());
            }

            // Return result to previous activity
            Intent intent = new Intent();
            intent.putExtra("contact_info", contactInfo);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    /**
     * True when every character of searchText occurs somewhere in the lower-cased text, ignoring
     * order and repeats; "eth" and "hte" both match "Ethereum", "btc" does not, and an empty
     * searchText returns true; searchText itself is not lower-cased here.
     */
    public final boolean containsAllChars(String text, String searchText) {
        boolean contains = true;
        char[] searchChars = searchText.toCharArray();
        for (char ch : searchChars) {
            contains = text.toLowerCase().contains(ch + "");
            if (!contains) {
                break;
            }
        }
        return contains;
    }

    public final void handleScanResult(ActivityResult result) {
        // A cancelled scan or a result without data is ignored without a message; a returned but
        // invalid address shows a toast and leaves the field unchanged.
        if (result.getResultCode() == RESULT_OK && result.getData() != null) {
            String scanResult = result.getData().getStringExtra("result");
            if (!TextUtils.isEmpty(scanResult)
                    && AveWalletUtils.isValidAddress(AveAppUtils.getWalletChain(activity), scanResult)) {
                addressEdit.setText(scanResult);
            } else {
                AveDialogUtils.showToast(R.string.invalid_wallet_address);
            }
        }
    }

    public final void fetchBalances() {
        // Nothing is requested when the wallet cache is null or empty, so balanceJson stays null.
        if (null != AveCacheData.walletList && !AveCacheData.walletList.isEmpty()) {
            ArrayList<String> addrChain = new ArrayList<>();
            for (AveWalletInfo w : AveCacheData.walletList) {
                // Each id is "address-chainDefault", for example "0xA1-bsc"; the adapter rebuilds
                // the same format to find its match.
                addrChain.add(w.address + "-" + w.chainDefault);
            }

            HashMap<String, Object> params = new HashMap<>();
            params.put("user_ids", addrChain);

            OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/total",
                    params, new HttpResponseCallback<String>() {
                        @Override
                        public void onSuccess(String data) {
                            // Expects a JSON array whose items carry "user_id", "main_coin" and
                            // "total"; errors are ignored and leave balanceJson unchanged.
                            balanceJson = JSON.parseArray(data);
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                        }
                    });
        }
    }

    /**
     * Wraps one chain display name as an entry in the picker list.
     */
    public class ChainNameFilter {
        public String chainName;

        public ChainNameFilter(String chainName) {
            this.chainName = chainName;
        }
    }

    public class EvmChainAdapter extends BaseAdapter {

        /**
         * List currently shown; null until setDataList runs, and getCount reports 0 in that case.
         */
        public ArrayList<ChainNameFilter> filteredChains;

        public EvmChainAdapter() {}

        @Override
        public int getCount() {
            return filteredChains==null? 0: filteredChains.size();
        }

        @Override
        public Object getItem(int position) {
            return filteredChains.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EvmChainHolder holder;
            // View-holder pattern: lookups happen once per inflated row, and recycled rows reuse
            // the cached views from the tag.
            if (null == convertView) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.item_wallet_transfer_evm_chain_list_item, null);
                holder = new EvmChainHolder();
                holder.iconView = convertView.findViewById(R.id.iv_evm_chain_icon);
                holder.nameView = convertView.findViewById(R.id.tv_evm_chain_name);
                holder.coinAmountView = convertView.findViewById(R.id.tv_evm_chain_coin_amount);
                holder.balanceView = convertView.findViewById(R.id.tv_evm_chain_coin_balance);
                convertView.setTag(holder);
            } else {
                holder = (EvmChainHolder) convertView.getTag();
            }

            // Read on every bind, so the balance lookup always uses the wallet that is current at
            // that moment.
            AveWalletInfo appWalletInfo = AveAppUtils.getAppWalletInfo(activity);

            String chainName = filteredChains.get(position).chainName;
            holder.nameView.setText(chainName);
            // Rows hold display names; the net name is needed for the icon, the selection check
            // and the balance comparison.
            String netName = AveAppUtils.chainNameToNetName(chainName);
            AveAppUtils.loadServerChainIcon(activity, netName, holder.iconView);

            int bgColor;
            boolean checked;
            // The selected chain gets the page background and a visible check mark; every other
            // row gets white with the mark hidden.
            if (getSelectedChain(AddContactActivity.this).equals(netName)) {
                bgColor = R.color.page_background;
                checked = true;
            } else {
                bgColor = R.color.theme_white;
                checked = false;
            }
            View ivCheck = convertView.findViewById(R.id.iv_evm_chain_item_checked);
            ivCheck.setVisibility(checked? View.VISIBLE: View.GONE);
            convertView.setBackgroundColor(ContextCompat.getColor(activity, bgColor));
            // Reattached on each bind because recycled views would otherwise keep an earlier row's
            // chain and checked state.
            convertView.setOnClickListener(v -> onChainClicked(checked, netName, v));

            // Placeholders are written before the lookup so a recycled row never shows another
            // chain's balance.
            String initBalance = PriceUtil.getCurrencySymbol() + "0.00";
            holder.coinAmountView.setText("0.00");
            holder.balanceView.setText(initBalance);
            if (null == parentWallets || null == balanceJson) {
                return convertView;
            }
            // Only the row whose net name equals the app wallet's default chain is filled; it
            // scans for the item whose user_id equals "address-chainDefault" ignoring case and
            // stops at the first match, while all other rows keep the zero placeholders.
            for (int i = 0, ii = balanceJson.size(); i < ii; i++) {
                if (netName.equals(appWalletInfo.chainDefault)) {
                    JSONObject balanceJsonItem = (JSONObject) balanceJson.get(i);
                    String addrChain0 = balanceJsonItem.getString("user_id");
                    String addrChain = appWalletInfo.address + "-" + appWalletInfo.chainDefault;
                    if (addrChain0.equalsIgnoreCase(addrChain)) {
                        holder.coinAmountView.setText(PriceUtil.formatVol(balanceJsonItem.getDouble("main_coin")) + " " + AveAppUtils.walletChainToMainName(appWalletInfo.chainDefault));
                        holder.balanceView.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(balanceJsonItem.getDouble("total")));
                        break;
                    }
                }
            }

            return convertView;
        }

        /**
         * Tapping the already-selected row does nothing; any other row updates the selection and
         * closes the dialog.
         */
        public final void onChainClicked(boolean checked, String waitSwitchChain, View view) {
            if (checked) {
                return;
            }
            selectChain(AddContactActivity.this, waitSwitchChain);
            chainDialog.dismiss();
        }

        /**
         * Stores the given list by reference and redraws the rows.
         */
        public void setDataList(ArrayList<ChainNameFilter> filteredChains) {
            this.filteredChains = filteredChains;
            notifyDataSetChanged();
        }
    }

    /**
     * Caches the four per-row views so getView skips repeated lookups.
     */
    public static class EvmChainHolder {
        public ImageView iconView;
        public TextView nameView;
        public TextView coinAmountView;
        public TextView balanceView;

        public EvmChainHolder() {}
    }

    /**
     * The static accessors below let the inner adapter and listener classes reach the activity's
     * fields and methods.
     */
    public static String getSelectedChain(AddContactActivity activity) {
        return activity.selectedChain;
    }

    public static AlertDialog getChainDialog(AddContactActivity activity) {
        return activity.chainDialog;
    }

    public static EvmChainAdapter getChainAdapter(AddContactActivity activity) {
        return activity.chainAdapter;
    }

    public static ArrayList<ChainNameFilter> getChainFilters(AddContactActivity activity) {
        return activity.chainFilters;
    }

    public static List<AveWalletInfo> getParentWallets(AddContactActivity activity) {
        return activity.parentWallets;
    }

    public static JSONArray getBalanceJson(AddContactActivity activity) {
        return activity.balanceJson;
    }

    public static void setBalanceJson(AddContactActivity activity, JSONArray balanceJson) {
        activity.balanceJson = balanceJson;
    }

    /**
     * The row's chain name is the text searched, and the typed filter supplies the characters that
     * must all appear.
     */
    public static boolean matchesFilter(AddContactActivity activity, String chainName, String filter) {
        return activity.containsAllChars(chainName, filter);
    }

    public static void selectChain(AddContactActivity activity, String chain) {
        activity.updateSelectedChain(chain);
    }

    /**
     * Each call builds a new dialog and adapter and overwrites chainDialog and chainAdapter, so
     * the close button, row clicks and search act on the latest instance.
     */
    public final void showChainDialog() {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_wallet_evm_chain_selection_list, null);
        chainDialog = new AlertDialog.Builder(activity).create();
        ImageView ivClose = view.findViewById(R.id.iv_evm_chain_selection_close);
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getChainDialog(AddContactActivity.this).dismiss();
            }
        });

        EditText txtSearch = view.findViewById(R.id.edt_wallet_evm_chain_search);
        txtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The filter is lower-cased here and the chain name is lower-cased in
                // containsAllChars, so matching ignores case; for example, "bs" matches "BSC".
                String filter = s.toString().toLowerCase();
                List<ChainNameFilter> filteredList;
                if (TextUtils.isEmpty(filter)) {
                    filteredList = getChainFilters(AddContactActivity.this);
                } else {
                    filteredList = getChainFilters(AddContactActivity.this).stream()
                            .filter(a -> isFilterMatched(filter, a))
                            .collect(Collectors.toList());
                }
                getChainAdapter(AddContactActivity.this).setDataList((ArrayList<ChainNameFilter>)filteredList);
            }

            public final boolean isFilterMatched(String filter, ChainNameFilter a) {
                return AddContactActivity.matchesFilter(AddContactActivity.this, a.chainName, filter);
            }
        });

        ListView listView = view.findViewById(R.id.lv_wallet_evm_chain);
        // The adapter is created before the dialog is shown, so it already exists when the search
        // listener first fires on user input.
        chainAdapter = new EvmChainAdapter();
        chainAdapter.setDataList(getChainFilters(AddContactActivity.this));
        listView.setAdapter(chainAdapter);

        chainDialog.setView(view);
        Window window = chainDialog.getWindow();
        // Zero decor padding, the full width value from getScreenSize and a transparent background
        // make the list an edge-to-edge sheet anchored to the bottom.
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The edited gravity and width take effect only once the attributes are set back on the
        // window.
        window.setAttributes(layoutParams);
        chainDialog.show();
    }
}
