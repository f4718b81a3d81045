package ai.ave.platform.wallet;

import ai.ave.platform.model.CoinInfo;
import ai.ave.platform.model.SolAccountInfo;
import ai.ave.platform.util.BalanceUtils;

import android.content.Context;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects the three Solana balance replies of a wallet: the SOL amount in lamports (getBalance),
 * the SPL token accounts and the Token-2022 accounts (getTokenAccountsByOwner). Once all three are
 * in, the SOL coin and one coin per mint are priced and handed to the callback. A SOL amount of -1
 * marks a failed request and gives the callback null.
 */
public class SolQueryHelper {

    private static final int SOL_DECIMALS = 9;

    private final Context context;
    private final String chain;
    private final BalanceUtils.IBalanceCallback callback;
    private Double solAmount;
    private List<SolAccountInfo> splList;
    private List<SolAccountInfo> spl2022List;

    public SolQueryHelper(Context context, String chain, BalanceUtils.IBalanceCallback callback) {
        this.context = context;
        this.chain = chain;
        this.callback = callback;
    }

    public void setSolAmount(double solAmount) {
        this.solAmount = solAmount;
        mergeIfReady();
    }

    public void setSplList(List<SolAccountInfo> splList) {
        this.splList = splList;
        mergeIfReady();
    }

    public void setSpl2022List(List<SolAccountInfo> spl2022List) {
        this.spl2022List = spl2022List;
        mergeIfReady();
    }

    private void mergeIfReady() {
        if (solAmount == null || splList == null || spl2022List == null) {
            return;
        }
        if (solAmount < 0) {
            callback.onResult(null);
            return;
        }
        ArrayList<CoinInfo> coins = new ArrayList<>();
        CoinInfo sol = new CoinInfo();
        sol.symbol = "SOL";
        sol.decimals = SOL_DECIMALS;
        sol.amount = BigDecimal.valueOf(solAmount).movePointLeft(SOL_DECIMALS).doubleValue();
        sol.chain = chain;
        sol.token = "0xeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeeee";
        sol.id = sol.token;
        sol.logo_url = "";
        sol.is_verified = true;
        coins.add(sol);

        // Accounts of the same mint (several token accounts, or both programs) add up to one coin.
        Map<String, CoinInfo> byMint = new LinkedHashMap<>();
        addAccounts(byMint, splList);
        addAccounts(byMint, spl2022List);
        coins.addAll(byMint.values());
        BalanceUtils.requestTokenPrice(context, coins, chain, callback);
    }

    private void addAccounts(Map<String, CoinInfo> byMint, List<SolAccountInfo> accounts) {
        for (SolAccountInfo account : accounts) {
            SolAccountInfo.SolAccountParsedDetail info = account.account.data.parsed.info;
            double amount = new BigDecimal(info.tokenAmount.amount)
                    .movePointLeft(info.tokenAmount.decimals).doubleValue();
            CoinInfo coin = byMint.get(info.mint);
            if (coin == null) {
                coin = new CoinInfo();
                coin.decimals = info.tokenAmount.decimals;
                coin.chain = chain;
                coin.token = info.mint;
                coin.id = info.mint;
                coin.logo_url = "";
                coin.is_verified = true;
                byMint.put(info.mint, coin);
            }
            coin.amount += amount;
        }
    }
}
