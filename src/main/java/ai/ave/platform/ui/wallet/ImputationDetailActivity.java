/*
 * Shows a finished batch of transfers: the total credited, the app's current wallet as the
 * receiving address, the time of the first transfer and one row per transfer. init reads a wallet
 * list and a transfer list from the launching intent, wires the views, fills the summary through
 * populateDetails and only then creates the Web3j client. A pull-to-refresh runs
 * checkTransactionReceipts on a worker thread, which passes its verdict to showStatusResult on the
 * UI thread. The summary, the row adapter and the row click handler all read the shared
 * transferList, so a row's position is also that transfer's index.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.PriceUtil;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.io.Serializable;
import java.util.ArrayList;

import org.web3j.protocol.Web3j;
import org.web3j.protocol.core.methods.response.EthGetTransactionReceipt;

public class ImputationDetailActivity extends BaseActivity {
    /**
     * The app's current wallet; its address is the one displayed, copied and opened in the block
     * explorer.
     */
    public AveWalletInfo walletInfo;
    public ArrayList<AveWalletInfo> walletList = new ArrayList<>();
    public ArrayList<AveTransferInfo> transferList = new ArrayList<>();

    public TextView tvTransferAmount;
    public TextView tvToAddress;
    public TextView tvTransactionTime;
    public SwipeRefreshLayout refreshLayout;

    public Web3j web3j;

    @Override
    public int getLayoutId() {
        return R.layout.activity_imputation_detail;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.imputation_detail);

        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        // walletList is only used to find a display name for each transfer's sender address, while
        // transferList holds one entry per transfer and drives the summary, the rows and the
        // status check.
        walletList = (ArrayList<AveWalletInfo>) getIntent().getSerializableExtra("transfer_wallet_list");
        transferList = (ArrayList<AveTransferInfo>) getIntent().getSerializableExtra("transfer_info_list");

        refreshLayout = findViewById(R.id.refresh_layout);
        refreshLayout.setColorSchemeColors(Color.parseColor("#558BED"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                checkTransactionReceipts();
            }
        });

        ScrollView scrollView = findViewById(R.id.sv_root);
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Without this, a downward drag while the page is scrolled down would start a
                // refresh instead of scrolling back up.
                refreshLayout.setEnabled(scrollY <= 0); // 仅在滚动到顶部时允许下拉刷新
            }
        });

        tvTransferAmount = findViewById(R.id.tv_transfer_amount);
        tvToAddress = findViewById(R.id.tv_to_address);
        tvTransactionTime = findViewById(R.id.tv_transaction_time);

        tvToAddress.setOnClickListener(this);
        findViewById(R.id.tv_block_explorer).setOnClickListener(this);

        ListView listView = findViewById(R.id.lv_wallet_list);
        WalletListAdapter adapter = new WalletListAdapter();
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(activity, TransactionDetailActivity.class);
                intent.putExtra("hide_transfer_again", true);
                // The adapter's count is transferList.size(), so the clicked position indexes
                // transferList directly.
                intent.putExtra("transfer_info", (Serializable) transferList.get(position));
                startActivity(intent);
            }
        });

        // Must run after the three text views above are found, since it writes to them. The Web3j
        // client is assigned after this call, which is still in time for refreshes because
        // onRefresh cannot run on the UI thread until init has returned.
        populateDetails();

        // 准备交易状态校验
        web3j = WalletConfig.newWeb3j(activity);
    }

    @Override
    public void onBackPressed() {
        // The launching screen always gets RESULT_OK, whether or not a status check was run.
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_to_address) {
            // Copies the full address, while the label shows the shortened form set in
            // populateDetails.
            AveAppUtils.copy(activity, walletInfo.getAddress());
        } else if (v.getId() == R.id.tv_block_explorer) {
            AveAppUtils.openBrowser(activity, AveAppUtils.parseExplorerAddressUrl(walletInfo.getChainDefault(), walletInfo.getAddress()));
        }
    }

    /**
     * The receipt calls block on get(), so they run on a worker thread. isSuccess becomes true
     * only when the last hash in the list reports status OK. A non-OK status stops the loop. An
     * exception for one hash is logged and also stops the loop, leaving the batch unconfirmed.
     */
    public final void checkTransactionReceipts() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // With an empty transferList the loop body never runs, so the result stays false.
                boolean isSuccess = false;
                for (int i = 0; i < transferList.size(); i++) {
                    try {
                        EthGetTransactionReceipt remoteCall = web3j.ethGetTransactionReceipt(transferList.get(i).getTransactionHash()).sendAsync().get();
                        // The receipt is an Optional, so a hash the node has no receipt for yet
                        // throws on get(); the catch below then ends the check.
                        if (remoteCall.getTransactionReceipt().get().isStatusOK()) {
                            if (i == transferList.size() - 1) { // 所有交易都完成，则批量交易成功
                                isSuccess = true;
                            }
                        } else {
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }

                showStatusResult(isSuccess);
            }
        }).start();
    }

    public final void showStatusResult(final boolean isSuccess) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only success changes the status label; on a false result the spinner just stops
                // and the label keeps its previous text.
                refreshLayout.setRefreshing(false);
                TextView tvStatus = findViewById(R.id.tv_transaction_status);
                if (isSuccess) {
                    tvStatus.setText(R.string.transaction_success);
                    tvStatus.setTextColor(getResources().getColor(R.color.price_up));
                }
            }
        });
    }

    public class WalletListAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return transferList.size();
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
            // A fresh row is inflated for every call, so no state carries over between positions.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_imputation_list, null);

            AveTransferInfo info = transferList.get(position);
            // Addresses are compared case-insensitively; if no wallet matches the sender, the name
            // and address views keep the layout's own text.
            for (AveWalletInfo walletInfo : walletList) {
                if (walletInfo.getAddress().equalsIgnoreCase(info.getFrom())) {
                    TextView tvAddress = convertView.findViewById(R.id.tv_wallet_name);
                    tvAddress.setText(String.format("%s", walletInfo.getName()));
                    tvAddress = convertView.findViewById(R.id.tv_wallet_address);
                    tvAddress.setText(String.format("(%s)", AveAppUtils.formatTokenAddressEnd(walletInfo.getAddress())));
                    break;
                }
            }

            TextView tvAmount = convertView.findViewById(R.id.tv_amount);
            // Amounts are shown as outgoing: an amount "1.25" with symbol "ETH" becomes "- " plus
            // the formatted 1.25, a space and "ETH". A non-numeric amount string makes parseDouble
            // throw.
            tvAmount.setText(String.format("- %s %s", PriceUtil.formatPrice(Double.parseDouble(info.getAmount())), info.getSymbol()));

            // Status "0" is the value populateDetails leaves out of the total, so rows drawn in
            // red are the ones not counted there.
            if ("0".equals(info.getStatus())) {
                tvAmount.setTextColor(getColor(R.color.kline_red));
            } else {
                tvAmount.setTextColor(getColor(R.color.text_color_primary));
            }

            return convertView;
        }
    }

    public final void populateDetails() {
        // With no transfers, every summary view keeps its layout text.
        if (transferList.isEmpty()) {
            return;
        }
        AveTransferInfo templateInfo = transferList.get(0); // 本次转账的第一笔

        // 实际到账数量
        double actualTransfer = 0;
        for (AveTransferInfo info : transferList) {
            // Example: amounts "1.5", "2", "0.5" with statuses "1", "0", "1" add up to 2.0; any
            // status other than the exact string "0" counts.
            if (!"0".equals(info.getStatus())) { // 读取转账状态，取成功的转账总额
                actualTransfer += Double.valueOf(info.getAmount());
            }
        }

        tvTransferAmount.setText("+" + PriceUtil.formatVol(actualTransfer) + " " + templateInfo.getSymbol());
        tvToAddress.setText(AveAppUtils.formatTokenAddress(walletInfo.getAddress()));

        String transactionTime;
        // The stored timestamp may be in seconds or milliseconds, so the unit is detected before
        // formatting with the same pattern.
        if (AveDateUtils.isMilliSecond(templateInfo.getTimestamp())) {
            transactionTime = AveDateUtils.formatByMilliSecond(templateInfo.getTimestamp(), "yyyy-MM-dd HH:mm:ss");
        } else {
            transactionTime = AveDateUtils.formatBySecond(templateInfo.getTimestamp(), "yyyy-MM-dd HH:mm:ss");
        }
        tvTransactionTime.setText(transactionTime);

        // 转账明细
        SpannableString text = new SpannableString(getString(R.string.batch_transaction_detail) + String.format("(%s)", transferList.size()));
        // Colours only the count between the brackets: a label of length 5 followed by "(12)"
        // gives a text of length 9, and the span from 6 to 8 covers "12".
        text.setSpan(new ForegroundColorSpan(getColor(R.color.colorAccent)), getString(R.string.batch_transaction_detail).length() + 1, text.length() - 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ((TextView) findViewById(R.id.tv_transaction_detail_label)).setText(text);
    }
}
