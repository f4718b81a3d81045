/*
 * Holds typed references to the views of the fragment_import_wallet_input_key layout, so callers
 * can reach them without repeated id lookups. Callers either use inflate, which builds the layout
 * and hands its root to bind, or call bind on a view already inflated from that layout. bind looks
 * up fifteen required child views by id in a fixed order and throws on the first one that is
 * missing. The last of these is wrapped in its own IncludeCreateWalletPasswordSettingsBinding.
 * Every field is final and set once by the constructor, so an instance always refers to the single
 * view tree it was bound to.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;
import ai.ave.platform.ui.ScrolledGridView;
import ai.ave.platform.ui.ScrolledListView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FragmentImportWalletInputKeyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnNextStep;

  @NonNull
  public final ScrolledGridView gvInputMnemonic;

  @NonNull
  public final ImageView ivImportChainIcon;

  @NonNull
  public final ScrolledListView lvInputPrivateKey;

  @NonNull
  public final RadioButton rbMnemonic12;

  @NonNull
  public final RadioButton rbMnemonic24;

  @NonNull
  public final RadioButton rbPrivateKey;

  @NonNull
  public final RadioGroup rgImportType;

  @NonNull
  public final RelativeLayout rlSelectChainType;

  @NonNull
  public final RecyclerView rvMnemonicInputTips;

  @NonNull
  public final TextView tvImportChainName;

  @NonNull
  public final TextView tvImportWalletTips;

  @NonNull
  public final TextView tvInvalidMnemonicWord;

  @NonNull
  public final TextView tvSelectChainTypeLabel;

  /**
   * This field is a nested binding rather than a View, so the password settings views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final IncludeCreateWalletPasswordSettingsBinding viewPasswordSettings;

  /**
   * Only stores the references and does no lookup or null check of its own; bind is the path that
   * ensures every argument was actually found.
   */
  public FragmentImportWalletInputKeyBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnNextStep, @NonNull ScrolledGridView gvInputMnemonic,
      @NonNull ImageView ivImportChainIcon, @NonNull ScrolledListView lvInputPrivateKey,
      @NonNull RadioButton rbMnemonic12, @NonNull RadioButton rbMnemonic24,
      @NonNull RadioButton rbPrivateKey, @NonNull RadioGroup rgImportType,
      @NonNull RelativeLayout rlSelectChainType, @NonNull RecyclerView rvMnemonicInputTips,
      @NonNull TextView tvImportChainName, @NonNull TextView tvImportWalletTips,
      @NonNull TextView tvInvalidMnemonicWord, @NonNull TextView tvSelectChainTypeLabel,
      @NonNull IncludeCreateWalletPasswordSettingsBinding viewPasswordSettings) {
    this.rootView = rootView;
    this.btnNextStep = btnNextStep;
    this.gvInputMnemonic = gvInputMnemonic;
    this.ivImportChainIcon = ivImportChainIcon;
    this.lvInputPrivateKey = lvInputPrivateKey;
    this.rbMnemonic12 = rbMnemonic12;
    this.rbMnemonic24 = rbMnemonic24;
    this.rbPrivateKey = rbPrivateKey;
    this.rgImportType = rgImportType;
    this.rlSelectChainType = rlSelectChainType;
    this.rvMnemonicInputTips = rvMnemonicInputTips;
    this.tvImportChainName = tvImportChainName;
    this.tvImportWalletTips = tvImportWalletTips;
    this.tvInvalidMnemonicWord = tvInvalidMnemonicWord;
    this.tvSelectChainTypeLabel = tvSelectChainTypeLabel;
    this.viewPasswordSettings = viewPasswordSettings;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received, which is the view a fragment returns as
    // its content or that a container adds.
    return rootView;
  }

  @NonNull
  public static FragmentImportWalletInputKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a parent and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImportWalletInputKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root itself rather
    // than the parent, which is what bind needs; a given parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_import_wallet_input_key, parent, false);
    // Attaching is done by hand after inflation, so when attachToParent is true the parent must be
    // non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImportWalletInputKeyBinding bind(@NonNull View rootView) {
    // Holds the id being searched for; it is assigned before each lookup so that after a break it
    // names exactly the view that was missing.
    int id;
    // Each lookup that returns null leaves this labeled block through break and falls through to
    // the throw below, so the return inside the block is reached only when all fifteen views were
    // found.
    missingId: {
      id = R.id.btn_next_step;
      // findChildViewById searches the children of rootView for the id and returns null when no
      // such view exists.
      Button btnNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btnNextStep == null) {
        break missingId;
      }

      id = R.id.gv_input_mnemonic;
      ScrolledGridView gvInputMnemonic = ViewBindings.findChildViewById(rootView, id);
      if (gvInputMnemonic == null) {
        break missingId;
      }

      id = R.id.iv_import_chain_icon;
      ImageView ivImportChainIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivImportChainIcon == null) {
        break missingId;
      }

      id = R.id.lv_input_private_key;
      ScrolledListView lvInputPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (lvInputPrivateKey == null) {
        break missingId;
      }

      id = R.id.rb_mnemonic_12;
      RadioButton rbMnemonic12 = ViewBindings.findChildViewById(rootView, id);
      if (rbMnemonic12 == null) {
        break missingId;
      }

      id = R.id.rb_mnemonic_24;
      RadioButton rbMnemonic24 = ViewBindings.findChildViewById(rootView, id);
      if (rbMnemonic24 == null) {
        break missingId;
      }

      id = R.id.rb_private_key;
      RadioButton rbPrivateKey = ViewBindings.findChildViewById(rootView, id);
      if (rbPrivateKey == null) {
        break missingId;
      }

      id = R.id.rg_import_type;
      RadioGroup rgImportType = ViewBindings.findChildViewById(rootView, id);
      if (rgImportType == null) {
        break missingId;
      }

      id = R.id.rl_select_chain_type;
      RelativeLayout rlSelectChainType = ViewBindings.findChildViewById(rootView, id);
      if (rlSelectChainType == null) {
        break missingId;
      }

      id = R.id.rv_mnemonic_input_tips;
      RecyclerView rvMnemonicInputTips = ViewBindings.findChildViewById(rootView, id);
      if (rvMnemonicInputTips == null) {
        break missingId;
      }

      id = R.id.tv_import_chain_name;
      TextView tvImportChainName = ViewBindings.findChildViewById(rootView, id);
      if (tvImportChainName == null) {
        break missingId;
      }

      id = R.id.tv_import_wallet_tips;
      TextView tvImportWalletTips = ViewBindings.findChildViewById(rootView, id);
      if (tvImportWalletTips == null) {
        break missingId;
      }

      id = R.id.tv_invalid_mnemonic_word;
      TextView tvInvalidMnemonicWord = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidMnemonicWord == null) {
        break missingId;
      }

      id = R.id.tv_select_chain_type_label;
      TextView tvSelectChainTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectChainTypeLabel == null) {
        break missingId;
      }

      id = R.id.view_password_settings;
      // The included password settings layout is found as a plain View, because its typed views
      // belong to the nested binding.
      View viewPasswordSettings = ViewBindings.findChildViewById(rootView, id);
      if (viewPasswordSettings == null) {
        break missingId;
      }
      // The nested bind runs before this binding is constructed, so any failure inside the
      // included layout happens before an instance exists.
      IncludeCreateWalletPasswordSettingsBinding binding_viewPasswordSettings = IncludeCreateWalletPasswordSettingsBinding.bind(viewPasswordSettings);

      // Casting rootView to LinearLayout throws ClassCastException if the layout root is another
      // type, even after every lookup succeeded.
      return new FragmentImportWalletInputKeyBinding((LinearLayout) rootView, btnNextStep,
          gvInputMnemonic, ivImportChainIcon, lvInputPrivateKey, rbMnemonic12, rbMnemonic24,
          rbPrivateKey, rgImportType, rlSelectChainType, rvMnemonicInputTips, tvImportChainName,
          tvImportWalletTips, tvInvalidMnemonicWord, tvSelectChainTypeLabel,
          binding_viewPasswordSettings);
    }
    // getResourceName turns the numeric id into its full name in the form package:id/entry, so a
    // missing tv_import_chain_name is reported under that entry name rather than as a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
