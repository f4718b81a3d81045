/*
 * Shows the current wallet's address, as text and as a QR code, for receiving NFTs of the
 * collection named in the launch intent. init styles the title bar, takes the address and chain
 * from AveAppUtils and the collection name and logo from the extras, and wires the copy button. It
 * then starts loadQrCode, which renders the bitmap on a background thread and posts it back to the
 * UI thread.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveImageUtils;
import ai.ave.platform.util.AveStatusBarUtils;
import ai.ave.platform.util.HardwareUtils;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class ReceiveNftActivity extends BaseActivity {
  /**
   * These are the intent extra keys a caller uses to pass the collection name and logo URL.
   */
  public static String nftNameExtra = "nft_name";
  public static String nftLogoExtra = "nft_logo";

  public String walletAddress;
  public String collectionName = "";
  public String collectionLogoUrl = "";

  public ImageView qrCodeView;

  @Override
  public int getLayoutId() {
    return R.layout.activity_receive_nft;
  }

  @Override
  public void init(Bundle savedInstanceState) {
    AveStatusBarUtils.setStatusBarFontStyle(activity, false);

    dividerView.setVisibility(View.GONE);

    ((ViewGroup) titleView.getParent()).setBackgroundColor(
        ContextCompat.getColor(this, R.color.colorAccent));
    titleView.setText(R.string.receive_nft);

    walletAddress = AveAppUtils.getWalletAddress(activity);

    // getStringExtra returns null when an extra is missing, which replaces the empty-string
    // defaults.
    collectionName = getIntent().getStringExtra(nftNameExtra);
    collectionLogoUrl = getIntent().getStringExtra(nftLogoExtra);

    TextView tvChainTips = findViewById(R.id.tv_chain_tips);
    TextView tvWalletAddress = findViewById(R.id.tv_wallet_address);
    qrCodeView = findViewById(R.id.iv_qrcode);

    // The wallet's chain is converted to a display name before it is formatted into the tips text.
    tvChainTips.setText(String.format(getString(R.string.receive_nft_tips),
        AveAppUtils.netNameToChainName(AveAppUtils.getWalletChain(activity))));
    tvWalletAddress.setText(walletAddress);

    TextView nftNameView = findViewById(R.id.iv_nft_collection_name);
    nftNameView.setText(collectionName);

    ImageView nftLogoView = findViewById(R.id.iv_nft_collection_logo);
    AveImageUtils.loadImageToCircle(activity, collectionLogoUrl, nftLogoView);

    findViewById(R.id.btn_copy).setOnClickListener(v -> {
      AveAppUtils.copy(activity, walletAddress);
    });

    loadQrCode();
  }

  @Override
  public void initStatsBar() {
    AveStatusBarUtils.setSystemBarColor(activity, getColor(R.color.colorPrimary));
  }

  public final void loadQrCode() {
    // the QR code is sized to half the screen width
    int screenWidth = HardwareUtils.getScreenSize(activity)[0] / 2;
    // Both sides get the same size, so the view is square: on a 1080-pixel-wide screen it is 540
    // by 540, and that size is also passed to the encoder.
    qrCodeView.getLayoutParams().width = screenWidth;
    qrCodeView.getLayoutParams().height = screenWidth;

    // Encoding runs off the UI thread, and the result comes back through runOnUiThread because
    // views must only be touched on the main thread.
    new Thread(new Runnable() {
      @Override
      public void run() {
        Bitmap bitmap = StringExtKt.toEncodeQrBitmap(walletAddress, screenWidth);
        // When encoding yields no bitmap, the QR view stays empty.
        if (bitmap == null) {
          return;
        }
        runOnUiThread(new Runnable() {

          @Override
          public void run() {
            qrCodeView.setImageBitmap(bitmap);
          }
        });

      }
    }).start();
  }
}
