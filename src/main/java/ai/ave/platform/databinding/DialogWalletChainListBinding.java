/*
 * Exposes the views of the dialog_wallet_chain_list layout, which under a RelativeLayout root
 * holds a Button, an EditText, an ImageView, a LinearLayout, a ListView and a TextView. Both
 * inflate methods end in bind. bind looks up the six required views in the order their fields are
 * declared and throws a NullPointerException naming the first one missing. A successful bind
 * stores them in final fields, so the instance keeps pointing at the same views for its lifetime.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogWalletChainListBinding implements ViewBinding {
  /**
   * Kept as RelativeLayout because bind casts the root to that type.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAddNetwork;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchDelete;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvWalletChain;

  @NonNull
  public final TextView tvTitle;

  public DialogWalletChainListBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAddNetwork, @NonNull EditText edtSearch,
      @NonNull ImageView ivSearchDelete, @NonNull LinearLayout llSearch,
      @NonNull ListView lvWalletChain, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnAddNetwork = btnAddNetwork;
    this.edtSearch = edtSearch;
    this.ivSearchDelete = ivSearchDelete;
    this.llSearch = llSearch;
    this.lvWalletChain = lvWalletChain;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWalletChainListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWalletChainListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added below, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_wallet_chain_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWalletChainListBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    // id is set before every lookup, so after a break it names the missing view. With edt_search
    // and tv_title both absent, the error names edt_search.
    missingId: {
      id = R.id.btn_add_network;
      Button btnAddNetwork = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNetwork == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_delete;
      ImageView ivSearchDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSearchDelete == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_wallet_chain;
      ListView lvWalletChain = ViewBindings.findChildViewById(rootView, id);
      if (lvWalletChain == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new DialogWalletChainListBinding((RelativeLayout) rootView, btnAddNetwork, edtSearch,
          ivSearchDelete, llSearch, lvWalletChain, tvTitle);
    }
    // The id left by the break is turned into its resource name so the message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
