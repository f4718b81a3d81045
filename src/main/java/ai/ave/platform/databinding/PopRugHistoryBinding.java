/*
 * Binds the pop_rug_history layout into typed fields: action buttons, icons, a history list, a
 * wallet tag list, a hold progress bar, several TitleTextView figures, and an included header
 * exposed as its own ItemTsHistoryBinding. inflate creates the layout and hands the root to bind.
 * bind finds eighteen views in a fixed order, wraps the header view in its nested binding as soon
 * as it is found, and throws naming the first missing ID. The root ShapeLayout is stored twice, as
 * rootView and rootLayout, both pointing to the same object.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.view.DisableScrollRecycleView;
import ai.ave.platform.view.TitleTextView;
import ai.ave.platform.view.shape.ShapeLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopRugHistoryBinding implements ViewBinding {
  @NonNull
  public final ShapeLayout rootView;

  @NonNull
  public final FrameLayout attentionButton;

  @NonNull
  public final FrameLayout viewButton;

  /**
   * Holds a nested binding over the included header, not a view, so the header's inner views are
   * reached as this object's own fields.
   */
  @NonNull
  public final ItemTsHistoryBinding headerLayout;

  @NonNull
  public final ImageView copyIcon;

  @NonNull
  public final ImageView editIcon;

  @NonNull
  public final ImageView iconImage;

  /**
   * Typed as DisableScrollRecycleView, so the view under list_history must be of that class.
   */
  @NonNull
  public final DisableScrollRecycleView historyList;

  @NonNull
  public final FrameLayout listTitleLayout;

  @NonNull
  public final ProgressBar holdProgress;

  @NonNull
  public final RecyclerView walletTagList;

  @NonNull
  public final TextView attentionText;

  @NonNull
  public final TitleTextView buyAvgText;

  @NonNull
  public final TitleTextView holdText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TitleTextView solText;

  @NonNull
  public final TitleTextView totalText;

  @NonNull
  public final TitleTextView totalBuyText;

  @NonNull
  public final TitleTextView totalSellText;

  // The root view again, kept as its own field
  @NonNull
  public final ShapeLayout rootLayout;

  /**
   * Parameters follow the field declaration order. rootView and rootLayout are separate
   * parameters, but bind passes the same ShapeLayout for both, so getRoot and rootLayout return
   * one object.
   */
  public PopRugHistoryBinding(@NonNull ShapeLayout rootView,
      @NonNull FrameLayout attentionButton, @NonNull FrameLayout viewButton,
      @NonNull ItemTsHistoryBinding headerLayout, @NonNull ImageView copyIcon,
      @NonNull ImageView editIcon, @NonNull ImageView iconImage,
      @NonNull DisableScrollRecycleView historyList, @NonNull FrameLayout listTitleLayout,
      @NonNull ProgressBar holdProgress, @NonNull RecyclerView walletTagList,
      @NonNull TextView attentionText, @NonNull TitleTextView buyAvgText,
      @NonNull TitleTextView holdText, @NonNull TextView nameText,
      @NonNull TitleTextView solText, @NonNull TitleTextView totalText,
      @NonNull TitleTextView totalBuyText, @NonNull TitleTextView totalSellText,
      @NonNull ShapeLayout rootLayout) {
    this.rootView = rootView;
    this.attentionButton = attentionButton;
    this.viewButton = viewButton;
    this.headerLayout = headerLayout;
    this.copyIcon = copyIcon;
    this.editIcon = editIcon;
    this.iconImage = iconImage;
    this.historyList = historyList;
    this.listTitleLayout = listTitleLayout;
    this.holdProgress = holdProgress;
    this.walletTagList = walletTagList;
    this.attentionText = attentionText;
    this.buyAvgText = buyAvgText;
    this.holdText = holdText;
    this.nameText = nameText;
    this.solText = solText;
    this.totalText = totalText;
    this.totalBuyText = totalBuyText;
    this.totalSellText = totalSellText;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ShapeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopRugHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopRugHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. When attachToParent is true, the parent must be non-null because addView
    // is called on it.
    View root = inflater.inflate(R.layout.pop_rug_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopRugHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before every lookup, so a break out of this labeled block leaves it naming
    // the missing view. For example, if iv_edit is absent, id ends as R.id.iv_edit and nothing
    // after it is searched.
    missingId: {
      id = R.id.btn_attention;
      FrameLayout attentionButton = ViewBindings.findChildViewById(rootView, id);
      if (attentionButton == null) {
        break missingId;
      }

      id = R.id.btn_view;
      FrameLayout viewButton = ViewBindings.findChildViewById(rootView, id);
      if (viewButton == null) {
        break missingId;
      }

      id = R.id.headerLayout;
      // The header is first found as a plain View because its typed wrapper comes from
      // ItemTsHistoryBinding.bind, not from a cast.
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs as soon as the header is found, before iv_copy and the later views
      // are looked up. It is therefore called even when one of those later views turns out to be
      // missing.
      ItemTsHistoryBinding binding_headerLayout = ItemTsHistoryBinding.bind(headerLayout);

      id = R.id.iv_copy;
      ImageView copyIcon = ViewBindings.findChildViewById(rootView, id);
      if (copyIcon == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView editIcon = ViewBindings.findChildViewById(rootView, id);
      if (editIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.list_history;
      // The generic lookup returns whatever type the assignment asks for, so a view of another
      // class under this ID fails with ClassCastException rather than the missing-view exception.
      // The same holds for the TitleTextView lookups below.
      DisableScrollRecycleView historyList = ViewBindings.findChildViewById(rootView, id);
      if (historyList == null) {
        break missingId;
      }

      id = R.id.list_title;
      FrameLayout listTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (listTitleLayout == null) {
        break missingId;
      }

      id = R.id.progress_hold;
      ProgressBar holdProgress = ViewBindings.findChildViewById(rootView, id);
      if (holdProgress == null) {
        break missingId;
      }

      id = R.id.rv_wallet_detail_wallet_tag;
      RecyclerView walletTagList = ViewBindings.findChildViewById(rootView, id);
      if (walletTagList == null) {
        break missingId;
      }

      id = R.id.tv_attention;
      TextView attentionText = ViewBindings.findChildViewById(rootView, id);
      if (attentionText == null) {
        break missingId;
      }

      id = R.id.tv_buy_avg;
      TitleTextView buyAvgText = ViewBindings.findChildViewById(rootView, id);
      if (buyAvgText == null) {
        break missingId;
      }

      id = R.id.tv_hold;
      TitleTextView holdText = ViewBindings.findChildViewById(rootView, id);
      if (holdText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.tv_sol;
      TitleTextView solText = ViewBindings.findChildViewById(rootView, id);
      if (solText == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TitleTextView totalText = ViewBindings.findChildViewById(rootView, id);
      if (totalText == null) {
        break missingId;
      }

      id = R.id.tv_total_buy;
      TitleTextView totalBuyText = ViewBindings.findChildViewById(rootView, id);
      if (totalBuyText == null) {
        break missingId;
      }

      id = R.id.tv_total_sell;
      TitleTextView totalSellText = ViewBindings.findChildViewById(rootView, id);
      if (totalSellText == null) {
        break missingId;
      }

      // One cast serves both rootView and rootLayout. A root that is not a ShapeLayout fails here
      // with ClassCastException, and only after all eighteen views were found.
      ShapeLayout rootLayout = (ShapeLayout) rootView;
      return new PopRugHistoryBinding(rootLayout, attentionButton, viewButton,
          binding_headerLayout, copyIcon, editIcon, iconImage, historyList, listTitleLayout,
          holdProgress, walletTagList, attentionText, buyAvgText, holdText, nameText, solText,
          totalText, totalBuyText, totalSellText, rootLayout);
    }
    // The saved id is resolved to its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
