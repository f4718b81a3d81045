/*
 * Handles the capital inflow history response for WhaleTrackingActivityV2. On success it replaces
 * the activity's history list with the returned items, then redraws the charts and history tabs.
 * An error leaves the previous list and views unchanged.
 */
package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CapitalInflowInfo;

import java.util.ArrayList;

class WhaleTrackingActivityV2$18 extends HttpResponseCallback<ArrayList<CapitalInflowInfo>> {
    public WhaleTrackingActivityV2 activity;

    @Override
    public void onSuccess(ArrayList<CapitalInflowInfo> capitalInflowInfos) {
        // Clearing first makes the list hold only the latest response instead of adding to earlier
        // ones.
        WhaleTrackingActivityV2.getHistoryList(activity).clear();
        WhaleTrackingActivityV2.getHistoryList(activity).addAll(capitalInflowInfos);
        WhaleTrackingActivityV2.refreshCharts(activity);
        WhaleTrackingActivityV2.refreshHistoryTabs(activity);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
