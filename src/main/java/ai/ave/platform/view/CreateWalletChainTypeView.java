/*
 * Offers a choice of one of three chain families for a new wallet and keeps the choice in
 * selectedChainType. The constructor inflates the layout, and each family row gets a click handler
 * that stores its index, marks its own flag selected and resets the other two. It also fills a
 * horizontal grid with icons for the EVM entries of AppConstant.entries and loads the TRON row
 * icon. Callers read selectedChainType when they need the choice.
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.stream.Collectors;

public class CreateWalletChainTypeView extends LinearLayout {

    // 0 = EVM, 1 = TRON, 2 = SUI
    public int selectedChainType = 0;
    private RecyclerView mEvmChainRv;

    private View mChainEvmTypeView;
    private ImageView mChainEvmTypeFlagIv;
    private View mChainTronTypeView;
    private ImageView mChainTronTypeFlagIv;
    private View mChainSuiTypeView;
    private ImageView mChainSuiTypeFlagIv;

    public CreateWalletChainTypeView(Context context) {
        this(context, null);
    }

    public CreateWalletChainTypeView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CreateWalletChainTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public CreateWalletChainTypeView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflates into this layout, so the lookups below search its children; each id must exist
        // in the layout, since the results are used without null checks.
        inflate(context, R.layout.view_create_wallet_chain_type, this);

        mChainEvmTypeView = findViewById(R.id.rl_select_evm_type);
        // The handlers read the flag fields only when clicked, after the constructor has finished,
        // so assigning those fields after the listeners still works for clicks.
        mChainEvmTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The constructor sets no flag image, so before the first click the flags look as
                // the layout defines them, even though selectedChainType starts at 0.
                selectedChainType = 0;
                getEvmTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_selected);
                getTronTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
                getSuiTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
            }
        });
        mChainEvmTypeFlagIv = (ImageView)findViewById(R.id.iv_evm_multi_chain_flag);
        mChainTronTypeView = findViewById(R.id.rl_select_tron_type);
        mChainTronTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedChainType = 1;
                getEvmTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
                getTronTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_selected);
                getSuiTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
            }
        });
        mChainTronTypeFlagIv = (ImageView) findViewById(R.id.iv_tron_chain_flag);
        mChainSuiTypeView = findViewById(R.id.rl_select_sui_type);
        mChainSuiTypeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedChainType = 2;
                getEvmTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
                getTronTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_normal);
                getSuiTypeFlagIv(CreateWalletChainTypeView.this).setImageResource(R.mipmap.ic_wallet_type_selected);
            }
        });
        mChainSuiTypeFlagIv = (ImageView)findViewById(R.id.iv_sui_chain_flag);

        mEvmChainRv = (RecyclerView) findViewById(R.id.rv_evm_chain);
        // With span count 2 and HORIZONTAL orientation the grid has two rows, and items fill each
        // column top then bottom before the next column.
        mEvmChainRv.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.HORIZONTAL, false));
        mEvmChainRv.setAdapter(new ChainListAdapter());

        ImageView tronIconIv = (ImageView) findViewById(R.id.iv_tron_chain_icon);
        // The TRON row icon is fetched by the fixed key "tron", as EVM items are fetched by their
        // net_name.
        AveAppUtils.loadServerChainIcon(context, "tron", tronIconIv);
    }

    /**
     * Non-static inner adapter, so it can use the outer view's getContext. Its list is built once,
     * so later changes to AppConstant.entries do not show here.
     */
    public class ChainListAdapter extends RecyclerView.Adapter<ChainListAdapter.ViewHolder> {

        private List<CustomChainInfo> chainInfoList;

        public ChainListAdapter() {
            // Keeps only entries whose vm_type is exactly "evm"; calling equals on the literal
            // also leaves out entries with a null vm_type.
            chainInfoList = AppConstant.entries.stream().filter(it -> "evm".equals(it.vm_type)).collect(Collectors.toList());
        }

        @Override
        public int getItemCount() {
            return chainInfoList.size();
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Loads the icon for the entry's net_name into the recycled ImageView every time a row
            // is bound.
            AveAppUtils.loadServerChainIcon(getContext(), chainInfoList.get(position).net_name, holder.iconIv);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wallet_evm_chain_type, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Holds the icon ImageView found once per created view, so binding does no lookup.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

             ImageView iconIv;

            public ViewHolder(View view) {
                super(view);
                iconIv = (ImageView) view.findViewById(R.id.iv_chain_icon);
            }

        }

    }

    /**
     * Static accessors used by the row click handlers to reach the flag ImageViews; each returns
     * the field assigned in the constructor.
     */
    public static ImageView getEvmTypeFlagIv(CreateWalletChainTypeView view) {
        return view.mChainEvmTypeFlagIv;
    }

    public static ImageView getTronTypeFlagIv(CreateWalletChainTypeView view) {
        return view.mChainTronTypeFlagIv;
    }

    public static ImageView getSuiTypeFlagIv(CreateWalletChainTypeView view) {
        return view.mChainSuiTypeFlagIv;
    }
}
