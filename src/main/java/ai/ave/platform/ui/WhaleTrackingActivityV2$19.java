package ai.ave.platform.ui;

import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.model.CapitalInflowInfo;

import java.util.ArrayList;

class WhaleTrackingActivityV2$19 extends HttpResponseCallback<ArrayList<CapitalInflowInfo>> {
    public WhaleTrackingActivityV2 activity;

    @Override
    public void onSuccess(ArrayList<CapitalInflowInfo> capitalInflowInfos) {
        WhaleTrackingActivityV2.getCapitalInflowList(activity).clear();
        WhaleTrackingActivityV2.getCapitalInflowList(activity).addAll(capitalInflowInfos);
        WhaleTrackingActivityV2.refreshHistoryView(activity);
    }

    @Override
    public void onError(int errorCode, String errorMsg) {

    }
}
