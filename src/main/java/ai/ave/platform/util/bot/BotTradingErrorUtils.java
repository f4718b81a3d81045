/*
 * Maps known English bot-trading error messages to Chinese text when the app language is Chinese.
 * Any other message, or any other language, comes back unchanged.
 */
package ai.ave.platform.util.bot;

import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.text.TextUtils;

public class BotTradingErrorUtils {
    public static String convertErrorMessage(Context context, String errMessage) {
        // Null or empty input skips translation and is returned as is.
        if (!TextUtils.isEmpty(errMessage)) {
            // In a non-Chinese language the message is returned with its original casing.
            if (AveAppUtils.isChinese(context)) {
                // Matching is case-insensitive because the input is lowercased first. For example,
                // "Insufficient Gas" becomes "insufficient gas" and maps to Gas费不足. A message that
                // matches no case keeps its original, un-lowercased text. Every label must match
                // the whole message exactly, including punctuation and spacing, so a message with
                // extra words falls through unchanged.
                switch (errMessage.toLowerCase()) {
                    case "transaction execution failed":
                        errMessage = "交易失败";
                        break;
                    case "insufficient gas":
                        errMessage = "Gas费不足";
                        break;
                    case "insufficient liquidity":
                        errMessage = "流动性不足";
                        break;
                    case "insufficient funds":
                        errMessage = "账户资金不足";
                        break;
                    case "trading not start":
                        errMessage = "交易未开启";
                        break;
                    case "tax too high":
                        errMessage = "交易税过高";
                        break;
                    // Both spellings of the slippage failure share one translation through
                    // fall-through.
                    case "insufficient slippage":
                    case "execution reverted: insufficient_output_amount":
                        errMessage = "滑点不足";
                        break;
                    // A single label such as this one must match the entire message text.
                    case "transaction already sent but confirmation on chain timeout":
                        errMessage = "链上交易确认超时, 自行查看交易状态";
                        break;
                    case "no token to sell when limit price reached":
                        errMessage = "达到限价时没有代币可供出售";
                        break;
                    case "slippage tolerance exceeded":
                        errMessage = "滑点过小";
                        break;
                    // Two distinct server wordings for the minimum-liquidity check map to the same
                    // text.
                    case "liquidity below user setting":
                    case "pool liquidity below user min liquidity":
                        errMessage = "池子流动性小于设置的最小流动性";
                        break;
                    case "token is not approved for sunswap router contact":
                        errMessage = "因代币转为外盘交易，代币未授权";
                        break;
                    case "create sol follow swap order error":
                        errMessage = "创建限价单失败";
                        break;
                    case "create sol limit swap error":
                        errMessage = "创建限价单时发生了错误";
                        break;
                    case "create sol swap transaction error":
                        errMessage = "创建Solana交易失败";
                        break;
                    case "failed due to limit batch expired":
                        errMessage = "挂单已过期, 如有需要请重新挂单";
                        break;
                    case "failed due to batch timeout":
                        errMessage = "处理超时";
                        break;
                    case "execution reverted: below min liq":
                        errMessage = "低于最小流动性";
                        break;
                    case "transaction resigned failed: missing_wallet":
                        errMessage = "未知或已删除钱包";
                        break;
                    // This differs from the plain "transaction execution failed" case only by its
                    // suffix, and it gets its own translation that asks the user to retry.
                    case "transaction execution failed, please retry":
                        errMessage = "交易失败，请重试";
                        break;
                    // The "tx simulation failed:" prefix makes this a different label from the
                    // similar case below, with a shorter translation.
                    case "tx simulation failed: slippage tolerance exceeded or insufficient liquidity":
                        errMessage = "滑点不足或者流动性不足";
                        break;
                    case "slippage tolerance exceeded or insufficient liquidity":
                        errMessage = "滑点过小或流动性不足，请检查代币流动性或适当调大滑点";
                        break;
                    // Two wordings of the same liquidity hint share one translation.
                    case "unable to swap, please check liquidity of the token":
                    case "unable to swap, please check the token liquidity":
                        errMessage = "不能交易，请检查代币流动性";
                        break;
                    // The label contains a typographic apostrophe ‘, so only messages using that
                    // exact character match it.
                    case "pool liquidity is less than user‘s min liquidity setting":
                        errMessage = "池子流动性小于用户最小流动性设置";
                        break;
                    case "follow swap order cancelled due to insufficient funds":
                        errMessage = "余额不足, 已自动取消跟单";
                        break;
                    case "sunpump token is listed on sunswap please recreate limit order":
                        errMessage = "sunpump代币已列入到sunswap, 请重新创建限价订单";
                        break;
                    // The whole multi-sentence timeout message must arrive verbatim, with
                    // lowercase text and its trailing period, to be translated.
                    case "the tx confirmation times out. please check the tx status on explorer. it is recommended to increase the gas price and try again. if you are using the anti-mev mode, you can try to turn off the anti-mev mode to get confirming speed faster.":
                        errMessage = "链上交易确认超时, 自行查看交易状态, 建议提高gas价格重试; 如果使用的是防夹模式, 也可关闭防夹模式, 可更快速上链";
                        break;
                }
            }
        }
        return errMessage;
    }
}
