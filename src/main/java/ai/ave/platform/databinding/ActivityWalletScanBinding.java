/*
 * Binds the activity_wallet_scan layout: a RelativeLayout root and the DecoratedBarcodeView found
 * under it. bind requires only barcode_scanner, and the root itself fills both rootView and
 * rootContainer.
 */
package ai.ave.platform.databinding;

import ai.ave.platform.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

public final class ActivityWalletScanBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final DecoratedBarcodeView barcodeScanner;

  @NonNull
  public final RelativeLayout rootContainer;

  public ActivityWalletScanBinding(@NonNull RelativeLayout rootView,
      @NonNull DecoratedBarcodeView barcodeScanner, @NonNull RelativeLayout rootContainer) {
    this.rootView = rootView;
    this.barcodeScanner = barcodeScanner;
    this.rootContainer = rootContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_wallet_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletScanBinding bind(@NonNull View rootView) {
    // Only one id is looked up, so when the break is taken, id is always barcode_scanner and the
    // exception names it.
    int id;
    missingId: {
      id = R.id.barcode_scanner;
      DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
      if (barcodeScanner == null) {
        break missingId;
      }

      // The root itself serves as rootContainer, so rootContainer and rootView are the same object
      // and a change made through one shows in the other.
      RelativeLayout rootContainer = (RelativeLayout) rootView;

      // Reached only when the scanner view was found. A root that is not a RelativeLayout has
      // already thrown ClassCastException at the cast above.
      return new ActivityWalletScanBinding((RelativeLayout) rootView, barcodeScanner,
          rootContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
