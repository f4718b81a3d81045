package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.R;
import ai.ave.platform.util.AveDialogUtils;

/**
 * Runs after a pre-swap check. On success it submits the swap, asking first if the bundle route is
 * unavailable.
 */
class BotTradingTokenFragment$7 implements BotTradingTokenFragment.OnRequestCallback {

  public final BotTradingTokenFragment this$0;
  
  public final String val$swapParam;
  
  public BotTradingTokenFragment$7(BotTradingTokenFragment this$0, String swapParam) {
    this.this$0 = this$0;
    this.val$swapParam = swapParam;
  }
  
  @Override
  public void onResult(boolean isSuccess) {
    if (isSuccess) {
      if (BotTradingTokenFragment.isBundleAvailable(this.this$0)) {
        BotTradingTokenFragment.submitSwapOf(this.this$0, this.val$swapParam);
      } else {
        // Confirming turns MEV protection off and submits. Dismissing the dialog submits nothing.
        AveDialogUtils.showOperationConfirmDialog(this.this$0.activity, this.this$0.getString(R.string.mev_trade_closed_tips), new AveDialogUtils.OnConfirmListener() {
              @Override
              public void onConfirm() {
                // This must run before the submit so the swap goes out without protection.
                BotTradingTokenFragment.setMevProtection(BotTradingTokenFragment$7.this.this$0, false);
                BotTradingTokenFragment.submitSwapOf(BotTradingTokenFragment$7.this.this$0, BotTradingTokenFragment$7.this.val$swapParam);
              }
            });
      }
    } else {
      AveDialogUtils.showToast(R.string.default_error_msg);
    }
  }
}
