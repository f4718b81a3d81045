package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveCacheData;
import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.databinding.ActivityCustomChainListBinding;
import ai.ave.platform.databinding.ItemCustomChainListBinding;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The user's custom networks, as AddCustomChainActivity stores them (AveCacheData.parentWallets
 * and the StorageChainInfo table). The toolbar's right button adds one; a long press deletes one
 * on the server and then locally.
 */
public class CustomChainListActivity extends BaseActivity {

    public ActivityCustomChainListBinding binding;
    public final ArrayList<StorageChainInfo> displayedChains = new ArrayList<>();
    public CustomChainAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_chain_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout root is the first child of the content frame that setContentView filled.
        binding = ActivityCustomChainListBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        titleView.setText(R.string.custom_network);
        initRightOperation(getString(R.string.add_network), 0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddCustomChainActivity.class);
                startActivityForResult(intent, 1001);
            }
        });

        adapter = new CustomChainAdapter();
        binding.lvChainList.setAdapter(adapter);
        binding.lvChainList.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                showDeleteDialog(displayedChains.get(position));
                return true;
            }
        });

        binding.edtHomeTopSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                binding.ivHomeTopSearchInputDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                refreshList();
            }
        });
        binding.ivHomeTopSearchInputDelete.setVisibility(View.GONE);
        binding.ivHomeTopSearchInputDelete.setOnClickListener(this);
        binding.tvHomeTopSearchCancel.setOnClickListener(this);

        refreshList();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        if (v.getId() == R.id.iv_home_top_search_input_delete) {
            binding.edtHomeTopSearch.setText("");
        } else if (v.getId() == R.id.tv_home_top_search_cancel) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // AddCustomChainActivity has already stored the new network.
        if (requestCode == 1001) {
            refreshList();
        }
    }

    /**
     * Shows the stored networks whose name or chain id contains the search text, ignoring case.
     */
    public final void refreshList() {
        String keyword = binding.edtHomeTopSearch.getText().toString().trim().toLowerCase();
        displayedChains.clear();
        for (StorageChainInfo chainInfo : AveCacheData.parentWallets) {
            if (TextUtils.isEmpty(keyword)
                    || (chainInfo.name != null && chainInfo.name.toLowerCase().contains(keyword))
                    || (chainInfo.chainId != null && chainInfo.chainId.contains(keyword))) {
                displayedChains.add(chainInfo);
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * The network is deleted on the server first; the stored record, the cached chain and the
     * chain list entry go only after the server has accepted.
     */
    public final void showDeleteDialog(StorageChainInfo chainInfo) {
        AveDialogUtils.showDeleteConfirmDialog(activity, getString(R.string.confirm_to_delete_tips), new AveDialogUtils.OnConfirmListener() {
            @Override
            public void onConfirm() {
                HashMap params = new HashMap();
                params.put("chain_id", chainInfo.chainId);
                params.put("chain_name", chainInfo.netName);
                FavouriteChainsManagementActivity.deleteCustomChain(activity, params, new FavouriteChainsManagementActivity.NetworkInfoAdapter.OnPostResultCallback() {
                    @Override
                    public void onSuccess() {
                        AveDexApplication.instance.removeStorageChainInfo(chainInfo.netName);
                        refreshList();
                    }

                    @Override
                    public void onFailed() {
                    }
                });
            }
        });
    }

    public class CustomChainAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return displayedChains.size();
        }

        @Override
        public Object getItem(int position) {
            return displayedChains.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ItemCustomChainListBinding itemBinding;
            if (convertView == null) {
                itemBinding = ItemCustomChainListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                convertView = itemBinding.getRoot();
                convertView.setTag(itemBinding);
            } else {
                itemBinding = (ItemCustomChainListBinding) convertView.getTag();
            }
            StorageChainInfo chainInfo = displayedChains.get(position);
            AveAppUtils.loadServerChainIcon(parent.getContext(), chainInfo.netName, itemBinding.chainIcon);
            itemBinding.chainName.setText(TextUtils.isEmpty(chainInfo.name) ? chainInfo.netName : chainInfo.name);
            itemBinding.chainId.setText(chainInfo.chainId);
            return convertView;
        }
    }
}
