/*
 * Bottom sheet for choosing whether token search results sort by volume or by liquidity, and for
 * picking a minimum pool size. initPopupContent first finds the views and reflects the passed
 * config, then attaches listeners, which need those view fields to be set. Which check icon is
 * visible records the chosen sort. Confirm turns that into sortType, saves through SearchHelper,
 * notifies the listener and closes; reset restores defaults, saves, notifies and closes. The
 * config object is changed in place, so the caller's instance sees every edit.
 */
package ai.ave.platform.ui.search.popup;

import ai.ave.platform.R;
import ai.ave.platform.ui.search.helper.SearchHelper;
import ai.ave.platform.ui.search.interfaces.ITokenSortConfigChanged;
import ai.ave.platform.ui.search.model.SearchTokenSortConfig;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;

@SuppressLint("ViewConstructor")
public class SearchTokenSortPopup extends BottomPopupView {

    public final ITokenSortConfigChanged listener;
    /**
     * Shared with the caller; the radio listener writes minPool at once, so the change stays in
     * the caller's object even if the popup closes without confirm.
     */
    public SearchTokenSortConfig sortConfig;
    public LinearLayout volumeSortOption, liquiditySortOption;
    public ImageView volumeCheck, liquidityCheck;
    public RelativeLayout poolSizeLayout;
    public RadioGroup poolVolumeGroup;
    public TextView resetButton, confirmButton;

    public SearchTokenSortPopup(
            @NonNull Context context,
            SearchTokenSortConfig config,
            ITokenSortConfigChanged listener) {
        super(context);
        this.sortConfig = config;
        this.listener = listener;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.layout_search_token_filter_popup;
    }

    @Override
    public void initPopupContent() {
        super.initPopupContent();

        // Views must be found before listeners are bound. The radio checks made in initViews then
        // happen with no listener attached, so they do not write minPool.
        initViews();
        bindClickListeners();
    }

    private void bindClickListeners() {
        this.volumeSortOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking an option only swaps which check icon shows; every call in this class
                // passes GONE for the pool-size layout.
                setVisibilities(View.VISIBLE, View.GONE, View.GONE);
            }
        });

        this.liquiditySortOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibilities(View.GONE, View.VISIBLE, View.GONE);
            }
        });

        // A checked id outside the four known buttons leaves minPool unchanged.
        this.poolVolumeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedRadioButtonId) {
                if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_100) {
                    sortConfig.minPool = 100;
                } else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_1000) {
                    sortConfig.minPool = 1000;
                } else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_10000) {
                    sortConfig.minPool = 10000;
                }
                else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_100000) {
                    sortConfig.minPool = 100000;
                }
            }
        });

        this.resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // reset leaves priceMode as it is, so the current value is saved.
                sortConfig.reset();
                SearchHelper.writeTokenSearchSortConfig(sortConfig);
                // The notification comes after the write, so the stored settings already hold the
                // reset values.
                listener.onSortConfigChanged();
                dismiss();
            }
        });

        this.confirmButton.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onClick(View v) {
                // The visible check icon decides sortType; if neither icon is visible, sortType
                // keeps its earlier value.
                if (volumeCheck.getVisibility() == View.VISIBLE) {
                    sortConfig.sortType = 0;
                } else if (liquidityCheck.getVisibility() == View.VISIBLE) {
                    sortConfig.sortType = 1;
                    // minPool is read from the radio group only for liquidity sort. For volume
                    // sort, a value set earlier by the radio listener is still saved: checking
                    // 1000 and then picking volume saves sortType 0 with minPool 1000.
                    int checkedRadioButtonId = poolVolumeGroup.getCheckedRadioButtonId();
                    if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_100) {
                        sortConfig.minPool = 100;
                    } else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_1000) {
                        sortConfig.minPool = 1000;
                    } else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_10000) {
                        sortConfig.minPool = 10000;
                    }
                    else if (checkedRadioButtonId == R.id.rb_pool_volume_more_than_100000) {
                        sortConfig.minPool = 100000;
                    }
                }

                // The helper saves a copy whose chain is "AllChains".
                SearchHelper.writeTokenSearchSortConfig(sortConfig);
                listener.onSortConfigChanged();
                dismiss();
            }
        });
    }

    @SuppressLint("CutPasteId")
    public void initViews() {
        volumeSortOption = findViewById(R.id.ll_sort_token_sort_by_24h_volume);
        liquiditySortOption = findViewById(R.id.ll_search_token_sort_by_liquidity);

        volumeCheck = findViewById(R.id.iv_sort_by_24h_vol_checked);
        liquidityCheck = findViewById(R.id.iv_sort_by_liq_checked);

        poolSizeLayout = findViewById(R.id.rl_pool_size_selection);

        poolVolumeGroup = findViewById(R.id.rg_pool_volume);

        resetButton = findViewById(R.id.tv_search_token_sort_reset);
        confirmButton = findViewById(R.id.tv_search_token_sort_confirm);

        // A sortType other than 0 or 1 leaves both check icons as the layout defines them.
        switch (sortConfig.sortType) {
            case 0:
                setVisibilities(View.VISIBLE, View.GONE, View.GONE);
                break;
            case 1:
                setVisibilities(View.GONE, View.VISIBLE, View.GONE);
                break;
            default:
                break;
        }

        // minPool values outside the four sizes, such as the default -1, leave the radio group as
        // the layout sets it.
        switch (sortConfig.minPool) {

            case 100:
                poolVolumeGroup.check(R.id.rb_pool_volume_more_than_100);
                break;
            case 1000:
                poolVolumeGroup.check(R.id.rb_pool_volume_more_than_1000);
                break;
            case 10000:
                poolVolumeGroup.check(R.id.rb_pool_volume_more_than_10000);
                break;
            case 100000:
                poolVolumeGroup.check(R.id.rb_pool_volume_more_than_100000);
                break;
            default:
                break;
        }
    }

    /**
     * Order of arguments: volume check icon, liquidity check icon, then the pool-size layout.
     */
    public final void setVisibilities(int volVisibility, int liqVisibility, int poolSizeLayoutVisibility) {
        volumeCheck.setVisibility(volVisibility);
        liquidityCheck.setVisibility(liqVisibility);
        poolSizeLayout.setVisibility(poolSizeLayoutVisibility);
    }
}
