/*
 * Shows the cached wallets as a list of parent wallets with their sub-wallets. The user can
 * search, drag to reorder, add, delete and switch wallets, and the chosen wallet is returned to
 * the caller through setResult before the screen finishes. All wallet data lives in the shared
 * AveCacheData.walletList, and bindWalletList or filterWalletList rebuild the adapter from it
 * after every change. Child screens report back through onActivityResult request codes 0 to 4,
 * which lead to addWallet, deleteWallet or the bot login flow. That flow fetches a bandId, opens
 * Telegram, polls the login status once a second from onResume, stores the returned tokens and
 * then imports the bot wallets.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.adapter.WalletRvAdapter;
import ai.ave.platform.control.WebSocketControl;
import ai.ave.platform.http.AveHttpConstant;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.BotWalletAddress;
import ai.ave.platform.model.BotWalletInfo;
import ai.ave.platform.model.WalletBalanceInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.ImportWalletActivity;
import ai.ave.platform.ui.wallet.bot.login.EmailWalletLoginActivity;
import ai.ave.platform.ui.wallet.bot.login.EmailWalletRegisterActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveStatusBarUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.AveWalletUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.MultiSigDialogUtils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Request codes passed to startActivityForResult: 0 for observer and code import, 1 for create, 2
 * for import, 3 for the wallet info screen and 4 for the email or bot login screen.
 * onActivityResult dispatches on these values.
 */
public class WalletListActivity extends BaseActivity {
    public RecyclerView walletListView;
    /**
     * Set only after fetchBandId succeeds and cleared once the login status arrives. While set,
     * onResume restarts polling when the user comes back from Telegram and no poll is running.
     */
    public String bandId;
    /**
     * True while a poll chain started from onResume is scheduled or in flight. It is cleared when
     * the activity stops being runnable or a final status arrives, so onResume never starts a
     * second chain alongside a running one.
     */
    private boolean pollingLoginStatus = false;
    /**
     * Read from the launching intent and sent back unchanged in the result intent built by
     * switchWalletAndFinish.
     */
    public boolean backToInvitePage = false;
    public WalletRvAdapter walletAdapter;
    public String searchKeyword;
    /**
     * Toggled by the title bar's right button. It also gates long-press drag in dragCallback, so
     * rows can be reordered only while it is true.
     */
    public boolean editMode = false;
    /**
     * -1 means nothing to open. 0 makes handleShowPage open the email login screen.
     */
    public int pageToShow = -1;
    /**
     * Shared by the Telegram and bot login steps, so fetchBandId, handleBotLogin and
     * fetchBotWallets check or dismiss the same dialog.
     */
    public Dialog loadingDialog;
    /**
     * These target views are what showWalletChainDialog updates when a different chain is picked.
     */
    public ImageView chainIcon;
    public TextView chainNameView;
    public ImageView searchClearView;
    public EditText searchEdit;

    /**
     * Sends one request for the totals of every cached wallet, identifying each wallet as
     * address-chainDefault (for example 0xabc-bsc), and passes the returned list to the adapter.
     * Nothing is sent when the cache is null or empty, and errors are ignored, so the balances
     * already shown stay as they were.
     */
    private void fetchTotalBalance() {
        if (AveCacheData.walletList != null && !AveCacheData.walletList.isEmpty()) {
            List<String> list = new ArrayList<>();
            for (AveWalletInfo wallet : AveCacheData.walletList) {
                list.add(wallet.address + "-" + wallet.chainDefault);
            }
            Map<String, Object> params = new HashMap<>();
            params.put("user_ids", list);
            OkHttpClientManager.getInstance().requestByPost(activity, "/v3/users/balance/total", params, new HttpResponseCallback<List<WalletBalanceInfo>>() {
                @Override
                public void onSuccess(List<WalletBalanceInfo> response) {
                    walletAdapter.setBalance(response);
                }

                @Override
                public void onError(int code, String errorMsg) {

                }
            });
        }
    }

    /**
     * A drag-only callback: up and down moves are allowed, and the swipe direction flags are 0, so
     * rows cannot be swiped away.
     */
    public ItemTouchHelper.SimpleCallback dragCallback = new ItemTouchHelper.SimpleCallback(
            ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0) {

        @Override
        public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
            int fromPos = viewHolder.getAdapterPosition();
            int toPos = target.getAdapterPosition();
            // Swaps the dragged row with the target row in the adapter's own list. The new order
            // is only persisted, through address_index, when edit mode is switched off.
            Collections.swap(walletAdapter.getList(), fromPos, toPos);
            walletAdapter.notifyItemMoved(fromPos, toPos);
            return true;
        }

        @Override
        public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int i) {

        }

        @Override
        public boolean isLongPressDragEnabled() {
            // Long-press starts a drag only while edit mode is on.
            return editMode;
        }
    };

    @Override
    public void init(Bundle savedInstanceState) {
        backToInvitePage = getIntent().getBooleanExtra("back_to_invite_page", false);
        pageToShow = getIntent().getIntExtra("show_page", -1);
        // editMode starts out false, so the button first reads "manage" in the primary text
        // colour.
        rightView.setText(editMode ? R.string.finish_text : R.string.manage);
        rightView.setTextColor(ContextCompat.getColor(activity, editMode ? R.color.colorAccent : R.color.text_color_primary));
        titleView.setText(R.string.manage_address);
        // The manage button is hidden unless a wallet is connected.
        rightView.setVisibility(AveAppUtils.isWalletConnected(activity) ? View.VISIBLE : View.GONE);
        searchEdit = findViewById(R.id.edt_search_wallet);
        searchClearView = findViewById(R.id.iv_search_wallet_clear);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = s.toString();
                // Non-empty input is filtered after its spaces are stripped, so typing "my wallet"
                // searches for "mywallet".
                if (!TextUtils.isEmpty(input)) {
                    // 输入框去掉空格
                    searchKeyword = input.replace(" ", "");
                    searchClearView.setVisibility(View.VISIBLE);
                    filterWalletList(searchKeyword);
                } else {
                    searchClearView.setVisibility(View.GONE);
                    findViewById(R.id.wallet_search_empty_view).setVisibility(View.GONE);
                    bindWalletList();
                }
            }
        });
        searchClearView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setText("") fires afterTextChanged, which already rebinds. The explicit
                // bindWalletList also covers a box that was empty to begin with.
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    searchEdit.setText("");
                }
                bindWalletList();
            }
        });
        walletListView = findViewById(R.id.lv_wallet_list);
        findViewById(R.id.btn_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showWalletLoginDialog();
            }
        });
        // The adapter is keyed on the parent of the current app wallet. A sub-wallet uses its
        // parent_wallet_address and a parent wallet uses its own address; with no app wallet the
        // value stays empty.
        AveWalletInfo appWallet = AveAppUtils.getAppWalletInfo(this);
        String parentAddress = "";
        if (appWallet != null) {
            parentAddress = TextUtils.isEmpty(appWallet.parent_wallet_address) ? appWallet.address : appWallet.parent_wallet_address;
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        walletListView.setLayoutManager(layoutManager);
        // Created without data; bindWalletList below supplies the grouped list.
        walletAdapter = new WalletRvAdapter(null, parentAddress);
        walletAdapter.setListener(new WalletRvAdapter.OnWalletClickListener() {
            @Override
            public void onEditWallet(@NonNull AveWalletInfo walletInfo) {
                // The position comes from AveCacheData.walletList rather than from the adapter
                // row. Case 3 of onActivityResult later deletes the wallet or rebinds the list.
                int position = AveCacheData.walletList.indexOf(walletInfo);
                Intent intent = new Intent(activity, WalleInfoActivity.class);
                intent.putExtra("wallet_list_position", position);
                startActivityForResult(intent, 3);
            }

            @Override
            public void onSwitchWallet(@NonNull AveWalletInfo walletInfo) {
                int position = AveCacheData.walletList.indexOf(walletInfo);
                // Tapping the wallet that is already current does nothing. Any other wallet is
                // switched to, and the screen finishes.
                if (!TextUtils.equals(walletInfo.address, AveAppUtils.getWalletAddress(activity))) {
                    switchWallet(position);
                }
            }
        });
        walletListView.setAdapter(walletAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(dragCallback);
        itemTouchHelper.attachToRecyclerView(walletListView);
        bindWalletList();
        if (appWallet != null) {
            // For a sub-wallet the scroll offset is -(address_index × dp_60) pixels. With
            // address_index 2, for example, the parent row starts two 60dp rows above the top
            // edge. For a parent wallet the offset is 0, so the parent row is placed at the top.
            layoutManager.scrollToPositionWithOffset(walletAdapter.getIndex(parentAddress), -1 * (TextUtils.isEmpty(appWallet.parent_wallet_address) ? 0 : appWallet.address_index) * getResources().getDimensionPixelOffset(R.dimen.dp_60));
        }
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editMode = !editMode;
                rightView.setText(editMode ? R.string.finish_text : R.string.manage);
                rightView.setTextColor(ContextCompat.getColor(activity, editMode ? R.color.colorAccent : R.color.text_color_primary));
                walletAdapter.setEditMode(editMode);
                // Leaving edit mode saves the dragged order. Each wallet's address_index is set to
                // its row position (0, 1, 2, …) and the adapter's list is written to local
                // storage.
                if (!editMode) {
                    int size = walletAdapter.getList().size();
                    for (int i = 0; i < size; i++) {
                        AveWalletInfo walletInfo = walletAdapter.getList().get(i);
                        walletInfo.address_index = i;
                    }
                    AveWalletUtils.updateLocalWalletInfoList(walletAdapter.getList());
                }
            }
        });
        // Balances are requested after the first bind. handleShowPage may then open the login
        // screen straight away when the intent asked for page 0.
        fetchTotalBalance();
        handleShowPage();
    }

    /**
     * Rebuilds the adapter from the full cache and ignores any search keyword. The list is shown
     * when there is at least one parent wallet; otherwise the empty view is shown.
     */
    public final void bindWalletList() {
        // 父钱包列表及其子钱包映射
        List<AveWalletInfo> datas = AveCacheData.getParentWalletList(AveCacheData.walletList);
        Map<String, List<AveWalletInfo>> childDataMap = AveCacheData.getSubWalletMap(AveCacheData.walletList);
        walletAdapter.bindList(this, datas, childDataMap);
        updateEmptyState(!datas.isEmpty());
    }

    /**
     * Schedules the next poll one second later. The chain stops only when pollLoginStatus finds
     * the activity not runnable or receives a final status.
     */
    public final void postPollLoginStatusDelayed() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                pollLoginStatus();
            }
        }, 1000);
    }

    /**
     * Removes a wallet from the cache and the database, also removes its sub-wallets when it has
     * any, re-selects a current wallet and unsubscribes push data. isLocalRemove only controls the
     * success toast; fetchBotWallets passes false when it replaces a Telegram account's wallets.
     */
    public final void deleteWallet(AveWalletInfo walletInfo, boolean isLocalRemove) {
        int index = -1;
        for (int i = 0; i < AveCacheData.walletList.size(); i++) {
            AveWalletInfo wallet = AveCacheData.walletList.get(i);
            // 如果是子钱包，父钱包的子钱包数减1
            if (wallet.address.equalsIgnoreCase(walletInfo.getParent_wallet_address())) {
                // The parent's reduced count is saved right away, so the stored parent stays in
                // step with its remaining children.
                wallet.setSub_wallet_count(wallet.getSub_wallet_count() - 1);
                AveWalletUtils.updateLocalWalletInfo(wallet);
            }
            if (walletInfo.address.equalsIgnoreCase(wallet.address)) {
                // Deleting the current wallet sets selectedIndex to -1, which triggers the
                // reselection further down. The wallet's multi-sig transaction rows are deleted
                // along with it.
                if (wallet.current) {
                    AveCacheData.selectedIndex = -1;
                    AveCacheData.favouriteGroupsLoaded = true;
                }
                ((AveDexApplication) getApplication()).getDaoSession().getMultiSigTxInfoDao().queryBuilder().where(MultiSigTxInfoDao.Properties.FromAddress.eq(wallet.address)).buildDelete().executeDeleteWithoutDetachingEntities();
                ((AveDexApplication) getApplication()).getDaoSession().getAveWalletInfoDao().delete(wallet);
                index = i;
            }
        }
        // Removal by index happens after the loop, so positions stay unchanged while the loop
        // walks the list.
        AveCacheData.walletList.remove(index);
        // 如果被删除的是父钱包
        if (walletInfo.getSub_wallet_count() > 0) {
            // 用walletInfo的地址匹配子钱包的父地址
            Iterator<AveWalletInfo> it = AveCacheData.walletList.iterator();
            // Sub-wallets are dropped through the Iterator's remove, which allows removing while
            // iterating without a ConcurrentModificationException. Each one is also deleted from
            // the database.
            while (it.hasNext()) {
                AveWalletInfo wallet = it.next();
                if (walletInfo.address.equalsIgnoreCase(wallet.getParent_wallet_address())) {
                    if (wallet.current) {
                        AveCacheData.selectedIndex = -1;
                        AveCacheData.favouriteGroupsLoaded = true;
                    }
                    it.remove();
                    ((AveDexApplication) getApplication()).getDaoSession().getAveWalletInfoDao().delete(wallet);
                }
            }
        }
        // When a wallet other than the first was selected, selectedIndex is recomputed from the
        // current flag because the removals shifted positions. For example, deleting the wallet at
        // 1 moves a current wallet at 4 to 3.
        if (AveCacheData.selectedIndex > 0) {
            for (int i = 0; i < AveCacheData.walletList.size(); i++) {
                if (AveCacheData.walletList.get(i).current) {
                    AveCacheData.selectedIndex = i;
                }
            }
        }
        // If the current wallet was deleted and wallets remain, the row before it (index - 1) is
        // selected when its address_index was above 0, and otherwise the first wallet is.
        // switchWallet then finishes the screen.
        if (AveCacheData.selectedIndex < 0 && !AveCacheData.walletList.isEmpty()) {
            switchWallet(walletInfo.getAddress_index() > 0 ? index - 1 : 0);
        }
        // Wallets with push enabled are unsubscribed from the asset WebSocket stream.
        if (walletInfo.push) {
            WebSocketControl.getInstance().unSubscribeAssetData(walletInfo.address);
        }
        bindWalletList();
        if (isLocalRemove) {
            Toast.makeText(activity, R.string.delete_success, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows a loading dialog unless one is already visible, stores the access and refresh tokens
     * in the static AveHttpConstant fields, and loads the bot wallets. onDestroy resets both token
     * fields to empty.
     */
    public final void handleBotLogin(@NonNull JSONObject data) {
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = AveDialogUtils.showAveLoadingDialog(activity);
        }
        String accessToken = data.getString("accessToken");
        String refreshToken = data.getString("refreshToken");

        Log.e("yf_bot", "bot login tokens received");

        // 获取登录信息成功，把相关信息存储
        AveHttpConstant.reserveUrl = accessToken;
        AveHttpConstant.reserveUrlAlt = refreshToken;

        // 绑定邮箱
        boolean needBindEmail = TextUtils.isEmpty(data.getString("emailAddress"));
        boolean hideInviteCode = !TextUtils.isEmpty(data.getString("ref1Guid"));

        // 获取钱包列表
        fetchBotWallets(needBindEmail, hideInviteCode);
    }

    /**
     * Fuzzy-matches the keyword against the name joined with the last four characters of the
     * address. For example, the name Main with an address ending in 9f3c gives Main9f3c. Addresses
     * of four characters or fewer are used whole.
     */
    public final boolean matchesWallet(AveWalletInfo info, String keyword) {
        String name = info.name;
        String address = info.address.length() > 4 ? info.address.substring(info.address.length() - 4) : info.address;
        return AveStringUtils.fuzzyMatch(name + address, keyword);
    }

    /**
     * Same as matchesWallet with the arguments swapped; filterWalletList's stream filter calls it.
     */
    public final boolean matchesWalletReversed(String value, AveWalletInfo info) {
        return matchesWallet(info, value);
    }

    /**
     * Fetches a bandId from the bot API, then opens Telegram with a link that carries the bandId
     * and the current wallet address. The loading dialog stays up until the login status, polled
     * from onResume on return, leads to fetchBotWallets.
     */
    public final void fetchBandId() {
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/user/getBandId", new HttpResponseCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMsg) {
                AveDialogUtils.showToast(errorMsg);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                // bandId is stored before Telegram opens, so onResume can start polling when the
                // user returns.
                bandId = jsonObject.getString("data");
                // 打开Telegram，进入bot登录页面
                Uri uri = Uri.parse(String.format("tg://resolve?domain=AveSniperBot&start=anlg-%s-%s", bandId, AveCacheData.currentWalletAddress));
                // Debug builds link to a different bot username.
                if (AveHttpConstant.isDebug()) {
                    uri = Uri.parse(String.format("tg://resolve?domain=ave_sniper_bot&start=anlg-%s-%s", bandId, AveCacheData.currentWalletAddress));
                }
                Log.e("yf_bot", uri.toString());
                Intent telegramIntent = new Intent(Intent.ACTION_VIEW, uri);
                ComponentName componentName = telegramIntent.resolveActivity(activity.getPackageManager());

                if (componentName == null) {
                    AveDialogUtils.showToast(R.string.please_install_telegram_app);
                    loadingDialog.dismiss();
                    return;
                }
                startActivity(telegramIntent);
            }
        });
    }

    /**
     * Status -3 and request errors both reschedule the poll one second later. Any other status
     * passes data to handleBotLogin. onResume starts a polling chain while bandId is set and no
     * chain is running.
     */
    public final void pollLoginStatus() {
        // The chain ends when AveAppUtils.isActivityRunnable reports false. The flag is cleared so
        // that a later onResume can start a new chain.
        if (!AveAppUtils.isActivityRunnable(activity)) {
            pollingLoginStatus = false;
            return;
        }
        OkHttpClientManager.getInstance().requestByGet(activity, AveHttpConstant.botApiUrl + "/user/getLoginStatus?bandId=" + bandId, new HttpResponseCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMsg) {
                AveDialogUtils.showToast(errorMsg);
                postPollLoginStatusDelayed();
            }

            @Override
            public void onSuccess(String response) {
                JSONObject jsonObject = JSON.parseObject(response);
                int status = jsonObject.getIntValue("status");
                if (status == -3) {
                    postPollLoginStatusDelayed();
                    return;
                }
                JSONObject data = jsonObject.getJSONObject("data");
                // The flag and bandId are cleared before handing over, so onResume won't start
                // another chain for a login that is already done.
                pollingLoginStatus = false;
                bandId = null;
                handleBotLogin(data);
            }
        });
    }

    /**
     * Loads the bot wallets for solana, eth, bsc and base, replaces the cached wallets of the same
     * Telegram user, adds each returned wallet, and opens email binding when handleBotLogin asked
     * for it.
     */
    public final void fetchBotWallets(boolean needBindEmail, boolean hideInviteCode) {
        String url = String.format("%s/user/getWalletsAllChain?chain=solana,eth,bsc,base", AveHttpConstant.botApiUrl);
        OkHttpClientManager.getInstance().requestByGet(activity, url, new HttpResponseCallback<String>() {
            @Override
            public void onError(int statusCode, String errorMsg) {
                AveDialogUtils.showToast(errorMsg);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onSuccess(String response) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                JSONObject jsonObject = JSON.parseObject(response);
                String data = jsonObject.getString("data");
                List<BotWalletInfo> walletList = JSON.parseArray(data, BotWalletInfo.class);
                int size = walletList.size();
                if (size > 0) {
                    // The first wallet's tgUid identifies the account. Matching cached wallets are
                    // collected first and deleted afterwards, because deleteWallet changes
                    // AveCacheData.walletList and cannot run inside a for-each over it.
                    String localTgUId = walletList.get(0).tgUid;
                    List<AveWalletInfo> local = new ArrayList<>();
                    for (AveWalletInfo walletInfo : AveCacheData.walletList) {
                        if (!TextUtils.isEmpty(walletInfo.tgUid) && walletInfo.tgUid.equals(localTgUId)) {
                            local.add(walletInfo);
                        }
                    }
                    // 如果本地有这个tg账号的钱包，就删除
                    for (AveWalletInfo walletInfo : local) {
                        deleteWallet(walletInfo, false);
                    }
                    // 遍历钱包，进行登录，并跳转到钱包界面
                    for (int i = size - 1; i >= 0; i--) {
                        BotWalletInfo botWallet = walletList.get(i);
                        AveWalletInfo walletInfo = new AveWalletInfo();
                        walletInfo.tgUid = botWallet.tgUid;
                        walletInfo.name = botWallet.name;
                        // Every imported wallet carries the tokens that handleBotLogin stored.
                        walletInfo.access_token = AveHttpConstant.reserveUrl;
                        walletInfo.refresh_token = AveHttpConstant.reserveUrlAlt;
                        walletInfo.setBackup(true);
                        // All chain addresses are kept as JSON in bot_addresses, while the first
                        // address sets the wallet's address and default chain.
                        walletInfo.bot_addresses = JSON.toJSONString(botWallet.addresses);
                        BotWalletAddress botSubAddr = botWallet.addresses.get(0);
                        walletInfo.chainDefault = botSubAddr.chain;
                        walletInfo.address = botSubAddr.address;
                        // 本地添加后，跳转到钱包界面
                        addWallet(walletInfo, 2, i == 0);
                    }
                }
                // Started from the home activity rather than this one, which may already be
                // finishing after the switch above.
                if (needBindEmail) {
                    Intent bindIntent = new Intent(AveDexApplication.instance.homeActivity, EmailWalletRegisterActivity.class);
                    bindIntent.putExtra("is_bind_email", true);
                    bindIntent.putExtra("hide_invite_code", hideInviteCode);
                    AveDexApplication.instance.homeActivity.startActivity(bindIntent);
                }
            }
        });
    }

    /**
     * Only parent wallets are tested against the keyword. The sub-wallet map is passed whole, so
     * sub-wallets themselves are never matched.
     */
    public final void filterWalletList(String keyword) {
        List<AveWalletInfo> parentWalletList = AveCacheData.getParentWalletList(AveCacheData.walletList);
        Map<String, List<AveWalletInfo>> childDataMap = AveCacheData.getSubWalletMap(AveCacheData.walletList);
        // An empty keyword yields the full parent list.
        List<AveWalletInfo> filteredList = TextUtils.isEmpty(keyword) ? AveCacheData.getParentWalletList(AveCacheData.walletList) : parentWalletList.stream()
                .filter(info -> matchesWalletReversed(keyword, info))
                .collect(Collectors.toList());
        walletAdapter.bindList(this, filteredList, childDataMap);
        // True when at least one parent matched, which shows the list; otherwise the empty view is
        // shown.
        updateEmptyState(!filteredList.isEmpty());
    }

    /**
     * A full-screen add-wallet sheet. "New" and "import" open the second-level type sheet; the
     * observer option and the code option open their import screens under request code 0.
     */
    public void showWalletLoginDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_add_wallet, null);
        AlertDialog walletDialog = new AlertDialog.Builder(this, R.style.full_screen_dialog).create();

        final TextView pageTitleText = view.findViewById(R.id.tv_page_title);
        pageTitleText.setText(getString(R.string.add_wallet_text));

        bindWalletOption(view.findViewById(R.id.fl_new_wallet), R.mipmap.ic_wallet_create_icon, getString(R.string.wallet_add_new_text), getString(R.string.wallet_add_new_content_text));
        bindWalletOption(view.findViewById(R.id.fl_import_wallet), R.mipmap.ic_wallet_import_icon, getString(R.string.wallet_add_import_text), getString(R.string.wallet_add_import_content_text));
        bindWalletOption(view.findViewById(R.id.fl_observer_wallet), R.mipmap.ic_wallet_observer_icon, getString(R.string.wallet_add_observer_text), getString(R.string.wallet_add_observer_content_text));
        bindWalletOption(view.findViewById(R.id.fl_code_wallet), R.mipmap.ic_wallet_code_icon, getString(R.string.wallet_add_code_text), getString(R.string.wallet_add_code_content_text));

        // 新建钱包
        view.findViewById(R.id.fl_new_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddWalletTypeDialog(getString(R.string.wallet_add_new_text), true);
            }
        });
        // 导入钱包
        view.findViewById(R.id.fl_import_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showAddWalletTypeDialog(getString(R.string.wallet_add_import_text), false);
            }
        });
        // 导入观察钱包
        view.findViewById(R.id.fl_observer_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, ImportObserveActivity.class);
                startActivityForResult(intent, 0);
                walletDialog.dismiss();
            }
        });
        view.findViewById(R.id.fl_code_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent trendIntent = new Intent(activity, ImportFavActivity.class);
                startActivityForResult(trendIntent, 0);
                walletDialog.dismiss();
            }
        });
        view.findViewById(R.id.tv_page_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                walletDialog.dismiss();
            }
        });

        walletDialog.setView(view);
        walletDialog.show();
        // Window settings applied after show: no padding, the bottom slide animation, full-screen
        // size, immersive layout flags, a white system bar colour and a transparent background.
        walletDialog.setCanceledOnTouchOutside(false);
        Window window = walletDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        AveStatusBarUtils.setSystemBarColor(window, ContextCompat.getColor(activity, R.color.theme_white));
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Fills the icon, title and content views that each option row layout shares.
     */
    public final void bindWalletOption(@NonNull ViewGroup view, @DrawableRes int icon, String title, String content) {
        ImageView iconView = view.findViewById(R.id.iv_type);
        TextView titleView = view.findViewById(R.id.tv_title);
        TextView contentView = view.findViewById(R.id.tv_content);
        iconView.setImageResource(icon);
        titleView.setText(title);
        contentView.setText(content);
    }

    /**
     * A second-level sheet with bot, word and multi-sig options. isCreate picks the create or
     * import label and the request code, 1 for create and 2 for import; the bot option always uses
     * 4, with page_type 1 for create or 0 for import.
     */
    public final void showAddWalletTypeDialog(String title, boolean isCreate) {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_add_wallet_type, null);
        AlertDialog dialog = new AlertDialog.Builder(this, R.style.bottom_dialog).create();
        // The recommend tag is shown only on the bot option.
        view.findViewById(R.id.fl_bot_wallet).findViewById(R.id.tv_recommend).setVisibility(View.VISIBLE);
        ((TextView) view.findViewById(R.id.tv_wallet_title)).setText(title);
        bindWalletOption(view.findViewById(R.id.fl_bot_wallet), R.mipmap.ic_wallet_bot_icon, getString(isCreate ? R.string.wallet_add_bot_text : R.string.wallet_add_import_bot_text), getString(R.string.wallet_add_bot_content_text));
        bindWalletOption(view.findViewById(R.id.fl_word_wallet), R.mipmap.ic_wallet_word_icon, getString(isCreate ? R.string.wallet_add_word_text : R.string.wallet_add_import_word_text), getString(R.string.wallet_add_word_content_text));
        bindWalletOption(view.findViewById(R.id.fl_multisign_wallet), R.mipmap.ic_wallet_multisig_icon, getString(isCreate ? R.string.wallet_add_multisig_text : R.string.wallet_add_import_multisig_text), getString(R.string.wallet_add_multisig_content_text));

        // 创建BOT钱包
        view.findViewById(R.id.fl_bot_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, EmailWalletLoginActivity.class);
                intent.putExtra("page_type", isCreate ? 1 : 0);
                startActivityForResult(intent, 4);
                dialog.dismiss();
            }
        });
        // 常规一般钱包
        view.findViewById(R.id.fl_word_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isCreate) {
                    Intent createWalletIntent = new Intent(activity, CreateWalletActivity.class);
                    startActivityForResult(createWalletIntent, 1);
                    dialog.dismiss();
                    return;
                }
                Intent importWalletIntent = new Intent(activity, ImportWalletActivity.class);
                startActivityForResult(importWalletIntent, 2);
                dialog.dismiss();
            }
        });
        // 多签钱包
        view.findViewById(R.id.fl_multisign_wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 选择链
                MultiSigDialogUtils.showMultiSigChainDialog(activity, new AveDialogUtils.OnSwitchWalletChainListener() {
                    @Override
                    public void onSwitch(String netName) {
                        if (isCreate) {
                            Intent intent = new Intent(activity, CreateMultiSigWalletGuidActivity.class);
                            intent.putExtra("chain", netName);
                            startActivityForResult(intent, 1);
                        } else {
                            Intent intent = new Intent(activity, ImportMultiSigWalletActivity.class);
                            intent.putExtra("chain", netName);
                            startActivityForResult(intent, 2);
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
        dialog.setView(view);
        // Unlike the add-wallet sheet, this one is as wide as the screen with wrapped height,
        // closes on an outside tap, and is shown only after its window is configured.
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(activity)[0];
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_IMMERSIVE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
        dialog.show();
    }

    /**
     * Only page 0 is handled, opening the email login screen with request code 4; negative values
     * return at once. Both init and onNewIntent call this.
     */
    public final void handleShowPage() {
        int page = pageToShow;
        if (page < 0) {
            return;
        }
        switch (page) {
            case 0:
                Intent nickNameIntent = new Intent(activity, EmailWalletLoginActivity.class);
                startActivityForResult(nickNameIntent, 4);
                break;
        }
    }

    public final void switchWallet(int index) {
        // A plain switch passes tip type 0.
        switchWalletAndFinish(index, 0);
    }

    /**
     * Makes the given index of AveCacheData.walletList the app's active wallet and finishes with
     * RESULT_OK, returning back_to_invite_page and tip_type to the caller.
     */
    public final void switchWalletAndFinish(int index, int tipType) {
        AveAppUtils.switchWalletInfo(activity, index);
        AveWalletInfo walletInfo = AveCacheData.walletList.get(index);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("back_to_invite_page", backToInvitePage);
        resultIntent.putExtra("tip_type", tipType);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Stores the wallet through AveWalletUtils.addWalletInfo, and a null index returns without any
     * UI change. Otherwise the list is rebound and the balances refreshed. With goBack the screen
     * switches to the new wallet and finishes; a negative index falls back to the last position,
     * so with five wallets -1 becomes 4.
     */
    public final void addWallet(AveWalletInfo walletInfo, int type, boolean goBack) {
        Integer index = AveWalletUtils.addWalletInfo(walletInfo, type);
        if (index == null) {
            return;
        }
        bindWalletList();
        fetchTotalBalance();
        if (goBack) {
            switchWalletAndFinish(index < 0 ? AveCacheData.walletList.size() - 1 : index, type);
        } else {
            AveDialogUtils.showToast(R.string.add_success);
        }
    }

    /**
     * Passing true shows the list and hides the empty view; false does the reverse. Callers pass
     * true when there is something to show.
     */
    public final void updateEmptyState(boolean isEmpty) {
        walletListView.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        findViewById(R.id.wallet_search_empty_view).setVisibility(isEmpty ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; cancelled screens change nothing.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                // Codes 0 to 2 add the returned wallet and switch to it, then add any sub-wallets
                // with a toast each. The request code doubles as the type passed to addWallet.
                case 0:
                case 1:
                case 2:
                    AveWalletInfo wallet = (AveWalletInfo) data.getSerializableExtra("add_wallet_info");
                    addWallet(wallet, requestCode, true);
                    if (data.hasExtra("add_sub_wallet_list")) {
                        ArrayList<AveWalletInfo> subWallets = (ArrayList<AveWalletInfo>) data.getSerializableExtra("add_sub_wallet_list");
                        for (AveWalletInfo subWallet : subWallets) {
                            addWallet(subWallet, requestCode, false);
                        }
                    }
                    break;
                // Code 3 deletes the wallet the info screen returned, or rebinds and refreshes
                // balances when no data came back.
                case 3:
                    if (data != null) {
                        AveWalletInfo walletInfo = (AveWalletInfo) data.getSerializableExtra("delete_wallet_info");
                        deleteWallet(walletInfo, true);
                    } else {
                        bindWalletList();
                        fetchTotalBalance();
                    }
                    break;
                // Code 4 with telegram=true starts the Telegram bandId flow behind a loading
                // dialog. Otherwise a wallet JSON extra goes straight to handleBotLogin.
                case 4:
                    if (data != null) {
                        if (data.getBooleanExtra("telegram", false)) {
                            loadingDialog = AveDialogUtils.showAveLoadingDialog(activity);
                            fetchBandId();
                        } else if (data.hasExtra("wallet")) {
                            String walletJSON = data.getStringExtra("wallet");
                            JSONObject jsonObject = JSON.parseObject(walletJSON);
                            handleBotLogin(jsonObject);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Resets the two static token fields that handleBotLogin set, so later readers of
        // AveHttpConstant see empty strings.
        AveHttpConstant.reserveUrl = "";
        AveHttpConstant.reserveUrlAlt = "";
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance reads show_page from the new intent, so page 0 opens the login screen
        // again.
        pageToShow = intent.getIntExtra("show_page", -1);
        handleShowPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag stops a second poll chain from starting when onResume runs again while one is
        // still scheduled.
        if (!TextUtils.isEmpty(bandId) && !pollingLoginStatus) {
            pollingLoginStatus = true;
            pollLoginStatus();
        }
    }

    /**
     * Lists chains from AveAppUtils.parseSameTypeChains and marks the given chain as current.
     * Picking another chain updates chainIcon and chainNameView and closes the dialog; tapping the
     * current chain does nothing.
     */
    public void showWalletChainDialog(String chain) {
        List<String> list = AveAppUtils.parseSameTypeChains("");
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_wallet_chain_list, null);
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        ListView listView = view.findViewById(R.id.lv_wallet_chain);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return list.size();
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
            public View getView(int i, View view, ViewGroup viewGroup) {
                View listItem = LayoutInflater.from(activity).inflate(R.layout.item_dialog_wallet_chain_list, null);
                final String name = list.get(i);
                AveAppUtils.loadServerChainIcon(activity, AveAppUtils.chainNameToNetName(name), listItem.findViewById(R.id.iv_chain_icon));
                ((TextView) listItem.findViewById(R.id.tv_chain_name_brief)).setText(name);
                // The current-chain check uses exact string equality with the chain argument.
                final boolean current = chain.equals(name);
                listItem.findViewById(R.id.iv_current_flag).setVisibility(current ? View.VISIBLE : View.GONE);
                listItem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!current) {
                            AveAppUtils.loadServerChainIcon(activity, AveAppUtils.chainNameToNetName(name), chainIcon);
                            chainNameView.setText(name);
                            dialog.dismiss();
                        }
                    }
                });
                return listItem;
            }
        });
        dialog.setView(view);
        dialog.show();
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setWindowAnimations(R.style.BottomDialogInAndOutAnimation);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = HardwareUtils.getScreenSize(this)[0];
        // With more than ten chains the height is capped at four fifths of the screen height in
        // integer pixels; a 2000px screen, for example, gives 1600px. Otherwise the default height
        // is kept.
        if (list.size() > 10) {
            layoutParams.height = HardwareUtils.getScreenSize(activity)[1] / 5 * 4;
        }
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(layoutParams);
    }

    /**
     * Every finish, including the one in switchWalletAndFinish, closes with the dialog-like exit
     * animation.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_keep_no_animation, R.anim.activity_close_like_dialog);
    }
}
