package ai.ave.platform.ui

import ai.ave.platform.databinding.ActivityCrashDetailBinding
import android.os.Bundle

/**
 * Shows the error text that AveAppUtils.openCrashDetailPage passes under "detail".
 */
class CrashDetailActivity : BaseBindingActivity<ActivityCrashDetailBinding>() {

    override fun getViewBinding(): ActivityCrashDetailBinding {
        return ActivityCrashDetailBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        binding.tvCrashDetail.text = intent.getStringExtra("detail") ?: ""
        // Selectable, so the text can be copied out of the screen.
        binding.tvCrashDetail.setTextIsSelectable(true)
    }
}
