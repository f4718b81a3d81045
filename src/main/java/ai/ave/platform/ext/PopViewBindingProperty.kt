package ai.ave.platform.ext

import android.view.View
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView
import kotlin.reflect.KFunction1

/**
 * Used to manage view binding for PopWindows
 */
public class PopViewBindingProperty<in R: BasePopupView, out V: ViewBinding>(
  viewBinder: (R) -> V
) : LifecycleViewBindingProperty<R, V>(viewBinder) {

  /**
   * The popup's own lifecycle is used, so the binding is cleared together with the popup.
   */
  override fun getLifecycle(thisRef: R) =
    thisRef.lifecycle
}

/**
 * Binds the popup's content view (popupImplView) with a binding class's bind method:
 * by viewBinding(PopXxxBinding::bind). A function reference is asked for, so that a lambda goes to
 * the overload below, which hands it the popup itself.
 */
fun <R : BasePopupView, V : ViewBinding> R.viewBinding(vbFactory: KFunction1<View, V>): ViewBindingProperty<R, V> =
  PopViewBindingProperty { popView -> vbFactory(popView.popupImplView) }

/**
 * Binds with a function of the popup: by viewBinding { PopXxxBinding.bind(it.popupImplView) }.
 */
fun <R : BasePopupView, V : ViewBinding> R.viewBinding(viewBinder: (R) -> V): ViewBindingProperty<R, V> =
  PopViewBindingProperty(viewBinder)
