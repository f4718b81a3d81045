/*
 * Presents an app-update dialog built from a VersionInfo passed as a serialized argument, then
 * downloads and installs the new APK. show creates and shows the fragment one second later on the
 * main thread. onCreate captures the host activity, and onCreateDialog builds the view, sets up
 * the blurred background, fills in the version and release notes, and wires the buttons. The
 * confirm button calls downloadApk until apkDownloaded is set and installApk after that.
 * downloadApk writes progress into the button label and calls installApk itself when the file
 * arrives. A forced update hides the close control and makes the dialog non-cancelable.
 */
package ai.ave.platform.ui;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.http.ProgressResponseBody;
import ai.ave.platform.model.VersionInfo;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveFileUtils;
import ai.ave.platform.util.HardwareUtils;
import ai.ave.platform.util.SharedPreferenceUtils;
import ai.ave.platform.view.blur.BlurView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Outline;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.io.File;

public class VersionUpdateDialogFragment extends DialogFragment {

    public Activity                          activity;
    public TextView                          confirmButton;
    public TextView                          browserButton;
    public TextView                          versionNameView;
    public TextView                          contentView;
    public FrameLayout                       closeLayout;
    public VersionInfo                       versionInfo;
    public BlurView                          blurView;
    /**
     * Set by downloadApk and read by installApk, so installApk needs a download to have started in
     * this instance first.
     */
    public String                            apkFileName;
    public final int                         permissionRequestCode = 1;
    public final int                         installRequestCode    = 2;
    /**
     * Set only when a download succeeds; it switches the confirm button from downloading to
     * installing.
     */
    public boolean                           apkDownloaded         = false;

    public static VersionUpdateDialogFragment newInstance(VersionInfo info) {
        return createWithArguments(info);
    }

    public static VersionUpdateDialogFragment createWithArguments(VersionInfo info) {
        Bundle bundle = new Bundle();
        // The "content" key must match the key that onCreateDialog reads back.
        bundle.putSerializable("content", info);
        VersionUpdateDialogFragment  instance = new VersionUpdateDialogFragment();
        instance.setArguments(bundle);
        return instance;
    }

    public static void show(final VersionInfo info, final FragmentManager manager) {
        // Showing is delayed by 1000 ms on the main looper, so the manager must still be able to
        // show a fragment when the runnable fires.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                VersionUpdateDialogFragment dialog = newInstance(info);
                dialog.show(manager, VersionUpdateDialogFragment.class.getSimpleName());
            }
        }, 1000);
    }

    public final void installApk() {
        File apkFile = AveFileUtils.getDownloadApkFile(getActivity(), apkFileName);
        // The authority is the package name plus ".fileprovider" and must match a FileProvider
        // declared by the app, or getUriForFile throws.
        Uri apkUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", apkFile);
        Intent install = new Intent(Intent.ACTION_VIEW);
        install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The installer needs this grant to read the content URI.
        install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        install.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        install.setDataAndType(apkUri, "application/vnd.android.package-archive");
        getActivity().startActivity(install);
        // The host activity is finished right after the installer is launched.
        getActivity().finish();
    }

    public final void downloadApk() {
        // The current label is saved so a failed download can restore it.
        final CharSequence idleText = confirmButton.getText();
        confirmButton.setEnabled(false);
        confirmButton.setText(R.string.apk_loading);
        // The name is the package name followed directly by the version, so package "a.b" with
        // version "2.1.0" gives "a.b2.1.0.apk".
        apkFileName = activity.getPackageName() + versionInfo.version + ".apk";
        OkHttpClientManager.getInstance().downloadFile(
                activity,
                versionInfo.download_link,
                apkFileName,
                new HttpResponseCallback<File>() {
                    @Override
                    public void onError(int error_code, String msg) {
                        Log.e("VersionUpdate", "download error");
                        confirmButton.setEnabled(true);
                        confirmButton.setText(idleText);
                    }
                    @Override
                    public void onSuccess(File data) {
                        apkDownloaded = true;
                        confirmButton.setEnabled(true);
                        // Forced and optional updates only differ in the label; both go straight
                        // on to install.
                        if (versionInfo.is_forced == 1) {
                            confirmButton.setText(R.string.loaded_and_install);
                        } else {
                            confirmButton.setText(R.string.click_install);
                        }
                        installApk();
                    }
                },
                new ProgressResponseBody.ProgressListener() {
                    @Override
                    public void update(final long bytesRead, final long contentLength, final boolean done) {
                        // Progress can arrive after the fragment is detached; this check skips
                        // those updates, and runOnUiThread moves the label change onto the UI
                        // thread.
                        if (getActivity() != null && isAdded()) {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Whole percent by long division, e.g. 512 of 2048 bytes gives
                                    // "25%"; an unknown length of 0 or less shows no percent and
                                    // avoids dividing by zero.
                                    String percent = contentLength > 0 ? bytesRead * 100 / contentLength + "%" : "";
                                    if (getContext() != null) {
                                        confirmButton.setText(getString(R.string.apk_loading)
                                                + percent);
                                    }
                                }
                            });
                        }
                    }
                }
        );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from installRequestCode restarts the download.
        if (resultCode == Activity.RESULT_OK && requestCode == installRequestCode) {
            downloadApk();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is cached for onCreateDialog and downloadApk; it is null when the fragment
        // is not attached.
        activity = getActivity();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_version_update, null);
        closeLayout       = view.findViewById(R.id.fm_dialog_close);
        versionNameView   = view.findViewById(R.id.tv_version_name);
        confirmButton     = view.findViewById(R.id.btn_confirm);
        browserButton     = view.findViewById(R.id.tv_download_by_browser);
        contentView       = view.findViewById(R.id.tv_content);
        blurView          = view.findViewById(R.id.blurView);

        // The blur is only set up when there is a host activity to sample from.
        if (activity != null) {
            blurView.setClipToOutline(true);
            blurView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // The outline copies the background drawable's shape so the blurred view is
                    // clipped to it.
                    blurView.getBackground().getOutline(outline);
                    outline.setAlpha(1.0f);
                }
            });
            Drawable windowBackground = activity.getWindow().getDecorView().getBackground();
            ViewGroup parent = (ViewGroup) activity.getWindow().getDecorView();
            // The blur samples the activity's decor view, clears each frame with the window
            // background and uses radius 8.
            blurView.setupWith(parent)
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(8f);
        }

        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // One button serves both steps: first the download, then the install.
                if (apkDownloaded) {
                    installApk();
                } else {
                    downloadApk();
                }
            }
        });

        browserButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AveAppUtils.openBrowser(getActivity(), versionInfo.download_link);
            }
        });

        Dialog dialog = new Dialog(activity);
        dialog.setContentView(view);
        // A touch outside never closes the dialog, even for optional updates.
        dialog.setCanceledOnTouchOutside(false);
        // A transparent window background lets the layout's own shape show through.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The width is 85% of the first value from getScreenSize, e.g. 1080 gives 918.
        dialog.getWindow().getAttributes().width = 
                (int) (HardwareUtils.getScreenSize(getActivity())[0] * 0.85);
        // versionInfo is only set here, so the download and browser handlers rely on
        // onCreateDialog having run.
        versionInfo = (VersionInfo) getArguments().getSerializable("content");
        versionNameView.setText("V" + versionInfo.version);
        if (!TextUtils.isEmpty(versionInfo.remark)) {
            // remark is a JSON object holding the "cn" and "en" release notes
            JSONObject remark = JSON.parseObject(versionInfo.remark);
            // language_position 0 shows the "cn" note; any other value shows "en".
            if (SharedPreferenceUtils.getInstance(getActivity()).getInt("language_position") == 0) {
                contentView.setText(remark.getString("cn"));
            } else {
                contentView.setText(remark.getString("en"));
            }
        }
        // A forced update removes the close control and back-button cancel, so the dialog can only
        // be left by updating.
        if (versionInfo.is_forced == 1) {
            closeLayout.setVisibility(View.GONE);
            setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // An empty result, as from a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                downloadApk();
            } else {
                // On denial a short toast is shown and no download starts.
                String  toastText = 
                        "\u4e3a\u4e86\u6b63\u5e38\u4f7f\u7528\uff0c\u8bf7\u5f00\u542f\u5b58\u50a8\u6743\u9650";
                Toast.makeText(getActivity(), toastText, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
