/*
 * Screen that inflates activity_app_node_switch and sets its title; clicks go to BaseActivity's
 * handling, so the back icon closes it.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;

import android.os.Bundle;
import android.view.View;

public class AppNodeSwitchActivity extends BaseActivity{
    @Override
    public int getLayoutId() {
        return R.layout.activity_app_node_switch;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.app_node_switching_text);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
    }
}
