/*
 * Callback through which the chain selection popup reports the picked chain.
 */
package ai.ave.platform.ui.search.interfaces;

public interface IChainSelected {
    void onChainSelected(String chain);
}
