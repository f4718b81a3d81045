/*
 * Lets the user pick an address from stored contacts or from their own wallets, and hands the
 * choice back to the calling screen as the activity result. init reads the caller's extras, wires
 * the tab switch, loads contacts on a worker thread and, when asked, opens the wallet tab and
 * re-marks earlier selections. The two list adapters share the activity's fields: contactList,
 * selectedAddress and the add/edit launcher for contacts, and selectedStates, expandedAddresses
 * and the per-address token lists for wallets. Wallet balances are fetched either all at once or
 * one wallet after another, and each result redraws the wallet list. A multi-wallet selection is
 * gathered in finish, so it is returned whenever finish runs.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.BalanceUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.wallet.chain.starknet.StarkNetObj;

import android.annotation.SuppressLint;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Picker for saved contacts and the user's wallets.
 *
 * The contact tab lists locally stored contacts for the current chain; the wallet tab lists compatible wallets
 * with their balances, loaded when the tab is opened. The chosen address or wallets are returned to the caller.
 */
public class ContactListActivity extends BaseActivity {

    /** Switches between saved contacts and wallet-backed selection mode. */
    private RadioGroup listCategoryGroup;

    /** Empty placeholder for the contact list. */
    private View emptyView;

    /** Visible list that swaps between contact and wallet adapters. */
    private ListView contactListView;

    /** Launcher for the add/edit contact screen; its result is saved and the contacts are reloaded. */
    private ActivityResultLauncher addContactLauncher;

    /** Add-contact entry, hidden in wallet mode. */
    private View addAddressLayout;

    /** Address passed in by the caller, highlighted in the contact list. */
    private String selectedAddress = "";

    /** Selected coin context supplied by the caller for wallet balance rendering. */
    private CoinInfo selectedCoin;

    /** Contacts with addresses compatible with the current wallet/chain. */
    private ArrayList<ContactBookInfo> contactList = new ArrayList<>();

    /** Adapter backing the saved-contacts mode. */
    private ContactListAdapter contactAdapter;

    /** Adapter backing the wallet selection mode. */
    private WalletListAdapter walletAdapter;

    /** Wallet addresses whose sub wallet rows are expanded. */
    private ArrayList expandedAddresses = new ArrayList();

    /**
     * The app's current wallet. Its chainDefault decides which contacts and wallets are
     * compatible. Its address drops matching wallets that have no sub wallets from the wallet tab.
     */
    private AveWalletInfo appWalletInfo;

    /** Selection flags used when the caller requests multi-wallet results. */
    private int[] selectedStates = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Read before any listener can run, because both the wallet filter and the contact filter
        // dereference appWalletInfo.chainDefault.
        appWalletInfo = AveAppUtils.getAppWalletInfo(activity);
        Intent intent = getIntent();
        if(intent.hasExtra("address")) {
            selectedAddress = intent.getStringExtra("address");
        }
        if(intent.hasExtra("coinInfo")) {
            selectedCoin = (CoinInfo) intent.getSerializableExtra("coinInfo");
        }

        addAddressLayout = findViewById(R.id.ll_add_address);
        listCategoryGroup = (RadioGroup)findViewById(R.id.rg_list_category);
        // The listener uses contactListView and contactAdapter, which are assigned further down.
        // This works because it first fires from restoreSelections or a user tap, after both
        // exist.
        listCategoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                if(checkedId == R.id.rbtn_contact_list) {
                    addAddressLayout.setVisibility(View.VISIBLE);

                    contactListView.setAdapter(contactAdapter);
                }else if(checkedId == R.id.rbtn_wallet_list) {
                    addAddressLayout.setVisibility(View.GONE);

                    // The wallet list is built only on the first visit to the wallet tab and
                    // reused afterwards, so row order and selectedStates stay aligned across tab
                    // switches.
                    if(walletAdapter == null) {
                        ArrayList<AveWalletInfo> validWallets = new ArrayList<>();
                        for(AveWalletInfo info : AveCacheData.walletList) {
//观察钱包
                            if (WalletConfig.isObserveWallet(info)){
                                continue;
                            }
//所有钱包不显示和自己同地址的钱包
                            if (info.address.equals(appWalletInfo.address) && info.sub_wallet_count<1){
                                continue;
                            }
                            // EVM-family wallets are accepted whenever the app wallet is also
                            // EVM-family. Other wallets need a chainDefault exactly equal,
                            // case-sensitive, to the app wallet's.
                            if(AveAppUtils.isEvmConfigChain(appWalletInfo.chainDefault) && AveAppUtils.isEvmConfigChain(info.chainDefault)) {
                              validWallets.add(info);
                            }else if(appWalletInfo.chainDefault.equals(info.chainDefault)) {
                               validWallets.add(info);
                            }
                        }

                        // Multi-selection exists only when the caller passes this extra. The array
                        // is sized once to the filtered list, so index i in selectedStates is
                        // wallet row i.
                        if(getIntent().hasExtra("SUPPORT_MULTI_WALLET_SELECTED")) {
                            selectedStates = new int[validWallets.size()];
                        }

                        walletAdapter = new WalletListAdapter();
                        walletAdapter.bindWalletInfoList(validWallets);
                    }

                    contactListView.setAdapter(walletAdapter);

                    // Every visit to the wallet tab restarts balance loading, and the sequential
                    // path counts down from this full row count.
                    pendingWalletRequests = walletAdapter.getCount();
                    // EVM-family and tron chains request all wallets at once with selectedCoin's
                    // chain, so nothing is requested on this path without selectedCoin. Other chains
                    // request one wallet at a time with each wallet's own chain.
                    if(AveAppUtils.isEvmConfigChain(appWalletInfo.chainDefault) || appWalletInfo.chainDefault.equalsIgnoreCase("tron")) {
                        requestAllWalletBalances();
                    }else {
                        requestNextWalletBalance();
                    }
                }
            }
        });

        emptyView = findViewById(R.id.view_empty);
        contactListView = (ListView)findViewById(R.id.lv_contact_list);
        contactListView.setEmptyView(emptyView);
        contactAdapter = new ContactListAdapter();
        contactListView.setAdapter(contactAdapter);

        // One launcher serves both adding from btn_add and editing from a row's edit icon. The
        // returned contact's id decides between update and insert.
        addContactLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                if(result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    ContactBookInfo contactInfo = (ContactBookInfo)data.getSerializableExtra("contact_info");
                    // A non-null id means the contact is already stored, so it is updated in place
                    // and the duplicate check is skipped.
                    if(contactInfo.id != null) {
                        ((AveDexApplication)getApplication()).getDaoSession().getContactBookInfoDao().update(contactInfo);
                    }else {
                        // A new contact is compared case-insensitively only against contactList,
                        // which holds just the contacts shown for the current chain family. On a
                        // match nothing is saved and no reload happens.
                        for(ContactBookInfo bookInfo : contactList) {
                            if(bookInfo.contact_address.equalsIgnoreCase(contactInfo.contact_address)) {
                                AveDialogUtils.showToast(R.string.address_existed);
                                return;
                            }
                        }
                        ((AveDexApplication)getApplication()).getDaoSession().getContactBookInfoDao().insert(contactInfo);
                    }
                    // The list is reloaded from the database rather than patched, so a new or
                    // edited entry lands in the same order a fresh load gives.
                    loadContactsAsync();
                }
            }
        });
        findViewById(R.id.btn_add).setOnClickListener(this);

        loadContactsAsync();

        // Must come after the adapters and listeners above exist, because checking the wallet tab
        // fires the listener at once.
        restoreSelections();
    }

    /**
     * Opens the wallet tab when the caller asks for it and restores previously selected wallets.
     */
    private void restoreSelections() {
        // Position 1 opens the wallet tab. Any other value, including the default 0, leaves the
        // contact tab showing.
        int selectedTab = getIntent().getIntExtra("extra_select_tab_position", 0);
        if(selectedTab == 1) {
            // check fires the change listener synchronously. That builds walletAdapter and, in
            // multi-selection mode, selectedStates before both are read below.
            listCategoryGroup.check(R.id.rbtn_wallet_list);

            ArrayList<AveWalletInfo> baseList = walletAdapter.getWalletInfoArrayList();
            ArrayList<AveWalletInfo> selectedWallets = (ArrayList)getIntent().getSerializableExtra("extra_multi_wallet_selected_list");
            if(selectedWallets != null) {
                for(AveWalletInfo walletInfo : selectedWallets) {
                    // Each previously selected wallet marks the first row with the same address,
                    // compared case-insensitively. Wallets no longer in the filtered list are
                    // ignored.
                    for(int index = 0; index < baseList.size(); index++) {
                        if(baseList.get(index).address.equalsIgnoreCase(walletInfo.address)) {
                            selectedStates[index] = 1;
                            break;
                        }
                    }
                }
                walletAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Loads contacts off the main thread, then filters them for the current chain/family before showing them.
     */
    private void loadContactsAsync() {
        // The DAO load runs off the main thread. contactList is cleared and refilled on the UI
        // thread, and the adapter is told right after.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on the worker thread, so the database read does not block the UI.
                List<ContactBookInfo> contacts = ((AveDexApplication)getApplication()).getDaoSession().getContactBookInfoDao().loadAll();
                final ArrayList<ContactBookInfo> loadedList = new ArrayList<>();
                if(contacts != null) {
                    for(ContactBookInfo contactInfo : contacts) {
                        //EVM地址全部平行识别
                        if(AveAppUtils.isEvmConfigChain(appWalletInfo.chainDefault) && AveAppUtils.isEvmConfigChain(contactInfo.chain)){
                            loadedList.add(contactInfo);
                        }else {
                            // A non-EVM contact is kept only when its chain string equals the app
                            // wallet's chainDefault exactly.
                            if(appWalletInfo.chainDefault.equals(contactInfo.chain)) {
                                loadedList.add(contactInfo);
                            }
                        }
                    }
                    // The list is shown in reverse of the DAO's load order. A null result leaves
                    // loadedList empty, so the UI list is cleared.
                    Collections.reverse(loadedList);
                }

                if(contactList != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Clearing and refilling happen on the UI thread, so contactList never
                            // changes while the adapter is reading it.
                            contactList.clear();
                            contactList.addAll(loadedList);
                            contactAdapter.notifyDataSetChanged();
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Returns the selected address to the caller under an extra key chosen by the selection type.
     */
    private void finishWithAddress(String selectedValue, int type) {
        Intent intent = new Intent();
        // Only 0 and 2 are passed in this class. Type 0 comes from contact rows and maps to
        // "address"; type 2 comes from single-pick wallet rows and maps to
        // "multiWallet_single_address_only".
        String extra = "";
        if(type == 0) {
            extra = "address";
        }else if(type == 2) {
            extra = "multiWallet_single_address_only";
        }

        intent.putExtra(extra, selectedValue);
        setResult(Activity.RESULT_OK, intent);
        // This calls the finish override below, which adds nothing on these paths. Contact picks
        // happen on the contact tab, and single-pick wallet mode leaves selectedStates null.
        finish();
    }

    @Override
    public void finish() {
        // Only the wallet tab in multi-selection mode returns wallets, gathered in row order. For
        // example, selectedStates {1,0,1} returns rows 0 and 2.
        if(listCategoryGroup.getCheckedRadioButtonId() == R.id.rbtn_wallet_list && selectedStates != null) {
            ArrayList selectedWallets = new ArrayList();
            for(int index = 0; index < selectedStates.length; index++) {
                if(selectedStates[index] == 1) {
                    selectedWallets.add(walletAdapter.getWalletInfoArrayList().get(index));
                }
            }
            // With nothing selected no result is set here, so the caller gets any earlier result
            // or the default cancel.
            if(!selectedWallets.isEmpty()) {
                Intent intent = new Intent();
                intent.putExtra("multiWallet", selectedWallets);
                setResult(Activity.RESULT_OK, intent);
            }
        }

        super.finish();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Opens the add screen without a contact_info extra, unlike the edit path in
        // ContactListAdapter.
        if(view.getId() == R.id.btn_add) {
            Intent intent = new Intent(activity, AddContactActivity.class);
            addContactLauncher.launch(intent);
        }
    }

    /**
     * 联系人列表的数据适配器，负责将联系人数据绑定到 UI 组件上，并处理列表项的交互事件。
     * 功能特点：
     * 1. 显示联系人基本信息：名称、地址等
     * 2. 处理选中状态：高亮显示当前已选中的联系人
     * 3. 支持编辑功能：每个列表项包含编辑按钮
     * 4. 处理点击事件：返回选中的联系人地址或启动编辑界面
     * 5. 处理长按事件：弹出删除确认对话框
     */
    public class ContactListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return contactList.size();
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint("MissingInflatedId")
        @Override
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final ContactBookInfo contactInfo = contactList.get(position);
            // A fresh row is inflated on every call and convertView is ignored, so each row's
            // listeners are bound to its own contact.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_contact_list, null);
            // Highlighting applies only when the caller passed an address. The match is an exact,
            // case-sensitive comparison with contact_address.
            if(!TextUtils.isEmpty(selectedAddress)) {
                int bgColor = ContextCompat.getColor(activity, R.color.theme_white);
                if(selectedAddress.equals(contactInfo.contact_address)) {
                    bgColor = ContextCompat.getColor(activity, R.color.page_background);
                }
                convertView.setBackgroundColor(bgColor);
            }

            TextView nameText = (TextView)convertView.findViewById(R.id.tv_wallet_name);
            nameText.setText(contactInfo.contact_name);

            // The shared row layout carries an observe-wallet badge that never applies to
            // contacts.
            convertView.findViewById(R.id.tv_observe_wallet_flat).setVisibility(View.GONE);

            TextView addressText = (TextView)convertView.findViewById(R.id.tv_wallet_address);
            addressText.setText(contactInfo.contact_address);

            View editImage = convertView.findViewById(R.id.iv_wallet_edit);
            // The stored contact is sent to the edit screen, so the launcher callback takes the
            // update branch when the returned contact keeps its id.
            editImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, AddContactActivity.class);
                    intent.putExtra("contact_info", contactInfo);
                    addContactLauncher.launch(intent);
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finishWithAddress(contactInfo.contact_address, 0);
                }
            });
            convertView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.confirm_to_delete_tips), new AveDialogUtils.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The contact is read again by position when the dialog is confirmed.
                            // It is then removed from both the database and contactList without a
                            // full reload.
                            ContactBookInfo contactInfo = contactList.get(position);
                            ((AveDexApplication)getApplication()).getDaoSession().getContactBookInfoDao().delete(contactInfo);
                            contactList.remove(contactInfo);
                            contactAdapter.notifyDataSetChanged();
                        }
                    });
                    return true;
                }
            });
            return convertView;
        }
    }

    /**
     * Continuation that requestNextWalletBalance uses to start the next wallet's request from
     * inside the previous request's result callback.
     */
    public interface OnBalanceRequestCallback {
        void onRequest();
    }

    /**
     * Wallets still to request on the sequential path. Row pendingWalletRequests - 1 is requested
     * next, so rows are fetched from last to first.
     */
    private int pendingWalletRequests = 0;
    /**
     * Sends one token-list request per wallet without waiting, all on selectedCoin's chain, which
     * is why it returns when selectedCoin is missing. Each result replaces that address's tokens
     * and redraws the list, in whatever order results arrive.
     */
    private void requestAllWalletBalances() {
        if(selectedCoin == null) {
            return;
        }
        ArrayList<AveWalletInfo> walletInfos = walletAdapter.getWalletInfoArrayList();
        for(final AveWalletInfo walletInfo : walletInfos) {
            final String address = walletInfo.address;
            // Uses selectedCoin's chain, not the wallet's chainDefault, so EVM-family wallets are
            // all queried on the coin's chain.
            BalanceUtils.requestTokenListV3(activity, address, selectedCoin.chain, new BalanceUtils.IBalanceCallback() {
                @Override
                public void onResult(List<CoinInfo> coinList) {
                    walletAdapter.addWalletTokenList(address, (ArrayList<CoinInfo>)coinList);
                }
            });
        }
    }

    /**
     * Requests one wallet and chains to the next only from that request's result callback. For 3
     * wallets, count 3 requests row 2 and drops to 2; its result requests row 1 and drops to 1;
     * that result requests row 0 with no continuation and leaves 0.
     */
    private void requestNextWalletBalance() {
        ArrayList<AveWalletInfo> walletInfos = walletAdapter.getWalletInfoArrayList();
        if(walletInfos == null || walletInfos.size() == 0) {
            return;
        }

        OnBalanceRequestCallback nextCallback = null;
        // A continuation is made only when another wallet remains after this one. At a count of 1,
        // the chain ends with this request.
        if(pendingWalletRequests > 1) {
            nextCallback = new OnBalanceRequestCallback() {
                @Override
                public void onRequest() {
                    requestNextWalletBalance();
                }
            };
        }

        final OnBalanceRequestCallback callback = nextCallback;

        // An empty list was caught above, so a negative index only appears if the count was
        // already used up.
        final int index = pendingWalletRequests - 1;
        if(index < 0) {
            return;
        }

        final AveWalletInfo walletInfo = walletInfos.get(index);
        final String address = walletInfo.address;
        BalanceUtils.requestTokenListV3(activity, address, walletInfo.chainDefault, new BalanceUtils.IBalanceCallback() {
            @Override
            public void onResult(List<CoinInfo> coinList) {
                // A null result leaves that wallet's earlier tokens in place but still moves on to
                // the next wallet.
                if(coinList != null) {
                    walletAdapter.addWalletTokenList(address, (ArrayList<CoinInfo>)coinList);
                }

                if(callback != null) {
                    callback.onRequest();
                }
            }
        });

        // Decremented after the request is issued. The continuation reads this lowered count to
        // pick the previous row.
        pendingWalletRequests--;
    }

    /**
     * 钱包列表的数据适配器，负责将钱包数据绑定到UI组件上，并处理列表项的交互事件。
     * 功能特点：
     * 1. 显示钱包基本信息：名称、地址、观察钱包标识等
     * 2. 显示币种信息：当前选中币种的数量和法币价值
     * 3. 支持选择模式：可以配置为单选或多选模式
     * 4. 支持子钱包展开：展开或收起派生的子钱包
     * 5. 处理点击事件：返回选中的钱包地址或更新选择状态
     */
    public class WalletListAdapter extends BaseAdapter {
        /**
         * Wallet rows in display order. Parents and sub wallets share this flat list, and
         * selectedStates indexes follow it.
         */
        private ArrayList walletInfos;
        /**
         * Latest token list per wallet address. A new result for the same address replaces the old
         * one.
         */
        private HashMap tokenListsByAddress = new HashMap();

        @Override
        public int getCount() {
            return walletInfos == null ? 0 : walletInfos.size();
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
        public View getView(final int position, View convertView, ViewGroup viewGroup) {
            final AveWalletInfo walletInfo = (AveWalletInfo)walletInfos.get(position);
            // Inflated against the parent but not attached, so the row gets layout params that the
            // collapse code below can change.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_contact_wallet_list, viewGroup, false);
            ImageView selectImage = (ImageView)convertView.findViewById(R.id.iv_wallet_selected);
            // The radio icon appears only in multi-selection mode; 0 shows normal and any other
            // value shows checked.
            if(selectedStates != null) {
                selectImage.setVisibility(View.VISIBLE);
                selectImage.setImageResource(selectedStates[position] == 0 ? R.mipmap.ic_radio_button_normal : R.mipmap.ic_radio_button_checked);
            }else {
                selectImage.setVisibility(View.GONE);
            }

            // Sub wallets stay collapsed unless their parent wallet is expanded
            if(!TextUtils.isEmpty(walletInfo.parent_wallet_address) && !expandedAddresses.contains(walletInfo.parent_wallet_address)) {
                // A collapsed sub wallet row stays in the list with height 1 instead of being
                // removed, so positions and selectedStates indexes do not shift when a parent
                // expands.
                convertView.setVisibility(View.GONE);
                ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                layoutParams.height = 1;
                convertView.setLayoutParams(layoutParams);
                return convertView;
            }else {
                convertView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                convertView.setLayoutParams(layoutParams);
            }

            // The placeholder is visible only on sub wallet rows.
            convertView.findViewById(R.id.v_sub_wallet_placeholder).setVisibility(!TextUtils.isEmpty(walletInfo.parent_wallet_address) ? View.VISIBLE: View.GONE);

            ImageView walletTypeImage = (ImageView) convertView.findViewById(R.id.iv_my_wallet_chain_icon);
            AveAppUtils.loadServerChainIcon(activity, walletInfo.chainDefault, walletTypeImage);

            TextView walletNameText = (TextView)convertView.findViewById(R.id.tv_wallet_name);
            walletNameText.setText(WalletConfig.getWalletName(walletInfo));

            convertView.findViewById(R.id.ll_wallet_flag_observe).setVisibility(WalletConfig.isObserveWallet(walletInfo) ? View.VISIBLE: View.GONE);

            String tempAddress = walletInfo.address;
            // Only the last four characters are shown. For example, an address ending in "9f3a"
            // displays as "*9f3a", and tapping the text copies the full address.
            String showAddress = "*" + tempAddress.substring(tempAddress.length() - 4);
            TextView addressText = (TextView)convertView.findViewById(R.id.tv_wallet_address);
            addressText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AveAppUtils.copy(activity, walletInfo.address);
                }
            });
            addressText.setText(showAddress);

            CoinInfo tempInfo = null;
            String symbol = " ";
            String showAmount = "0.00";
            String showBalance = "0.00";
            ArrayList<CoinInfo> mCoinList = (ArrayList<CoinInfo>)tokenListsByAddress.get(walletInfo.address);
            if(mCoinList != null) {
                Iterator coinIterator = mCoinList.iterator();
                while(coinIterator.hasNext()) {
                    CoinInfo mCoinInfo = (CoinInfo)coinIterator.next();
                    // The first coin whose chain and symbol both match selectedCoin,
                    // case-insensitively, is shown. Without selectedCoin or a loaded list, the row
                    // keeps "0.00".
                    if(selectedCoin != null && mCoinInfo.chain.equalsIgnoreCase(selectedCoin.chain) && mCoinInfo.symbol.equalsIgnoreCase(selectedCoin.symbol)) {
                        tempInfo = mCoinInfo;
                        break;
                    }
                }
            }

            if(tempInfo != null) {
                symbol = tempInfo.symbol + ": ";
                showAmount = PriceUtil.formatVol(tempInfo.amount);
                // Fiat value is price times amount, passed to PriceUtil.formatPriceByRate and
                // prefixed with the currency symbol. For example, amount 2 at price 1.5 gives 3
                // before formatting.
                showBalance = " " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(tempInfo.price * tempInfo.amount);
            }

            TextView tv_coin_symbol = (TextView)convertView.findViewById(R.id.tv_coin_symbol);
            tv_coin_symbol.setText(symbol);

            TextView tv_coin_amount = (TextView)convertView.findViewById(R.id.tv_coin_amount);
            tv_coin_amount.setText(showAmount);

            TextView tv_coin_balance = (TextView)convertView.findViewById(R.id.tv_coin_balance);
            tv_coin_balance.setText(showBalance);

            ImageView expandImage = (ImageView)convertView.findViewById(R.id.iv_expand_sub_wallet);
            // The arrow appears only for wallets with a positive sub_wallet_count.
            expandImage.setVisibility(walletInfo.sub_wallet_count <= 0 ? View.GONE : View.VISIBLE);
            // Expansion is tracked by the parent's address, and sub wallet rows find their parent
            // through parent_wallet_address.
            expandImage.setImageResource(expandedAddresses.contains(walletInfo.address) ? R.mipmap.ic_arrow_up_gray : R.mipmap.ic_arrow_down_gray);
            expandImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Toggles this wallet's address in expandedAddresses. The redraw then shows or
                    // collapses every row whose parent_wallet_address matches it.
                    if(expandedAddresses.contains(walletInfo.address)) {
                        expandedAddresses.remove(walletInfo.address);
                    }else {
                        expandedAddresses.add(walletInfo.address);
                    }
                    walletAdapter.notifyDataSetChanged();
                }
            });

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(selectedStates != null) {
                        // Flips 0 to 1 and 1 to 0. Selections are returned only when the screen
                        // finishes.
                        selectedStates[position] = (selectedStates[position] + 1) % 2;
                        WalletListAdapter.this.notifyDataSetChanged();
                    }else {
                        // Without multi-selection, the tap returns this address immediately.
                        finishWithAddress(walletInfo.address, 2);
                    }
                }
            });

            return convertView;
        }

        /**
         * Keeps the given list itself, so getWalletInfoArrayList returns the same list the adapter
         * draws and selectedStates indexes into.
         */
        public void bindWalletInfoList(ArrayList<AveWalletInfo> infoArrayList) {
            walletInfos = infoArrayList;
            notifyDataSetChanged();
        }

        public ArrayList<AveWalletInfo> getWalletInfoArrayList() {
            return walletInfos;
        }

        /**
         * Called from the balance callbacks. Storing under the address and redrawing makes each
         * row pick up its tokens in getView.
         */
        public void addWalletTokenList(String address, ArrayList<CoinInfo> coinList) {
            tokenListsByAddress.put(address, coinList);
            notifyDataSetChanged();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        StarkNetObj.INSTANCE.clearTask();// 销毁StarkNet请求
    }

}
