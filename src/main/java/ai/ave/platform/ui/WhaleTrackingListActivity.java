/*
 * Lists the user's tracked pairs fetched from the server and reloads them on every resume, so
 * pairs added through WhaleTrackingInitActivity appear on return. Each row splits the stored
 * token_id and whale_id strings back into address and chain. Tapping a row opens
 * WhaleTrackingActivity with the wallet name, wallet address and token as a CoinInfo. The add
 * button opens the init screen. The addresses list is shared by the click listener and
 * AddressListAdapter and is replaced only after a successful load.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.WhaleTrackingAddressInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveStringUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;

public class WhaleTrackingListActivity extends BaseActivity {

    public ListView addressListView;
    public TextView emptyView;
    /**
     * Filled in place on each successful load, so the adapter and the click listener index the
     * same entries by position.
     */
    public ArrayList<WhaleTrackingAddressInfo> addresses = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_whale_tracking_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.manage_tracking);

        addressListView = findViewById(R.id.lv_address_list);
        addressListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WhaleTrackingAddressInfo info = addresses.get(position);
                // token_id goes through AveStringUtils.splitTokenAndChainFromTail, while whale_id
                // uses a plain split whose first piece is the address; "0xabc-bsc" gives "0xabc".
                String[] tokenAndChain = AveStringUtils.splitTokenAndChainFromTail(info.token_id, "-");
                String[] walletInfo = info.whale_id.split("-");

                Intent intent = new Intent(activity, WhaleTrackingActivity.class);
                // A null or empty name is passed as "".
                intent.putExtra("wallet_name", TextUtils.isEmpty(info.name)?"":info.name);
                intent.putExtra("wallet_address", walletInfo[0]);
                CoinInfo coinInfo = new CoinInfo();
                coinInfo.token = tokenAndChain[0];
                coinInfo.chain = tokenAndChain[1];
                // Only token and chain come from the stored id; the symbol is left empty.
                coinInfo.symbol = "";
                // The cast selects the Serializable overload of putExtra.
                intent.putExtra("token_info", (Serializable) coinInfo);
                startActivity(intent);
            }
        });
        findViewById(R.id.fab_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, WhaleTrackingInitActivity.class));
            }
        });
        emptyView = findViewById(R.id.tv_empty_data);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAddresses();
    }

    private void loadAddresses(){
        // Sends the user's wallet address with an empty token_id parameter.
        OkHttpClientManager.getInstance().requestByGet(activity, String.format("/v2/whale/monitor?address=%s&token_id=%s", AveAppUtils.getWalletAddress(activity), ""),
                new HttpResponseCallback<ArrayList<WhaleTrackingAddressInfo>>() {
                    @Override
                    public void onSuccess(ArrayList<WhaleTrackingAddressInfo> response) {
                        // Replaces the contents in place and attaches a new adapter each time.
                        addresses.clear();
                        addresses.addAll(response);
                        addressListView.setAdapter(new AddressListAdapter());
                        // The empty-state text is shown only when the server returns no entries.
                        if(addresses.isEmpty()){
                            emptyView.setVisibility(View.VISIBLE);
                        } else {
                            emptyView.setVisibility(View.GONE);
                        }
                    }

                    // Errors are ignored; the previous list and empty state stay as they were.
                    @Override
                    public void onError(int code, String error) {
                    }
                });
    }


    /**
     * Reads the activity's addresses list directly; getItem and getItemId return placeholders.
     */
    public class AddressListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return addresses.size();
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
            // Parses the ids the same way as the row click handler, so the row shows the same
            // token and wallet that a tap opens.
            WhaleTrackingAddressInfo info = addresses.get(position);
            String[] tokenAndChain = AveStringUtils.splitTokenAndChainFromTail(info.token_id, "-");
            String[] walletInfo = info.whale_id.split("-");


            // A new row is inflated on every call; convertView is not reused.
            View view = LayoutInflater.from(WhaleTrackingListActivity.this.activity).inflate(R.layout.item_whale_tracking_list, null);

            AveAppUtils.loadCoinIcon(WhaleTrackingListActivity.this.activity, info.logo_url, tokenAndChain[1], tokenAndChain[0], (ImageView) view.findViewById(R.id.iv_token_icon));
            ((TextView) view.findViewById(R.id.tv_token_address)).setText(AveAppUtils.formatTokenAddress(tokenAndChain[0]));
            ((TextView) view.findViewById(R.id.tv_user_name)).setText(AveAppUtils.formatTokenAddress(info.name));
            ((TextView) view.findViewById(R.id.tv_wallet_address)).setText(AveAppUtils.formatTokenAddress(walletInfo[0]));

            return view;
        }
    }
}
