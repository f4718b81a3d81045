/*
 * Applies the chain the user picked. It reloads the chain icon, shows the chain's display name,
 * and stores the chain on the adapter, all through the fields of the click listener that created
 * it.
 */
package ai.ave.platform.util;

class ChainSwitchListener implements AveDialogUtils.OnSwitchWalletChainListener {
    private final ChainSwitchClickListener outer;

    public ChainSwitchListener(ChainSwitchClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onSwitch(String chain) {
        AveAppUtils.loadServerChainIcon(outer.activity, chain, outer.chainIconView);
        outer.chainNameView.setText(AveAppUtils.netNameToChainName(chain));
        outer.adapter.setChain(chain);
    }
}
