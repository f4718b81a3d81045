package ai.ave.platform.ui.wallet.detail.contant;

/**
 * @Description: 钱包详情中用到的常量
 */
public class WalletDetailConstant {
}
