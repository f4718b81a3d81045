/*
 * Binds the dialog_index_subscribe layout: a LinearLayout root holding a token input, four images
 * (arrow, chain, close, delete) and four text views. inflate creates the tree and passes it to
 * bind, while bind alone can wrap a tree built elsewhere. bind walks the nine IDs in turn, stops
 * at the first missing one and reports it by resource name. Only when all nine resolve does it
 * call the constructor, which just stores the references into the tree passed to bind.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogIndexSubscribeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields are declared in alphabetical order of their IDs, which matches both the lookup order in
   * bind and the constructor's parameter order.
   */
  @NonNull
  public final EditText etCoinToken;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivChain;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoinDelete;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFavourite;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPositive;

  public DialogIndexSubscribeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCoinToken, @NonNull ImageView ivArrow, @NonNull ImageView ivChain,
      @NonNull ImageView ivClose, @NonNull ImageView ivCoinDelete, @NonNull TextView titleTv,
      @NonNull TextView tvFavourite, @NonNull TextView tvIntro, @NonNull TextView tvPositive) {
    this.rootView = rootView;
    this.etCoinToken = etCoinToken;
    this.ivArrow = ivArrow;
    this.ivChain = ivChain;
    this.ivClose = ivClose;
    this.ivCoinDelete = ivCoinDelete;
    this.titleTv = titleTv;
    this.tvFavourite = tvFavourite;
    this.tvIntro = tvIntro;
    this.tvPositive = tvPositive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogIndexSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIndexSubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView below keeps layout params sized to parent without
    // forcing attachment. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_index_subscribe, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIndexSubscribeBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break always leaves it at the failing view. If
    // iv_chain and tv_intro were both missing, only iv_chain is reported because the walk stops at
    // the first.
    missingId: {
      id = R.id.et_coin_token;
      EditText etCoinToken = ViewBindings.findChildViewById(rootView, id);
      if (etCoinToken == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.iv_chain;
      ImageView ivChain = ViewBindings.findChildViewById(rootView, id);
      if (ivChain == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coin_delete;
      ImageView ivCoinDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinDelete == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_favourite;
      TextView tvFavourite = ViewBindings.findChildViewById(rootView, id);
      if (tvFavourite == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_positive;
      TextView tvPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPositive == null) {
        break missingId;
      }

      // The cast root and nine non-null children are handed over in the same order as the fields.
      return new DialogIndexSubscribeBinding((LinearLayout) rootView, etCoinToken, ivArrow, ivChain,
          ivClose, ivCoinDelete, titleTv, tvFavourite, tvIntro, tvPositive);
    }
    // On failure, the int ID becomes a name of the form package:id/tv_positive in the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
