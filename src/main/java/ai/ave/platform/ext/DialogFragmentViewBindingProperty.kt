package ai.ave.platform.ext

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding

/**
 * View binding delegate class that can be used in dialog fragments.
 *
 * If [DialogFragment.showsDialog] is true, the view binding lifetime will be bound to the
 * dialog lifecycle.
 *
 * If [DialogFragment.showsDialog] is false, the view binding lifetime will be bound to the
 * view lifecycle which might be different to the fragment lifecycle.
 * Otherwise (no fragment view available) the view binding lifetime will be bound to the
 * fragment lifecycle.
 */
class DialogFragmentViewBindingProperty<in F : Fragment, out V : ViewBinding>(
    viewBinder: (F) -> V
) : LifecycleViewBindingProperty<F, V>(viewBinder) {

    /**
     * A fragment shown as a dialog keeps the binding for the fragment's lifetime.
     */
    override fun getLifecycle(thisRef: F): Lifecycle =
        if (thisRef is DialogFragment && thisRef.showsDialog) {
            thisRef.lifecycle
        } else {
            try {
                // This throws IllegalStateException when no view exists, either before
                // onCreateView or after onDestroyView.
                thisRef.viewLifecycleOwner.lifecycle
            } catch (e: IllegalStateException) {
                thisRef.lifecycle
            }
        }
}
