/*
 * Base activity for screens whose layout comes from a ViewBinding that the subclass supplies.
 * Creation runs in a fixed order: set the status bar colour, set the content view from the
 * binding, assign `activity`, install an insets listener on the content root, and call initViews
 * last. attachBaseContext wraps the context for the app's language before any resources are
 * resolved.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import ai.ave.platform.util.AveAppUtils
import ai.ave.platform.util.AveStatusBarUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

abstract class BaseBindingActivity<T : ViewBinding?> : AppCompatActivity() {
    /**
     * Built on first access, which is setContentView in onCreate, so getViewBinding runs once and
     * layoutInflater is ready by then.
     */
    val binding: T by lazy { getViewBinding() }
    /**
     * Assigned in onCreate before initViews. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    private fun initStatsBar() {
        AveStatusBarUtils.setSystemBarColor(this, ContextCompat.getColor(this, R.color.theme_white))
    }

    abstract fun getViewBinding(): T
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AveAppUtils.switchLanguage(newBase))
    }

    abstract fun initViews(savedInstanceState: Bundle?)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initStatsBar()
        setContentView(binding!!.getRoot())
        activity = this
        ViewCompat.setOnApplyWindowInsetsListener(
            findViewById(android.R.id.content)
        ) { v: View, insets: WindowInsetsCompat ->
            onApplyWindowInsets(
                v,
                insets
            )
        }
        // Runs last, so subclasses find the content view, `activity` and the insets handling
        // already in place.
        initViews(savedInstanceState)
    }

    companion object {
        /**
         * Pads the view by the largest inset on each side across the status bar, display cutout
         * and navigation bar. For example, a 24 px status bar and a 48 px navigation bar give top
         * 24 and bottom 48. The insets are returned unconsumed.
         */
        fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            val statusBars = insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
                        or WindowInsetsCompat.Type.displayCutout()
                        or WindowInsetsCompat.Type.navigationBars()
            )
            v.setPadding(
                statusBars.left, statusBars.top, statusBars.right,
                statusBars.bottom
            )
            return insets
        }
    }
}
