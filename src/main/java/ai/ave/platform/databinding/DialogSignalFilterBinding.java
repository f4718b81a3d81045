/*
 * Binds the dialog_signal_filter layout: an address field with a clear icon, three radio groups
 * (mc less, mc more and signal number) with their buttons, a title bar and confirm and reset
 * actions. Each of these is a final field filled by bind from the root view. The inflate overloads
 * create the layout, optionally attach it to a parent, and then call bind. bind checks all 22
 * child ids in sequence and throws on the first one it cannot find, so a returned binding always
 * has every field set.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Every field refers to a view inside the one tree that bind received; nothing here is reassigned
 * after construction.
 */
public final class DialogSignalFilterBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddress;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivTokenClear;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * The RadioButtons are bound on their own, apart from their RadioGroups, so callers can reach a
   * single button without going through its group.
   */
  @NonNull
  public final RadioButton rbMcLess1;

  @NonNull
  public final RadioButton rbMcLess2;

  @NonNull
  public final RadioButton rbMcLess3;

  @NonNull
  public final RadioButton rbMcLess4;

  @NonNull
  public final RadioButton rbMcMore1;

  @NonNull
  public final RadioButton rbMcMore2;

  @NonNull
  public final RadioButton rbMcMore3;

  @NonNull
  public final RadioButton rbMcMore4;

  /**
   * The signal number buttons are numbered 10, 15, 2, 5 in text order rather than numeric order,
   * and bind looks them up in that same sequence, so a missing rb_signal_number_10 is reported
   * before a missing rb_signal_number_2.
   */
  @NonNull
  public final RadioButton rbSignalNumber10;

  @NonNull
  public final RadioButton rbSignalNumber15;

  @NonNull
  public final RadioButton rbSignalNumber2;

  @NonNull
  public final RadioButton rbSignalNumber5;

  /**
   * The three groups are separate views, each with its own id, so bind checks each group as well
   * as every button inside it.
   */
  @NonNull
  public final RadioGroup rgMcLess;

  @NonNull
  public final RadioGroup rgMcMore;

  @NonNull
  public final RadioGroup rgSignalNumber;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvReset;

  /**
   * Stores the arguments as given; only bind makes sure they are non-null and come from the
   * matching ids.
   */
  public DialogSignalFilterBinding(@NonNull LinearLayout rootView, @NonNull EditText etAddress,
      @NonNull ImageView ivClose, @NonNull ImageView ivTokenClear, @NonNull LinearLayout llBottom,
      @NonNull RadioButton rbMcLess1, @NonNull RadioButton rbMcLess2,
      @NonNull RadioButton rbMcLess3, @NonNull RadioButton rbMcLess4,
      @NonNull RadioButton rbMcMore1, @NonNull RadioButton rbMcMore2,
      @NonNull RadioButton rbMcMore3, @NonNull RadioButton rbMcMore4,
      @NonNull RadioButton rbSignalNumber10, @NonNull RadioButton rbSignalNumber15,
      @NonNull RadioButton rbSignalNumber2, @NonNull RadioButton rbSignalNumber5,
      @NonNull RadioGroup rgMcLess, @NonNull RadioGroup rgMcMore,
      @NonNull RadioGroup rgSignalNumber, @NonNull RelativeLayout rlTitle,
      @NonNull TextView tvConfirm, @NonNull TextView tvReset) {
    this.rootView = rootView;
    this.etAddress = etAddress;
    this.ivClose = ivClose;
    this.ivTokenClear = ivTokenClear;
    this.llBottom = llBottom;
    this.rbMcLess1 = rbMcLess1;
    this.rbMcLess2 = rbMcLess2;
    this.rbMcLess3 = rbMcLess3;
    this.rbMcLess4 = rbMcLess4;
    this.rbMcMore1 = rbMcMore1;
    this.rbMcMore2 = rbMcMore2;
    this.rbMcMore3 = rbMcMore3;
    this.rbMcMore4 = rbMcMore4;
    this.rbSignalNumber10 = rbSignalNumber10;
    this.rbSignalNumber15 = rbSignalNumber15;
    this.rbSignalNumber2 = rbSignalNumber2;
    this.rbSignalNumber5 = rbSignalNumber5;
    this.rgMcLess = rgMcLess;
    this.rgMcMore = rgMcMore;
    this.rgSignalNumber = rgSignalNumber;
    this.rlTitle = rlTitle;
    this.tvConfirm = tvConfirm;
    this.tvReset = tvReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the root ignores any layout params a parent
   * would have supplied.
   */
  @NonNull
  public static DialogSignalFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignalFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating, and a true flag with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_signal_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignalFilterBinding bind(@NonNull View rootView) {
    int id;
    // Each of the 22 lookups breaks out of this block as soon as one returns null, leaving id set
    // to that lookup's id for the error below.
    missingId: {
      id = R.id.et_address;
      EditText etAddress = ViewBindings.findChildViewById(rootView, id);
      if (etAddress == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_token_clear;
      ImageView ivTokenClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTokenClear == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rb_mc_less_1;
      RadioButton rbMcLess1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcLess1 == null) {
        break missingId;
      }

      id = R.id.rb_mc_less_2;
      RadioButton rbMcLess2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcLess2 == null) {
        break missingId;
      }

      id = R.id.rb_mc_less_3;
      RadioButton rbMcLess3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcLess3 == null) {
        break missingId;
      }

      id = R.id.rb_mc_less_4;
      RadioButton rbMcLess4 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcLess4 == null) {
        break missingId;
      }

      id = R.id.rb_mc_more_1;
      RadioButton rbMcMore1 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcMore1 == null) {
        break missingId;
      }

      id = R.id.rb_mc_more_2;
      RadioButton rbMcMore2 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcMore2 == null) {
        break missingId;
      }

      id = R.id.rb_mc_more_3;
      RadioButton rbMcMore3 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcMore3 == null) {
        break missingId;
      }

      id = R.id.rb_mc_more_4;
      RadioButton rbMcMore4 = ViewBindings.findChildViewById(rootView, id);
      if (rbMcMore4 == null) {
        break missingId;
      }

      // rb_signal_number_10 comes before rb_signal_number_2 here as well, so the text order of the
      // numbers decides which missing view is named first.
      id = R.id.rb_signal_number_10;
      RadioButton rbSignalNumber10 = ViewBindings.findChildViewById(rootView, id);
      if (rbSignalNumber10 == null) {
        break missingId;
      }

      id = R.id.rb_signal_number_15;
      RadioButton rbSignalNumber15 = ViewBindings.findChildViewById(rootView, id);
      if (rbSignalNumber15 == null) {
        break missingId;
      }

      id = R.id.rb_signal_number_2;
      RadioButton rbSignalNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (rbSignalNumber2 == null) {
        break missingId;
      }

      id = R.id.rb_signal_number_5;
      RadioButton rbSignalNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (rbSignalNumber5 == null) {
        break missingId;
      }

      id = R.id.rg_mc_less;
      RadioGroup rgMcLess = ViewBindings.findChildViewById(rootView, id);
      if (rgMcLess == null) {
        break missingId;
      }

      id = R.id.rg_mc_more;
      RadioGroup rgMcMore = ViewBindings.findChildViewById(rootView, id);
      if (rgMcMore == null) {
        break missingId;
      }

      id = R.id.rg_signal_number;
      RadioGroup rgSignalNumber = ViewBindings.findChildViewById(rootView, id);
      if (rgSignalNumber == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = ViewBindings.findChildViewById(rootView, id);
      if (tvReset == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other root type throws ClassCastException here after
      // all the lookups have passed.
      return new DialogSignalFilterBinding((LinearLayout) rootView, etAddress, ivClose, ivTokenClear,
          llBottom, rbMcLess1, rbMcLess2, rbMcLess3, rbMcLess4, rbMcMore1, rbMcMore2, rbMcMore3,
          rbMcMore4, rbSignalNumber10, rbSignalNumber15, rbSignalNumber2, rbSignalNumber5, rgMcLess,
          rgMcMore, rgSignalNumber, rlTitle, tvConfirm, tvReset);
    }
    // Resolves the failing id to its resource name so the NullPointerException message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
