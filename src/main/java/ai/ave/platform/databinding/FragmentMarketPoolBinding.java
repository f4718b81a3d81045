/*
 * Binds the views of the fragment_market_pool layout so callers can reach them as typed fields.
 * Both inflate overloads build the view tree from that layout and hand its root to bind. bind
 * looks up eleven child views by id and stores them with the root in final fields. Calling bind
 * directly on an existing tree goes through the same lookups and fails in the same way. The root
 * LinearLayout is stored twice, as rootView and as rootLayout.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field is final and set once in the constructor, so an instance keeps the views found when
 * it was bound and never looks them up again.
 */
public final class FragmentMarketPoolBinding implements ViewBinding {
  /**
   * The root of the layout; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Same object as rootView, because bind passes the root for both parameters, so a change made
   * through either field affects one view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout llRuneRecordContainer;

  @NonNull
  public final RecyclerView lvPair;

  @NonNull
  public final RecyclerView lvRecord;

  @NonNull
  public final TextView lvRecordLabelAmountAndTokenName;

  @NonNull
  public final TextView lvRecordLabelAmountUsdt;

  @NonNull
  public final TextView lvRecordLabelHolder;

  @NonNull
  public final TextView lvRecordLabelType;

  @NonNull
  public final TextView tv24HAmount;

  @NonNull
  public final TextView tvLabelRecord;

  @NonNull
  public final TextView tvPoolOrPairLabel;

  @NonNull
  public final TextView tvPrice;

  public FragmentMarketPoolBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout rootLayout,
      @NonNull LinearLayout llRuneRecordContainer, @NonNull RecyclerView lvPair,
      @NonNull RecyclerView lvRecord, @NonNull TextView lvRecordLabelAmountAndTokenName,
      @NonNull TextView lvRecordLabelAmountUsdt, @NonNull TextView lvRecordLabelHolder,
      @NonNull TextView lvRecordLabelType, @NonNull TextView tv24HAmount,
      @NonNull TextView tvLabelRecord, @NonNull TextView tvPoolOrPairLabel,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.llRuneRecordContainer = llRuneRecordContainer;
    this.lvPair = lvPair;
    this.lvRecord = lvRecord;
    this.lvRecordLabelAmountAndTokenName = lvRecordLabelAmountAndTokenName;
    this.lvRecordLabelAmountUsdt = lvRecordLabelAmountUsdt;
    this.lvRecordLabelHolder = lvRecordLabelHolder;
    this.lvRecordLabelType = lvRecordLabelType;
    this.tv24HAmount = tv24HAmount;
    this.tvLabelRecord = tvLabelRecord;
    this.tvPoolOrPairLabel = tvPoolOrPairLabel;
    this.tvPrice = tvPrice;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. The root is left unattached, and the inflater
   * has no parent from which to build its layout params.
   */
  @NonNull
  public static FragmentMarketPoolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketPoolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only lets the inflater build layout params for the root; attaching
    // is left to the next step. If attachToParent is true, parent must not be null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.fragment_market_pool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Checks the views in a fixed order and stops at the first one missing, so only that one is
   * reported even when several are absent.
   */
  @NonNull
  public static FragmentMarketPoolBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException before any id is checked.
      LinearLayout rootView2 = (LinearLayout) rootView;

      // id is set before each lookup, so when a check breaks out of the block, id still names the
      // view that was not found.
      id = R.id.ll_rune_record_container;
      LinearLayout llRuneRecordContainer = ViewBindings.findChildViewById(rootView, id);
      if (llRuneRecordContainer == null) {
        break missingId;
      }

      id = R.id.lv_pair;
      RecyclerView lvPair = ViewBindings.findChildViewById(rootView, id);
      if (lvPair == null) {
        break missingId;
      }

      id = R.id.lv_record;
      RecyclerView lvRecord = ViewBindings.findChildViewById(rootView, id);
      if (lvRecord == null) {
        break missingId;
      }

      id = R.id.lv_record_label_amount_and_token_name;
      TextView lvRecordLabelAmountAndTokenName = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordLabelAmountAndTokenName == null) {
        break missingId;
      }

      id = R.id.lv_record_label_amount_usdt;
      TextView lvRecordLabelAmountUsdt = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordLabelAmountUsdt == null) {
        break missingId;
      }

      id = R.id.lv_record_label_holder;
      TextView lvRecordLabelHolder = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordLabelHolder == null) {
        break missingId;
      }

      id = R.id.lv_record_label_type;
      TextView lvRecordLabelType = ViewBindings.findChildViewById(rootView, id);
      if (lvRecordLabelType == null) {
        break missingId;
      }

      id = R.id.tv_24H_amount;
      TextView tv24HAmount = ViewBindings.findChildViewById(rootView, id);
      if (tv24HAmount == null) {
        break missingId;
      }

      id = R.id.tv_label_record;
      TextView tvLabelRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelRecord == null) {
        break missingId;
      }

      id = R.id.tv_pool_or_pair_label;
      TextView tvPoolOrPairLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPoolOrPairLabel == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      // Example: if only tv_price is absent, the ten lookups before it succeed, id is left as
      // R.id.tv_price, and the break skips the return below.
      if (tvPrice == null) {
        break missingId;
      }

      // rootView2 fills both the rootView and the rootLayout parameters.
      return new FragmentMarketPoolBinding(rootView2, rootView2, llRuneRecordContainer, lvPair,
          lvRecord, lvRecordLabelAmountAndTokenName, lvRecordLabelAmountUsdt, lvRecordLabelHolder,
          lvRecordLabelType, tv24HAmount, tvLabelRecord, tvPoolOrPairLabel, tvPrice);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows a
    // readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // On failure nothing is returned; the caller gets this exception instead of a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
