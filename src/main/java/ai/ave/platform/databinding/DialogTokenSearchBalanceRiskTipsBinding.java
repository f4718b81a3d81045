/*
 * Binds the dialog_token_search_balance_risk_tips layout, which exposes no child views, so the
 * binding carries only its LinearLayout root. Inflating goes through bind, which needs no id
 * lookups.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class DialogTokenSearchBalanceRiskTipsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public DialogTokenSearchBalanceRiskTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTokenSearchBalanceRiskTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTokenSearchBalanceRiskTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_token_search_balance_risk_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTokenSearchBalanceRiskTipsBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this explicit null check is the only guard, and the
    // exception names the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayout, or this cast throws ClassCastException.
    return new DialogTokenSearchBalanceRiskTipsBinding((LinearLayout) rootView);
  }
}
