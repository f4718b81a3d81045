package ai.ave.platform.ui

import ai.ave.platform.AveCacheData
import ai.ave.platform.AveDexApplication
import ai.ave.platform.FloatSettingsActivity
import ai.ave.platform.R
import ai.ave.platform.databinding.ActivityPersionalCenterBinding
import ai.ave.platform.databinding.ItemDialogLanguageBinding
import ai.ave.platform.http.AveHttpConstant
import ai.ave.platform.http.HttpResponseCallback
import ai.ave.platform.http.OkHttpClientManager
import ai.ave.platform.ui.dapp.DAppFeaturedActivity
import ai.ave.platform.ui.node.CoinNodeActivity
import ai.ave.platform.ui.notification.NotificationManageActivity
import ai.ave.platform.ui.wallet.WalletConfig
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveDialogUtils
import ai.ave.platform.util.PriceUtil
import ai.ave.platform.util.SharedPreferenceUtils
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.biometric.BiometricManager
import com.alibaba.fastjson.JSON

/**
 * The personal centre opened by the avatar on the Home tab: display settings (theme, language,
 * currency, rise colour), security (fingerprint), floating window, nodes, notifications, and the
 * links to rewards, chat, DApps and about.
 */
class PersonalCenterActivity : BaseBindingActivity<ActivityPersionalCenterBinding>() {

    companion object {
        /**
         * Where the rise-red choice is kept; AveDexApplication reads it at start.
         */
        const val KEY_RISE_RED_SWITCH = "key_rise_red_switch"

        /**
         * Language names in the order of the stored "language_position" (0 simplified Chinese,
         * 1 English, 2 Indonesian, 3 traditional Chinese, 4 Korean, 5 Vietnamese, 6 French), each
         * in its own language.
         */
        val LANGUAGE_NAMES = arrayOf("简体中文", "English", "Bahasa Indonesia", "繁體中文", "한국어", "Tiếng Việt", "Français")
    }

    override fun getViewBinding(): ActivityPersionalCenterBinding {
        return ActivityPersionalCenterBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.appThemeLayout.setOnClickListener {
            startActivity(Intent(activity, SelectAppThemeActivity::class.java))
        }
        binding.switchLanguageLayout.setOnClickListener { showLanguageDialog() }
        binding.switchCurrencyLayout.setOnClickListener {
            startActivity(Intent(activity, CurrencyUnitActivity::class.java))
        }

        // The switches are set before their listeners, so restoring them changes nothing.
        binding.switchColor.isChecked = AveAppUtils.isRiseRed(activity)
        binding.switchColor.setOnCheckedChangeListener { _, isChecked ->
            AveDexApplication.instance.riseRedSwitch = isChecked
            SharedPreferenceUtils.getInstance(activity).saveBoolean(KEY_RISE_RED_SWITCH, isChecked)
        }
        binding.switchColorLayout.setOnClickListener { binding.switchColor.toggle() }

        binding.switchFingerprint.isChecked = SharedPreferenceUtils.getInstance(activity).getBoolean("open_biometric_authorize")
        binding.switchFingerprint.setOnCheckedChangeListener { button, isChecked ->
            // Turning it on needs a usable sensor; otherwise the switch goes back off.
            if (isChecked && BiometricManager.from(activity).canAuthenticate() != BiometricManager.BIOMETRIC_SUCCESS) {
                AveDialogUtils.showToast(R.string.fingerprint_not_open_on_devices)
                button.isChecked = false
                return@setOnCheckedChangeListener
            }
            SharedPreferenceUtils.getInstance(activity).saveBoolean("open_biometric_authorize", isChecked)
        }
        binding.switchFingerprintLayout.setOnClickListener { binding.switchFingerprint.toggle() }

        binding.floatingWindowLayout.setOnClickListener {
            startActivity(Intent(activity, FloatSettingsActivity::class.java))
        }
        binding.appNodeSwitchingLayout.setOnClickListener {
            startActivity(Intent(activity, AppNodeSwitchActivity::class.java))
        }
        binding.changeNodeLayout.setOnClickListener {
            startActivity(Intent(activity, CoinNodeActivity::class.java))
        }
        binding.notificationManageLayout.setOnClickListener {
            startActivity(Intent(activity, NotificationManageActivity::class.java))
        }
        binding.aboutUsLayout.setOnClickListener {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }

        binding.myRewardLayout.setOnClickListener {
            if (checkWalletConnected()) {
                AveAppUtils.openInviteCodePage(activity)
            }
        }
        // The buy row is offered only under the English config.
        binding.buyCryptoLayout.visibility = if (AveAppUtils.isEnglishConfig(activity)) View.VISIBLE else View.GONE
        binding.buyCryptoLayout.setOnClickListener {
            AveAppUtils.openBrowser(activity, "https://www.moonpay.com/buy")
        }
        binding.myChatLayout.setOnClickListener { openMyChat() }
        binding.myDappLayout.setOnClickListener {
            startActivity(Intent(activity, DAppFeaturedActivity::class.java))
        }
        binding.ecosystemLayout.setOnClickListener {
            AveAppUtils.openWebPage(activity, AveHttpConstant.appsBaseUrl, "")
        }
        binding.globalZoneLayout.setOnClickListener {
            AveAppUtils.openWebPage(activity, AveHttpConstant.globalCommunityUrl, "")
        }
        binding.runeAndInscriptionLayout.setOnClickListener {
            startActivity(Intent(activity, RuneInscriptionActivity::class.java))
        }
        binding.customerServiceLayout.setOnClickListener { contactService() }
    }

    override fun onResume() {
        super.onResume()
        // Theme, currency and wallet may have been changed by the screens opened from here.
        binding.appThemeStatusText.text = getString(
            when (SharedPreferenceUtils.getInstance(activity).getInt("key_app_ui_mode")) {
                AppCompatDelegate.MODE_NIGHT_NO -> R.string.app_theme_light_text
                AppCompatDelegate.MODE_NIGHT_YES -> R.string.app_theme_night_text
                else -> R.string.app_theme_system_text
            }
        )
        binding.languageText.text = LANGUAGE_NAMES.getOrElse(SharedPreferenceUtils.getInstance(activity).getInt("language_position")) { "" }
        binding.currencyText.text = PriceUtil.getCurrencyName()
        refreshReferral()
    }

    /**
     * Stores the picked language and recreates every open screen, so each attaches its context
     * again in the new language.
     */
    private fun showLanguageDialog() {
        val current = SharedPreferenceUtils.getInstance(activity).getInt("language_position")
        val adapter = object : BaseAdapter() {
            override fun getCount(): Int = LANGUAGE_NAMES.size

            override fun getItem(position: Int): Any = LANGUAGE_NAMES[position]

            override fun getItemId(position: Int): Long = position.toLong()

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                val itemBinding = ItemDialogLanguageBinding.inflate(layoutInflater, parent, false)
                itemBinding.languageText.text = LANGUAGE_NAMES[position]
                itemBinding.languageText.isSelected = position == current
                return itemBinding.root
            }
        }
        AlertDialog.Builder(activity)
            .setAdapter(adapter) { dialog, which ->
                dialog.dismiss()
                if (which == current) return@setAdapter
                SharedPreferenceUtils.getInstance(activity).saveInt("language_position", which)
                for (openActivity in ArrayList(AveDexApplication.instance.activeActivities)) {
                    openActivity.recreate()
                }
            }
            .show()
    }

    /**
     * Today's referral reward of the wallet's share code; cleared when no wallet is connected.
     * Errors leave the text as it was.
     */
    private fun refreshReferral() {
        if (!AveAppUtils.isWalletConnected(activity)) {
            binding.myIntegralText.text = ""
            return
        }
        val url = "/v2/users/getShareCode/" + AveAppUtils.getWalletAddress(activity)
        OkHttpClientManager.getInstance().requestByGet(activity, url, object : HttpResponseCallback<String>() {
            override fun onSuccess(shareCode: String) {
                loadRebateDetail(shareCode)
            }

            override fun onError(code: Int, msg: String) {
            }
        })
    }

    private fun loadRebateDetail(shareCode: String) {
        OkHttpClientManager.getInstance().requestByGet(activity, "/v3/users/rebateDetail?shareCode=$shareCode", object : HttpResponseCallback<String>() {
            override fun onSuccess(result: String) {
                if (isFinishing || isDestroyed) return
                val todayRebate = JSON.parseObject(result)?.getDoubleValue("today_rebate") ?: 0.0
                binding.myIntegralText.text = getString(R.string.today_referral) + " " + PriceUtil.getCurrencySymbol() + PriceUtil.formatPriceByRate(todayRebate)
            }

            override fun onError(code: Int, msg: String) {
            }
        })
    }

    /**
     * Watch wallets get the chat web page with address and chain; other wallets open the chat
     * page in the DApp browser.
     */
    private fun openMyChat() {
        if (!AveAppUtils.isWalletConnected(activity, true)) return
        if (WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity))) {
            val url = ("/mychat?user=" + AveAppUtils.getWalletAddress(activity) + "&chain=" + AveAppUtils.getWalletChain(activity)).lowercase()
            AveAppUtils.openWebPage(activity, url, "")
        } else {
            AveAppUtils.openChatPage(activity, AveHttpConstant.opencwFallbackUrl + "/mychat")
        }
    }

    /**
     * The configured business contact: a web address opens in the browser, anything else is
     * taken as an email address, copied and handed to the email app.
     */
    private fun contactService() {
        val contact = if (AveCacheData.containConfigInfo(activity)) AveCacheData.globalConfig.business_contact else null
        if (contact.isNullOrEmpty()) return
        if (contact.startsWith("https:")) {
            AveAppUtils.openBrowser(activity, contact)
        } else {
            AveAppUtils.copy(activity, contact)
            AveAppUtils.openEmail(activity, contact)
        }
    }

    /**
     * True only for a connected wallet that is not a watch wallet; otherwise a toast tells the
     * user to import or create one.
     */
    private fun checkWalletConnected(): Boolean {
        val connected = AveAppUtils.isWalletConnected(activity) && !WalletConfig.isObserveWallet(AveAppUtils.getAppWalletInfo(activity))
        if (!connected) {
            AveDialogUtils.showToast(R.string.please_import_or_create_wallet)
        }
        return connected
    }
}
