/*
 * Shows a wallet's basic profile inside WalletDetailActivityV2: avatar, display name, age, masked
 * address, Twitter link and follower count. On every onStart it requests the wallet info using the
 * host's address and chain plus the app wallet's own address. It binds the result and reports
 * is_wallet_address_fav back to the host through the follow-state listener. The host reference and
 * listener are set in onAttach and the listener is cleared in onDestroyView. Remark edits go
 * through a dialog and a server request, then update the label and publish the new remark through
 * WalletHelper's remark data.
 */
package ai.ave.platform.ui.wallet.detail;

import ai.ave.platform.R;
import ai.ave.platform.http.HttpResponseCallback;
import ai.ave.platform.http.OkHttpClientManager;
import ai.ave.platform.http.api.WalletApiService;
import ai.ave.platform.model.WalletDetailBasicInfo;
import ai.ave.platform.ui.BaseFragment;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.WalletConfig;
import ai.ave.platform.ui.wallet.detail.interfaces.IOnFollowStateReceivedListener;
import ai.ave.platform.ui.wallet.helper.WalletHelper;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDateUtils;
import ai.ave.platform.util.AveStringUtils;
import ai.ave.platform.util.PriceUtil;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.util.WalletDialogHelper;
import ai.ave.platform.util.eventbus.AveEventBus;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class WalletDetailBasicInfoFragment extends BaseFragment {

    /**
     * Set in onAttach only when the context is WalletDetailActivityV2; every request and copy
     * action reads the address and chain from it.
     */
    public WalletDetailActivityV2 hostActivity;
    /**
     * Null until the first successful fetch; bindBasicInfo and bindTwitterSection dereference it,
     * so they must run only after a fetch or a non-null check.
     */
    public WalletDetailBasicInfo basicInfo;
    public IOnFollowStateReceivedListener followStateListener = null;
    public TextView remarkNameView;
    public ViewGroup twitterFollowsLayout;
    public TextView followsText;
    public LinearLayout twitterConnectLayout;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_detail_basic_info;
    }

    /**
     * The observer is tied to the view lifecycle, so bind-Twitter events stop arriving once the
     * view is destroyed.
     */
    @Override
    public void onViewReady() {
        // 监听 bind twitter 事件，更新Twitter栏显示状态
        AveEventBus.INSTANCE.get("event_wallet_bind_tw",
                        WalletDetailBasicInfo.class)
                .observe(getViewLifecycleOwner(), new Observer<WalletDetailBasicInfo>() {
                    @Override
                    public void onChanged(WalletDetailBasicInfo walletDetailBasicInfo) {
                        // Events are ignored until basic info has loaded; only the four Twitter
                        // fields are merged, and the rest of the loaded info is kept.
                        if (walletDetailBasicInfo != null) {
                            if (basicInfo != null) {
                                basicInfo.x_followers = walletDetailBasicInfo.x_followers;
                                basicInfo.x_logo = walletDetailBasicInfo.x_logo;
                                basicInfo.x_name = walletDetailBasicInfo.x_name;
                                basicInfo.x_url = walletDetailBasicInfo.x_url;
                                bindTwitterSection();
                            }
                        }
                    }
                });
    }

    /**
     * Returns whatever the label shows, which may be a fallback such as the masked address rather
     * than a saved remark.
     */
    public String getWalletRemarkName() {
        return remarkNameView.getText().toString();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The views are cached here because the click handler and the bind methods reuse them; the
        // clicks route to this fragment's onClick.
        twitterFollowsLayout = rootView.findViewById(R.id.sl_twitter_follows);
        followsText = rootView.findViewById(R.id.tv_follows);

        rootView.findViewById(R.id.iv_wallet_remark_name_edit).setOnClickListener(this);
        rootView.findViewById(R.id.tv_wallet_address_and_copy).setOnClickListener(this);
        twitterConnectLayout =
                rootView.findViewById(R.id.ll_twitter_connect);
        twitterConnectLayout.setOnClickListener(this);
        remarkNameView = rootView.findViewById(R.id.tv_wallet_remark_name);
    }

    private void saveRemarkName(String remarkName) {
        // An empty name is dropped without a request.
        if (TextUtils.isEmpty(remarkName)) {
            return;
        }

        WalletApiService.instance.requestEditRemarkName(
                activity,
                remarkName,
                hostActivity.walletAddress,
                hostActivity.walletChain,
                new HttpResponseCallback<String>() {
                    @Override
                    public void onSuccess(String body) {
                        Log.d("jdoe", "更新钱包名字 位置3");

                        // The label changes only after the server accepts the name, and the remark
                        // data value then gives its observers the address and new remark.
                        updateWalletRemarkName(remarkName); // 更新文本框显示

                        // 发送备注数据更新事件
                        WalletHelper.RemarkData remarkData = new WalletHelper.RemarkData(
                                hostActivity.walletAddress,
                                remarkName
                        );
                        WalletHelper.INSTANCE.getRemarkData().setValue(remarkData);
                    }

                    @Override
                    public void onError(int errorCode, String errorMessage) {
                        // Every error, whatever its code, shows the name-too-long toast.
                        Toast.makeText(activity,
                                        getString(R.string.remark_name_too_long),
                                        Toast.LENGTH_SHORT)
                                .show();
                    }
                });
    }

    /**
     * 用于更新基础信息中的 推特关注数等信息
     */
    public final void bindTwitterSection() {
        // The connect prompt's visibility is only changed for the user's own wallet; for other
        // wallets it stays as the layout set it.
        if (isOwnWallet()) {
            if (TextUtils.isEmpty(basicInfo.x_url)) {
                // 只有是自己钱包 且没有绑定推特时显示
                twitterConnectLayout.setVisibility(View.VISIBLE);
            } else {
                twitterConnectLayout.setVisibility(View.GONE);
            }
        }

        // 关注数
        if (!TextUtils.isEmpty(basicInfo.x_url)) {
            showFollowCount(basicInfo.x_followers);
            // 如果绑定了推特，就设置点击事件
            twitterFollowsLayout.setOnClickListener(v ->
                    AveAppUtils.openBrowser(getContext(), basicInfo.x_url)
            );
        }
    }

    /**
     * 判断是否是自己的钱包
     *
     * @return 是否是钱包的持有人
     */
    public final boolean isOwnWallet() {
        // Observe-only wallets never count as the user's own; otherwise the app wallet's address
        // must exactly equal the viewed address (case-sensitive equals).
        AveWalletInfo walletInfo = AveAppUtils.getAppWalletInfo(activity);
        if (WalletConfig.isObserveWallet(walletInfo)) {
            return false;
        }
        return walletInfo != null
                && walletInfo.address.equals(hostActivity.walletAddress);
    }

    /**
     * The display name is chosen in order: local or server remark, then the intent name, then the
     * Twitter name, then the masked address. For example, with none of these set, address
     * "…9f1234" shows "*1234". The address must have at least four characters or substring throws.
     */
    public final void bindBasicInfo() {

        // 先取本地备注，再设置
        basicInfo.remark = WalletAddressRemarkUtils.fetchRemark(hostActivity.walletAddress,
                basicInfo.remark);

        ImageView ivAvatar = rootView.findViewById(R.id.iv_wallet_avatar);
        TextView tvBirthday = rootView.findViewById(R.id.tv_wallet_birthday);
        LinearLayout tvTwitter = rootView.findViewById(R.id.ll_twitter_connect);
        TextView tvAddress = rootView.findViewById(R.id.tv_wallet_address_and_copy);

        String displayWalletAddress = "*" + hostActivity.walletAddress
                .substring(hostActivity.walletAddress.length() - 4);

        // 加载钱包图标
        if (AveStringUtils.hasValue(basicInfo.x_logo)) {
            AveAppUtils.loadImage(
                    activity, basicInfo.x_logo, ivAvatar,
                    null, R.mipmap.ic_kol_logo_default
            );
        } else {
            // 没有推特头像时按钱包地址显示头像
            AveAppUtils.showWalletAvatar(activity, ivAvatar,
                    hostActivity.walletAddress);
        }

        String walletRemarkName = basicInfo.remark;

        if (TextUtils.isEmpty(walletRemarkName)) {
            WalletDetailActivityV2 activity = (WalletDetailActivityV2) getActivity();
            if (activity != null) {
                walletRemarkName = activity.walletName;
            }
        }

        if (TextUtils.isEmpty(walletRemarkName)) {
            if (!TextUtils.isEmpty(basicInfo.x_name)) {
                walletRemarkName = basicInfo.x_name;
            } else {
                walletRemarkName = displayWalletAddress;
            }
        }

        Log.d("jdoe", "更新钱包名字 位置2");
        updateWalletRemarkName(walletRemarkName);

        // wallet_age must be a numeric string, otherwise parseLong throws; an empty value shows
        // "--" instead.
        if (AveStringUtils.hasValue(basicInfo.wallet_age)) {
            long date = Long.parseLong(basicInfo.wallet_age);
            tvBirthday.setText(AveDateUtils.formatTimeDifference(getContext(), date));
        } else {
            tvBirthday.setText("--");
        }
        tvAddress.setText(displayWalletAddress);

        // Runs last so the Twitter section sees the freshly assigned basicInfo.
        bindTwitterSection();

    }

    /**
     * 打开推特授权登录
     */
    public final void openTwitterAuth() {
        try {
            // URLEncoder turns the spaces in the scope list into "+"; the checked exception must
            // be caught even though UTF-8 is always available.
            String urlEncodeStr = URLEncoder.encode("tweet.read users.read follows.read list.read like.read",
                    StandardCharsets.UTF_8.toString());
            String link = "https://twitter.com/i/oauth2/authorize?response_type=code&client_id=YOUR_TWITTER_CLIENT_ID&redirect_uri=ave://twitterCallback&scope=" + urlEncodeStr + "&state=random_state&code_challenge=challenge&code_challenge_method=plain";
            AveAppUtils.openBrowser(getContext(), link);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to any other activity leaves hostActivity null, and fetchBasicInfo in onStart
        // would then dereference null.
        if (context instanceof WalletDetailActivityV2) {
            hostActivity = (WalletDetailActivityV2) context;
            followStateListener = (IOnFollowStateReceivedListener) context;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        // One handler serves the three views registered in init, told apart by view id.
        if (id == R.id.iv_wallet_remark_name_edit) { // 编辑备注弹窗
            showEditRemarkDialog();
        } else if (id == R.id.tv_wallet_address_and_copy) {
            AveAppUtils.copy(hostActivity, hostActivity.walletAddress);
        } else if (id == R.id.ll_twitter_connect) { // 绑定推特
            openTwitterAuth();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the listener keeps responses that arrive after the view is torn down from
        // calling back into the host.
        followStateListener = null;
    }

    /**
     * 拉取钱包基本信息
     */
    @Override
    public void onStart() {
        // Fetching here means every return to the screen reloads and rebinds the info and the
        // follow state.
        super.onStart();
        fetchBasicInfo();
    }

    public final void fetchBasicInfo() {
        // When the app has no wallet the request sends an empty self_address.
        String selfAddress = "";
        if (hostActivity.walletInfo != null) {
            selfAddress = hostActivity.walletInfo.address;
        }
        String url = String.format("/v2api/walletinfo/v2/info?user_address=%s&self_address=%s&user_chain=%s",
                hostActivity.walletAddress, selfAddress, hostActivity.walletChain);
        Log.d("jdoe", "请求钱包 <基础> 信息: " + url);
        OkHttpClientManager.getInstance().requestByGet(hostActivity, url, new HttpResponseCallback<WalletDetailBasicInfo>() {
            @Override
            @RequiresApi(api = 26)
            public void onSuccess(WalletDetailBasicInfo body) {
                // A null body is ignored, leaving the previous binding in place; errors are only
                // logged.
                if (body != null) {
                    Log.d("jdoe", "请求钱包 <基础> 信息成功");
                    basicInfo = body;
                    bindBasicInfo();
                    // Checked because the view, and with it the listener, may be gone when the
                    // response arrives.
                    if (followStateListener != null) {
                        followStateListener.onFollowStateReceived(basicInfo.is_wallet_address_fav);
                    }
                }
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.d("jdoe", "请求钱包 <基础> 信息失败: " + errorMessage);
            }
        });
    }

    public final void showEditRemarkDialog() {
        // The dialog is prefilled with the current remark, or "" before info has loaded; without a
        // connected wallet only a toast appears.
        if (AveAppUtils.isWalletConnected(activity)) {
            WalletDialogHelper.INSTANCE.showWalletNameEditDialog(
                    activity,
                    basicInfo != null ? basicInfo.remark : "",
                    new WalletDialogHelper.ConfirmListener() {
                        @Override
                        public void onConfirm(@NonNull String walletNameString) {
                            // 弹框确定
                            saveRemarkName(walletNameString);
                        }
                    }, false
            );
        } else {
            Toast.makeText(activity, getString(R.string.please_connect_your_wallet_first),
                    Toast.LENGTH_SHORT).show();
        }
    }

    public final void showFollowCount(int count) {
        // This method is the only place that changes this layout's visibility, and it only makes
        // it visible.
        twitterFollowsLayout.setVisibility(View.VISIBLE);
        followsText.setText(PriceUtil.formatPriceByRate2(count, 2, false, true));
    }

    /**
     * The empty-name fallback order differs from bindBasicInfo: Twitter name, then remark, then
     * the masked address. For example, after an unfollow passes "" with no Twitter name or remark,
     * address "…abcd" shows "*abcd".
     */
    public void updateWalletRemarkName(String name) {
        String walletRemarkName = "";

        if(TextUtils.isEmpty(name)) {
            if (basicInfo != null && !TextUtils.isEmpty(basicInfo.x_name)) {
                walletRemarkName = basicInfo.x_name;
            } else if (basicInfo != null && !TextUtils.isEmpty(basicInfo.remark)) {
                walletRemarkName = basicInfo.remark;
            } else {
                walletRemarkName = hostActivity.walletAddress;
                walletRemarkName = "*" + walletRemarkName.substring(walletRemarkName.length() - 4);
            }
        } else {
            walletRemarkName = name;
        }

        Log.d("jdoe", "更新钱包显示名称为：" + walletRemarkName);
        remarkNameView.setText(walletRemarkName);
    }
}
