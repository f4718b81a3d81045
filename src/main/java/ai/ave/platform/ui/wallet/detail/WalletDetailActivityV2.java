/*
 * Hosts the wallet detail screen. It reads the wallet address, chain and name from the launching
 * intent, wires the back, share and follow controls, and keeps a follow flag that decides how the
 * follow button looks. The embedded basic-info fragment fetches the wallet data and reports the
 * follow state back through onFollowStateReceived, which stores the flag and restyles the button.
 * Tapping the follow area first checks that a wallet is connected, then opens either the follow
 * dialog or a remove confirmation. Success callbacks flip the flag, refresh the button and push
 * the new remark name into the fragment.
 */
package ai.ave.platform.ui.wallet.detail;

import ai.ave.platform.R;
import ai.ave.platform.ui.BaseActivity;
import ai.ave.platform.ui.follow.helper.FollowAddressHelper;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressFollowCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressMonitorCallback;
import ai.ave.platform.ui.follow.interfaces.IWalletAddressUnfollowCallback;
import ai.ave.platform.ui.sol.resp.SearchAllResultResp;
import ai.ave.platform.ui.wallet.AveWalletInfo;
import ai.ave.platform.ui.wallet.detail.interfaces.IOnFollowStateReceivedListener;
import ai.ave.platform.util.AveAppUtils;
import ai.ave.platform.util.AveDialogUtils;
import ai.ave.platform.util.WalletAddressRemarkUtils;
import ai.ave.platform.util.eventbus.AveEventBus;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import kotlin.Unit;

public class WalletDetailActivityV2 extends BaseActivity implements IOnFollowStateReceivedListener {
    // 关注状态：0 未关注，1 已关注
    public int followState = 0;
    /**
     * Assigned in init from the fragment manager, so getWalletName dereferences null if it is
     * called before init or if the lookup found nothing.
     */
    public WalletDetailBasicInfoFragment basicInfoFragment;
    public String walletAddress;
    public String walletChain;
    /**
     * Name passed by the caller; the fragment uses it as a display fallback when no remark exists.
     */
    public String walletName;
    /**
     * Stays null unless the launching intent carried the logo extra.
     */
    public SearchAllResultResp.WalletLogo walletLogo;
    /**
     * The app's current wallet, read once in init; the fragment sends its address as self_address,
     * or an empty string when this is null.
     */
    public AveWalletInfo walletInfo;

    public String getWalletAddress() {
        return walletAddress;
    }

    /**
     * Reads the label text from the fragment, not the intent name, so it reflects the latest
     * remark update or fallback shown.
     */
    public String getWalletName() {
        return basicInfoFragment.getWalletRemarkName();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_wallet_detail_v2;
    }


    @Override
    public void init(Bundle savedInstanceState) {
        // Absent extras leave these fields null; the fragment later takes a substring of
        // walletAddress, so a missing address fails there.
        walletAddress = getIntent().getStringExtra("extra_key_wallet_detail_wallet_address");
        walletChain = getIntent().getStringExtra("extra_key_wallet_detail_wallet_chain");
        walletName = getIntent().getStringExtra("extra_key_wallet_detail_wallet_name");

        // The hasExtra guard only reads and casts the logo when the caller supplied it.
        if (getIntent().hasExtra("extra_key_wallet_logo")) {
            walletLogo = (SearchAllResultResp.WalletLogo)
                    getIntent().getSerializableExtra("extra_key_wallet_logo");
        }
        walletInfo = AveAppUtils.getAppWalletInfo(activity);
        basicInfoFragment = (WalletDetailBasicInfoFragment)
                getSupportFragmentManager().findFragmentById(R.id.fragment_wallet_detail_basic_info);

        ((ImageView) findViewById(R.id.iv_wallet_detail_page_back_v2))
                .setOnClickListener(this::onBackClick);

        findViewById(R.id.ll_share).setOnClickListener(this::onShareClick);

        // The click handler is bound during init, so the button works before the server follow
        // state arrives; until then followState is 0 and a tap opens the follow dialog.
        bindAttentionClick();
    }

    @Override
    public void onFollowStateReceived(int followState) {
        // The value comes from the fragment's wallet info response; toggleFollow uses it to pick a
        // dialog and updateFollowButton uses it to pick a style.
        this.followState = followState;
        updateFollowButton();
    }

    public final void onBackClick(View view) {
        finish();
    }

    public final void onShareClick(View view) {
        AveAppUtils.shareInviteCode(this);
    }

    /**
     * 切换关注状态
     */
    public final void toggleFollow() {
        // Only 0 opens the follow dialog, prefilled with the locally stored remark (default "");
        // any other value goes to the removal confirmation.
        if (followState == 0) {
            FollowAddressHelper.INSTANCE.showFollowAddressDialog(
                    activity,
                    walletAddress,
                    walletChain,
                    WalletAddressRemarkUtils.fetchRemark(walletAddress, ""),
                    false,
                    false,
                    "",
                    false,
                    new IWalletAddressFollowCallback() {
                        // The follow and monitor callbacks do the same work: mark followed,
                        // restyle, show the returned remark, and post on the follow-page refresh
                        // key so listeners on it reload.
                        @Override
                        public void onSuccess(@NonNull String remarkName, int finalDigitAlert) {
                            followState = 1;
                            updateFollowButton();
                            updateRemarkName(remarkName);
                            AveEventBus.INSTANCE.get("event_follow_page_refresh")
                                    .post(Unit.INSTANCE);
                        }

                        // A failure leaves followState and the button unchanged.
                        @Override
                        public void onFailure() {

                        }
                    }, new IWalletAddressMonitorCallback() {
                        @Override
                        public void onSuccess(@NonNull String remarkName) {
                            followState = 1;
                            updateFollowButton();
                            updateRemarkName(remarkName);
                            AveEventBus.INSTANCE.get("event_follow_page_refresh")
                                    .post(Unit.INSTANCE);
                        }

                        @Override
                        public void onFailure() {

                        }
                    });
        } else {
            // The unfollow request is only sent after the user confirms in this dialog.
            AveDialogUtils.showDeleteConfirmDialog(activity,
                    activity.getString(R.string.remove_follow_tips),
                    "", activity.getString(R.string.remove), new AveDialogUtils.OnConfirmListener() {
                        @RequiresApi(api = 26)
                        @Override
                        public void onConfirm() {
                            FollowAddressHelper.INSTANCE.unfollowAddress(activity, walletAddress,
                                    walletChain, new IWalletAddressUnfollowCallback() {
                                        @Override
                                        public void onSuccess() {
                                            // Passing an empty remark makes the fragment fall back
                                            // to the Twitter name, the server remark or the masked
                                            // address.
                                            followState = 0;
                                            updateFollowButton();
                                            updateRemarkName("");
                                        }

                                        @Override
                                        public void onFailure() {

                                        }
                                    });
                        }
                    });
        }
    }

    /**
     * Looks up the fragment again instead of using the field, and skips the update when it is not
     * present.
     */
    public final void updateRemarkName(String remarkName) {
        // 同步更新到 Activity 中的基本信息 Fragment
        WalletDetailBasicInfoFragment basicInfoFragment =
                (WalletDetailBasicInfoFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_wallet_detail_basic_info);
        if (basicInfoFragment != null) {
            basicInfoFragment.updateWalletRemarkName(remarkName);
        }
    }

    public final void bindAttentionClick() {
        final LinearLayout llAttention = findViewById(R.id.ll_attention);
        llAttention.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 检查钱包连接状态
                if (!AveAppUtils.isWalletConnected(WalletDetailActivityV2.this)) {
                    AveDialogUtils.showToast(R.string.please_import_or_create_wallet);
                    return;
                }
                toggleFollow();
            }
        });
    }

    /**
     * 更新关注按钮的状态
     */
    public final void updateFollowButton() {
        TextView tvAttention = findViewById(R.id.tv_wallet_detail_v2_follow);
        ImageView ivAttention = findViewById(R.id.iv_follow);
        // Only the value 1 shows the followed style; 0 or any other value shows the follow prompt.
        if (followState == 1) {
            tvAttention.setText(R.string.followed_by);
            tvAttention.setTextColor(ContextCompat.getColor(this, R.color.text_color_gray_light));
            ivAttention.setImageResource(R.mipmap.ic_wallet_followed);
        } else {
            tvAttention.setText(R.string.monitor_focus_text);
            tvAttention.setTextColor(ContextCompat.getColor(this, R.color.text_color_primary));
            ivAttention.setImageResource(R.mipmap.ic_wallet_detail_follow);
        }
    }
}
