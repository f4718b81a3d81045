/*
 * Hosts a single fragment whose class, and optionally an argument bundle, arrive as intent extras
 * written by startFragment. On a fresh start it creates that class by reflection and adds it to
 * fm_container. After recreation it reuses the fragment the FragmentManager has already restored
 * instead of adding a second one.
 */
package ai.ave.platform.ui

import ai.ave.platform.R
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment

class BaseFmContainerActivity : BaseActivity() {
    lateinit var fragment: Fragment
    override fun getLayoutId(): Int = R.layout.fm_container

    override fun init(savedInstanceState: Bundle?) {
        // Only a saved-state start can have a restored fragment, so a fresh launch always skips
        // this lookup.
        val restored = if (savedInstanceState != null) supportFragmentManager.findFragmentById(R.id.fm_container) else null
        if (restored != null) {
            fragment = restored
            return
        }
        // A Class is Serializable, which lets it travel as an extra. The cast is unchecked, so a
        // non-Fragment class would fail later, at newInstance or add.
        val clz: Class<Fragment> = intent.getSerializableExtra("fm_class") as Class<Fragment>
        val tran = supportFragmentManager.beginTransaction()
        // Reflection needs an accessible no-argument constructor on the fragment class.
        fragment = clz.newInstance()
        // This is null when the two-argument startFragment launched the activity.
        fragment.arguments = intent.getBundleExtra("fm_arg")
        tran.add(R.id.fm_container, fragment).commitAllowingStateLoss()
    }

    companion object {
        fun <F : Fragment> startFragment(context: Context, fmClass: Class<F>) {
            val intent = Intent()
            intent.setClass(context, BaseFmContainerActivity::class.java)
            intent.putExtra("fm_class", fmClass)
            context.startActivity(intent)
        }

        fun <F : Fragment> startFragment(context: Context, fmClass: Class<F>, arg: Bundle) {
            val intent = Intent()
            intent.setClass(context, BaseFmContainerActivity::class.java)
            intent.putExtra("fm_class", fmClass)
            intent.putExtra("fm_arg", arg)
            context.startActivity(intent)
        }
    }
}
