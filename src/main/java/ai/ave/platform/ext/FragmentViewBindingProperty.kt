package ai.ave.platform.ext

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
