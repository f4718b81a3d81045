/*
 * Produces a JavaScript snippet that, when evaluated in a page, defines window.bot_wallet with the
 * current wallet's address, chain and tokens, plus functions that forward to same-named methods on
 * window.main, which the host must expose.
 */
package ai.ave.platform.util.bot

import ai.ave.platform.ui.wallet.AveWalletInfo
import ai.ave.platform.ui.wallet.WalletConfig

/**
 * For an observe wallet the address and chain are written as empty strings, and missing tokens
 * fall back to empty strings; the snippet is an immediately invoked function, so running it again
 * just replaces window.bot_wallet.
 */
object BotJsExt {
    /**
     * 初始化js注入
     */
    fun loadInitJs(walletInfo: AveWalletInfo?) =
        """
        (function() {
            var bot_wallet = {                
                wallet: "${if (WalletConfig.isObserveWallet(walletInfo)) "" else walletInfo?.address}",
                chain: "${if (WalletConfig.isObserveWallet(walletInfo)) "" else walletInfo?.chainDefault}",
                access_token: "${walletInfo?.access_token ?: ""}",
                refresh_token: "${walletInfo?.refresh_token ?: ""}",
                shareLink: function(shareUrl) {
                     window.main.shareLink(shareUrl)
                },
                createBotWallet: function(){
                     window.main.createBotWallet();
                },
                goOldRebate: function() {
                     window.main.goOldRebate();
                },
                openHomeRankingPage: function() {
                     window.main.openHomeRankingPage();
                },
                bindTwitter: function() {
                     window.main.bindTwitter();
                },
                shareImage: function(base64Image) {
                     window.main.shareImage(base64Image);
                }
            };
            window.bot_wallet = bot_wallet;
        })();
        """
}
