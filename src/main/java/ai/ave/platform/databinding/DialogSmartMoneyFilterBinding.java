/*
 * Holds typed, final references to the root LinearLayout and thirteen views of the
 * dialog_smart_money_filter layout. Three of those references are nested
 * LayoutSmartMoneyFilterItemBinding objects rather than plain views. inflate creates the tree and
 * passes its root to bind. bind resolves each id in a fixed order, and for the three nested
 * entries it binds the found view with LayoutSmartMoneyFilterItemBinding.bind before moving on. It
 * constructs this binding only after every lookup has returned a view. Otherwise it throws, naming
 * the id that failed.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding for {@code dialog_smart_money_filter.xml}.
 */
public final class DialogSmartMoneyFilterBinding implements ViewBinding {

    /**
     * bind casts its argument to this type, so the layout's top element has to be a LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final EditText edtSmartMoneyAddressSearch;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final ImageView ivSmartMoneyAddressSearchInputClear;
    @NonNull
    public final LinearLayout llBottom;
    /**
     * The three nested bindings are built from views found by id in this layout, and this binding
     * keeps only the results of LayoutSmartMoneyFilterItemBinding.bind.
     */
    @NonNull
    public final LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter10xPlus;
    @NonNull
    public final LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter2xTo4x;
    @NonNull
    public final LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter4xTo10x;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvSmartMoneyFilterConfirm;
    @NonNull
    public final TextView tvSmartMoneyFilterHideSmall;
    @NonNull
    public final TextView tvSmartMoneyFilterHighRisk;
    @NonNull
    public final TextView tvSmartMoneyFilterReset;
    /**
     * Typed as plain View, so any view class with this id is accepted with no narrowing cast.
     */
    @NonNull
    public final View vvMoonshotLine;

    /**
     * Stores all fourteen references without checking them; bind supplies them after each lookup
     * has succeeded.
     */
    public DialogSmartMoneyFilterBinding(@NonNull LinearLayout rootView,
                                         @NonNull EditText edtSmartMoneyAddressSearch,
                                         @NonNull ImageView ivClose,
                                         @NonNull ImageView ivSmartMoneyAddressSearchInputClear,
                                         @NonNull LinearLayout llBottom,
                                         @NonNull LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter10xPlus,
                                         @NonNull LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter2xTo4x,
                                         @NonNull LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter4xTo10x,
                                         @NonNull RelativeLayout rlTitle,
                                         @NonNull TextView tvSmartMoneyFilterConfirm,
                                         @NonNull TextView tvSmartMoneyFilterHideSmall,
                                         @NonNull TextView tvSmartMoneyFilterHighRisk,
                                         @NonNull TextView tvSmartMoneyFilterReset,
                                         @NonNull View vvMoonshotLine) {
        this.rootView = rootView;
        this.edtSmartMoneyAddressSearch = edtSmartMoneyAddressSearch;
        this.ivClose = ivClose;
        this.ivSmartMoneyAddressSearchInputClear = ivSmartMoneyAddressSearchInputClear;
        this.llBottom = llBottom;
        this.llSmartMoneyFilter10xPlus = llSmartMoneyFilter10xPlus;
        this.llSmartMoneyFilter2xTo4x = llSmartMoneyFilter2xTo4x;
        this.llSmartMoneyFilter4xTo10x = llSmartMoneyFilter4xTo10x;
        this.rlTitle = rlTitle;
        this.tvSmartMoneyFilterConfirm = tvSmartMoneyFilterConfirm;
        this.tvSmartMoneyFilterHideSmall = tvSmartMoneyFilterHideSmall;
        this.tvSmartMoneyFilterHighRisk = tvSmartMoneyFilterHighRisk;
        this.tvSmartMoneyFilterReset = tvSmartMoneyFilterReset;
        this.vvMoonshotLine = vvMoonshotLine;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSmartMoneyFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes produce no LayoutParams and the view
        // is returned unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSmartMoneyFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root instead of the parent;
        // the parent only supplies LayoutParams. If attachToParent is true, parent must be
        // non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_smart_money_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSmartMoneyFilterBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the final throw names the first id not found.
        // Example: if edt_smart_money_address_search through ll_bottom are found but
        // ll_smart_money_filter_2x_to_4x is missing, the error names that id, and the later
        // lookups never run.
        int id = R.id.edt_smart_money_address_search;
        EditText edtSmartMoneyAddressSearch = ViewBindings.findChildViewById(rootView, id);
        if (edtSmartMoneyAddressSearch != null) {
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose != null) {
                id = R.id.iv_smart_money_address_search_input_clear;
                ImageView ivSmartMoneyAddressSearchInputClear = ViewBindings.findChildViewById(rootView, id);
                if (ivSmartMoneyAddressSearchInputClear != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llBottom != null) {
                        id = R.id.ll_smart_money_filter_10x_plus;
                        // The lookup result is kept as a plain View because it is not stored
                        // directly; only the null check and the nested bind use it.
                        View llSmartMoneyFilter10xPlusView = ViewBindings.findChildViewById(rootView, id);
                        if (llSmartMoneyFilter10xPlusView != null) {
                            // This nested bind runs before id is reassigned, and any exception it
                            // throws propagates out of this method as-is. Such an exception does
                            // not reach the missing-view message below.
                            LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter10xPlus =
                                    LayoutSmartMoneyFilterItemBinding.bind(llSmartMoneyFilter10xPlusView);
                            // The 2x_to_4x entry is looked up before the 4x_to_10x one. When both
                            // are missing, only ll_smart_money_filter_2x_to_4x is reported.
                            id = R.id.ll_smart_money_filter_2x_to_4x;
                            View llSmartMoneyFilter2xTo4xView = ViewBindings.findChildViewById(rootView, id);
                            if (llSmartMoneyFilter2xTo4xView != null) {
                                LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter2xTo4x =
                                        LayoutSmartMoneyFilterItemBinding.bind(llSmartMoneyFilter2xTo4xView);
                                id = R.id.ll_smart_money_filter_4x_to_10x;
                                View llSmartMoneyFilter4xTo10xView = ViewBindings.findChildViewById(rootView, id);
                                if (llSmartMoneyFilter4xTo10xView != null) {
                                    LayoutSmartMoneyFilterItemBinding llSmartMoneyFilter4xTo10x =
                                            LayoutSmartMoneyFilterItemBinding.bind(llSmartMoneyFilter4xTo10xView);
                                    id = R.id.rl_title;
                                    RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
                                    if (rlTitle != null) {
                                        id = R.id.tv_smart_money_filter_confirm;
                                        TextView tvSmartMoneyFilterConfirm = ViewBindings.findChildViewById(rootView, id);
                                        if (tvSmartMoneyFilterConfirm != null) {
                                            id = R.id.tv_smart_money_filter_hide_small;
                                            TextView tvSmartMoneyFilterHideSmall = ViewBindings.findChildViewById(rootView, id);
                                            if (tvSmartMoneyFilterHideSmall != null) {
                                                id = R.id.tv_smart_money_filter_high_risk;
                                                TextView tvSmartMoneyFilterHighRisk = ViewBindings.findChildViewById(rootView, id);
                                                if (tvSmartMoneyFilterHighRisk != null) {
                                                    id = R.id.tv_smart_money_filter_reset;
                                                    TextView tvSmartMoneyFilterReset = ViewBindings.findChildViewById(rootView, id);
                                                    if (tvSmartMoneyFilterReset != null) {
                                                        id = R.id.vv_moonshot_line;
                                                        // Assigned to a View local, so this lookup fails
                                                        // only when the id is absent, never on the view's
                                                        // class.
                                                        View vvMoonshotLine = ViewBindings.findChildViewById(rootView, id);
                                                        if (vvMoonshotLine != null) {
                                                            // Reached only after all thirteen lookups and the
                                                            // three nested binds succeed. The cast throws
                                                            // ClassCastException if rootView is not a
                                                            // LinearLayout.
                                                            return new DialogSmartMoneyFilterBinding((LinearLayout) rootView,
                                                                    edtSmartMoneyAddressSearch, ivClose,
                                                                    ivSmartMoneyAddressSearchInputClear, llBottom,
                                                                    llSmartMoneyFilter10xPlus, llSmartMoneyFilter2xTo4x,
                                                                    llSmartMoneyFilter4xTo10x, rlTitle,
                                                                    tvSmartMoneyFilterConfirm, tvSmartMoneyFilterHideSmall,
                                                                    tvSmartMoneyFilterHighRisk, tvSmartMoneyFilterReset,
                                                                    vvMoonshotLine);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A null lookup falls through to here, and getResourceName turns the id that failed into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
