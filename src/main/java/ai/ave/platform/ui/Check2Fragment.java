/*
 * Runs a contract safety check for one token address on one chain and draws the result. A caller
 * sets the pair through setCoinInfo, or the user types an address and presses the check button.
 * requestContractCheck then fetches a ContractCheckResponse, stores it in checkResponse and calls
 * renderResult. renderResult derives a risk score with calcRiskScore, maps it to a color and a
 * label, and rebuilds the basic info, risk, holder and pool lists from scratch. Views are looked
 * up in init, so refreshCoinInfo and resetResultViews skip their view work until init has run.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.ContractCheckItem;
import ai.ave.platform.model.ContractCheckResponse;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.view.SemicircleProgressBar;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

public class Check2Fragment extends BaseFragment {

    private SemicircleProgressBar progressBar;

    private TextView percentText;

    private ImageView chainIcon;
    private TextView chainNameText;
    private EditText addressInput;

    private TextView riskResultText;

    private LinearLayout basicInfoLayout, riskCheckLayout, holderInfoLayout, poolInfoLayout;
    private LinearLayout checkResultLayout;

    /**
     * The pair the next request uses; setCoinInfo and the check button both write these.
     */
    private String chain, tokenAddress;

    /**
     * Latest server result; renderResult reads every section from it, so it must be set before
     * renderResult runs.
     */
    private ContractCheckResponse checkResponse;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check2;
    }

    /**
     * Rules are checked top down and the first match wins, so a honeypot scores 1 even with zero
     * tax. Example: not a honeypot and has code, with buy_tax 10 and sell_tax 30, sums to 40,
     * passes the 36 test and returns 0.75. Taxes 2 and 3 sum to 5 and return 0.55. A token that
     * matches no rule scores 0.2.
     */
    private float calcRiskScore() {
        if (checkResponse.is_honeypot == 1) {
            return 1f;
        }
        if (checkResponse.has_code == 0) {
            return 0.8f;
        }
        if (checkResponse.buy_tax + checkResponse.sell_tax >= 36) {
            return 0.75f;
        }
        if (checkResponse.buy_tax + checkResponse.sell_tax >= 5) {
            return 0.55f;
        }
        if (checkResponse.has_white_method == 1 || checkResponse.has_black_method == 1) {
            return 0.5f;
        }
        if (checkResponse.has_mint_method == 1) {
            return 0.45f;
        }

        return 0.2f;
    }

    @Override
    public void init(Bundle savedInstanceState) {

        progressBar = rootView.findViewById(R.id.view_contract_progress);
        percentText = rootView.findViewById(R.id.tv_contract_percent);

        // The typed address is checked on the chain that setCoinInfo set.
        rootView.findViewById(R.id.btn_contract_check).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = addressInput.getText().toString();
                if (TextUtils.isEmpty(address)) {
                    Toast.makeText(activity, "Please enter contract address", Toast.LENGTH_SHORT).show();
                } else {
                    // The typed address replaces tokenAddress, so a later setCoinInfo with this
                    // same chain and address is ignored, while one with the earlier address resets
                    // the views.
                    tokenAddress = address;
                    requestContractCheck();
                }
            }
        });

        chainIcon = rootView.findViewById(R.id.iv_contract_chain_icon);
        chainNameText = rootView.findViewById(R.id.tv_contract_chain_name);
        addressInput = rootView.findViewById(R.id.edt_contract_chain_address);

        riskResultText = rootView.findViewById(R.id.tv_contract_risk_result);
        checkResultLayout = rootView.findViewById(R.id.ll_contract_check_result);
        basicInfoLayout = rootView.findViewById(R.id.ll_contract_basic_info);
        riskCheckLayout = rootView.findViewById(R.id.ll_contract_risk_check);
        holderInfoLayout = rootView.findViewById(R.id.ll_contract_holder_info);
        poolInfoLayout = rootView.findViewById(R.id.ll_contract_pool_info);

        // Applies a pair that setCoinInfo stored before the views existed, and hides any old
        // result.
        refreshCoinInfo();
    }

    private void resetResultViews() {
        // These views are null before init, for example when setCoinInfo runs early; the method
        // then does nothing, and init's own call to refreshCoinInfo does the reset.
        if (riskResultText == null || checkResultLayout == null) {
            return;
        }
        riskResultText.setVisibility(View.GONE);
        checkResultLayout.setVisibility(View.GONE);
        progressBar.setProgress(0);
        percentText.setText("0%");
    }

    /**
     * Adds one label and value row to parentView. When link is non-empty, the value gets a
     * highlight color and opens link in a browser on tap; with a null or empty link the row is
     * plain text.
     */
    private void addInfoRow(ViewGroup parentView, String label, String value, String link) {
        // Inflated with no parent, so the layout params passed to addView below decide its width
        // and height.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_contract_check_basic_info, null);
        TextView labelView = view.findViewById(R.id.tv_contract_basic_label);
        labelView.setText(label);
        TextView valueView = view.findViewById(R.id.tv_contract_basic_value);
        valueView.setText(value);
        if (!TextUtils.isEmpty(link)) {
            valueView.setTextColor(ContextCompat.getColor(activity, R.color.home_menu_text_color_normal));
            valueView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AveAppUtils.openBrowser(activity, link);
                }
            });
        }
        parentView.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Adds one 12sp text row. colorString goes through Color.parseColor, which throws on a string
     * it cannot parse, so callers pass fixed hex colors.
     */
    private void addRiskItem(ViewGroup parentView, String text, String colorString) {
        TextView textView = new TextView(activity);
        textView.setText(text);
        textView.setTextColor(Color.parseColor(colorString));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        parentView.addView(textView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Uses three bands that riskLabel shares: below 0.4, from 0.4 up to but not including 0.6, and
     * 0.6 through 1. A score above 1 matches none and keeps the first color; calcRiskScore never
     * returns one.
     */
    private String riskColor(double score) {
        String riskColor = "#81c54e";
        if (score < 0.4) {
            riskColor = "#81c54e";
        } else if (score >= 0.4 && score < 0.6) {
            riskColor = "#f8be46";
        } else if (score >= 0.6 && score <= 1) {
            riskColor = "#e74e54";
        }
        return riskColor;
    }

    /**
     * Uses the same bands as riskColor: 0.2 gives "Seems to be no problem", 0.55 gives "Possible
     * risks" and 0.75 gives "High Risk". A score above 1 returns the empty string.
     */
    private String riskLabel(double score) {
        String riskText = "";
        if (score < 0.4) {
            riskText = "Seems to be no problem";
        } else if (score >= 0.4 && score < 0.6) {
            riskText = "Possible risks";
        } else if (score >= 0.6 && score <= 1) {
            riskText = "High Risk";
        }
        return riskText;
    }

    private void refreshCoinInfo() {
        // Fills the fields only once the views exist and a chain is set; the reset below runs
        // either way.
        if (chainNameText != null && !TextUtils.isEmpty(chain)) {
            chainNameText.setText(chain);
            addressInput.setText(tokenAddress);
        }

        resetResultViews();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isVisible()) {
            if (isResumed()) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
        }
    }

    /**
     * Redraws everything from checkResponse. Each list container is emptied first, so a repeated
     * check replaces its rows instead of appending to them.
     */
    private void renderResult() {
        //risk score
        float riskScore = calcRiskScore();
        riskResultText.setVisibility(View.VISIBLE);
        riskResultText.setTextColor(Color.parseColor(riskColor(riskScore)));
        riskResultText.setText(riskLabel(riskScore));
        checkResultLayout.setVisibility(View.VISIBLE);
        // A score of 0.75 sets the progress to 75, and the text below shows that number followed
        // by "%".
        progressBar.setProgress(riskScore * 100);
        percentText.setText(riskScore * 100 + "%");

        //basic info
        if (basicInfoLayout.getChildCount() > 0) {
            basicInfoLayout.removeViews(0, basicInfoLayout.getChildCount());
        }
        addInfoRow(basicInfoLayout, "Token Name", checkResponse.name, null);
        addInfoRow(basicInfoLayout, "Token Contract Address", AveAppUtils.formatTokenAddress(checkResponse.token), AveAppUtils.parsePairUrl(checkResponse.chain, checkResponse.token, null));
        addInfoRow(basicInfoLayout, "Contract Creator", AveAppUtils.formatTokenAddress(checkResponse.creator), AveAppUtils.parsePairUrl(checkResponse.chain, checkResponse.creator, "address"));
        addInfoRow(basicInfoLayout, "CContract Owner", AveAppUtils.formatTokenAddress(checkResponse.owner), AveAppUtils.parsePairUrl(checkResponse.chain, checkResponse.owner, "address"));
        addInfoRow(basicInfoLayout, "Total Supply", checkResponse.total, null);
        // A missing circulation value shows as "-", while the Website row is left out entirely
        // when the value is empty.
        addInfoRow(basicInfoLayout, "Circulation", TextUtils.isEmpty(checkResponse.c_supply) ? "-" : checkResponse.c_supply, null);
        addInfoRow(basicInfoLayout, "Decimal", "" + checkResponse.decimal, null);
        if (!TextUtils.isEmpty(checkResponse.website)) {
            addInfoRow(basicInfoLayout, "Website", checkResponse.website, null);
        }

        //risk check
        if (riskCheckLayout.getChildCount() > 0) {
            riskCheckLayout.removeViews(0, riskCheckLayout.getChildCount());
        }

        String text = "";
        String color = "#666666";
        // is_honeypot values -1, 0 and 1 each pick a label. Any other value leaves text empty and
        // still adds a blank gray row.
        if (checkResponse.is_honeypot == -1) {
            text = "Doesn't look like honeypot";
        } else if (checkResponse.is_honeypot == 0) {
            text = "Honeypot Check Failure";
        } else if (checkResponse.is_honeypot == 1) {
            text = "Honeypot(can not sell)";
        }
        addRiskItem(riskCheckLayout, text, color);

        // Flags admin privileges when an owner is present and either it does not start with
        // "0x00000" or owner_type starts with "Contract". Example: an owner starting with
        // "0x00000" whose owner_type does not start with "Contract" adds no row; any other present
        // owner adds it.
        if (!TextUtils.isEmpty(checkResponse.owner)
                && (!checkResponse.owner.startsWith("0x00000") || checkResponse.owner_type.startsWith("Contract"))) {
            text = "Has not dropped admin privileges";
            color = "#f8be46";
            addRiskItem(riskCheckLayout, text, color);
        }

        if (checkResponse.has_mint_method == 1) {
            text = "Can mint, issuance maliciously";
            color = "#f8be46";
            addRiskItem(riskCheckLayout, text, color);
        }
        //holders info

        if (holderInfoLayout.getChildCount() > 0) {
            holderInfoLayout.removeViews(0, holderInfoLayout.getChildCount());
        }

        ((TextView) (rootView.findViewById(R.id.tv_token_holders))).setText("Token Holders: " + checkResponse.holders);

        // The percentages below are shares of the listed holders' combined quantity, not of the
        // total supply. Example: listed quantities 600, 300 and 100 sum to 1000 and show 60.00%,
        // 30.00% and 10.00%.
        double totalHolders = 0, totalPairHolders = 0;
        for (ContractCheckItem item : checkResponse.token_holders_rank) {
            totalHolders += Double.valueOf(item.quantity);
        }

        for (ContractCheckItem item : checkResponse.token_holders_rank) {
            double percent = Double.valueOf(item.quantity) / totalHolders * 100;
            // Shares under 0.01 are forced to 0, so 0.0099 prints as 0.00 instead of rounding up
            // to 0.01.
            if (percent < 0.01) {
                percent = 0;
            }
            addInfoRow(holderInfoLayout, AveAppUtils.formatTokenAddress(item.address), PriceUtil.formatVol(Double.valueOf(item.quantity)) + " (" + String.format("%.2f", percent) + "%)", null);
        }
        // pool info
        if (poolInfoLayout.getChildCount() > 0) {
            poolInfoLayout.removeViews(0, poolInfoLayout.getChildCount());
        }

        ((TextView) (rootView.findViewById(R.id.tv_pool_holders))).setText("LP Holders: " + checkResponse.pair_holders);

        // Pool rows use the same share rule as holder rows, with totalPairHolders as the base.
        for (ContractCheckItem item : checkResponse.pair_holders_rank) {
            totalPairHolders += Double.valueOf(item.quantity);
        }

        for (ContractCheckItem item : checkResponse.pair_holders_rank) {
            double percent = Double.valueOf(item.quantity) / totalPairHolders * 100;
            if (percent < 0.01) {
                percent = 0;
            }
            addInfoRow(poolInfoLayout, AveAppUtils.formatTokenAddress(item.address), PriceUtil.formatVol(Double.valueOf(item.quantity)) + " (" + String.format("%.2f", percent) + "%)", null);
        }
    }

    /**
     * 请求合约安全检测
     */
    private void requestContractCheck() {
        // The id has the form "<address>-<chain>". Each success replaces checkResponse and
        // redraws. An error shows its message and leaves the current views unchanged.
        OkHttpClientManager.getInstance().requestByGet(activity, "/v1/tokens/contract?token_id=" + tokenAddress + "-" + chain, new HttpResponseCallback<ContractCheckResponse>() {
            @Override
            public void onSuccess(ContractCheckResponse response) {
                checkResponse = response;
                renderResult();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                Toast.makeText(activity, errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Ignores a repeat of the current pair, so a result already on screen stays. A new pair is
     * stored, and the old result is hidden until the next check. equals is called on the
     * arguments, so both must be non-null.
     */
    public void setCoinInfo(String chain, String address) {
        if (chain.equals(this.chain) && address.equals(this.tokenAddress)) {
            return;
        }
        this.chain = chain;
        this.tokenAddress = address;
        refreshCoinInfo();
    }
}
