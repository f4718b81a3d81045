/*
 * Lets the user pick coins from their favorite-token list for the floating window and saves the
 * picks. init wires the back button, starts loadFavoriteCoins, and attaches the adapter and a
 * search box. The favorites request fills allCoins, marks coins already in the saved float list
 * with status 1 and copies them all into filteredCoins. The text watcher rebuilds filteredCoins on
 * every edit, and the adapter displays it. Tapping a row's status icon adds or removes that coin
 * in selectedCoins and flips its status. onClickSave writes selectedCoins back to preferences and
 * returns RESULT_OK; selectedCoins is assigned only in the request's success callback.
 */
package ai.ave.platform;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.SharedPreferenceUtils;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class FloatSearchActivity extends BaseActivity {

    /**
     * Every favorite returned by the server; filteredCoins holds references to these same objects,
     * so a status change made through either list shows in both.
     */
    public ArrayList<CoinInfo> allCoins = new ArrayList<>();
    /**
     * The saved float coin list, loaded in the success callback; rows are added here on select and
     * removed by token on deselect, and this list is what onClickSave persists.
     */
    public ArrayList<CoinInfo> selectedCoins;
    /**
     * The rows the adapter shows: all of allCoins when the search box is empty, otherwise the
     * matching subset.
     */
    public ArrayList<CoinInfo> filteredCoins = new ArrayList<>();
    public SearchListAdapter adapter;
    public RecyclerView searchResultList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_float_search;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        loadFavoriteCoins();

        searchResultList = findViewById(R.id.lv_search_result);

        adapter = new SearchListAdapter();
        searchResultList.setLayoutManager(new LinearLayoutManager(activity));
        searchResultList.setAdapter(adapter);

        EditText editText = findViewById(R.id.edt_search);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("float_search onTextChanged", s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("float_search", s.toString());

                // Cleared first so each edit rebuilds the list from allCoins rather than narrowing
                // the previous result; deleting text widens the matches again.
                filteredCoins.clear();

                // 根据input过滤搜索候选内容
                if (!TextUtils.isEmpty(s.toString())) {
                    for (CoinInfo coinInfo : allCoins) {
                        // Case-insensitive substring match on the symbol: typing "eth" keeps ETH
                        // and WETH. Coins without a symbol never match a non-empty query, though
                        // they still appear when the box is empty.
                        if (coinInfo.symbol != null && coinInfo.symbol.toUpperCase().contains(s.toString().toUpperCase())) {
                            filteredCoins.add(coinInfo);
                        }
                    }
                } else {
                    filteredCoins.addAll(allCoins);
                }
                adapter.notifyDataSetChanged();

            }
        });
    }


    public void onClickSave(View view) {
        SharedPreferenceUtils.getInstance(this).saveFloatCoinList(selectedCoins);
        setResult(RESULT_OK);
        finish();
    }


    public final void loadFavoriteCoins() {
        OkHttpClientManager mInstance = OkHttpClientManager.getInstance();
        mInstance.requestByGet(this, "/v3/tokens/favorite?address=" + AveAppUtils.getWalletAddress(this), new HttpResponseCallback<ArrayList<CoinInfo>>() {
            @Override
            public void onSuccess(ArrayList<CoinInfo> coinList) {
                // Appends, so allCoins grows by the whole response each time this callback runs.
                allCoins.addAll(coinList);

                // 载入已经选择的Coin List
                selectedCoins = SharedPreferenceUtils.getInstance(FloatSearchActivity.this).getFloatCoinList();

                // 遍历内容，显示已选择的结果
                for (CoinInfo coinInfo : allCoins) {
                    // A coin is marked selected when any saved coin has the same token; with saved
                    // tokens [X] and favorites [X, Y], only X gets status 1 and Y keeps the status
                    // it arrived with.
                    for (CoinInfo selectedCoin : selectedCoins) {
                        if (TextUtils.equals(coinInfo.token, selectedCoin.token)) {
                            coinInfo.status = 1;
                        }
                    }
                }

                filteredCoins.addAll(allCoins);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {

            }
        });
    }

    public class SearchListAdapter extends RecyclerView.Adapter<SearchViewHolder> {

        @Override
        public int getItemCount() {
            return filteredCoins == null ? 0 : filteredCoins.size();
        }

        @Override
        public void onBindViewHolder(@NonNull SearchViewHolder holder, int i) {

            // isSelected is fixed when the row is bound; the click handler relies on
            // notifyItemChanged rebinding the row so the next tap sees the flipped status.
            boolean isSelected = filteredCoins.get(i).status == 1;

            CoinInfo coinInfo = filteredCoins.get(i);
            AveAppUtils.loadCoinIcon(activity, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, holder.tokenIcon, null, -1, -1);
            AveAppUtils.loadChainIconByServer(activity, coinInfo.chain, holder.chainIcon);
            holder.nameText.setText(coinInfo.symbol);
            holder.statusIcon.setImageResource(isSelected ? R.mipmap.ic_confirm_check_checked : R.mipmap.ic_confirm_check_normal);
            holder.statusIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isSelected) {
                        // Deselecting removes the saved coin with this token.
                        selectedCoins.removeIf(coinInfo -> { return TextUtils.equals(coinInfo.token, filteredCoins.get(i).token); });
                    } else {
                        // Selecting adds the same object that sits in allCoins, so the saved list
                        // and the shown row share it.
                        selectedCoins.add(filteredCoins.get(i));
                    }
                    filteredCoins.get(i).status = isSelected ? 0 : 1;
                    notifyItemChanged(i);
                }
            });
        }

        @NonNull
        @Override
        public SearchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflated against the parent for its layout params but not attached, since
            // RecyclerView adds the view itself.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_float_search, viewGroup, false);
            return new SearchViewHolder(view);
        }
    }

    /**
     * Holds the four row views so each bind skips the findViewById lookups.
     */
    public static class SearchViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView statusIcon;
        public ImageView tokenIcon;
        public ImageView chainIcon;


        public SearchViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_coin_name);
            statusIcon = itemView.findViewById(R.id.iv_status);
            tokenIcon = itemView.findViewById(R.id.iv_coin_token);
            chainIcon = itemView.findViewById(R.id.iv_coin_chain);
        }
    }
}
