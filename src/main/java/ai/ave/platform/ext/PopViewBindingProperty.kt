package ai.ave.platform.ext

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.viewbinding.ViewBinding
import com.lxj.xpopup.core.BasePopupView

/**
 * Used to manage view binding for PopWindows
 */
public class PopViewBindingProperty<in R: BasePopupView, out V: ViewBinding>(
  viewBinder: (R) -> V
) : LifecycleViewBindingProperty<R, V>(viewBinder) {

  /**
   * The host activity's lifecycle is preferred, so the binding outlives individual popup
   * dismissals and is cleared with the activity.
   */
  override fun getLifecycle(thisRef: R) =
    if (thisRef.context is ComponentActivity)(thisRef.context as ComponentActivity).lifecycle
    else thisRef.lifecycle
}
