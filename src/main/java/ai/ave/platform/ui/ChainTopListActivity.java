package ai.ave.platform.ui;

import ai.ave.platform.R;

import android.os.Bundle;
import android.text.TextUtils;

/**
 * Hosts ChainTopListFragment for one chain. The chain comes as the "chain_name" extra and is
 * handed on as the fragment's "chain_name" argument; without it the fragment keeps its own
 * default chain.
 */
public class ChainTopListActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_chain_top_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // On a recreate the fragment manager restores the fragment itself.
        if (savedInstanceState != null) {
            return;
        }
        ChainTopListFragment fragment = new ChainTopListFragment();
        String chainName = getIntent().getStringExtra("chain_name");
        if (!TextUtils.isEmpty(chainName)) {
            Bundle args = new Bundle();
            args.putString("chain_name", chainName);
            fragment.setArguments(args);
        }
        getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fragment).commitAllowingStateLoss();
    }
}
