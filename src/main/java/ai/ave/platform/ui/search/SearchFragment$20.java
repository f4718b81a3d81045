/*
 * Handles the reply to an HTTP request whose result is not read: errors are ignored, and on
 * success it shows a short success toast through parentFragment's activity and sets the
 * favourite-groups loaded flag in AveCacheData; parentFragment must be assigned before a success
 * arrives.
 */
package ai.ave.platform.ui.search;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;

import android.widget.Toast;

class SearchFragment$20 extends HttpResponseCallback<Object> {
    public SearchFragment parentFragment;

    @Override
    public void onError(int code, String msg) {
    }

    @Override
    public void onSuccess(Object result) {
        Toast.makeText(parentFragment.activity, R.string.operate_success, Toast.LENGTH_SHORT).show();
        AveCacheData.favouriteGroupsLoaded = true;
    }
}
