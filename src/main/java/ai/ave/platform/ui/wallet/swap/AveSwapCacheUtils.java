/*
 * Keeps the default pay coin for each chain in shared preferences, as one JSON object keyed by
 * chain name. A read looks up the chain's entry and falls back to a hard-coded coin when the
 * preference or the entry is missing. A save merges the new entry into the stored object and
 * writes the whole object back. Only token, chain, symbol and decimals are stored.
 */
package ai.ave.platform.ui.wallet.swap;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.SharedPreferenceUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class AveSwapCacheUtils {

    /**
     * Chains other than the sol-wallet case, bsc, base and eth get an empty CoinInfo, not null.
     */
    public static CoinInfo initDefaultPayCoinInfo(String chain) {

        CoinInfo coinInfo = new CoinInfo();

        // The sol-wallet check runs first, and it sets chain to "solana" whatever string was
        // passed in.
        if (WalletConfig.isSolWallet(chain)) {
            // 支付币USDT地址
            coinInfo.token = "Es9vMFrzaCERmJfrF4H2FYD4KCoNkY11McCe8BenwNYB";
            coinInfo.symbol = "USDT";
            coinInfo.chain = "solana";
            coinInfo.decimals = 6;

        } else if ("bsc".equals(chain)) {
            // 支付币USDT地址
            coinInfo.token = "0x55d398326f99059ff775485246999027b3197955";
            coinInfo.symbol = "USDT";
            coinInfo.chain = "bsc";
            coinInfo.decimals = 18;

        } else if ("base".equals(chain)) {
            // 支付币USDC地址
            coinInfo.token = "0x833589fcd6edb6e08f4c7c32d4f71b54bda02913";
            coinInfo.symbol = "USDC";
            coinInfo.chain = "base";
            coinInfo.decimals = 6;

        } else if ("eth".equals(chain)) {
            // 支付币USDT地址
            coinInfo.token = "0xdac17f958d2ee523a2206206994597c13d831ec7";
            coinInfo.symbol = "USDT";
            coinInfo.chain = "eth";
            coinInfo.decimals = 6;
        }

        return coinInfo;
    }

    public static CoinInfo readDefaultPayCoinInfo(SharedPreferenceUtils utils, String chain) {
        CoinInfo coinInfo = null;
        // Example: the stored object has only a "bsc" entry and chain is "eth"; no key is found,
        // coinInfo stays null and the hard-coded eth coin is returned.
        if (utils.contains("ave_swap_pay_coin_infos")) {

            JSONObject json = JSON.parseObject(utils.getString("ave_swap_pay_coin_infos"));
            if (json.containsKey(chain)) {
                JSONObject coinJson = json.getJSONObject(chain);
                coinInfo = new CoinInfo();
                coinInfo.token = coinJson.getString("token");
                coinInfo.chain = coinJson.getString("chain");
                coinInfo.symbol = coinJson.getString("symbol");
                coinInfo.decimals = coinJson.getIntValue("decimals");
            }
        }

        if (coinInfo == null) {
            // 初始化默认支付币
            coinInfo = initDefaultPayCoinInfo(chain);
        }

        return coinInfo;
    }

    public static void saveDefaultPayCoinInfo(SharedPreferenceUtils utils, CoinInfo coinInfo) {

        // Copies only the four stored fields, so no other CoinInfo field is written to
        // preferences.
        CoinInfo coin = new CoinInfo();
        coin.token = coinInfo.token;
        coin.chain = coinInfo.chain;
        coin.symbol = coinInfo.symbol;
        coin.decimals = coinInfo.decimals;

        JSONObject json;
        if (utils.contains("ave_swap_pay_coin_infos")) {
            json = JSON.parseObject(utils.getString("ave_swap_pay_coin_infos"));
        } else {
            json = new JSONObject();
        }
        // Keyed by coinInfo.chain, so a later save for the same chain replaces the earlier entry.
        json.put(coinInfo.chain, coin);
        utils.saveString("ave_swap_pay_coin_infos", JSON.toJSONString(json));
    }
}
