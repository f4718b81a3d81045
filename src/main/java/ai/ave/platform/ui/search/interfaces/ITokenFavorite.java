/*
 * Callback pair with two no-argument methods for favorite add and remove success.
 */
package ai.ave.platform.ui.search.interfaces;

public interface ITokenFavorite {

    void onAddFavoriteSucceed();

    void onDelFavoriteSucceed();
}
