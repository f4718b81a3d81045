/*
 * Lets the user set a price alert for the token passed in the "coinInfo" intent extra, and lists
 * the wallet's existing alerts. The price box and the change text stay in step. Typing a price
 * recomputes the percent change through priceWatcher, while the up and down buttons step the
 * percent and rewrite the price with the watcher detached. Alerts load from the server into
 * allSettings; applyFilter copies either all of them or only this token's into filteredSettings
 * and hands that list to RecordAdapter. Adding an alert reloads the whole list, while deleting one
 * removes the item locally.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.WarningSetting;
import ai.ave.platform.ui.dapp.adapter.BaseDAppEmptyAdapter;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.PriceUtil;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 修改价格警报
 */
public class CoinAlertActivity extends BaseActivity {

    private EditText priceInput;
    private TextView priceChangeText;
    private Switch repeatSwitch;
    private CheckBox currentTokenFilter;
    /**
     * Full list from the last successful load; a delete removes its item from here directly.
     */
    private ArrayList<WarningSetting> allSettings = new ArrayList<>();
    /**
     * What the adapter shows; the same list object is cleared and refilled on each filter pass.
     */
    private ArrayList<WarningSetting> filteredSettings = new ArrayList<>();
    private CoinInfo coinInfo;
    /**
     * Kept in a field so stepPrice can detach it and reattach it around its own setText.
     */
    private TextWatcher priceWatcher;
    private RecordAdapter recordAdapter;

    /**
     * With the checkbox on, keeps only alerts whose token and chain match the current coin's,
     * ignoring case; otherwise it copies every alert. Runs after each load, each delete and each
     * checkbox change.
     */
    private void applyFilter() {
        filteredSettings.clear();
        if (currentTokenFilter.isChecked()) {
            for (WarningSetting item : allSettings) {
                if (item.token.equalsIgnoreCase(coinInfo.token) && item.chain.equalsIgnoreCase(coinInfo.chain)) {
                    filteredSettings.add(item);
                }
            }
        } else {
            filteredSettings.addAll(allSettings);
        }
        recordAdapter.bindData(filteredSettings);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coin_alert;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.price_alerts);
        // Used below without a null check, so the intent must carry a CoinInfo under "coinInfo".
        coinInfo = (CoinInfo) getIntent().getSerializableExtra("coinInfo");

        findViewById(R.id.btn_price_down).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepPrice(false);
            }
        });
        findViewById(R.id.btn_price_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stepPrice(true);
            }
        });

        priceInput = findViewById(R.id.edt_price_number);
        priceChangeText = findViewById(R.id.edt_price_change);

        priceWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Commas are stripped and a leading "." becomes "0.", so "1,200" parses as 1200
                // and ".5" as 0.5.
                String input = s.toString().replace(",", "");
                if (input.startsWith(".")) {
                    input = "0" + input;
                }
                // Change stays 0 for an empty box, a zero price or a price equal to the current
                // one. Otherwise it is the percent difference: current 2.0 and input 2.5 give (2.5
                // - 2.0) / 2.0 * 100 = 25.
                double change = 0;
                if (!TextUtils.isEmpty(input)) {
                    if (Double.valueOf(input) != 0d) {
                        if (Double.valueOf(input) != coinInfo.current_price_usd) {
                            change = (Double.valueOf(input) - coinInfo.current_price_usd) / coinInfo.current_price_usd * 100;
                        }
                    }
                }
                setChangeText(change);
            }
        };

        priceInput.addTextChangedListener(priceWatcher);

        AveAppUtils.loadCoinIcon(this, coinInfo.logo_url, coinInfo.chain, coinInfo.token, coinInfo.symbol, ((ImageView) (findViewById(R.id.iv_coin_icon))), null, -1, -1);
        AveAppUtils.loadServerChainIcon(this, coinInfo.chain, (ImageView) (findViewById(R.id.iv_coin_chain)));
        ((TextView) (findViewById(R.id.tv_coin_name))).setText(coinInfo.symbol);
        ((TextView) (findViewById(R.id.tv_coin_price))).setText(PriceUtil.getCurrencySymbol() + " " + PriceUtil.formatPriceByRate(coinInfo.current_price_usd));

        findViewById(R.id.tv_repeat_help).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRepeatHelpDialog();
            }
        });

        repeatSwitch = findViewById(R.id.switch_repeat);
        currentTokenFilter = findViewById(R.id.cb_current_token_filter);
        currentTokenFilter.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyFilter();
            }
        });
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String price = priceInput.getText().toString();
                // An empty box or a lone "." shows the input hint as a toast and sends nothing. A
                // leading "." is padded to "0." before submitting.
                if (TextUtils.isEmpty(price) || price.equals(".")) {
                    Toast.makeText(CoinAlertActivity.this, priceInput.getHint().toString(), Toast.LENGTH_SHORT).show();
                } else {
                    if (price.startsWith(".")) {
                        price = "0" + price;
                    }
                    submitAlert(price);
                }
            }
        });

        RecyclerView listView = findViewById(R.id.lv_setting_records);
        recordAdapter = new RecordAdapter();
        listView.setLayoutManager(new LinearLayoutManager(activity));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(activity, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(activity, R.drawable.divider_list_horizontal_light));
        listView.addItemDecoration(dividerItemDecoration);
        listView.setAdapter(recordAdapter);

        loadAlerts();
    }

    //AlertDialog
    public void showRepeatHelpDialog() {
        // Shows the repeat help layout in a dialog whose confirm button closes it.
        View root = LayoutInflater.from(this).inflate(R.layout.dialog_alert_repeat_help, null);
        final AlertDialog builder = new AlertDialog.Builder(this).create();
        root.findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                builder.dismiss();
            }
        });
        builder.setView(root);
        builder.show();
        // The window is sized after show(), and its width becomes 85% of the first value from
        // getScreenSize, so 1080 gives 918. ColorDrawable(0) is fully transparent, which leaves
        // the layout's own background visible.
        Window window = builder.getWindow();
        int[] screenSize = HardwareUtils.getScreenSize(activity);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (screenSize[0] * 0.85);
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(0));
    }

    /**
     * Steps the percent change by 0.5 and derives the price from it. The last character of the
     * change text is dropped and the rest is parsed, so this relies on the format setChangeText
     * wrote. Example: current price 2.0 and change 25, stepped up, give 25.5, then 2.0 * 1.255 =
     * 2.51 in the box.
     */
    private void stepPrice(boolean up) {
        String changeString = priceChangeText.getText().toString();
        double percent = Double.parseDouble(priceChangeText.getText().toString().substring(0, changeString.length() - 1));
        if (up) {
            percent += 0.5;
        } else {
            percent -= 0.5;
        }
        setChangeText(percent);
        // The watcher is detached so that writing the rounded price does not recompute the change
        // and overwrite the stepped percent.
        priceInput.removeTextChangedListener(priceWatcher);
        priceInput.setText(PriceUtil.withoutScientificCountingMethod(coinInfo.current_price_usd * (1 + percent / 100), 3));
        priceInput.addTextChangedListener(priceWatcher);
    }


    /**
     * Sends the alert: warning_price is parsed after removing commas, and is_repeatable is 1 when
     * the switch is on. On success the list is reloaded from the server rather than patched, so
     * the new alert appears only through that reload.
     */
    private void submitAlert(String priceText) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_address", AveAppUtils.getWalletAddress(this));
        params.put("token", coinInfo.token);
        params.put("chain", coinInfo.chain);
        params.put("symbol", coinInfo.symbol);
        params.put("warning_price", Double.valueOf(priceText.replace(",", "")));
        params.put("is_repeatable", repeatSwitch.isChecked() ? 1 : 0);
        params.put("current_price", coinInfo.current_price_usd);

        OkHttpClientManager.getInstance().requestByPost(this, "/v2/priceInfo/notify/add", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(CoinAlertActivity.this, R.string.operate_success, Toast.LENGTH_SHORT).show();
                loadAlerts();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Toast.makeText(CoinAlertActivity.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches every alert for the wallet address, replaces allSettings with them and refilters. A
     * failed load leaves the current list as it was.
     */
    private void loadAlerts() {
        OkHttpClientManager.getInstance().requestByGet(this, "/v2/priceInfo/notify?userAddress=" + AveAppUtils.getWalletAddress(this), new HttpResponseCallback<ArrayList<WarningSetting>>() {
            @Override
            public void onSuccess(ArrayList<WarningSetting> response) {
                allSettings.clear();
                allSettings.addAll(response);
                applyFilter();
            }

            @Override
            public void onError(int errCode, String errMsg) {

            }
        });
    }

    /**
     * On success, removes this object from allSettings and refilters without reloading; on failure
     * it only shows a toast.
     */
    private void deleteAlert(WarningSetting setting) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_address", AveAppUtils.getWalletAddress(this));
        params.put("config_id", setting.id);
        OkHttpClientManager.getInstance().requestByPost(this, "/v2/priceInfo/notify/remove", params, new HttpResponseCallback<String>() {
            @Override
            public void onSuccess(String response) {
                Toast.makeText(CoinAlertActivity.this, R.string.operate_success, Toast.LENGTH_SHORT).show();
                allSettings.remove(setting);
                applyFilter();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Toast.makeText(CoinAlertActivity.this, R.string.request_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Writes the formatted change and colors it by sign; exactly zero uses the gray color.
     */
    private void setChangeText(double change) {
        priceChangeText.setText(PriceUtil.formatPriceChange(change));
        if (change > 0) {
            priceChangeText.setTextColor(getColor(R.color.price_up));
        } else if (change < 0) {
            priceChangeText.setTextColor(getColor(R.color.price_down));
        } else {
            priceChangeText.setTextColor(getColor(R.color.text_color_gray));
        }
    }

    /**
     * Shows filteredSettings, one row per alert with its symbol, alert price, repeat type and a
     * delete button.
     */
    class RecordAdapter extends BaseDAppEmptyAdapter<WarningSetting> {

        /**
         * Takes the given list itself and redraws every row.
         */
        public void bindData(ArrayList<WarningSetting> data) {
            this.setList(data);
            notifyDataSetChanged();
        }

        @Override
        public int getEmptyResource() {
            return R.layout.layout_empty_data_dark;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder getItemViewHolder(@NonNull ViewGroup parent) {
            View view = LayoutInflater.from(CoinAlertActivity.this).inflate(R.layout.item_coin_alert, parent, false);
            return new RecordViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Only RecordViewHolder rows are filled; any other holder that the base adapter
            // creates is left as it is.
            if (holder instanceof RecordViewHolder) {
                RecordViewHolder viewHolder = (RecordViewHolder) holder;
                WarningSetting setting = getList().get(position);
                viewHolder.nameText.setText(setting.symbol);
                viewHolder.priceText.setText(PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(setting.warning_price));
                // Picks one of two fixed labels: is_repeatable 0 gets the first, and any other
                // value gets the second.
                viewHolder.typeText.setText(setting.is_repeatable == 0 ? "单次预警" : "重复预警");
                // The listener is set on every bind, so a recycled row deletes the setting it now
                // shows.
                viewHolder.deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteAlert(setting);
                    }
                });
            }
        }
    }

    /**
     * Caches the row's views, looked up once per inflated row.
     */
    static class RecordViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText, priceText, typeText;
        public ImageView deleteButton;

        public RecordViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_coin_name);
            priceText = itemView.findViewById(R.id.tv_coin_price);
            typeText = itemView.findViewById(R.id.tv_type);

            deleteButton = itemView.findViewById(R.id.iv_delete);
        }
    }

}
