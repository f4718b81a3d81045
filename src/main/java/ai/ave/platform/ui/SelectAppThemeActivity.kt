/*
 * Lets the user choose between following the system, light and night appearance, and stores the
 * choice as an int under "key_app_ui_mode": 0 means follow the system, and because AppCompat's
 * MODE_NIGHT_NO is 1 and MODE_NIGHT_YES is 2, those values mean light and night. The companion
 * helpers read that preference for other code, either to answer whether the app is dark or to set
 * AppCompat's default night mode. In the activity, initViews restores the checkboxes and then
 * binds listeners. A box that becomes checked sets uiMode and calls applyTheme, which unchecks the
 * other boxes, applies the mode (recreating the activity when it changes), saves the preference
 * and clears the bitmap cache.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.databinding.ActivitySelectAppThemeBinding
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.SharedPreferenceUtils
import android.app.UiModeManager
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_NO
import androidx.appcompat.app.AppCompatDelegate.MODE_NIGHT_YES
import androidx.appcompat.app.AppCompatDelegate.getDefaultNightMode
import androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode

class SelectAppThemeActivity : BaseBindingActivity<ActivitySelectAppThemeBinding>() {

    companion object {
        @JvmStatic
        fun isNightMode(mContext: Context): Boolean {
            val uiMode = SharedPreferenceUtils.getInstance(mContext).getInt("key_app_ui_mode")
            // 0 means: follow the system setting
            if (uiMode == 0) {
                val uiModeManager = mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                // With the stored value 0, the result comes from the platform night setting that
                // UiModeManager reports.
                return if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
                    true
                } else uiMode == 2
            }
            // Stored 2 equals AppCompat MODE_NIGHT_YES, so the explicit night choice returns true
            // and the light choice (1) returns false.
            return uiMode == 2
        }

        @JvmStatic
        fun switchUiTheme(mContext: Context) {
            val uiMode = SharedPreferenceUtils.getInstance(mContext).getInt("key_app_ui_mode")
            // Uses the same mapping as isNightMode but sets the process-wide default night mode;
            // any stored value other than 0 or 2 falls through to light.
            if (uiMode == 0) {
                val uiModeManager = mContext.getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
                if (uiModeManager.nightMode == UiModeManager.MODE_NIGHT_YES) {
                    setDefaultNightMode(MODE_NIGHT_YES)
                } else setDefaultNightMode(MODE_NIGHT_NO)
            } else if (uiMode == 2) {
                setDefaultNightMode(MODE_NIGHT_YES)
            } else {
                setDefaultNightMode(MODE_NIGHT_NO)
            }
        }
    }

    /**
     * Holds the current selection in the same encoding as the stored preference.
     */
    var uiMode: Int = 0

    override fun getViewBinding(): ActivitySelectAppThemeBinding {
        return ActivitySelectAppThemeBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.toolbar.tvPageTitle.text = getString(R.string.app_theme_title_text)
        binding.toolbar.tvPageClose.setOnClickListener { finish() }

        // Restoring before the listeners are bound means the isChecked changes here neither
        // trigger applyTheme nor save anything.
        restoreSelection()
        bindListeners()
    }

    private fun bindListeners() {
        // Listeners act only when a box becomes checked, so the unchecks made by applyTheme fire
        // these listeners with false and do nothing, which keeps the three boxes working as a
        // single choice.
        binding.systemCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                uiMode = 0
                applyTheme()
            }
        }
        binding.lightCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                uiMode = MODE_NIGHT_NO
                applyTheme()
            }
        }
        binding.nightCheckBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                uiMode = MODE_NIGHT_YES
                applyTheme()
            }
        }
    }

    private fun restoreSelection() {
        // All three boxes are cleared first, so exactly one ends up checked for 0, 1 or 2, and any
        // other stored value leaves none checked.
        binding.systemCheckBox.isChecked = false
        binding.lightCheckBox.isChecked = false
        binding.nightCheckBox.isChecked = false
        uiMode = SharedPreferenceUtils.getInstance(activity).getInt("key_app_ui_mode")
        if (uiMode == 0) {
            binding.systemCheckBox.isChecked = true
        }
        if (uiMode == MODE_NIGHT_NO) {
            binding.lightCheckBox.isChecked = true
        }
        if (uiMode == MODE_NIGHT_YES) {
            binding.nightCheckBox.isChecked = true
        }
    }

    fun applyNightMode() {
        val uiModeManager = getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        val systemNightMode = uiModeManager.nightMode
        //获取当前夜间模式配置
        val curMode = getDefaultNightMode()

        val systemSwitch = uiMode == 0
        val lightSwitch = uiMode == MODE_NIGHT_NO
        val nightSwitch = uiMode == MODE_NIGHT_YES

        // The platform value is compared directly with AppCompat's default, since both use 1 for
        // no and 2 for yes. For example, system 2 with default 1 sets night and recreates. Other
        // system values change nothing but still return.
        if (systemSwitch && systemNightMode != curMode) {
            if (systemNightMode == UiModeManager.MODE_NIGHT_YES) {
                setDefaultNightMode(MODE_NIGHT_YES)
                recreate()
            }
            if (systemNightMode == UiModeManager.MODE_NIGHT_NO) {
                setDefaultNightMode(MODE_NIGHT_NO)
                recreate()
            }
            return
        }
        // The activity is recreated only when the mode actually differs, so picking the mode
        // already in effect does not restart it.
        if (lightSwitch && curMode != MODE_NIGHT_NO) {
            setDefaultNightMode(MODE_NIGHT_NO)
            recreate()
            return
        }
        if (nightSwitch && curMode != MODE_NIGHT_YES) {
            setDefaultNightMode(MODE_NIGHT_YES)
            recreate()
            return
        }
    }

    fun applyTheme() {
        when (uiMode) {
            0 -> {
                binding.lightCheckBox.isChecked = false
                binding.nightCheckBox.isChecked = false
            }
            MODE_NIGHT_NO -> {
                binding.systemCheckBox.isChecked = false
                binding.nightCheckBox.isChecked = false
            }
            MODE_NIGHT_YES -> {
                binding.systemCheckBox.isChecked = false
                binding.lightCheckBox.isChecked = false
            }
        }
        // The mode is applied first, and then the choice is saved so that later reads by
        // isNightMode and switchUiTheme see it.
        applyNightMode()

        SharedPreferenceUtils.getInstance(activity).saveInt("key_app_ui_mode", uiMode)
        AveAppUtils.clearBitmapCache()
    }
}
