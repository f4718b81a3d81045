/*
 * Reads a QR code, either live from a back camera or from an image picked in the gallery, and acts
 * on the decoded text. Camera frames are decoded by the scanner view, which calls barcodeResult
 * once for each decode armed with decodeSingle. Gallery images are decoded on a background
 * DecodeImageTask that uses the same hint map. Both paths end in handleScanResult, which checks
 * the text in a fixed order: a "wc:" link, then a multi-sig JSON payload, then it either returns
 * the text to the caller or opens a transfer to a valid address. Request codes tie the flows
 * together: 101 is the gallery pick, 102 the camera permission and 103 the storage permission.
 */
package ai.ave.platform.ui.wallet;

import ai.ave.platform.AveDexApplication;
import ai.ave.platform.R;
import ai.ave.platform.model.MultiSigSignInfo;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.wallet.multisig.BtcTransferUtils;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.AveLogUtils;
import ai.ave.platform.util.AveWalletUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;
import com.journeyapps.barcodescanner.BarcodeCallback;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;
import com.journeyapps.barcodescanner.Size;
import com.journeyapps.barcodescanner.camera.CameraSettings;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementing BarcodeCallback lets the scanner view deliver each single-shot decode result
 * straight to this activity.
 */
public class WalletScanActivity extends BaseActivity implements BarcodeCallback {

    /**
     * Assigned in init, then used by onPause, startCamera and the re-arm posted from
     * barcodeResult.
     */
    public DecoratedBarcodeView scannerView;
    /**
     * When true (from the "return_result" extra), any non-null decoded text goes back to the
     * caller through setResult, and the multi-sig JSON branch is skipped.
     */
    public boolean returnResult = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_scan;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        titleView.setText(R.string.scan_qrcode);
        dividerView.setVisibility(View.GONE);
        ((ViewGroup) titleView.getParent()).setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
        // The album button first needs storage permission; if it is missing, the request uses code
        // 103, and onRequestPermissionsResult opens the picker once it is granted.
        initRightOperation(getString(R.string.album), 0, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    //权限还没有授予，进行申请
                    ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 103);
                } else {
                    pickImageFromGallery();
                }
            }
        });

        returnResult = getIntent().getBooleanExtra("return_result", false);

        scannerView = findViewById(R.id.barcode_scanner);

        //设置扫描框的宽高
        int scanSize = getResources().getDimensionPixelSize(R.dimen.dp_278);
        // The framing square is 278dp converted to pixels for the current screen density.
        scannerView.getBarcodeView().setFramingRectSize(new Size(scanSize, scanSize));


        //扫描码的格式
        List<BarcodeFormat> decodeFormats = Collections.singletonList(BarcodeFormat.QR_CODE);

        //设置解码规则
        DefaultDecoderFactory decoderFactory = new DefaultDecoderFactory(decodeFormats, buildDecodeHints(), "utf-8", 0);

        // The factory allows only QR codes and takes the same hints as gallery decoding, so both
        // paths accept the same content.
        scannerView.getBarcodeView().setDecoderFactory(decoderFactory);

        CameraSettings cameraSettings = scannerView.getCameraSettings();
        // The id comes back as a numeric string, "0" when nothing better is found.
        final int backCameraId = Integer.parseInt(findBackCameraId());
        cameraSettings.setRequestedCameraId(backCameraId);
        cameraSettings.setFocusMode(CameraSettings.FocusMode.CONTINUOUS);
        cameraSettings.setBarcodeSceneModeEnabled(true);
        cameraSettings.setExposureEnabled(true);

        // 启用自动聚焦功能
        cameraSettings.setContinuousFocusEnabled(true);
        cameraSettings.setAutoFocusEnabled(true);
        cameraSettings.setMeteringEnabled(true);

        // Arms one decode; barcodeResult re-arms the next one after a delay, and startCamera arms
        // again on resume.
        scannerView.decodeSingle(this);
    }

    /**
     * The hint map is shared by the camera decoder factory and DecodeImageTask: extra effort, QR
     * only and UTF-8 text.
     */
    public final Map buildDecodeHints() {
        List<BarcodeFormat> decodeFormats = Collections.singletonList(BarcodeFormat.QR_CODE);
        Map<DecodeHintType, Object> hints = new HashMap<>();
        hints.put(DecodeHintType.TRY_HARDER, true);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);

        hints.put(DecodeHintType.ASSUME_GS1, false);

        //二维码的长度
        hints.put(DecodeHintType.ALLOWED_LENGTHS, new int[]{0, 200, 800, 1000, 1800});

        //解码采用utf-8编码
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        return hints;
    }

    /**
     * A back-facing camera that reports BACKWARD_COMPATIBLE wins at once and ends the loop. Among
     * other back cameras, those whose capability list lacks MONOCHROME and DEPTH_OUTPUT compete on
     * the pixel count of their first SurfaceTexture output size. Any exception keeps the best id
     * found so far. Example: if "0" faces front and "2" faces back with BACKWARD_COMPATIBLE, the
     * result is "2".
     */
    public final String findBackCameraId() {
        CameraManager manager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        String backCameraId = "0";
        float maxPixels = 0.0F;

        try {
            String[] cameraIdList = manager.getCameraIdList();
            for (String cameraId : cameraIdList) {
                CameraCharacteristics chars = manager.getCameraCharacteristics(cameraId);
                Integer facing = chars.get(CameraCharacteristics.LENS_FACING);
                if (facing != null && facing == CameraMetadata.LENS_FACING_BACK) {
                    // 优先选择支持 BACKWARD_COMPATIBLE 能力的摄像头
                    int[] capabilities = chars.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                    if (capabilities != null && Arrays.stream(capabilities).anyMatch(cap -> cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)) {
                        backCameraId = cameraId;
                        break;
                    }

                    if (capabilities != null && !Arrays.stream(capabilities)
                            .anyMatch(cap -> cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MONOCHROME ||
                                    cap == CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DEPTH_OUTPUT)) {
                        StreamConfigurationMap map = chars.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                        if (map != null) {
                            android.util.Size[] sizes = map.getOutputSizes(SurfaceTexture.class);
                            if (sizes != null && sizes.length > 0) {
                                // Only the first listed size is compared; for instance 4000x3000
                                // gives 12,000,000, which beats a camera whose first size is
                                // 1920x1080 (2,073,600).
                                float pixelCount = sizes[0].getWidth() * sizes[0].getHeight();
                                if (pixelCount > maxPixels) {
                                    maxPixels = pixelCount;
                                    backCameraId = cameraId;
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return backCameraId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick leaves nothing to do.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {
            // 101 is the request code used by pickImageFromGallery.
            case 101: {
                Uri uri = data.getData();
                if (uri == null)
                    return;

                // The album button stays disabled until the task's onPostExecute or onCancelled
                // turns it back on, so a second tap can't start a parallel decode.
                rightView.setEnabled(false);
                new DecodeImageTask().execute(uri);
                break;
            }
        }
    }

    /**
     * The inner task holds the activity, so its UI callbacks check isFinishing and isDestroyed
     * before touching views.
     */
    @SuppressLint("StaticFieldLeak")
    public class DecodeImageTask extends AsyncTask<Uri, Object, String> {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            rightView.setEnabled(false);
        }

        @Override
        public String doInBackground(Uri... uris) {
            Uri uri = uris[0];
            Bitmap bitmap = null;
            MultiFormatReader multiFormatReader = null;
            // If loading or decoding fails, the exception is caught and null is returned.
            String result = "";
            try {
                bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                // The ARGB pixels are copied row by row (stride = width) into one int array for
                // RGBLuminanceSource; a 1000x800 image needs 800,000 ints.
                int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
                bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
                BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));
                multiFormatReader = new MultiFormatReader();
                result = multiFormatReader.decode(binaryBitmap, buildDecodeHints()).getText();
            } catch (Exception e) {
                e.printStackTrace();
                result = null;
            }
            return result;
        }

        @Override
        public void onPostExecute(String content) {
            super.onPostExecute(content);
            // The activity may have closed while decoding ran in the background; in that case the
            // result is dropped.
            if (isFinishing() || isDestroyed())
                return;

            rightView.setEnabled(true);
            // A null content reaches handleScanResult, which shows the invalid-address toast.
            handleScanResult(content);
        }

        @Override
        public void onCancelled() {
            super.onCancelled();
            if (isFinishing() || isDestroyed())
                return;

            rightView.setEnabled(true);
        }
    }

    /**
     * Opens the system picker over external images; the chosen Uri comes back to onActivityResult
     * under code 101.
     */
    public final void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(intent, 101);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 102 comes from onResume (camera) and code 103 from the album button (storage).
        switch (requestCode) {
            case 102: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCamera();
                } else {
                    AveDialogUtils.showToast(R.string.please_open_camera_permission);
                    // Denying the camera closes the screen after the toast.
                    finish();
                }
                break;
            }
            case 103: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    pickImageFromGallery();
                } else {
                    // Denying storage only shows a toast; camera scanning continues.
                    AveDialogUtils.showToast(R.string.please_open_storage_permission);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so a permission revoked while the screen was paused is asked
        // for again before the camera starts.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            //权限还没有授予，进行申请
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 102);
        } else {
            startCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the camera while in the background; startCamera resumes it.
        scannerView.pause();
    }

    /**
     * The camera is resumed first, then a fresh single decode is armed on it.
     */
    public final void startCamera() {
        scannerView.resume();
        scannerView.decodeSingle(this);
    }

    @Override
    public void barcodeResult(BarcodeResult result) {
        // The text is handled first; if that launched another screen, finish() has been called and
        // the re-arm below is skipped.
        handleScanResult(result.getText());
        // A code that leaves the screen open lets the camera decode the next one a moment later.
        if (!isFinishing()) {
            // After 2000 ms the finishing check runs again, because the activity may have closed
            // during the wait.
            scannerView.postDelayed(() -> {
                if (!isFinishing()) {
                    scannerView.decodeSingle(this);
                }
            }, 2000);
        }
    }

    @Override
    public void possibleResultPoints(List<ResultPoint> resultPoints) {
        // Keeps the interface's default behaviour; no overlay points are drawn here.
        BarcodeCallback.super.possibleResultPoints(resultPoints);
    }

    /**
     * The order matters: a "wc:" link beats JSON, and JSON beats the "ethereum:" strip and address
     * check. The device vibrates on every call, even for a null result.
     */
    public final void handleScanResult(String result) {
        AveLogUtils.printInfo("scan result received");
        vibrateDevice();
        // A WalletConnect link is passed on whole, even when returnResult is set.
        if (!TextUtils.isEmpty(result) && result.startsWith("wc:")) {
            Intent intent = new Intent(activity, WalletConnectActivity.class);
            intent.putExtra("url", result);
            startActivity(intent);
            finish();
            return;
        }
        // Only text shaped like a JSON object, and only when not returning a result. A parse
        // failure leaves jsonObject null, so type is null and the text falls through to address
        // handling.
        if (!TextUtils.isEmpty(result) && !returnResult && result.startsWith("{") && result.endsWith("}")) {
            JSONObject jsonObject = null;
            try {
                jsonObject = JSON.parseObject(result);
            } catch (Exception e) {
                e.printStackTrace();
            }
            final String type = jsonObject != null ? jsonObject.getString("type") : null;
            // Any multisign payload that can't be routed ends with the error toast and finish; it
            // never reaches address handling.
            if (TextUtils.equals(type, "multisign_transfer_sign")) {
                // Decryption works on the parsed object; a null or invalid result goes straight to
                // the error toast.
                MultiSigSignInfo signInfo = BtcTransferUtils.INSTANCE.aesDecrypt(jsonObject);
                if (signInfo != null && !signInfo.isInvalid()) {
                    // A non-empty hashToSign means the transaction still needs this device's
                    // signature; it is checked before signatures.
                    if (signInfo.hashToSign != null && !signInfo.hashToSign.isEmpty()) {
                        Intent intent = new Intent(activity, MultiSigTransferSignActivity.class);
                        intent.putExtra("tx_info", signInfo);
                        startActivity(intent);
                        finish();
                        return;
                    }
                    // Returned signatures are matched to a stored record by from address, to
                    // address, txId and createTime; a query exception is caught and treated as no
                    // match.
                    if (signInfo.signatures != null && !signInfo.signatures.isEmpty()) {
                        MultiSigTxInfo multiSigTxInfo = null;
                        try {
                            multiSigTxInfo = AveDexApplication.instance.getDaoSession().getMultiSigTxInfoDao().queryBuilder()
                                    .where(MultiSigTxInfoDao.Properties.FromAddress.eq(signInfo.fromAddress),
                                            MultiSigTxInfoDao.Properties.ToAddress.eq(signInfo.toAddress),
                                            MultiSigTxInfoDao.Properties.TxId.eq(signInfo.txId),
                                            MultiSigTxInfoDao.Properties.CreateTime.eq(signInfo.createTime))
                                    .unique();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The detail screen receives the wallet address, the stored record and the
                        // scanned signature info.
                        if (multiSigTxInfo != null) {
                            Intent intent = new Intent(activity, MultiSigTransferDetailActivity.class);
                            intent.putExtra("wallet_address", signInfo.fromAddress);
                            intent.putExtra("tx_info", multiSigTxInfo);
                            intent.putExtra("tx_sign", signInfo);
                            startActivity(intent);
                            finish();
                            return;
                        }
                    }
                }
                Toast.makeText(activity, getString(R.string.wallet_multisig_tx_scan_error_text), Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        if (!TextUtils.isEmpty(result) && result.startsWith("ethereum:")) {
            // For example, "ethereum:0xabc" becomes "0xabc"; replace removes every occurrence, not
            // only the leading one.
            result = result.replace("ethereum:", "");
        }
        // A null result or text that fails address validation shows the invalid-address toast and
        // leaves the screen open.
        if (result != null) {
            // In return mode the text goes back unvalidated, including an empty string.
            if (returnResult) {
                Intent intent = new Intent();
                intent.putExtra("result", result);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }

            // The address is validated against the chain of the currently selected wallet.
            final String walletChain = AveAppUtils.getWalletChain(activity);
            if (AveWalletUtils.isValidAddress(walletChain, result)) {
                Intent intent = new Intent(activity, TransferSendActivity.class);
                intent.putExtra("toAddress", result);
                startActivity(intent);
                finish();
            } else {
                AveDialogUtils.showToast(R.string.invalid_wallet_address);
            }
        } else {
            AveDialogUtils.showToast(R.string.invalid_wallet_address);
        }
    }

    /**
     * Vibrates for 200 ms as scan feedback.
     */
    public final void vibrateDevice() {
        Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }
}
