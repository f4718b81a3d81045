/*
 * Shows a bottom-sheet window that lists chains grouped by server-provided tags, where the user
 * can add or remove favourite chains and manage custom chains. `init` reads the current favourites
 * and the linked chain from the intent extras and wires the views, then calls `loadTags`. When the
 * tags arrive, `buildTabs` creates the tabs and `loadAllChains` fetches and filters the chains.
 * Selecting the remembered tab then runs `updateManualButtonVisibility` and
 * `filterDisplayedChains`, which binds the adapter. The static `currentFavouriteChains`,
 * `currentLinkingChain` and `allChains` are shared with the static `NetworkInfoAdapter`, whose row
 * clicks change the favourites locally first and then reach the server through
 * `applyFavouriteChange`.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.chart.util.Utils;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.model.COCNetworkTagInfo;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.model.FavouriteChainInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;

public class FavouriteChainsManagementActivity extends BaseActivity {
    /**
     * Replaced in init by the caller's "current_favourite_chains" extra; the adapter reads it to
     * mark rows as favourites and changes it directly on each add or remove click.
     */
    public static ArrayList currentFavouriteChains = new ArrayList();
    /**
     * Network name of the currently linked chain; a favourite row whose net_name matches it is
     * dimmed and its toggle sends no request.
     */
    public static String currentLinkingChain = "";

    public EditText searchInput;
    public TabLayout tabLayout;
    public ImageView searchDeleteView;
    public Button manualAdditionButton;

    /**
     * Index into tagList of the selected tab; it starts at 0, so the first tab is selected once
     * chains load, and onTabSelected keeps it current.
     */
    public int selectedTabIndex = 0;

    /**
     * Tags from /v1/chains/tags, kept in tab order so a tab position indexes this list directly.
     */
    public final ArrayList tagList = new ArrayList();
    /**
     * Static list of every supported chain; custom chains added here are appended, and deleted
     * ones are removed by the adapter.
     */
    public static final ArrayList allChains = new ArrayList();
    /**
     * Chains of the selected tab only; the search watcher falls back to this list when the query
     * is empty.
     */
    public final ArrayList displayedChains = new ArrayList();

    /**
     * Handed to the adapter so a row toggle ends in applyFavouriteChange with the row's callback.
     */
    public final NetworkInfoAdapter.OnNetworkItemClickListener itemClickListener = (operation, item, listener) -> applyFavouriteChange(operation, item, listener);

    public NetworkInfoAdapter adapter;

    /**
     * Rebuilds one tab per tag in list order; tabs are added unselected so no selection event
     * fires before chains exist, and loadAllChains selects one later.
     */
    public final void buildTabs() {
        tabLayout.removeAllTabs();
        for (int index = 0; index < tagList.size(); index++) {
            TabLayout.Tab tabView = tabLayout.newTab();
            tabView.setText(((COCNetworkTagInfo) tagList.get(index)).tag_show);
            tabLayout.addTab(tabView, false);
        }
    }

    // operation 0 adds the chain to the favourites, 1 removes it
    public final void applyFavouriteChange(int operation, CustomChainInfo item, NetworkInfoAdapter.OnPostResultCallback listener) {
        // An add sends a "chains" list holding one FavouriteChainInfo, while a delete sends flat
        // chain_id and chain_name; in both cases chain_name comes from net_name.
        HashMap params = new HashMap();
        FavouriteChainInfo chainInfo = new FavouriteChainInfo();
        String endpoint = "";
        if (operation == 0) {
            chainInfo.chain_id = item.chain_id;
            chainInfo.chain_name = item.net_name;
            ArrayList chains = new ArrayList();
            chains.add(chainInfo);
            params.put("chains", chains);
            endpoint = "/v1/chains/fav/add";
        } else if (1 == operation) {
            params.put("chain_id", item.chain_id);
            params.put("chain_name", item.net_name);
            endpoint = "/v1/chains/fav/del";
        }
        // Any operation other than 0 or 1 leaves the endpoint empty, so no request is sent and the
        // listener is never called.
        if (TextUtils.isEmpty(endpoint)) {
            return;
        }
        // On error the listener's onFailed lets the adapter undo its local change to the
        // favourites.
        OkHttpClientManager.getInstance().requestByPost(activity, endpoint, params, new HttpResponseCallback<Object>() {
            public void onSuccess(Object data) {
                AveDialogUtils.showToast(getString(operation == 0 ? R.string.add_success : R.string.delete_success));
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            public void onError(int errorCode, String errorMessage) {
                AveDialogUtils.showToast(getString(R.string.operate_failed));
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }

    /**
     * An error or an empty response leaves allChains as it was.
     */
    public final void loadAllChains() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v1/chains/all", new HttpResponseCallback<ArrayList<CustomChainInfo>>() {
            public void onSuccess(ArrayList<CustomChainInfo> response) {
                if (response.size() > 0) {
                    allChains.clear();
                    allChains.addAll(response);
                    // Keeps a chain only if its net_name is an EVM config chain or a non-EVM chain
                    // that WalletConfig supports; a chain that fails both checks is dropped.
                    allChains.removeIf(item -> !AveAppUtils.isEvmConfigChain(((CustomChainInfo) item).net_name) && !WalletConfig.isSupportNonEvmChain(((CustomChainInfo) item).net_name));
                    // Selecting the remembered tab fires onTabSelected, which refilters the new
                    // list; this relies on buildTabs having already created that tab.
                    tabLayout.getTabAt(selectedTabIndex).select();
                }
            }

            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Uses the keep animation for the entering screen and none for this one leaving.
        overridePendingTransition(R.anim.activity_keep_no_animation, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_chain_network_addition;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // Turns the window into a full-width bottom sheet at four fifths of the screen height,
        // e.g. 2000 px tall becomes 1600 px; a touch outside closes it.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = Utils.getScreenHeight(this) * 4 / 5;

        getWindow().setAttributes(layoutParams);
        setFinishOnTouchOutside(true);

        // Both extras are expected; the favourites list replaces the static one, so the adapter
        // works on the list the caller passed.
        currentFavouriteChains = (ArrayList) getIntent().getExtras().get("current_favourite_chains");
        currentLinkingChain = (String) getIntent().getExtras().get("current_linking_chain");

        searchInput = findViewById(R.id.edt_search);
        tabLayout = findViewById(R.id.tb_network_tag);

        // The adapter keeps the application context and later uses it for deleteCustomChain
        // requests.
        adapter = new NetworkInfoAdapter(getApplicationContext(), itemClickListener);
        ListView listView = findViewById(R.id.lv_chain_modification_list_view);
        listView.setAdapter(adapter);

        manualAdditionButton = findViewById(R.id.btn_manual_addition);
        // Opens AddCustomChainActivity with request code 1001, which onActivityResult handles; the
        // favourites are passed along.
        manualAdditionButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(activity, AddCustomChainActivity.class);
                intent.putExtra("current_favourite_chains", currentFavouriteChains);
                activity.startActivityForResult(intent, 1001);
            }
        });

        searchDeleteView = findViewById(R.id.iv_search_delete);
        searchInput.addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // An empty query shows the tab's list and hides the clear icon. Otherwise it searches
            // all chains across every tag by case-insensitive substring of name, so "eth" matches
            // "Ethereum". The custom row layout is used only when the selected tab is
            // "customized", and the bounds check covers the time before tags load.
            public void afterTextChanged(Editable text) {
                ArrayList visibleNetworks = new ArrayList();
                String currentTag = tagList.size() > selectedTabIndex && selectedTabIndex >= 0 ? ((COCNetworkTagInfo) tagList.get(selectedTabIndex)).tag_name : "";
                String query = searchInput.getText().toString();
                if (TextUtils.isEmpty(query)) {
                    searchDeleteView.setVisibility(View.GONE);
                    visibleNetworks.addAll(displayedChains);
                } else {
                    searchDeleteView.setVisibility(View.VISIBLE);
                    for (int index = 0; index < allChains.size(); index++) {
                        CustomChainInfo chainInfo = (CustomChainInfo) allChains.get(index);
                        if (chainInfo.name.toLowerCase().contains(query.toLowerCase())) {
                            visibleNetworks.add(chainInfo);
                        }
                    }
                }
                adapter.bindList(visibleNetworks, "customized".equals(currentTag));
            }
        });

        // Clearing the text fires the watcher above, which hides this icon and restores the tab's
        // list.
        searchDeleteView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (!TextUtils.isEmpty(searchInput.getText().toString())) {
                    searchInput.setText("");
                }
            }
        });

        // Only a new selection refilters; reselecting the current tab does nothing.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            public void onTabSelected(TabLayout.Tab tab) {
                selectedTabIndex = tab.getPosition();
                updateManualButtonVisibility();
                filterDisplayedChains();
            }

            public void onTabUnselected(TabLayout.Tab tab) {
            }

            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // Starts the chain of requests that ends with a tab selection: tags, then tabs, then
        // chains.
        loadTags();
    }

    /**
     * On success from request 1001, builds a chain from the returned map's chain_id, chain_name
     * and symbol keys and tags it "customized".
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            HashMap customChainParams = (HashMap) data.getSerializableExtra("CUSTOM_CHAIN_PARAMS");
            CustomChainInfo customChainInfo = new CustomChainInfo();
            customChainInfo.chain_id = (String) customChainParams.get("chain_id");
            customChainInfo.net_name = (String) customChainParams.get("chain_name");
            customChainInfo.main_name = (String) customChainParams.get("symbol");
            customChainInfo.tag = "customized";

            // getList returns the list object last given to bindList, so adding to it also changes
            // that list, e.g. displayedChains.
            ArrayList<CustomChainInfo> chains = adapter.getList();
            // Duplicates are found by chain_id ignoring case; a new chain is added to the shown
            // list and to allChains so later filtering and search include it.
            boolean exists = chains.stream().anyMatch(item -> item.chain_id.equalsIgnoreCase(customChainInfo.chain_id));
            if (!exists) {
                chains.add(customChainInfo);
                adapter.notifyDataSetChanged();
                allChains.add(customChainInfo);
            }
        }
    }

    /**
     * An error or an empty response leaves the tabs as they were.
     */
    public final void loadTags() {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v1/chains/tags", new HttpResponseCallback<ArrayList<COCNetworkTagInfo>>() {
            public void onSuccess(ArrayList<COCNetworkTagInfo> response) {
                if (response.size() > 0) {
                    tagList.clear();
                    tagList.addAll(response);
                    buildTabs();
                    // the chains select a tab once they arrive, so they are asked for once the tabs exist
                    loadAllChains();
                }
            }

            public void onError(int errorCode, String errorMessage) {
            }
        });
    }

    /**
     * Chains with a null tag are skipped. Tags match the tab ignoring case, and the "Other" tab
     * also takes chains whose tag is the empty string.
     */
    public final void filterDisplayedChains() {
        if (selectedTabIndex < 0) {
            return;
        }

        displayedChains.clear();
        String currentTag = ((COCNetworkTagInfo) tagList.get(selectedTabIndex)).tag_name;

        for (CustomChainInfo chainInfo : (ArrayList<CustomChainInfo>) allChains) {
            String chainTag = chainInfo.tag;
            if (chainTag == null) {
                continue;
            }
            if (chainTag.equalsIgnoreCase(currentTag)) {
                displayedChains.add(chainInfo);
            } else if ("Other".equalsIgnoreCase(currentTag) && TextUtils.isEmpty(chainInfo.tag)) {
                displayedChains.add(chainInfo);
            }
        }

        // The exact tag "customized" switches the rows to the custom layout with a delete icon.
        adapter.bindList(displayedChains, currentTag.equals("customized"));
    }

    /**
     * The manual-add button shows only on the tab whose tag_name is exactly "customized", matched
     * case-sensitively.
     */
    public final void updateManualButtonVisibility() {
        String currentTag = ((COCNetworkTagInfo) tagList.get(selectedTabIndex)).tag_name;
        manualAdditionButton.setVisibility(currentTag.equals("customized") ? View.VISIBLE : View.GONE);
    }

    /**
     * Static adapter that still reads and writes the activity's static favourites and allChains,
     * and reports toggles through itemClickListener.
     */
    public static class NetworkInfoAdapter extends BaseAdapter {
        public ArrayList items;
        public Context context;
        /**
         * Chooses between the custom row layout and the normal one for every row.
         */
        public boolean customizedTab = false;
        public final OnNetworkItemClickListener itemClickListener;

        public NetworkInfoAdapter(Context context, OnNetworkItemClickListener itemClickListener) {
            this.context = context;
            this.itemClickListener = itemClickListener;
        }

        /**
         * Keeps a reference to the caller's list rather than a copy, so later changes to that list
         * show after notifyDataSetChanged.
         */
        public void bindList(ArrayList<CustomChainInfo> items, boolean customizedTab) {
            this.items = items;
            this.customizedTab = customizedTab;
            notifyDataSetChanged();
        }

        public ArrayList<CustomChainInfo> getList() {
            return items;
        }

        public int getCount() {
            return items == null ? 0 : items.size();
        }

        public Object getItem(int position) {
            return null;
        }

        public long getItemId(int position) {
            return 0L;
        }

        /**
         * Inflates a row once and caches its views in a holder stored as the view's tag, so
         * recycled rows skip the findViewById calls.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            NetworkDetailInfoViewHolder holder;
            View rowView = convertView;
            if (convertView == null) {
                holder = new NetworkDetailInfoViewHolder();
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_chain_network_detail_info, null);
                holder.normalContainer = convertView.findViewById(R.id.ll_network_detail_info_normal);
                holder.customContainer = convertView.findViewById(R.id.ll_network_detail_info_custom);
                holder.chainIcon = convertView.findViewById(R.id.iv_chain_network_addition_icon);
                holder.normalChainName = convertView.findViewById(R.id.tv_network_normal_addition_chain_name);
                holder.customChainName = convertView.findViewById(R.id.tv_network_custom_addition_chain_name);
                holder.deleteIcon = convertView.findViewById(R.id.iv_chain_delete);
                holder.defaultTokenName = convertView.findViewById(R.id.tv_default_token_name);
                holder.defaultTokenChainId = convertView.findViewById(R.id.tv_default_token_chain_id);
                holder.addOrRemoveIcon = convertView.findViewById(R.id.iv_chain_add_or_remove);
                holder.addOrRemoveContainer = convertView.findViewById(R.id.rl_chain_add_or_remove_container);
                holder.rootLayout = convertView.findViewById(R.id.ll_root);
                convertView.setTag(holder);
                rowView = convertView;
            } else {
                holder = (NetworkDetailInfoViewHolder) convertView.getTag();
            }

            // Recycled rows may have been dimmed, so full opacity is restored before each bind.
            holder.rootLayout.setAlpha(1.0F);
            CustomChainInfo chainInfo = (CustomChainInfo) items.get(position);

            boolean isValid = true;
            if (customizedTab) {
                // On the custom tab, net_name is rewritten from chain_id; if no network name is
                // found, the row is dimmed and marked invalid, so its toggle sends no request, and
                // "--" is shown as the name.
                chainInfo.net_name = AveAppUtils.chainIdToNetName(chainInfo.chain_id);
                if (TextUtils.isEmpty(chainInfo.net_name)) {
                    holder.rootLayout.setAlpha(0.25F);
                    isValid = false;
                }
                String chainName = AveAppUtils.netNameToChainName(chainInfo.net_name);
                if (TextUtils.isEmpty(chainName)) {
                    chainName = "--";
                }
                holder.customContainer.setVisibility(View.VISIBLE);
                holder.normalContainer.setVisibility(View.GONE);
                holder.customChainName.setText(chainName);
                holder.defaultTokenName.setText(chainInfo.main_name);
                holder.defaultTokenChainId.setText(chainInfo.chain_id);
            } else {
                holder.customContainer.setVisibility(View.GONE);
                holder.normalContainer.setVisibility(View.VISIBLE);
                holder.normalChainName.setText(AveAppUtils.netNameToChainName(chainInfo.net_name));
            }

            // The icon is loaded by net_name, after the rewrite above on the custom tab.
            AveAppUtils.loadServerChainIcon(parent.getContext(), chainInfo.net_name, holder.chainIcon);

            // A row is a favourite when any entry in the static favourites has the same chain_id
            // ignoring case.
            boolean isFavourite = false;
            if (currentFavouriteChains != null && currentFavouriteChains.size() > 0) {
                isFavourite = currentFavouriteChains.stream().anyMatch(item -> ((CustomChainInfo) item).chain_id.equalsIgnoreCase(chainInfo.chain_id));
            }

            holder.addOrRemoveIcon.setImageResource(isFavourite ? R.mipmap.ic_token_search_add_red : R.mipmap.ic_token_search_add_blue);
            // The linked chain cannot be removed from favourites, so its row is dimmed and marked
            // invalid, which stops the server call.
            if (isFavourite && chainInfo.net_name.equalsIgnoreCase(currentLinkingChain)) {
                holder.rootLayout.setAlpha(0.25F);
                isValid = false;
            }

            // Final copies let the click listener below capture this row's state at bind time.
            boolean finalValid = isValid;
            boolean finalFavourite = isFavourite;
            NetworkDetailInfoViewHolder viewHolder = holder;
            // The favourites are changed locally first, and the server request follows only for a
            // valid row when a listener exists.
            holder.addOrRemoveContainer.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // Holds the removed entries so a failed delete can put them back.
                    ArrayList removedChains = new ArrayList();
                    if (finalFavourite) {
                        // Removal here matches by chain_id ignoring case, like isFavourite above.
                        currentFavouriteChains.stream().filter(item -> ((CustomChainInfo) item).chain_id.equalsIgnoreCase(chainInfo.chain_id)).forEach(removedChains::add);
                        currentFavouriteChains.removeIf(item -> ((CustomChainInfo) item).chain_id.equalsIgnoreCase(chainInfo.chain_id));
                    } else {
                        currentFavouriteChains.add(chainInfo);
                    }
                    if (itemClickListener != null && finalValid) {
                        // A favourite row sends a remove (1); any other row sends an add (0).
                        int operation = finalFavourite ? 1 : 0;
                        itemClickListener.onNetworkItemClicked(operation, chainInfo, new OnPostResultCallback() {
                            public void onSuccess() {
                                // On success the icon shows the new state: red after an add, blue
                                // after a remove.
                                viewHolder.addOrRemoveIcon.setImageResource(operation == 0 ? R.mipmap.ic_token_search_add_red : R.mipmap.ic_token_search_add_blue);
                                notifyDataSetChanged();
                            }

                            public void onFailed() {
                                // On failure, removed entries are restored, or the added item is
                                // removed by reference; the refresh then redraws the icon from the
                                // favourites.
                                if (operation == 1) {
                                    currentFavouriteChains.addAll(removedChains);
                                } else {
                                    currentFavouriteChains.remove(chainInfo);
                                }
                                notifyDataSetChanged();
                            }
                        });
                    }
                }
            });

            // Deletes a custom chain on the server; on success it drops every entry with the same
            // net_name, ignoring case, from this list and allChains, then clears its stored chain
            // info.
            holder.deleteIcon.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    HashMap params = new HashMap();
                    params.put("chain_id", chainInfo.chain_id);
                    params.put("chain_name", chainInfo.net_name);
                    deleteCustomChain(context, params, new OnPostResultCallback() {
                        public void onSuccess() {
                            items.removeIf(item -> ((CustomChainInfo) item).net_name.equalsIgnoreCase(chainInfo.net_name));
                            allChains.removeIf(item -> ((CustomChainInfo) item).net_name.equalsIgnoreCase(chainInfo.net_name));
                            notifyDataSetChanged();
                            AveDexApplication.instance.removeStorageChainInfo(chainInfo.net_name);
                        }

                        public void onFailed() {
                        }
                    });
                }
            });

            return rowView;
        }

        /**
         * Result of a server call made for a row; the adapter uses it to keep or undo its local
         * change.
         */
        public interface OnPostResultCallback {
            void onSuccess();

            void onFailed();
        }

        /**
         * operation is 0 to add a favourite and 1 to remove one.
         */
        public interface OnNetworkItemClickListener {
            void onNetworkItemClicked(int operation, CustomChainInfo item, OnPostResultCallback listener);
        }

        /**
         * Cached views of one row, reused while the row view is recycled.
         */
        public static class NetworkDetailInfoViewHolder {
            public LinearLayout normalContainer;
            public LinearLayout customContainer;
            public ImageView chainIcon;
            public TextView normalChainName;
            public TextView customChainName;
            public ImageView deleteIcon;
            public TextView defaultTokenName;
            public TextView defaultTokenChainId;
            public RelativeLayout addOrRemoveContainer;
            public ImageView addOrRemoveIcon;
            public ViewGroup rootLayout;
        }
    }

    /**
     * Gives other screens the same static chain list, including the custom chains added here.
     */
    public static ArrayList getAllChains() {
        return allChains;
    }

    /**
     * Posts a custom-chain delete, shows a toast for either outcome, and then calls the listener
     * if one was given.
     */
    public static void deleteCustomChain(Context context, HashMap params, NetworkInfoAdapter.OnPostResultCallback listener) {
        OkHttpClientManager.getInstance().requestByPost(context, "/v1/chains/customized/del", params, new HttpResponseCallback<Object>() {
            public void onSuccess(Object data) {
                AveDialogUtils.showToast(R.string.operate_success);
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            public void onError(int errorCode, String errorMessage) {
                AveDialogUtils.showToast(R.string.operate_failed);
                if (listener != null) {
                    listener.onFailed();
                }
            }
        });
    }
}
