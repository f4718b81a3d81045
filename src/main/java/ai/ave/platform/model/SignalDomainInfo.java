/*
 * Holds one signal entry for a token: market figures kept as numeric strings, signal times, and a
 * list of wallet actions. It extends BaseLoadMoreInfo. Two helpers read the action list: one takes
 * the first action's quote symbol, and the other sums all quote amounts.
 */
package ai.ave.platform.model;

import android.text.TextUtils;

import java.util.List;

public class SignalDomainInfo extends BaseLoadMoreInfo
{
    public long token_create_time;
    public long history_count;
    public long id;
    public String chain;
    public String token;
    public String symbol;
    public long signal_time;
    public String logo;
    public String amm;
    /**
     * The ratio and market cap strings default to "0", so a payload that omits them still leaves
     * numeric text instead of null.
     */
    public String top10_ratio = "0";
    public String dev_ratio = "0";
    public String insider_ratio = "0";
    public String token_tag;
    public String max_price_change = "0";//最大涨幅
    public String mc = "0";//mc
    public String mc_cur = "0";//当前mc 截止time map
    public String first_signal_mc = "0";//信号mc
    public long first_signal_time;
    public String issue_platform = "";
    public String headline = "";

    public int action_count;
    public String action_type;
    public String action_wallet_type;
    public List<SignalDomainAction> actions;

    /**
     * Returns null when actions is null or empty. Otherwise it returns the symbol of the first
     * action only, whatever the other actions hold.
     */
    public String getActionSymbol()
    {
        if(actions != null &&!actions.isEmpty())
        {
            return actions.get(0).quote_token_symbol;
        }
        return null;
    }

    /**
     * Skips null or empty amount strings; for example, "0.5", "" and "1.5" sum to 2.0. A
     * non-numeric string makes Double.parseDouble throw NumberFormatException.
     */
    public double getSumAmount()
    {
        double amount = 0;
        if(actions != null &&!actions.isEmpty())
        {
            for (int i = 0; i < actions.size(); i++)
            {
                String amountStr = actions.get(i).quote_token_amount;
                if(!TextUtils.isEmpty(amountStr))
                {
                    amount += Double.parseDouble(amountStr);
                }
            }
        }
        return amount;
    }

    /**
     * One wallet action inside a signal. Its amount and volume default to "0".
     */
    public static class SignalDomainAction
    {
        public long id;
        public long action_time;
        public String wallet_address;
        public String action_type;
        public String wallet_alias;
        public String quote_token_symbol;
        public String quote_token_address;
        public String quote_token_amount = "0";
        public String quote_token_volume = "0";
    }
}
