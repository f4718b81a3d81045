/*
 * Binds the activity_coin_alert layout, which holds price entry fields, up and down buttons, a
 * repeat switch, a check box, coin name, price and icon views, and a list of setting records.
 * inflate builds the view tree from the layout. bind then resolves fifteen child views by id in a
 * fixed order and passes them, with the LinearLayout root, to the constructor. Every field is
 * final and set once, so a binding reflects the views found at bind time.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCoinAlertBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final Button btnPriceDown;

  @NonNull
  public final Button btnPriceUp;

  @NonNull
  public final CheckBox cbCurrentTokenFilter;

  @NonNull
  public final EditText edtPriceChange;

  @NonNull
  public final EditText edtPriceNumber;

  @NonNull
  public final ImageView ivCoinChain;

  @NonNull
  public final ImageView ivCoinIcon;

  @NonNull
  public final RecyclerView lvSettingRecords;

  @NonNull
  public final RelativeLayout rlHotCoinIcon;

  @NonNull
  public final Switch switchRepeat;

  @NonNull
  public final TextView tvCoinName;

  @NonNull
  public final TextView tvCoinPrice;

  @NonNull
  public final TextView tvCoinPriceLabel;

  @NonNull
  public final TextView tvRepeatHelp;

  public ActivityCoinAlertBinding(@NonNull LinearLayout rootView, @NonNull Button btnConfirm,
      @NonNull Button btnPriceDown, @NonNull Button btnPriceUp,
      @NonNull CheckBox cbCurrentTokenFilter, @NonNull EditText edtPriceChange,
      @NonNull EditText edtPriceNumber, @NonNull ImageView ivCoinChain,
      @NonNull ImageView ivCoinIcon, @NonNull RecyclerView lvSettingRecords,
      @NonNull RelativeLayout rlHotCoinIcon, @NonNull Switch switchRepeat,
      @NonNull TextView tvCoinName, @NonNull TextView tvCoinPrice, @NonNull TextView tvCoinPriceLabel,
      @NonNull TextView tvRepeatHelp) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnPriceDown = btnPriceDown;
    this.btnPriceUp = btnPriceUp;
    this.cbCurrentTokenFilter = cbCurrentTokenFilter;
    this.edtPriceChange = edtPriceChange;
    this.edtPriceNumber = edtPriceNumber;
    this.ivCoinChain = ivCoinChain;
    this.ivCoinIcon = ivCoinIcon;
    this.lvSettingRecords = lvSettingRecords;
    this.rlHotCoinIcon = rlHotCoinIcon;
    this.switchRepeat = switchRepeat;
    this.tvCoinName = tvCoinName;
    this.tvCoinPrice = tvCoinPrice;
    this.tvCoinPriceLabel = tvCoinPriceLabel;
    this.tvRepeatHelp = tvRepeatHelp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the root can be bound before it is attached, while a non-null parent
    // still shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.activity_coin_alert, parent, false);
    // Attaching by hand after inflation requires parent to be non-null whenever attachToParent is
    // true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinAlertBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block to report its resource name.
    int id;
    missingId: {
      // Lookups run in the order below, and id always holds the most recent one, so the first
      // absent view is the one reported. For example, if btn_confirm is found but btn_price_down
      // is not, id is R.id.btn_price_down when the block exits and the later views are never
      // looked up.
      id = R.id.btn_confirm;
      // findChildViewById returns null when no view under rootView has this id. The declared type
      // must match the real view, or the assignment throws ClassCastException.
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_price_down;
      Button btnPriceDown = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceDown == null) {
        break missingId;
      }

      id = R.id.btn_price_up;
      Button btnPriceUp = ViewBindings.findChildViewById(rootView, id);
      if (btnPriceUp == null) {
        break missingId;
      }

      id = R.id.cb_current_token_filter;
      CheckBox cbCurrentTokenFilter = ViewBindings.findChildViewById(rootView, id);
      if (cbCurrentTokenFilter == null) {
        break missingId;
      }

      id = R.id.edt_price_change;
      EditText edtPriceChange = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceChange == null) {
        break missingId;
      }

      id = R.id.edt_price_number;
      EditText edtPriceNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPriceNumber == null) {
        break missingId;
      }

      id = R.id.iv_coin_chain;
      ImageView ivCoinChain = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinChain == null) {
        break missingId;
      }

      id = R.id.iv_coin_icon;
      ImageView ivCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoinIcon == null) {
        break missingId;
      }

      id = R.id.lv_setting_records;
      RecyclerView lvSettingRecords = ViewBindings.findChildViewById(rootView, id);
      if (lvSettingRecords == null) {
        break missingId;
      }

      id = R.id.rl_hot_coin_icon;
      RelativeLayout rlHotCoinIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlHotCoinIcon == null) {
        break missingId;
      }

      id = R.id.switch_repeat;
      Switch switchRepeat = ViewBindings.findChildViewById(rootView, id);
      if (switchRepeat == null) {
        break missingId;
      }

      id = R.id.tv_coin_name;
      TextView tvCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinName == null) {
        break missingId;
      }

      id = R.id.tv_coin_price;
      TextView tvCoinPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPrice == null) {
        break missingId;
      }

      id = R.id.tv_coin_price_label;
      TextView tvCoinPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinPriceLabel == null) {
        break missingId;
      }

      id = R.id.tv_repeat_help;
      TextView tvRepeatHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeatHelp == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires rootView itself to be a
      // LinearLayout.
      return new ActivityCoinAlertBinding((LinearLayout) rootView, btnConfirm, btnPriceDown,
          btnPriceUp, cbCurrentTokenFilter, edtPriceChange, edtPriceNumber, ivCoinChain, ivCoinIcon,
          lvSettingRecords, rlHotCoinIcon, switchRepeat, tvCoinName, tvCoinPrice, tvCoinPriceLabel,
          tvRepeatHelp);
    }
    // getResourceName returns the package:type/entry form, so a failure on btn_price_down ends the
    // message with the package prefix followed by :id/btn_price_down.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning means bind never yields a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
