package ai.ave.platform.ui;

import ai.ave.platform.AppConstant;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.ui.wallet.AveTransferInfo;
import ai.ave.platform.ui.wallet.AveTransferInfoDao;
import ai.ave.platform.ui.wallet.DaoSession;
import ai.ave.platform.util.BalanceUtils;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

/**
 * Look-ups in the app's greenDAO store.
 */
public final class GreenDaoUtil {
    private GreenDaoUtil() {
    }

    /**
     * The coin of the newest transfer the wallet sent with this symbol on this chain, as the send
     * screens store each transfer (the pending transfers a wallet's transfer list shows are these
     * rows). The chain's own coin has the chain's decimals; a token's follow from its ERC-20
     * transfer call, whose units are the amount sent times 10^decimals. Null when the wallet
     * stored no such transfer.
     */
    public static CoinBalance queryCoinBalanceByToken(DaoSession session, String symbol, String walletAddress, String chain) {
        for (AveTransferInfo sent : session.getAveTransferInfoDao().queryBuilder()
                .where(AveTransferInfoDao.Properties.Symbol.eq(symbol), AveTransferInfoDao.Properties.Chain.eq(chain))
                .orderDesc(AveTransferInfoDao.Properties.Timestamp).list()) {
            if (!walletAddress.equalsIgnoreCase(sent.from)) {
                continue;
            }
            String decimals = null;
            if (BalanceUtils.isMainToken(sent.token, chain)) {
                for (CustomChainInfo chainInfo : AppConstant.entries) {
                    if (chainInfo.net_name.equalsIgnoreCase(chain)) {
                        decimals = String.valueOf(chainInfo.decimals);
                    }
                }
            } else if (sent.data != null && sent.data.startsWith("0xa9059cbb") && sent.data.length() >= 138) {
                BigDecimal units = new BigDecimal(new BigInteger(sent.data.substring(74, 138), 16));
                decimals = String.valueOf(Math.round(Math.log10(units.divide(new BigDecimal(sent.amount), MathContext.DECIMAL64).doubleValue())));
            }
            return new CoinBalance(sent.token, decimals);
        }
        return null;
    }
}
