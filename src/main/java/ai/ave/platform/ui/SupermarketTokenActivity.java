/*
 * Shows a list of PutOnSupermarketInfo entries passed in the launching intent under "token_list"
 * and opens a market page for the tapped entry. init reads the list, wires the click handler and
 * then gives the same list to SupermarketTokenListAdapter, so a click position indexes exactly the
 * rows the adapter shows.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.adapter.SupermarketTokenListAdapter;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.PutOnSupermarketInfo;
import ai.ave.platform.util.AveAppUtils;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

public class SupermarketTokenActivity extends BaseActivity {

    public SupermarketTokenListAdapter tokenAdapter;
    public ArrayList tokenList = new ArrayList<PutOnSupermarketInfo>();

    public ListView tokenListView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_supermarket_token;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.currency_reminder);
        // Replaces the empty default list. The adapter is built below from this field and the
        // click handler reads it at click time, so both see the same list object.
        tokenList = (ArrayList) getIntent().getSerializableExtra("token_list");
        tokenListView = (ListView) findViewById(R.id.lv_token_list);
        tokenListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                PutOnSupermarketInfo putOnSupermarketInfo = (PutOnSupermarketInfo) tokenList.get(position);
                // Entries missing a contract or chain are ignored. Otherwise a CoinInfo is built
                // from just those two fields, which is enough to open the market page.
                if (!TextUtils.isEmpty(putOnSupermarketInfo.contract) && !TextUtils.isEmpty(putOnSupermarketInfo.chain)) {
                    CoinInfo coinInfo = new CoinInfo();
                    coinInfo.token = putOnSupermarketInfo.contract;
                    coinInfo.chain = putOnSupermarketInfo.chain;
                    AveAppUtils.openMarketPage(activity, coinInfo);
                }
            }
        });
        tokenAdapter = new SupermarketTokenListAdapter(activity, false, tokenList);
        tokenListView.setAdapter(tokenAdapter);
    }
}
