/*
 * Holds typed, final references to the root LinearLayout and eighteen child views of the
 * dialog_signal_setting layout. inflate builds the view tree and passes its root to bind, and
 * callers that already hold a tree can call bind directly. bind looks up the eighteen ids one
 * after another in a fixed order, and it constructs the binding only when every lookup has
 * returned a view. If a lookup fails, it throws and names that id. getRoot returns the
 * LinearLayout passed to the constructor, which is the view callers place in the dialog.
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
 * ViewBinding for {@code dialog_signal_setting.xml}.
 */
public final class DialogSignalSettingBinding implements ViewBinding {

    /**
     * The view passed to bind is cast to this type, so the layout's top element has to be a
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * Both text-entry fields are typed EditText. A view with either id that is not an EditText
     * makes bind throw ClassCastException at its assignment.
     */
    @NonNull
    public final EditText etQuickCustom;
    @NonNull
    public final EditText etSlippageCustom;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RelativeLayout llSlippageCustom;
    /**
     * The six rb fields are declared as TextView, so the layout may use TextView or any subclass
     * for them, and callers see only TextView methods unless they cast.
     */
    @NonNull
    public final TextView rbQuickPay01;
    @NonNull
    public final TextView rbQuickPay02;
    @NonNull
    public final TextView rbQuickPay05;
    @NonNull
    public final TextView rbSlippage10;
    @NonNull
    public final TextView rbSlippage3;
    @NonNull
    public final TextView rbSlippage5;
    /**
     * The two rg fields are typed LinearLayout. Any LinearLayout subclass in the layout satisfies
     * bind, but this binding exposes only LinearLayout methods for them.
     */
    @NonNull
    public final LinearLayout rgQuickPay;
    @NonNull
    public final LinearLayout rgSlippage;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvReset;
    @NonNull
    public final TextView tvSlippageCustomLabel;
    @NonNull
    public final TextView tvSlippageTip;

    /**
     * Assigns the nineteen references without checking them; bind is the path that supplies views
     * found in one tree, with none null.
     */
    public DialogSignalSettingBinding(@NonNull LinearLayout rootView,
                                      @NonNull EditText etQuickCustom,
                                      @NonNull EditText etSlippageCustom,
                                      @NonNull ImageView ivClose,
                                      @NonNull LinearLayout llBottom,
                                      @NonNull RelativeLayout llSlippageCustom,
                                      @NonNull TextView rbQuickPay01,
                                      @NonNull TextView rbQuickPay02,
                                      @NonNull TextView rbQuickPay05,
                                      @NonNull TextView rbSlippage10,
                                      @NonNull TextView rbSlippage3,
                                      @NonNull TextView rbSlippage5,
                                      @NonNull LinearLayout rgQuickPay,
                                      @NonNull LinearLayout rgSlippage,
                                      @NonNull RelativeLayout rlTitle,
                                      @NonNull TextView tvConfirm,
                                      @NonNull TextView tvReset,
                                      @NonNull TextView tvSlippageCustomLabel,
                                      @NonNull TextView tvSlippageTip) {
        this.rootView = rootView;
        this.etQuickCustom = etQuickCustom;
        this.etSlippageCustom = etSlippageCustom;
        this.ivClose = ivClose;
        this.llBottom = llBottom;
        this.llSlippageCustom = llSlippageCustom;
        this.rbQuickPay01 = rbQuickPay01;
        this.rbQuickPay02 = rbQuickPay02;
        this.rbQuickPay05 = rbQuickPay05;
        this.rbSlippage10 = rbSlippage10;
        this.rbSlippage3 = rbSlippage3;
        this.rbSlippage5 = rbSlippage5;
        this.rgQuickPay = rgQuickPay;
        this.rgSlippage = rgSlippage;
        this.rlTitle = rlTitle;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.tvSlippageCustomLabel = tvSlippageCustomLabel;
        this.tvSlippageTip = tvSlippageTip;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSignalSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root's layout_ attributes are not turned into LayoutParams,
        // and the result is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSignalSettingBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // attachToRoot is false so that inflate returns this layout's root rather than the parent,
        // while a non-null parent still supplies LayoutParams. Attaching is done separately below.
        // If attachToParent is true, parent must not be null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_signal_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSignalSettingBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the chain stops, it holds the id of the
        // first view that was not found. Example: if et_quick_custom through rb_slippage_5 are
        // found but rg_quick_pay is missing, the error names rg_quick_pay, and the five lookups
        // after it never run.
        int id = R.id.et_quick_custom;
        // The generic return is checked against the local's declared type on assignment. A view
        // with this id that is not an EditText throws ClassCastException here, before the
        // missing-view path is reached.
        EditText etQuickCustom = ViewBindings.findChildViewById(rootView, id);
        if (etQuickCustom != null) {
            id = R.id.et_slippage_custom;
            EditText etSlippageCustom = ViewBindings.findChildViewById(rootView, id);
            if (etSlippageCustom != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    id = R.id.ll_bottom;
                    LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
                    if (llBottom != null) {
                        id = R.id.ll_slippage_custom;
                        RelativeLayout llSlippageCustom = ViewBindings.findChildViewById(rootView, id);
                        if (llSlippageCustom != null) {
                            // Lookups go in the order written, not field order for the slippage
                            // options: rb_slippage_10 is tried before rb_slippage_3 and
                            // rb_slippage_5. When several views are missing, this order decides
                            // which single id the error reports.
                            id = R.id.rb_quick_pay_0_1;
                            TextView rbQuickPay01 = ViewBindings.findChildViewById(rootView, id);
                            if (rbQuickPay01 != null) {
                                id = R.id.rb_quick_pay_0_2;
                                TextView rbQuickPay02 = ViewBindings.findChildViewById(rootView, id);
                                if (rbQuickPay02 != null) {
                                    id = R.id.rb_quick_pay_0_5;
                                    TextView rbQuickPay05 = ViewBindings.findChildViewById(rootView, id);
                                    if (rbQuickPay05 != null) {
                                        id = R.id.rb_slippage_10;
                                        TextView rbSlippage10 = ViewBindings.findChildViewById(rootView, id);
                                        if (rbSlippage10 != null) {
                                            id = R.id.rb_slippage_3;
                                            TextView rbSlippage3 = ViewBindings.findChildViewById(rootView, id);
                                            if (rbSlippage3 != null) {
                                                id = R.id.rb_slippage_5;
                                                TextView rbSlippage5 = ViewBindings.findChildViewById(rootView, id);
                                                if (rbSlippage5 != null) {
                                                    // Any LinearLayout or subclass with this id passes;
                                                    // a different class throws ClassCastException at the
                                                    // assignment.
                                                    id = R.id.rg_quick_pay;
                                                    LinearLayout rgQuickPay = ViewBindings.findChildViewById(rootView, id);
                                                    if (rgQuickPay != null) {
                                                        id = R.id.rg_slippage;
                                                        LinearLayout rgSlippage = ViewBindings.findChildViewById(rootView, id);
                                                        if (rgSlippage != null) {
                                                            id = R.id.rl_title;
                                                            RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
                                                            if (rlTitle != null) {
                                                                id = R.id.tv_confirm;
                                                                TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
                                                                if (tvConfirm != null) {
                                                                    id = R.id.tv_reset;
                                                                    TextView tvReset = ViewBindings.findChildViewById(rootView, id);
                                                                    if (tvReset != null) {
                                                                        id = R.id.tv_slippage_custom_label;
                                                                        TextView tvSlippageCustomLabel = ViewBindings.findChildViewById(rootView, id);
                                                                        if (tvSlippageCustomLabel != null) {
                                                                            id = R.id.tv_slippage_tip;
                                                                            TextView tvSlippageTip = ViewBindings.findChildViewById(rootView, id);
                                                                            if (tvSlippageTip != null) {
                                                                                // Reached only when all eighteen lookups returned
                                                                                // views. The cast throws ClassCastException if
                                                                                // rootView is not a LinearLayout.
                                                                                return new DialogSignalSettingBinding((LinearLayout) rootView,
                                                                                        etQuickCustom, etSlippageCustom, ivClose, llBottom,
                                                                                        llSlippageCustom, rbQuickPay01, rbQuickPay02, rbQuickPay05,
                                                                                        rbSlippage10, rbSlippage3, rbSlippage5, rgQuickPay, rgSlippage,
                                                                                        rlTitle, tvConfirm, tvReset, tvSlippageCustomLabel, tvSlippageTip);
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
                        }
                    }
                }
            }
        }
        // Every null lookup falls through to here. getResourceName converts the id that just
        // failed into its resource name for the exception text.
        throw new NullPointerException("Missing required view with ID: "
                + rootView.getResources().getResourceName(id));
    }
}
