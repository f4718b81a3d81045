/*
 * Shows the invite URL from the "invite_url" extra as a QR code in a bottom-anchored window,
 * captures the invite container as an image, shares the link with that image and closes itself.
 * Control runs from init to generateQrCode, which sizes the view and encodes on a worker thread in
 * encodeQrBitmap. On the main thread the bitmap is displayed, and 500 ms later shareInviteLink
 * captures the container through captureViewBitmap. shareInviteLink then finds or saves the image
 * in MediaStore, shares it and finishes.
 */
package ai.ave.platform.ui.wallet.bot;

import ai.ave.platform.R;
import ai.ave.platform.ext.StringExtKt;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDimenUtils;
import ai.ave.platform.util.AveFileUtils;
import ai.ave.platform.util.HardwareUtils;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

public class BotInviteShareActivity extends BaseActivity {

    public ImageView qrImageView;
    public ViewGroup inviteContainer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bot_invite_code_2;
    }

    @Override
    public void init(Bundle bundle) {
        inviteContainer = (ViewGroup) findViewById(R.id.ll_bot_invite_container);
        // The background artwork is chosen by language, and because this container is what gets
        // captured, the shared image carries that language's artwork.
        int inviteBot = (AveAppUtils.isChinese(this)) ? R.mipmap.ic_invite_rebate_bg_cn : R.mipmap.ic_invite_rebate_bg_en;
        inviteContainer.setBackgroundResource(inviteBot);
        qrImageView = (ImageView) findViewById(R.id.iv_invite_code);
        final String inviteUrl = getIntent().getStringExtra("invite_url");
        // A missing or empty URL ends the screen before any view sizing or encoding starts.
        if (TextUtils.isEmpty(inviteUrl)) {
            finish();
            return;
        }

        generateQrCode(inviteUrl);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Height takes element 1 of HardwareUtils.getScreenSize, and BOTTOM gravity anchors the
        // window to the lower edge.
        layoutParams.height = HardwareUtils.getScreenSize(activity)[1];
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    private void generateQrCode(String content) {
        // The same pixel size sets the view's layout size and the encoded bitmap size, so the QR
        // code is drawn without scaling.
        final int size = AveDimenUtils.dp2px(activity, 100);

        qrImageView.getLayoutParams().width = size;
        qrImageView.getLayoutParams().height = size;

        // Encoding runs off the main thread. A null result closes the screen without sharing.
        new Thread(() -> encodeQrBitmap(content, size)).start();
    }

    private void encodeQrBitmap(String content, int size) {
        final Bitmap bitmap = StringExtKt.toEncodeQrBitmap(content, size);

        if (bitmap == null) {
            runOnUiThread(() -> finish());
            return;
        }

        // The delay gives the layout time to finish before the container is captured with the QR code.
        runOnUiThread(() -> {
            showQrBitmap(bitmap);
            qrImageView.postDelayed(() -> shareInviteLink(content), 500);
        });
    }

    private void showQrBitmap(Bitmap bitmap) {
        qrImageView.setImageBitmap(bitmap);
    }

    /**
     * createBitmap copies the drawing cache, so the returned bitmap stays usable after caching is
     * turned off again.
     */
    public final Bitmap captureViewBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        // 关闭
        view.setDrawingCacheEnabled(false);
        return bitmap;
    }

    public final void shareInviteLink(String link) {
        Bitmap bitmap = captureViewBitmap(inviteContainer);
        if (bitmap != null) {
            // The name comes from link.hashCode(), so the same link always maps to the same file
            // (a hash of -123 gives "-123.png"). An existing MediaStore entry is reused and a new
            // one is saved only when the query finds none.
            String imageName = link.hashCode() + ".png";
            Uri uri = AveFileUtils.queryImageByMediaStore(this, imageName);
            if (uri != null){
                AveAppUtils.shareLinkUrl(activity, link, uri);
            } else {
                Uri imageUri = AveFileUtils.saveImgToMediaStore(activity, imageName, bitmap);
                if (imageUri != null) {
                    AveAppUtils.shareLinkUrl(activity, link, imageUri);
                }
            }
        }
        // The screen finishes on every path, including when capture, lookup or save produce
        // nothing and no share happens.
        finish();
    }
}
