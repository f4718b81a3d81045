/*
 * Callback the sort popup fires after it has saved the config.
 */
package ai.ave.platform.ui.search.interfaces;

public interface ITokenSortConfigChanged {
    void onSortConfigChanged();
}
