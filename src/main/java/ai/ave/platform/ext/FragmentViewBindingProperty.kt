package ai.ave.platform.ext

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * View binding delegate class that can be used in regular fragments.
 *
 * The view binding lifetime will be bound to the fragment view lifecycle.
 * Otherwise (no fragment view available) the view binding lifetime will be bound to the
 * fragment lifecycle.
 */
class FragmentViewBindingProperty<in F : Fragment, out V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    override fun getLifecycle(thisRef: F): Lifecycle =
        try {
            // Outside the view's existence this throws IllegalStateException, and the fragment's
            // own lifecycle is used instead.
            thisRef.viewLifecycleOwner.lifecycle
        } catch (e: IllegalStateException) {
            thisRef.lifecycle
        }
}

/**
 * Binds the fragment's view with a binding class's bind method: by viewBinding(FmXxxBinding::bind).
 */
fun <F : Fragment, V : ViewBinding> F.viewBinding(vbFactory: (View) -> V): ViewBindingProperty<F, V> =
    FragmentViewBindingProperty { fragment -> vbFactory(fragment.requireView()) }

/**
 * Like viewBinding, with the binding class taken from the property's type, whose static
 * bind(View) binds the fragment's view: val vb: FmXxxBinding? by viewBindingFragment()
 */
inline fun <F : Fragment, reified V : ViewBinding> F.viewBindingFragment(): ViewBindingProperty<F, V> {
    val bind = V::class.java.getMethod("bind", View::class.java)
    return FragmentViewBindingProperty { fragment -> bind.invoke(null, fragment.requireView()) as V }
}
