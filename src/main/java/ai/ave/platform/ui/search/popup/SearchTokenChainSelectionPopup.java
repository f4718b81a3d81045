/*
 * Shows a bottom sheet, capped at half the screen height, with a three-column grid of chains and a
 * text box that filters it. After the layout from getImplLayoutId is inflated, initPopupContent
 * wires the grid, the search box and the clear button through setupChainList. Tapping a chain
 * records it in selectedChain, forwards it to the IChainSelected listener and closes the popup.
 * Each filter pass starts from the full chains list, so clearing the text brings every entry back.
 */
package ai.ave.platform.ui.search.popup;

import ai.ave.platform.R;
import ai.ave.platform.adapter.PublicChainAdapter;
import ai.ave.platform.model.ChainConfigInfo;
import ai.ave.platform.ui.search.interfaces.IChainSelected;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.view.RecycleGridDivider;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.BottomPopupView;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

@SuppressLint("ViewConstructor")
public class SearchTokenChainSelectionPopup extends BottomPopupView {

    public final Context context;
    public final ArrayList<ChainConfigInfo> chains;
    public final IChainSelected listener;

    /**
     * Read only once, when setupChainList builds the adapter; later changes update this field but
     * not the adapter.
     */
    public String selectedChain = "";

    public SearchTokenChainSelectionPopup(@NonNull Context context,
                                          ArrayList<ChainConfigInfo> chains,
                                          IChainSelected listener) {
        super(context);
        this.context = context;
        this.chains = chains;
        this.listener = listener;
    }

    @Override
    public int getMaxHeight() {
        // Half of the second value from getScreenSize, truncated to int: 2001 gives 1000.
        return (int) (HardwareUtils.getScreenSize(context)[1] * 0.5f);
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_search_token_chain_selection_popup;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        setupChainList();
    }

    /**
     * The listener is notified before dismiss, so it runs while the popup is still showing.
     */
    public final void onChainItemClicked(String chain, int position) {
        onChainSelected(chain, position, listener);
        dismiss();
    }

    /**
     * A null listener is allowed; then only selectedChain changes.
     */
    public void onChainSelected(String chain, int position, IChainSelected listener) {
        selectedChain = chain;

        if (listener != null) {
            listener.onChainSelected(chain);
        }
    }

    public void setupChainList() {
        final EditText searchInput = findViewById(R.id.edt_chain_search);
        final ImageView clearButton = findViewById(R.id.iv_home_top_search_input_delete);
        final RecyclerView chainList = findViewById(R.id.rv_all_chain);

        // The adapter starts with the full chains list and the current selectedChain; the two
        // boolean flags are passed as they stand.
        final PublicChainAdapter adapter = new PublicChainAdapter(chains, true, false, selectedChain);
        final PublicChainAdapter.OnChainClickListener listeners = this::onChainItemClicked;
        final GridLayoutManager manager = new GridLayoutManager(context, 3);
        adapter.setListener(listeners);

        chainList.setLayoutManager(manager);
        // Spacing between grid cells comes from the dp_10 dimension resource.
        chainList.addItemDecoration(new RecycleGridDivider(context.getResources().getDimensionPixelSize(R.dimen.dp_10)));
        chainList.setAdapter(adapter);
        chainList.setItemAnimator(new DefaultItemAnimator());

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With an empty chains list the method returns early, so the clear button's
                // visibility is not changed either.
                if (getChains(SearchTokenChainSelectionPopup.this).isEmpty()) {
                    return;
                }

                final String searchWords = searchInput.getText().toString();
                if (TextUtils.isEmpty(searchWords)) {
                    clearButton.setVisibility(View.GONE);
                    adapter.setData(getChains(SearchTokenChainSelectionPopup.this));
                } else {
                    clearButton.setVisibility(View.VISIBLE);

                    // Case-insensitive substring match on net_name or name: typing "ETH" keeps a
                    // chain named "Ethereum", since "ethereum" contains "eth".
                    final String _lowerWords = searchWords.toLowerCase();
                    List<ChainConfigInfo> filterChains = getChains(SearchTokenChainSelectionPopup.this).stream()
                            .filter( chain -> chain.net_name.toLowerCase().contains(_lowerWords)
                                    || chain.name.toLowerCase().contains(_lowerWords))
                            .collect(Collectors.toList());
                    // A query that matches nothing hands the adapter an empty list.
                    adapter.setData(filterChains);
                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list when chains is not empty.
                searchInput.setText("");
                searchInput.clearFocus();
                // Focus moves to the popup itself so the input no longer holds it when the
                // keyboard is hidden.
                SearchTokenChainSelectionPopup.this.requestFocus();
                InputMethodManager m = (InputMethodManager) getPopupContext(SearchTokenChainSelectionPopup.this)
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // Without a window token the input is not attached, and the hide call is skipped.
                if (searchInput.getWindowToken() != null) {
                    m.hideSoftInputFromWindow(searchInput.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    /**
     * Static accessors used by the anonymous listeners to reach the popup's fields.
     */
    public static Context getPopupContext(SearchTokenChainSelectionPopup popup) {
        return popup.context;
    }

    public static ArrayList<ChainConfigInfo> getChains(SearchTokenChainSelectionPopup popup) {
        return popup.chains;
    }
}
