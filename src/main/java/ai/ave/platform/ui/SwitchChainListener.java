/*
 * Refilters the fragment's hot coin list whenever the switch-chain popup reports a choice;
 * fragment must be set first.
 */
package ai.ave.platform.ui;

import ai.ave.platform.ui.home.pop.PopHomeSwitchChain;

class SwitchChainListener implements PopHomeSwitchChain.SelectChainListener {

    public HomeFragment fragment;

    @Override
    public void onSelectChain(int chainIndex) {
        fragment.refreshHotCoinList();
    }
}
