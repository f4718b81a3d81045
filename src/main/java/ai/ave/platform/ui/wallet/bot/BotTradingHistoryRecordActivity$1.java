package ai.ave.platform.ui.wallet.bot;

import com.google.android.material.tabs.TabLayout;

/**
 * On a tab change, the first tab (position 0) sets firstTab, and the token filter is reset.
 */
class BotTradingHistoryRecordActivity$1 implements TabLayout.OnTabSelectedListener {
    public BotTradingHistoryRecordActivity activity;

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        BotTradingHistoryRecordActivity.setFirstTab(activity, tab.getPosition() == 0);
        BotTradingHistoryRecordActivity.setPage(activity, 0);
        // The filter and its icon are reset before the reload so the request is sent without the
        // token filter.
        BotTradingHistoryRecordActivity.setTokenOnly(activity, false);
        BotTradingHistoryRecordActivity.refreshTokenOnly(activity);
        BotTradingHistoryRecordActivity.reloadHistory(activity, false);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
