/*
 * Builds a wallet-creation chain picker from an inflated layout. Seven clickable rows act as a
 * single-choice group: each click stores that row's index in selectedChainType, shows the checked
 * radio image on that row and the normal image on the other six, then reports the index to the
 * optional listener. A horizontal RecyclerView shows an icon for every AppConstant entry whose
 * vm_type is "evm", and six single-chain rows get their icons by name through AveAppUtils.
 * convertIndexToChain turns the stored index back into a chain name, so the handler indices and
 * its switch cases must stay in step.
 */
package ai.ave.platform.view;

import ai.ave.platform.AppConstant;
import ai.ave.platform.R;
import ai.ave.platform.model.CustomChainInfo;
import ai.ave.platform.util.AveAppUtils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

public class CreateWalletChainTypeViewV2 extends LinearLayout {

    /**
     * Each row view is the click target; the ImageView paired with it only shows that row's radio
     * state.
     */
    private View mChainEvmTypeView;
    private ImageView mChainEvmTypeFlagIv;
    private View mChainTronTypeView;
    private ImageView mChainTronTypeFlagIv;

    private View mChainSuiTypeView;
    private ImageView mChainSuiTypeFlagIv;
    private View mChainBtcTypeView;
    private ImageView mChainBtcTypeFlagIv;

    private View mChainSolTypeView;
    private ImageView mChainSolTypeFlagIv;
    private View mChainCosmosTypeView;
    private ImageView mChainCosmosTypeFlagIv;

    private View mChainNearTypeView;
    private ImageView mChainNearTypeFlagIv;

    /**
     * Horizontal strip of EVM chain icons; it has no click handling, so it never changes
     * selectedChainType.
     */
    private RecyclerView mEvmChainRv;

    /**
     * Optional; when null, clicks still update the radio images and selectedChainType but notify
     * no one.
     */
    private CreateWalletChainTypeViewV2.OnWalletTypeChangedListener mOnChangedListener;

    /**
     * Index of the chosen row as set by the click handlers: 0 evm, 1 tron, 2 sui, 3 btc, 4 sol, 5
     * cosmos, 6 near, following the row ids. It is public and writable, so assigning it from
     * outside neither changes the radio images nor calls the listener.
     */
    public int selectedChainType = 0;

    /**
     * Replaces any earlier listener; only one is held at a time.
     */
    public void setOnChangedListener(CreateWalletChainTypeViewV2.OnWalletTypeChangedListener listener) {
        this.mOnChangedListener = listener;
    }

    public interface OnWalletTypeChangedListener {

        /**
         * Receives the new selectedChainType on every row click, including a click on the row that
         * is already selected.
         */
        void onChanged(int type);
    }

    /**
     * Every shorter constructor chains down to the four-argument one with null attributes and zero
     * style values, so all setup happens there.
     */
    public CreateWalletChainTypeViewV2(Context context) {
        this(context, null);
    }

    public CreateWalletChainTypeViewV2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateWalletChainTypeViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CreateWalletChainTypeViewV2(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflates the layout into this LinearLayout itself; each findViewById below depends on
        // that layout containing the id, because the returned views are used directly.
        inflate(context, R.layout.view_create_wallet_chain_type_v2, this);

        mChainEvmTypeView = findViewById(R.id.rl_select_evm_type);
        // This handler reads flag fields that are only assigned further down. That works because a
        // click can arrive only after the constructor has finished and all seven flags are set.
        mChainEvmTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 0;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                // The field is read at click time, so a listener set after construction still
                // receives the event.
                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });

        mChainEvmTypeFlagIv = findViewById(R.id.iv_evm_multi_chain_flag);

        mChainTronTypeView = findViewById(R.id.rl_select_tron_type);
        mChainTronTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same pattern as the EVM row: one checked image, six normal ones, then notify.
                selectedChainType = 1;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });
        mChainTronTypeFlagIv = findViewById(R.id.iv_tron_chain_flag);

        mChainSuiTypeView = findViewById(R.id.rl_select_sui_type);
        mChainSuiTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 2;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });
        mChainSuiTypeFlagIv = findViewById(R.id.iv_sui_chain_flag);

        mChainBtcTypeView = findViewById(R.id.rl_select_btc_type);
        // Here the flag is looked up before the listener is attached. Either order works, for the
        // reason given at the EVM handler.
        mChainBtcTypeFlagIv = findViewById(R.id.iv_btc_chain_flag);
        mChainBtcTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 3;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });

        mChainSolTypeView = findViewById(R.id.rl_select_sol_type);
        mChainSolTypeFlagIv = findViewById(R.id.iv_sol_chain_flag);
        mChainSolTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 4;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });

        mChainCosmosTypeView = findViewById(R.id.rl_select_cosmos_type);
        mChainCosmosTypeFlagIv = findViewById(R.id.iv_cosmos_chain_flag);
        mChainCosmosTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 5;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });

        mChainNearTypeView = findViewById(R.id.rl_select_near_type);
        mChainNearTypeFlagIv = findViewById(R.id.iv_near_chain_flag);
        mChainNearTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedChainType = 6;
                mChainEvmTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainTronTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSuiTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainBtcTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainSolTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainCosmosTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_normal);
                mChainNearTypeFlagIv.setImageResource(R.mipmap.ic_radio_button_checked);

                if(CreateWalletChainTypeViewV2.this.mOnChangedListener != null) {
                    CreateWalletChainTypeViewV2.this.mOnChangedListener.onChanged(selectedChainType);
                }
            }
        });

        mEvmChainRv = findViewById(R.id.rv_evm_chain);
        // Puts the EVM icons in a single row that scrolls sideways instead of wrapping.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        mEvmChainRv.setLayoutManager(layoutManager);
        // Added once here; each further addItemDecoration call would stack another decoration on
        // the same list.
        SpaceItemsDecoration itemsDecoration = new SpaceItemsDecoration(0, 0, 16, 0);
        mEvmChainRv.addItemDecoration(itemsDecoration);
        // The adapter is not kept in a field, so the list it shows is the snapshot taken when this
        // view is built.
        ChainListAdapter mChainListAdapter = new ChainListAdapter();
        mEvmChainRv.setAdapter(mChainListAdapter);

        ImageView ivTronIcon = findViewById(R.id.iv_tron_chain_icon);
        // Each single-chain row gets its icon by a chain-name string. These strings match what
        // convertIndexToChain returns for indices 1 to 6.
        AveAppUtils.loadServerChainIcon(context, "tron", ivTronIcon);

        ImageView ivSuiIcon = findViewById(R.id.iv_sui_chain_icon);
        AveAppUtils.loadServerChainIcon(context, "sui", ivSuiIcon);

        ImageView ivSolIcon = findViewById(R.id.iv_sol_chain_icon);
        AveAppUtils.loadServerChainIcon(context, "solana", ivSolIcon);

        ImageView ivNearIcon = findViewById(R.id.iv_near_chain_icon);
        AveAppUtils.loadServerChainIcon(context, "near", ivNearIcon);

        ImageView ivBtcIcon = findViewById(R.id.iv_btc_chain_icon);
        // The BTC row uses "brc20" as its chain name, the same string convertIndexToChain gives
        // for index 3.
        AveAppUtils.loadServerChainIcon(context, "brc20", ivBtcIcon);

        ImageView ivCosmosIcon = findViewById(R.id.iv_cosmos_chain_icon);
        AveAppUtils.loadServerChainIcon(context, "cosmos", ivCosmosIcon);
    }

    /**
     * Maps a selectedChainType index back to a chain name. Index 0, the EVM row, yields "bsc", and
     * any value outside 0 to 6, such as -1 or 7, also falls to "bsc", so every input returns a
     * non-empty name. For example, 4 gives "solana" and 6 gives "near".
     */
    public static String convertIndexToChain(int index) {
        String chain = "";
        switch (index) {
            case 0:
                chain = "bsc";
                break;
            case 1:
                chain = "tron";
                break;
            case 2:
                chain = "sui";
                break;
            case 3:
                chain = "brc20";
                break;
            case 4:
                chain = "solana";
                break;
            case 5:
                chain = "cosmos";
                break;
            case 6:
                chain = "near";
                break;
            default:
                chain = "bsc";
                break;
        }
        return chain;
    }

    /**
     * A non-static inner class, so onBindViewHolder can call the enclosing view's getContext().
     */
    public class ChainListAdapter extends RecyclerView.Adapter<ChainListAdapter.ViewHolder> {
        private List<CustomChainInfo> chainInfoList;

        public ChainListAdapter() {
            // Filters AppConstant.entries once, at construction, into a new list of entries whose
            // vm_type equals "evm". Putting the literal first means an entry with a null vm_type
            // is simply skipped. Entries added to or removed from AppConstant.entries later do not
            // appear here.
            this.chainInfoList = AppConstant.entries.stream().filter(info -> "evm".equals(info.vm_type)).collect(Collectors.toList());
        }

        @Override
        public int getItemCount() {
            return chainInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Only net_name is used; it is passed as the chain name for this position's icon.
            String chain = chainInfoList.get(position).net_name;
            AveAppUtils.loadServerChainIcon(getContext(), chain, holder.iconIv);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            // Passes the parent so layout params resolve, but with attachToRoot false, because
            // RecyclerView attaches item views itself.
            View view = layoutInflater.inflate(R.layout.item_wallet_evm_chain_type_v2, parent, false);
            return new ViewHolder(view);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            ImageView iconIv;

            public ViewHolder(View itemView) {
                super(itemView);
                // Looked up once per holder, so binding a recycled holder does not search the view
                // tree again.
                iconIv = itemView.findViewById(R.id.iv_chain_icon);
            }
        }
    }
}
