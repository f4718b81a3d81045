/*
 * Converts a swap priority fee into an integer string in the chain's smallest unit. Chains where
 * WalletConfig.isSolWallet holds scale feeValue, EVM config chains scale gasPrice, and any other
 * chain gets an empty string.
 */
package ai.ave.platform.ui.wallet.swap.resp;

import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.util.AveAppUtils;

import java.math.BigDecimal;

public class AveSwapOrderUtils {


    public static String generatePriorityParams(String chain, double feeValue, double gasPrice) {
        if (WalletConfig.isSolWallet(chain)) {
            // Multiplies by 10^9 and truncates toward zero, and gasPrice is ignored here. For
            // example, feeValue 0.0015 gives 1500000.
            return BigDecimal.valueOf(feeValue).multiply(BigDecimal.TEN.pow(9)).toBigInteger().toString();
        } else if (AveAppUtils.isEvmConfigChain(chain)) {
            // Multiplies by 10^9 and truncates, and feeValue is ignored here. For example,
            // gasPrice 2.5 gives "2500000000".
            return new BigDecimal("1000000000").multiply(BigDecimal.valueOf(gasPrice)).toBigInteger().toString();
        } else {
            return "";
        }
    }
}
