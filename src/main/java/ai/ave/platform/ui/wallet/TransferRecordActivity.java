/*
 * Lists stored transfer records sent from the wallet address given in the intent and returns a
 * tapped record's recipient as the result. loadRecords reads every AveTransferInfo row on a worker
 * thread, keeps those whose from matches ignoring case, and reverses their order. It then posts
 * setupAdapter to the UI thread to bind the list. A tap sets RESULT_OK with the recipient in the
 * "address" extra and finishes.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveDateUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransferRecordActivity extends BaseActivity {
    public String walletAddress;
    public ListView recordList;
    /**
     * Filled on the worker thread and read by the adapter only after setupAdapter is posted to the
     * UI thread.
     */
    public List<AveTransferInfo> records = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_transfer_record;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.transfer_record);
        // If this extra is missing, equalsIgnoreCase(null) returns false for every record, so the
        // list stays empty.
        walletAddress = getIntent().getStringExtra("wallet_address");
        recordList = findViewById(R.id.lv_transfer_record);
        recordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                Intent data = new Intent();
                // The tapped position indexes records directly, matching the adapter's order.
                data.putExtra("address", records.get(position).to);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        loadRecords();
    }

    public final void loadRecords() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                AveDexApplication app = (AveDexApplication) getApplication();
                List<AveTransferInfo> allRecords = app.getDaoSession().getAveTransferInfoDao().loadAll();
                if (allRecords != null) {
                    for (AveTransferInfo transferInfo : allRecords) {
                        if (!transferInfo.from.equalsIgnoreCase(walletAddress))
                            continue;
                        records.add(transferInfo);
                    }
                    // Reversal puts the last loaded row first; with rows loaded in insertion
                    // order, the newest transfer is at the top.
                    Collections.reverse(records);
                }
                if (records != null) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setupAdapter();
                        }
                    });
                }
            }
        }).start();
    }

    public final void setupAdapter() {
        if (records == null)
            return;
        recordList.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                return records.size();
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
                AveTransferInfo transferInfo = records.get(i);
                // A new row view is inflated on every call, and the passed-in view is not reused.
                view = LayoutInflater.from(activity).inflate(R.layout.item_transfer_record, null);
                ((TextView) view.findViewById(R.id.tv_transaction_address)).setText(transferInfo.getTo());
                ((TextView) view.findViewById(R.id.tv_transaction_time)).setText(AveDateUtils.formatBySecond(transferInfo.timestamp / 1000, "yyyy-MM-dd HH:mm:ss"));
                return view;
            }
        });
    }
}
